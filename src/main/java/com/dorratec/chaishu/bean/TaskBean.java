package com.dorratec.chaishu.bean;

import java.io.Serializable;

/**
 * A running task of the user (status 0). type 0 opens the chapter result screen, 1 the imitation
 * result screen; dist is the id the imitation result screen loads.
 */
public class TaskBean implements Serializable {
    private long logId;
    private long dist;
    private int type;
    private int status;

    public long getLogId() {
        return logId;
    }

    public long getDist() {
        return dist;
    }

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }
}
