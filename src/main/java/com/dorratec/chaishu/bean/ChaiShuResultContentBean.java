package com.dorratec.chaishu.bean;

import java.io.Serializable;

/**
 * Split result text handed to the imitation create screen as a sticky event.
 */
public class ChaiShuResultContentBean implements Serializable {
    private String contentText;

    public ChaiShuResultContentBean(String contentText) {
        this.contentText = contentText;
    }

    public String getContentText() {
        return contentText;
    }
}
