package com.dorratec.chaishu.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Toast 工具。The application context comes from init, which the Application calls at start.
 * Calls from a background thread are posted to the main thread.
 */
public class ToastUtils {

    private static Context mContext;

    public static void init(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static void showShort(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public static void showLong(String msg) {
        show(msg, Toast.LENGTH_LONG);
    }

    private static void show(String msg, int duration) {
        if (mContext == null) {
            throw new IllegalStateException("ToastUtils.init(Context) must be called by the Application before use");
        }
        // Empty messages (e.g. a failure with no text) show nothing.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(mContext, msg, duration).show();
        } else {
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(mContext, msg, duration).show());
        }
    }
}
