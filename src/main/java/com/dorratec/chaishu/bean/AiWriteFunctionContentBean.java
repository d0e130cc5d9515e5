package com.dorratec.chaishu.bean;

import java.io.Serializable;

/**
 * A writing tool on the home page. type names the tool on the server.
 */
public class AiWriteFunctionContentBean implements Serializable {
    private String name;
    private String type;
    private String icon;
    private String remark;
    private String tag;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIcon() {
        return icon;
    }

    public String getRemark() {
        return remark;
    }

    public String getTag() {
        return tag;
    }
}
