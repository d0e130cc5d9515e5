// Stand-in for the Aliyun phone-number auth SDK (com.mobile.auth.gatewayauth, a vendor one-click
// sign-in SDK). No carrier is asked and no sign-in page is shown: getLoginToken answers the
// listener, on the main looper, with code 600000 and a newly generated token, which the app sends
// to its server (the stand-in server exchanges it for a login).
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class PhoneNumberAuthHelper {

    private static PhoneNumberAuthHelper instance;

    private final PnsReporter reporter = new PnsReporter();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile TokenResultListener listener;
    private AuthUIConfig authUIConfig;
    private String authSDKInfo;
    private boolean loginPageShown;

    private PhoneNumberAuthHelper() {
    }

    /**
     * One helper per process; each call replaces its listener.
     */
    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        instance.listener = listener;
        return instance;
    }

    public PnsReporter getReporter() {
        return reporter;
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    public void setAuthUIConfig(AuthUIConfig config) {
        this.authUIConfig = config;
    }

    public void setAuthSDKInfo(String info) {
        this.authSDKInfo = info;
    }

    /**
     * Always true: the stand-in can always hand out a token.
     */
    public boolean checkEnvAvailable() {
        return true;
    }

    public void keepAuthPageLandscapeFullSreen(boolean keep) {
    }

    public void keepAllPageHideNavigationBar() {
    }

    public void expandAuthPageCheckedScope(boolean expand) {
    }

    /**
     * Posts onTokenSuccess({"code":"600000","msg":"获取token成功","token":<new token>}) to the
     * listener set when the answer is delivered (none if it was cleared meanwhile).
     */
    public void getLoginToken(Context context, int timeout) {
        loginPageShown = true;
        final String token = "pns-" + UUID.randomUUID();
        final String ret;
        try {
            ret = new JSONObject().put("code", "600000").put("msg", "获取token成功")
                    .put("token", token).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        mainHandler.post(() -> {
            TokenResultListener current = listener;
            if (current != null) {
                current.onTokenSuccess(ret);
            }
        });
    }

    public void hideLoginLoading() {
    }

    public void quitLoginPage() {
        loginPageShown = false;
    }
}
