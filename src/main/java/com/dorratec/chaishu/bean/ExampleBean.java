/*
 * Holds one example novel's details as read-only fields with no setters; tags, audience and type
 * are each kept as a single string, and no splitting is done here.
 */
package com.dorratec.chaishu.bean;

import java.io.Serializable;

/**
 * An example novel with its outline, shown in the example list and detail.
 */
public class ExampleBean implements Serializable {
    private long id;
    private String title;
    private String cover;
    private String mentor;
    private String tags;
    private String audience;
    private String type;
    /**
     * Primitive int, so an example whose chapter count was never set reads as 0.
     */
    private int chapters;
    private String introduction;
    private String remark;

    /**
     * id is a primitive long, so it can never be null; an unset id reads as 0.
     */
    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public String getMentor() {
        return mentor;
    }

    public String getTags() {
        return tags;
    }

    public String getAudience() {
        return audience;
    }

    public String getType() {
        return type;
    }

    public int getChapters() {
        return chapters;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getRemark() {
        return remark;
    }
}
