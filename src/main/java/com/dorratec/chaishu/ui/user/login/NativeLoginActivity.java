/*
 * Phone-number one-tap login screen built on a gateway auth SDK. initEventAndData wires the
 * fallback buttons, then sdkInit builds the token listener, page styling and SDK key, and
 * oneKeyLogin checks the environment and opens the SDK's authorization page with a 5000 ms
 * timeout. On code 600000 the token is kept in nativeToken and sent to LoginPresenter.nativeLogin
 * while the page closes. On any failure the page is closed and the screen either finishes or
 * switches to the WeChat login.
 */
package com.dorratec.chaishu.ui.user.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.dorratec.chaishu.R;
import com.dorratec.chaishu.databinding.ActivityNativeLoginBinding;
import com.dorratec.chaishu.http.HttpApi;
import com.dorratec.chaishu.util.ActivityUtility;

public class NativeLoginActivity extends LoginActivity {
    private String TAG = "NativeLoginActivity";
    /**
     * Stays empty until the SDK delivers a token; the login button refuses to continue while it is
     * empty.
     */
    private String nativeToken = "";

    private PhoneNumberAuthHelper mPhoneNumberAuthHelper;
    private TokenResultListener mTokenResultListener;

    private ActivityNativeLoginBinding ui;

    @Override
    public ViewBinding getLayout() {
        return ui = ActivityNativeLoginBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initEventAndData(Bundle savedInstanceState) {
        ActivityUtility.hideSysStatusColor(this);

        ui.lyBack.setOnClickListener(v -> finish());
        // Switching to another login screen finishes this one, so back from the new screen does
        // not return here.
        ui.lyCodeLogin.setOnClickListener(v -> {
            ActivityUtility.switchTo(mContext, WebLoginActivity.class);
            finish();
        });
        ui.lyWxLogin.setOnClickListener(v -> {
            ActivityUtility.switchTo(mContext, WechatLoginActivity.class);
            finish();
        });
        ui.btnLoginAction.setOnClickListener(v -> {
            if (TextUtils.isEmpty(nativeToken)) {
                showError("手机号验证失败");
            } else {
                // Resends the token already received, letting the user retry the server login
                // without reopening the auth page.
                mPresenter.nativeLogin(mContext, nativeToken);
            }
        });

        // sdkInit must run before oneKeyLogin, because the listener, UI config and SDK key have to
        // be set before a token is requested.
        String sdkInfo = "YOUR_AUTH_SDK_INFO";
        sdkInit(sdkInfo);
        oneKeyLogin();
    }

    private void sdkInit(String sk) {
        mTokenResultListener = new TokenResultListener() {
            @Override
            public void onTokenSuccess(String ret) {
                try {
                    TokenRet tokenRet = TokenRet.fromJson(ret);
                    // 600001：唤起授权页成功
                    if ("600001".equals(tokenRet.getCode())) {
                        Log.i(TAG, "唤起授权页成功：" + ret);
                    }
                    // 600000：获取token成功
                    if ("600000".equals(tokenRet.getCode())) {
                        Log.i(TAG, "获取token成功");
                        // Kept so the login button can resend the same token later.
                        nativeToken = tokenRet.getToken();
                        getResultWithToken(tokenRet.getToken());
                        // Detaching the listener stops further SDK callbacks once a token is in
                        // hand.
                        mPhoneNumberAuthHelper.setAuthListener(null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTokenFailed(String ret) {
                Log.e(TAG, "获取token失败：" + ret);
                // Every failure first hides the SDK's loading indicator.
                mPhoneNumberAuthHelper.hideLoginLoading();
                try {
                    TokenRet tokenRet = TokenRet.fromJson(ret);
                    // Code 700000 just closes this screen; any other code falls back to the WeChat
                    // login by simulating a click on that button, which also finishes this
                    // activity.
                    if ("700000".equals(tokenRet.getCode())) {
                        finish();
                    } else {
                        ui.lyWxLogin.performClick();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // These run after the try block even when parsing the reply throws, so the auth
                // page is closed and the listener detached in every failure case.
                mPhoneNumberAuthHelper.quitLoginPage();
                mPhoneNumberAuthHelper.setAuthListener(null);
            }
        };
        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(this, mTokenResultListener);
        mPhoneNumberAuthHelper.getReporter().setLoggerEnable(true);

        AuthUIConfig uiConfig = new AuthUIConfig.Builder()
                .setStatusBarUIFlag(0)
                .setStatusBarHidden(true)
                .setNavColor(ContextCompat.getColor(mContext, R.color.text_color1))
                .setStatusBarColor(ContextCompat.getColor(mContext, R.color.text_color1))
                .setAppPrivacyOne("《隐私协议》", HttpApi.APART_PUBLIC_PROTOCOL + "yszc")
                .setAppPrivacyTwo("《用户协议》", HttpApi.APART_PUBLIC_PROTOCOL + "yhxy")
                .create();
        mPhoneNumberAuthHelper.setAuthUIConfig(uiConfig);

        mPhoneNumberAuthHelper.setAuthSDKInfo(sk);
    }

    /**
     * 初始化一键登录并拉起授权页
     */
    private void oneKeyLogin() {
        // Fetches the helper again, this time with the application context and the listener built
        // in sdkInit.
        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(getApplicationContext(), mTokenResultListener);
        mPhoneNumberAuthHelper.checkEnvAvailable();
        mPhoneNumberAuthHelper.keepAuthPageLandscapeFullSreen(true);
        mPhoneNumberAuthHelper.keepAllPageHideNavigationBar();
        mPhoneNumberAuthHelper.expandAuthPageCheckedScope(true);
        // Timeout in milliseconds for the SDK to return a token.
        getLoginToken(5000);
    }

    /**
     * 获取登录token
     */
    public void getLoginToken(int timeOut) {
        mPhoneNumberAuthHelper.getLoginToken(this, timeOut);
    }

    /**
     * 获取token成功后进行登录
     */
    public void getResultWithToken(final String token) {
        mPresenter.nativeLogin(mContext, token);
        runOnUiThread(() -> {
            // 需要切换到主线程
            mPhoneNumberAuthHelper.quitLoginPage();
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Finishes when the result for request 1002 comes back with any result code other than 1.
        if ((requestCode == 1002) && (resultCode != 1)) {
            finish();
        }
    }
}
