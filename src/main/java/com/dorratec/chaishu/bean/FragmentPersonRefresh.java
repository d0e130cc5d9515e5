/*
 * Wraps one public boolean login flag. getInstance only calls the constructor.
 */
package com.dorratec.chaishu.bean;

public class FragmentPersonRefresh {

    public boolean login;

    public static FragmentPersonRefresh getInstance(boolean login) {
        return new FragmentPersonRefresh(login);
    }

    public FragmentPersonRefresh(boolean login) {
        this.login = login;
    }
}
