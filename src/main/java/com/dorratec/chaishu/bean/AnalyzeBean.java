/*
 * Read-only holder for one analysis task: it has only getters, so nothing in the shown code
 * changes a task once it is built.
 */
package com.dorratec.chaishu.bean;

import java.io.Serializable;

/**
 * An analysis task in the analysis list. type 0 is plot analysis; status -1 is failed, with errMsg.
 */
public class AnalyzeBean implements Serializable {
    private long id;
    private long logId;
    private int type;
    private String title;
    private long words;
    /**
     * Kept as the server's text; it is never parsed into a date.
     */
    private String uploadTime;
    private int status;
    private String errMsg;

    public long getId() {
        return id;
    }

    public long getLogId() {
        return logId;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public long getWords() {
        return words;
    }

    public String getUploadTime() {
        return uploadTime;
    }

    public int getStatus() {
        return status;
    }

    public String getErrMsg() {
        return errMsg;
    }
}
