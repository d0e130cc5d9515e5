package com.dorratec.chaishu.bean;

import java.io.Serializable;

/**
 * Outline text handed to the example result screen as a sticky event.
 */
public class ExampleOutlineContentBean implements Serializable {
    private String contentText;

    public ExampleOutlineContentBean(String contentText) {
        this.contentText = contentText;
    }

    public String getContentText() {
        return contentText;
    }
}
