// Stand-in for the Umeng common SDK (com.umeng.commonsdk, a vendor analytics/push SDK): records the
// user's privacy-policy answer and whether the app initialised it; sends nothing anywhere.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    /**
     * Device type of a phone, as passed to init.
     */
    public static final int DEVICE_TYPE_PHONE = 1;

    private static volatile Boolean policyGranted;
    private static volatile boolean preInitialized;
    private static volatile boolean initialized;

    private UMConfigure() {
    }

    /**
     * Records whether the user accepted the privacy policy.
     */
    public static void submitPolicyGrantResult(Context context, boolean granted) {
        policyGranted = granted;
    }

    /**
     * Pre-initialisation before consent: only records that it happened.
     */
    public static void preInit(Context context, String appkey, String channel) {
        preInitialized = true;
    }

    /**
     * Full initialisation after consent: only records that it happened.
     */
    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
        initialized = true;
    }
}
