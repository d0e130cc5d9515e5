/*
 * Carries one UserInfoBean in a public field. getInstance only calls the constructor, so both give
 * the same kind of object.
 */
package com.dorratec.chaishu.bean;

public class FragmentHomeRefresh {

    public UserInfoBean userInfoBean;

    public static FragmentHomeRefresh getInstance(UserInfoBean userInfoBean) {
        return new FragmentHomeRefresh(userInfoBean);
    }

    public FragmentHomeRefresh(UserInfoBean userInfoBean) {
        this.userInfoBean = userInfoBean;
    }
}
