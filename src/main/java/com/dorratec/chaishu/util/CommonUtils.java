package com.dorratec.chaishu.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.text.TextUtils;

import com.dorratec.chaishu.R;
import com.dorratec.chaishu.bean.LoginTokenBean;
import com.dorratec.chaishu.bean.UserInfoBean;
import com.dorratec.chaishu.ui.user.login.WechatLoginActivity;
import com.dorratec.chaishu.ui.user.vip.VipActivity;
import com.dorratec.chaishu.widgets.pop.listener.ConfirmCancelListener;
import com.google.gson.Gson;

import java.io.File;

/**
 * 通用工具：本地配置、登录信息、剪贴板。
 * The preferences are the same file SPUtils reads. The application context comes from init,
 * which the Application calls at start.
 */
public class CommonUtils {

    /**
     * Stored token of the logged-in user; HttpUtils sends it as the "token" header.
     */
    public static final String KEY_USER_TOKEN = "system_user_token";
    private static final String KEY_IS_LOGIN = "system_user_login_is_login";
    private static final String KEY_USER_INFO = "system_user_info";

    private static Context mContext;

    public static void init(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    private static SharedPreferences getPreferences() {
        if (mContext == null) {
            throw new IllegalStateException("CommonUtils.init(Context) must be called by the Application before use");
        }
        return SPUtils.getPreferences(mContext);
    }

    /**
     * Stores value with its own type: String, Integer, Boolean, Float or Long; anything else is
     * stored as its toString(). A null value removes the key.
     */
    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = getPreferences().edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            editor.putString(key, value.toString());
        }
        editor.apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return getPreferences().getBoolean(key, defValue);
    }

    /**
     * 0 when the key is missing.
     */
    public static int getInt(String key) {
        return getPreferences().getInt(key, 0);
    }

    public static long getLong(String key, long defValue) {
        return getPreferences().getLong(key, defValue);
    }

    /**
     * "" when the key is missing.
     */
    public static String getString(String key) {
        return getPreferences().getString(key, "");
    }

    /**
     * 保存登录令牌并标记为已登录。用户信息随后由 QUERY_USER_INFO 写入。
     */
    public static void saveLoginData(LoginTokenBean loginTokenBean) {
        if (loginTokenBean == null || TextUtils.isEmpty(loginTokenBean.getToken())) {
            return;
        }
        put(KEY_USER_TOKEN, loginTokenBean.getToken());
        put(KEY_IS_LOGIN, true);
    }

    /**
     * 清除登录令牌、用户信息和登录标识。
     */
    public static void clearLoginData() {
        getPreferences().edit()
                .remove(KEY_USER_TOKEN)
                .remove(KEY_USER_INFO)
                .putBoolean(KEY_IS_LOGIN, false)
                .apply();
    }

    /**
     * The stored user info (the payload of QUERY_USER_INFO), or null when nothing usable is
     * stored.
     */
    public static UserInfoBean getLoginData(Context context) {
        String json = getString(KEY_USER_INFO);
        if (TextUtils.isEmpty(json) || "null".equals(json)) {
            return null;
        }
        try {
            return new Gson().fromJson(json, UserInfoBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * true when logged in; otherwise opens the login screen and returns false.
     */
    public static boolean isLogin(Context context) {
        if (getBoolean(KEY_IS_LOGIN, false)) {
            return true;
        }
        ActivityUtility.switchTo(context, WechatLoginActivity.class);
        return false;
    }

    /**
     * true for a logged-in VIP. A logged-out user is sent to login; a logged-in non-VIP gets the
     * open-VIP dialog.
     */
    public static boolean isVip(Context context) {
        if (!isLogin(context)) {
            return false;
        }
        UserInfoBean userInfoBean = getLoginData(context);
        if (userInfoBean != null && userInfoBean.getMember() != null && userInfoBean.getMember().isVip()) {
            return true;
        }
        showVipOpenDialog(context, context.getString(R.string.vip_go_open));
        return false;
    }

    /**
     * 开通会员提示，确认后进入会员页。
     */
    public static void showVipOpenDialog(Context context, String message) {
        ActivityUtility.showDialog(context, message, new ConfirmCancelListener() {
            @Override
            public void onConfirm() {
                ActivityUtility.switchTo(context, VipActivity.class);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    public static void copyTextToClipboard(Context context, String text) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboardManager != null) {
            clipboardManager.setPrimaryClip(ClipData.newPlainText("text", text == null ? "" : text));
        }
    }

    /**
     * 系统下载目录
     */
    public static File getDownloadPath() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
    }
}
