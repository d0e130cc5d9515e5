/*
 * Runs the login network calls and reports each result to the view. Each of the three token logins
 * posts to its own endpoint with a loading message, parses a non-empty reply as LoginTokenBean,
 * saves it with CommonUtils.saveLoginData and calls loginTokenSuccess. An empty reply or a failed
 * request shows an error instead. loadUserInfo is the second step: it caches the raw profile
 * reply, reads the login data back, sets a push alias from the user id and hands the bean to the
 * view.
 */
package com.dorratec.chaishu.ui.user.login;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.umeng.message.PushAgent;
import com.dorratec.chaishu.base.BasePresenter;
import com.dorratec.chaishu.bean.LoginTokenBean;
import com.dorratec.chaishu.bean.UserInfoBean;
import com.dorratec.chaishu.http.HttpApi;
import com.dorratec.chaishu.http.HttpListener;
import com.dorratec.chaishu.http.HttpUtils;
import com.dorratec.chaishu.util.CommonUtils;

import java.util.Map;

public class LoginPresenter extends BasePresenter<LoginContract.View> implements LoginContract.Presenter {
    public LoginPresenter(LoginContract.View view) {
        super(view);
    }

    @Override
    public void verificationCodeLogin(Context context, Map map) {
        // The map is passed through unchanged; unlike the other two logins, no module value is
        // added here.
        HttpUtils.getInstance().post(context, HttpApi.VERIFICATION_CODE_LOGIN, map, "正在登录...", new HttpListener() {
            @Override
            public void onSuccess(String result) {
                // Only an empty reply counts as failure here; any non-empty text goes straight to
                // Gson.
                if (TextUtils.isEmpty(result)) {
                    mView.showError("登录失败，请重新登录");
                } else {
                    LoginTokenBean loginTokenBean = new Gson().fromJson(result, LoginTokenBean.class);
                    CommonUtils.saveLoginData(loginTokenBean);
                    mView.loginTokenSuccess();
                }
            }

            @Override
            public void onFailed(String errorMsg) {
                mView.showError(errorMsg);
            }
        });
    }

    @Override
    public void wxLogin(Context context, String code) {
        HttpParams params = new HttpParams();
        // The authorization code from the WeChat reply is sent with the same fixed module value
        // that nativeLogin sends.
        params.put("code", code);
        params.put("module", "apart_app");
        HttpUtils.getInstance().post(context, HttpApi.WX_LOGIN, params, "正在登录...", new HttpListener() {
            @Override
            public void onSuccess(String result) {
                if (TextUtils.isEmpty(result)) {
                    mView.showError("登录失败，请重新登录");
                } else {
                    LoginTokenBean loginTokenBean = new Gson().fromJson(result, LoginTokenBean.class);
                    CommonUtils.saveLoginData(loginTokenBean);
                    mView.loginTokenSuccess();
                }
            }

            @Override
            public void onFailed(String errorMsg) {
                mView.showError(errorMsg);
            }
        });
    }

    @Override
    public void nativeLogin(Context context, String token) {
        HttpParams params = new HttpParams();
        // The token delivered by the one-tap phone auth SDK goes under the accessToken key.
        params.put("accessToken", token);
        params.put("module", "apart_app");
        HttpUtils.getInstance().post(context, HttpApi.NATIVE_TOKEN_LOGIN, params, "正在登录...", new HttpListener() {
            @Override
            public void onSuccess(String result) {
                if (TextUtils.isEmpty(result)) {
                    mView.showError("登录失败，请重新登录");
                } else {
                    LoginTokenBean loginTokenBean = new Gson().fromJson(result, LoginTokenBean.class);
                    CommonUtils.saveLoginData(loginTokenBean);
                    mView.loginTokenSuccess();
                }
            }

            @Override
            public void onFailed(String errorMsg) {
                mView.showError(errorMsg);
            }
        });
    }

    @Override
    public void loadUserInfo(Context context) {
        // Called by the view's loginTokenSuccess, so it runs only after one of the token logins
        // above has saved its data; no parameters are sent.
        HttpUtils.getInstance().get(context, HttpApi.QUERY_USER_INFO, new HttpParams(), "正在查询用户信息...", new HttpListener() {
            @Override
            public void onSuccess(String result) {
                // The reply is cached under system_user_info before the login data is read back,
                // whatever its content.
                CommonUtils.put("system_user_info", result);
                UserInfoBean loginData = CommonUtils.getLoginData(context);
                if (loginData != null) {
                    // Ties push messages to this user by using the numeric id as alias under a
                    // fixed alias type; the outcome callback does nothing.
                    PushAgent.getInstance(context).setAlias(String.valueOf(loginData.getId()), "AICHAISHU", (isSuccess, message) -> {

                    });
                    mView.loadUserInfoSuccess(loginData);
                } else {
                    mView.showError("获取用户信息失败");
                    // Clearing the saved data means a token stored by the first step is not kept
                    // when no profile could be read.
                    CommonUtils.clearLoginData();
                }
            }

            @Override
            public void onFailed(String errorMsg) {
                mView.showError(errorMsg);
            }
        });
    }
}
