/*
 * Serializable holder for a trade number and two parameter fields: wxParam is a
 * PayParamResultEntity object and zfbParam is a plain string. All three start null and are filled
 * only through the setters.
 */
package com.dorratec.chaishu.bean;

import java.io.Serializable;

public class PayResultEntity implements Serializable {

    private String tradeNo;

    private PayParamResultEntity wxParam;

    private String zfbParam;

    public String getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public PayParamResultEntity getWxParam() {
        return wxParam;
    }

    public void setWxParam(PayParamResultEntity wxParam) {
        this.wxParam = wxParam;
    }

    public String getZfbParam() {
        return zfbParam;
    }

    public void setZfbParam(String zfbParam) {
        this.zfbParam = zfbParam;
    }
}
