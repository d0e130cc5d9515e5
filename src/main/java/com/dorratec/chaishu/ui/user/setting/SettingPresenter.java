/*
 * Sends the settings screen's server requests and turns each answer into one call on
 * SettingContract.View. Log-out treats failure as success. Account deletion and the version check
 * report failures through showError. The push toggle reports failures through pushSettingFailed so
 * the screen can undo its switch. Answers that carry data (the push state, the update info) are
 * parsed with Gson inside a try, so an unreadable body does not throw out of the callback.
 */
package com.dorratec.chaishu.ui.user.setting;

import android.content.Context;

import com.dorratec.chaishu.base.BasePresenter;
import com.dorratec.chaishu.bean.UpdateEntity;
import com.dorratec.chaishu.http.HttpApi;
import com.dorratec.chaishu.http.HttpListener;
import com.dorratec.chaishu.http.HttpUtils;
import com.dorratec.chaishu.util.AppVersionUtils;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;

/**
 * 设置：退出登录、注销账号、推送开关、检查更新。
 */
public class SettingPresenter extends BasePresenter<SettingContract.View> implements SettingContract.Presenter {

    public SettingPresenter(SettingContract.View view) {
        super(view);
    }

    /**
     * Ends the session on the server. The local login is cleared whatever the answer: a failed
     * request (an expired token, no network) must not keep the user signed in on this device.
     */
    @Override
    public void logout(Context context) {
        HttpUtils.getInstance().post(context, HttpApi.LOG_OUT, new HttpParams(), "正在退出登录...", new HttpListener() {
            @Override
            public void onSuccess(String result) {
                mView.logoutSuccess();
            }

            @Override
            public void onFailed(String msg) {
                mView.logoutSuccess();
            }
        });
    }

    @Override
    public void logoff(Context context) {
        // On failure only an error is shown and the local login is kept, unlike logout.
        HttpUtils.getInstance().post(context, HttpApi.LOG_OFF, new HttpParams(), "正在注销账号...", new HttpListener() {
            @Override
            public void onSuccess(String result) {
                mView.logoffSuccess();
            }

            @Override
            public void onFailed(String msg) {
                mView.showError(msg);
            }
        });
    }

    /**
     * Sends the wanted state as "status"; the answer is the state the server now holds.
     */
    @Override
    public void pushSetting(Context context, boolean open) {
        HttpParams params = new HttpParams();
        params.put("status", open);
        HttpUtils.getInstance().post(context, HttpApi.PUSH_SETTING, params, "", new HttpListener() {
            @Override
            public void onSuccess(String result) {
                Boolean state;
                try {
                    // Gson reads "true" or "false" into a Boolean; "null" gives null, and a body
                    // it cannot read throws, which is caught here.
                    state = new Gson().fromJson(result, Boolean.class);
                } catch (RuntimeException e) {
                    state = null;
                }
                // Falls back to the requested state: asked for true with an unreadable answer, the
                // switch shows on.
                mView.pushSettingSuccess(state == null ? open : state);
            }

            @Override
            public void onFailed(String msg) {
                mView.pushSettingFailed(msg);
            }
        });
    }

    /**
     * Asks with the installed version code; an answer of null means no newer version.
     */
    @Override
    public void checkVersion(Context context) {
        HttpParams params = new HttpParams();
        params.put("code", AppVersionUtils.getAppVersionCode(context));
        HttpUtils.getInstance().get(context, HttpApi.CHECK_VERSION, params, "正在检测更新..", new HttpListener() {
            @Override
            public void onSuccess(String result) {
                UpdateEntity updateEntity;
                try {
                    // A body of "null" parses to null, which the view treats as already up to
                    // date.
                    updateEntity = new Gson().fromJson(result, UpdateEntity.class);
                } catch (RuntimeException e) {
                    // An unreadable body shows an error, and checkVersionSuccess is not called.
                    mView.showError("检测更新失败");
                    return;
                }
                mView.checkVersionSuccess(updateEntity);
            }

            @Override
            public void onFailed(String msg) {
                mView.showError(msg);
            }
        });
    }
}
