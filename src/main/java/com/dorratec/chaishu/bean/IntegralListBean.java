/*
 * Holds one purchase's title, pay time and expiration date as read-only strings, so any date
 * parsing or formatting is left to the reader.
 */
package com.dorratec.chaishu.bean;

import java.io.Serializable;

/**
 * A purchase in the user's purchase records.
 */
public class IntegralListBean implements Serializable {
    private String title;
    private String payTime;
    private String expirationDate;

    public String getTitle() {
        return title;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getExpirationDate() {
        return expirationDate;
    }
}
