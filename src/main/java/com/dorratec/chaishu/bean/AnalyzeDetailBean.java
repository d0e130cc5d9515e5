package com.dorratec.chaishu.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The result of an analysis: either a list of named sections (outs) or a list of highlight
 * results (pleasures).
 */
public class AnalyzeDetailBean implements Serializable {
    private List<OutBean> outs;
    private List<Pleasures> pleasures;

    public List<OutBean> getOuts() {
        return outs;
    }

    public List<Pleasures> getPleasures() {
        return pleasures;
    }

    /**
     * One named section of the analysis.
     */
    public static class OutBean implements Serializable {
        private String name;
        private String content;

        public String getName() {
            return name;
        }

        public String getContent() {
            return content;
        }
    }

    /**
     * One highlight found by the analysis.
     */
    public static class Pleasures implements Serializable {
        private String result;

        public String getResult() {
            return result;
        }
    }
}
