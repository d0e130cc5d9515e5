package com.dorratec.chaishu.util;

import android.app.Activity;
import android.view.View;

/**
 * 状态栏图标颜色切换。
 */
public class SystemUiUtils {

    /**
     * For screens with a dark header: light status-bar icons.
     */
    public static void setDarkUi(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * For screens with a light header: dark status-bar icons.
     */
    public static void setLightUi(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
