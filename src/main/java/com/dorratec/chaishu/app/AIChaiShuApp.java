package com.dorratec.chaishu.app;

import android.app.Application;

import com.dorratec.chaishu.util.CommonUtils;
import com.dorratec.chaishu.util.ToastUtils;
import com.umeng.commonsdk.UMConfigure;

/**
 * 应用入口：初始化本地配置和 Toast 工具，预初始化友盟。
 * The full Umeng start (initUmeng) waits for the user's consent to the privacy policy, which the
 * splash screen asks for; MainActivity calls it once that consent is given.
 */
public class AIChaiShuApp extends Application {

    /**
     * Placeholders, to be replaced by the values of the app's Umeng account.
     */
    private static final String UMENG_APP_KEY = "YOUR_UMENG_APP_KEY";
    private static final String UMENG_MESSAGE_SECRET = "YOUR_UMENG_MESSAGE_SECRET";
    private static final String UMENG_CHANNEL = "official";

    private static AIChaiShuApp instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        CommonUtils.init(this);
        ToastUtils.init(this);
        // 预初始化不采集数据，用户同意隐私政策后再正式初始化
        UMConfigure.preInit(this, UMENG_APP_KEY, UMENG_CHANNEL);
    }

    /**
     * 友盟正式初始化（统计和推送）。Does nothing before the Application has started or before the
     * user has accepted the privacy policy (SP FIRST_OPEN_INSTALL_APP).
     */
    public static void initUmeng() {
        if (instance == null || !CommonUtils.getBoolean("FIRST_OPEN_INSTALL_APP", false)) {
            return;
        }
        UMConfigure.init(instance, UMENG_APP_KEY, UMENG_CHANNEL, UMConfigure.DEVICE_TYPE_PHONE, UMENG_MESSAGE_SECRET);
    }
}
