package com.dorratec.chaishu.bean;

import java.io.Serializable;

/**
 * A demo text offered on the create screens; its content is loaded by id.
 */
public class WriteDemoBean implements Serializable {
    private long id;
    private String title;
    private String subTitle;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }
}
