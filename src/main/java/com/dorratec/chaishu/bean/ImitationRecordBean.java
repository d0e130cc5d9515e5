/*
 * Carries one imitation record and nests two holders: Content, with the raw params text, a parsed
 * ImitationParams and the result, and ImitationParams, with the single inputs. At the top level
 * only id, ver and title can be replaced; in Content only imitationParams and result can.
 */
package com.dorratec.chaishu.bean;

import java.io.Serializable;

/**
 * An imitation record. status is null when the server sends none; content holds the inputs
 * and the result of a finished imitation.
 */
public class ImitationRecordBean implements Serializable {
    private long id;
    private long logId;
    private int ver;
    /**
     * An Integer, unlike the int ver, so a missing status (null) can be told apart from 0.
     */
    private Integer status;
    private String title;
    private String subject;
    private int chapters;
    private long wordCount;
    private String mimicTime;
    /**
     * Null until assigned; getContent hands it back without a default, so callers check it before
     * reading params or result.
     */
    private Content content;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getLogId() {
        return logId;
    }

    public int getVer() {
        return ver;
    }

    public void setVer(int ver) {
        this.ver = ver;
    }

    public Integer getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubject() {
        return subject;
    }

    public int getChapters() {
        return chapters;
    }

    public long getWordCount() {
        return wordCount;
    }

    public String getMimicTime() {
        return mimicTime;
    }

    public Content getContent() {
        return content;
    }

    /**
     * The inputs and result of an imitation. params is the inputs as JSON text; the presenter parses
     * it into imitationParams.
     */
    public static class Content implements Serializable {
        private String params;
        /**
         * Stored apart from params: nothing in this class derives one from the other, so they
         * agree only if the caller keeps them in step, and this reads null until set.
         */
        private ImitationParams imitationParams;
        private String result;

        public String getParams() {
            return params;
        }

        public ImitationParams getImitationParams() {
            return imitationParams;
        }

        public void setImitationParams(ImitationParams imitationParams) {
            this.imitationParams = imitationParams;
        }

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }
    }

    /**
     * The inputs of an imitation. mode is "precise" or "inspir"; chapter is the chapter count asked
     * for in inspir mode.
     */
    public static class ImitationParams implements Serializable {
        private String mode;
        /**
         * Primitive int, so it reads as 0 whenever no count was given.
         */
        private int chapter;
        private String subject;
        private String world;
        private String plot;
        private String title;
        private String requirement;

        public String getMode() {
            return mode;
        }

        public int getChapter() {
            return chapter;
        }

        public String getSubject() {
            return subject;
        }

        /**
         * Setters exist for subject, world, plot, title and requirement but not for mode or
         * chapter, so those two keep their first values while the text inputs can be edited.
         */
        public void setSubject(String subject) {
            this.subject = subject;
        }

        public String getWorld() {
            return world;
        }

        public void setWorld(String world) {
            this.world = world;
        }

        public String getPlot() {
            return plot;
        }

        public void setPlot(String plot) {
            this.plot = plot;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getRequirement() {
            return requirement;
        }

        public void setRequirement(String requirement) {
            this.requirement = requirement;
        }
    }
}
