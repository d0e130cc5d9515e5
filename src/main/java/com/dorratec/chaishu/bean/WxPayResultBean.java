/*
 * Wraps one int status in a public field. getInstance only calls the constructor.
 */
package com.dorratec.chaishu.bean;

public class WxPayResultBean {

    public int status;

    public static WxPayResultBean getInstance(int status) {
        return new WxPayResultBean(status);
    }

    public WxPayResultBean(int status) {
        this.status = status;
    }
}
