/*
 * Holds one news article as read-only fields; lastUpdate stays an unparsed string, and id is a
 * primitive long that reads 0 when unset.
 */
package com.dorratec.chaishu.bean;

import java.io.Serializable;

/**
 * A news article; uid is the path of its page.
 */
public class TrendsBean implements Serializable {
    private long id;
    private String uid;
    private String title;
    private String cover;
    private String lastUpdate;

    public long getId() {
        return id;
    }

    public String getUid() {
        return uid;
    }

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public String getLastUpdate() {
        return lastUpdate;
    }
}
