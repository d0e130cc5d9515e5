package com.dorratec.chaishu.bean;

import java.io.Serializable;

/**
 * A row of the privilege comparison table: the privilege, and what ordinary and VIP users get.
 */
public class VipTeQuanContentBean implements Serializable {
    private String name;
    private String common;
    private String member;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCommon() {
        return common;
    }

    public void setCommon(String common) {
        this.common = common;
    }

    public String getMember() {
        return member;
    }

    public void setMember(String member) {
        this.member = member;
    }
}
