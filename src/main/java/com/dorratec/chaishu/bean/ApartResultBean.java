package com.dorratec.chaishu.bean;

import java.io.Serializable;

/**
 * The answer to a submitted split: the new record id and its task id.
 */
public class ApartResultBean implements Serializable {
    private long id;
    private long logId;

    public long getId() {
        return id;
    }

    public long getLogId() {
        return logId;
    }
}
