package com.dorratec.chaishu.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 跳转应用市场
 */
public class MarketUtils {

    private static MarketUtils tools;

    public static MarketUtils getTools() {
        if (tools == null) {
            tools = new MarketUtils();
        }
        return tools;
    }

    /**
     * This app's own page in the market.
     */
    public void startMarket(Context context) {
        startMarket(context, context.getPackageName());
    }

    public void startMarket(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        // Needed when context is not an activity, such as the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Checked first to skip a start that would fail; the catch still covers a start that fails
        // anyway.
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            ToastUtils.showShort("未找到应用市场");
            return;
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showShort("未找到应用市场");
        }
    }
}
