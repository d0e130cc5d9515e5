/*
 * Keeps one chapter's data as plain fields with getters; only outline, mimicOutline and mimicText
 * have setters, so those three are the only values other code can replace after the object exists.
 */
package com.dorratec.chaishu.bean;

import java.io.Serializable;

/**
 * One chapter of a book: its original text and the results made from it (split result, outline,
 * imitated outline and imitated text).
 */
public class ChaiShuChapterBean implements Serializable {
    private long id;
    private String title;
    private String text;
    private String content;
    private long words;
    private long wordCount;
    /**
     * A primitive int, so a chapter whose status was never set reads as 0, not null, unlike the
     * Integer status in ChaiShuRecordBean.
     */
    private int status;
    private String result;
    private String outline;
    private String mimicOutline;
    private String mimicText;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getContent() {
        return content;
    }

    public long getWords() {
        return words;
    }

    public long getWordCount() {
        return wordCount;
    }

    public int getStatus() {
        return status;
    }

    public String getResult() {
        return result;
    }

    public String getOutline() {
        return outline;
    }

    /**
     * Stores the value unchecked, so passing null clears the outline; the two setters below behave
     * the same way.
     */
    public void setOutline(String outline) {
        this.outline = outline;
    }

    public String getMimicOutline() {
        return mimicOutline;
    }

    public void setMimicOutline(String mimicOutline) {
        this.mimicOutline = mimicOutline;
    }

    public String getMimicText() {
        return mimicText;
    }

    public void setMimicText(String mimicText) {
        this.mimicText = mimicText;
    }
}
