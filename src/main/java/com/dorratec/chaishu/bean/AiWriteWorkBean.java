package com.dorratec.chaishu.bean;

import java.io.Serializable;

/**
 * A saved result of a writing tool. param is the JSON object of the inputs it was made from.
 */
public class AiWriteWorkBean implements Serializable {
    private long id;
    private String title;
    private String toolType;
    private String param;
    private String result;
    private String createTime;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getToolType() {
        return toolType;
    }

    public String getParam() {
        return param;
    }

    public String getResult() {
        return result;
    }

    /**
     * When the work was made, as the server formats it.
     */
    public String getCreateTime() {
        return createTime;
    }
}
