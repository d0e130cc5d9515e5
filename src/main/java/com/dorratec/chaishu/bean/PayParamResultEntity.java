/*
 * Holds the payment parameters of one order as read-only strings with no setters; even timestamp
 * is a string, so it is passed on exactly as received.
 */
package com.dorratec.chaishu.bean;

import java.io.Serializable;

/**
 * WeChat Pay request parameters of an order.
 */
public class PayParamResultEntity implements Serializable {
    private String appid;
    private String partnerId;
    private String prepayId;
    private String packageVal;
    private String nonceStr;
    private String timestamp;
    /**
     * Stored as given; nothing here recomputes it from the other fields.
     */
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getPackageVal() {
        return packageVal;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
