package com.dorratec.chaishu.bean;

import java.io.Serializable;

/**
 * Parameters of a short imitation: the plot, and the extra requirement for the text.
 */
public class SortImitationParamsBean implements Serializable {
    private String plot;
    private String requirement;

    public String getPlot() {
        return plot;
    }

    public void setPlot(String plot) {
        this.plot = plot;
    }

    public String getRequirement() {
        return requirement;
    }
}
