/*
 * Serializable holder for four long counts named chapters, duration, length and tokens, read and
 * written through plain getters and setters. Each count is 0 until it is set, and no setter checks
 * the range of its value.
 */
package com.dorratec.chaishu.bean;

import java.io.Serializable;

public class ChaiShuEsTimeBean implements Serializable {

    private long chapters;
    private long duration;
    private long length;
    private long tokens;

    public long getChapters() {
        return chapters;
    }

    public void setChapters(long chapters) {
        this.chapters = chapters;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getLength() {
        return length;
    }

    public void setLength(long length) {
        this.length = length;
    }

    public long getTokens() {
        return tokens;
    }

    public void setTokens(long tokens) {
        this.tokens = tokens;
    }
}
