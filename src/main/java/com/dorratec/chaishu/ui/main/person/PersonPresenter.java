/*
 * Performs the personal page's two network calls through the shared HttpUtils client and hands
 * each result to the view. The profile query's response is parsed from JSON into a UserInfoBean.
 * The membership claim reports only success, or the failure message.
 */
package com.dorratec.chaishu.ui.main.person;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.dorratec.chaishu.base.BasePresenter;
import com.dorratec.chaishu.bean.UserInfoBean;
import com.dorratec.chaishu.http.HttpApi;
import com.dorratec.chaishu.http.HttpListener;
import com.dorratec.chaishu.http.HttpUtils;

public class PersonPresenter extends BasePresenter<PersonContract.View> implements PersonContract.Presenter {
    public PersonPresenter(PersonContract.View view) {
        super(view);
    }

    @Override
    public void loadUserInfo(Context context) {
        // A GET with empty parameters; the fragment ignores a null parsed result instead of
        // redrawing.
        HttpUtils.getInstance().get(context, HttpApi.QUERY_USER_INFO, new HttpParams(), "", new HttpListener() {
            @Override
            public void onSuccess(String string) {
                UserInfoBean userInfoBean = new Gson().fromJson(string, UserInfoBean.class);
                mView.loadUserInfoSuccess(userInfoBean);
            }

            @Override
            public void onFailed(String result) {
                mView.showError(result);
            }
        });
    }

    @Override
    public void uniteGet(Context context, long uniteId) {
        HttpParams params = new HttpParams();
        // The claim is keyed only by the unite id the fragment read from the current profile.
        params.put("id", uniteId);
        HttpUtils.getInstance().post(context, HttpApi.GET_USER_UNITE, params, "正在提交...", new HttpListener() {
            @Override
            public void onSuccess(String string) {
                mView.uniteGetSuccess();
            }

            @Override
            public void onFailed(String result) {
                mView.uniteGetError(result);
            }
        });
    }
}
