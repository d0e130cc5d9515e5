/*
 * Holds one split record as read-only fields; status is an Integer, so a missing value stays null
 * rather than turning into 0.
 */
package com.dorratec.chaishu.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A split record. contents holds the chapters whose results the record covers.
 */
public class ChaiShuRecordBean implements Serializable {
    private long id;
    private long logId;
    private String title;
    private long length;
    private String startTime;
    private Integer status;
    private List<ChaiShuChapterBean> contents;

    public long getId() {
        return id;
    }

    public long getLogId() {
        return logId;
    }

    public String getTitle() {
        return title;
    }

    public long getLength() {
        return length;
    }

    public String getStartTime() {
        return startTime;
    }

    public Integer getStatus() {
        return status;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller's changes show in this record; it is
     * null if never assigned.
     */
    public List<ChaiShuChapterBean> getContents() {
        return contents;
    }
}
