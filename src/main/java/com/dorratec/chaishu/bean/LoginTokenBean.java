package com.dorratec.chaishu.bean;

import java.io.Serializable;

/**
 * The token handed out by a login.
 */
public class LoginTokenBean implements Serializable {
    private String token;

    public LoginTokenBean() {
    }

    public LoginTokenBean(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
