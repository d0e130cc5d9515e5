package com.dorratec.chaishu.bean;

import java.io.Serializable;

/**
 * A home banner slide. For slideType "article", domain is the path of the article page.
 */
public class NewsBannerBean implements Serializable {
    private String title;
    private String img;
    private String slideType;
    private String domain;

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public String getSlideType() {
        return slideType;
    }

    public String getDomain() {
        return domain;
    }
}
