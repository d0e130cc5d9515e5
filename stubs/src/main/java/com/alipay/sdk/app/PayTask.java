// Stand-in for the Alipay SDK (com.alipay.sdk.app, a vendor payment SDK). No payment can be made
// here: every payment ends as cancelled by the user (resultStatus 6001), unpaid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /**
     * Answers {resultStatus=6001, memo=用户中途取消, result=""} for any order string. The SDK blocks
     * the calling thread, so callers run it off the main thread; this one returns at once.
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "用户中途取消");
        result.put("result", "");
        return result;
    }
}
