package com.dorratec.chaishu.bean;

import java.io.Serializable;

/**
 * A category tab of the news list.
 */
public class TrendTypeBean implements Serializable {
    private String name;
    private String category;

    public String getName() {
        return name;
    }

    public String getCategory() {
        return category;
    }
}
