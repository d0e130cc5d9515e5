package com.dorratec.chaishu.bean;

import java.io.Serializable;

/**
 * State of a running analysis task; status 0 means it is still running.
 */
public class AnalyzeTaskBean implements Serializable {
    private int status;
    private long logId;

    public int getStatus() {
        return status;
    }

    public long getLogId() {
        return logId;
    }
}
