/*
 * Holds an example chapter's title, words value and content as read-only fields; words reads 0 and
 * the strings null when unset.
 */
package com.dorratec.chaishu.bean;

import java.io.Serializable;

/**
 * A chapter of an example novel.
 */
public class ExampleChapterBean implements Serializable {
    private String title;
    private long words;
    private String content;

    public String getTitle() {
        return title;
    }

    public long getWords() {
        return words;
    }

    public String getContent() {
        return content;
    }
}
