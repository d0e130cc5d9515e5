// Stand-in for the Umeng common SDK (com.umeng.commonsdk, a vendor analytics/push SDK): records the
// user's privacy-policy answer and sends nothing anywhere.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    private static volatile Boolean policyGranted;

    private UMConfigure() {
    }

    /**
     * Records whether the user accepted the privacy policy.
     */
    public static void submitPolicyGrantResult(Context context, boolean granted) {
        policyGranted = granted;
    }
}
