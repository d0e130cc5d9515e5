/*
 * Holds one imitation chapter as read-only fields, keeping the original text and the imitated
 * result in separate strings.
 */
package com.dorratec.chaishu.bean;

import java.io.Serializable;

/**
 * One chapter of an imitation: the original text and the imitated result.
 */
public class ImitationChapterBean implements Serializable {
    private long id;
    private String chapterChange;
    private long words;
    /**
     * Primitive int, so an unset status reads as 0 rather than null.
     */
    private int status;
    private String text;
    private String result;

    public long getId() {
        return id;
    }

    public String getChapterChange() {
        return chapterChange;
    }

    public long getWords() {
        return words;
    }

    public int getStatus() {
        return status;
    }

    public String getText() {
        return text;
    }

    public String getResult() {
        return result;
    }
}
