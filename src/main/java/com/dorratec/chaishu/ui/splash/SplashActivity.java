/*
 * Splash screen that records the installed version code, makes sure the user has accepted the
 * agreement, then counts down and opens the main screen. A Handler receives message 1 once per
 * second; each message lowers the static TIME counter and shows the seconds left. At zero,
 * switchMain starts MainActivity and finishes this activity. The skip button and onDestroy remove
 * queued messages so the countdown cannot fire after leaving.
 */
package com.dorratec.chaishu.ui.splash;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.viewbinding.ViewBinding;

import com.lxj.xpopup.XPopup;
import com.umeng.commonsdk.UMConfigure;
import com.dorratec.chaishu.R;
import com.dorratec.chaishu.base.SimpleActivity;
import com.dorratec.chaishu.databinding.ActivitySplashBinding;
import com.dorratec.chaishu.ui.main.MainActivity;
import com.dorratec.chaishu.util.ActivityUtility;
import com.dorratec.chaishu.util.AppManager;
import com.dorratec.chaishu.util.AppVersionUtils;
import com.dorratec.chaishu.util.CommonUtils;
import com.dorratec.chaishu.widgets.pop.AgreementCenterPopup;
import com.dorratec.chaishu.widgets.pop.listener.ConfirmCancelListener;

/**
 * 闪屏页
 *
 */
public class SplashActivity extends SimpleActivity {
    private static int TIME = 4;
    private ActivitySplashBinding ui;

    @Override
    public ViewBinding getLayout() {
        ui = ActivitySplashBinding.inflate(getLayoutInflater());
        return ui;
    }

    @Override
    public void initEventAndData(Bundle savedInstanceState) {

        ActivityUtility.hintStatus(this);

        //隐藏系统底部状态栏颜色
        ActivityUtility.hideSysStatusColor(this);

        //记录版本号
        int appVersionCode = AppVersionUtils.getAppVersionCode(this);
        int versionCode = CommonUtils.getInt("system_app_version");
        // The stored version only ever rises: it is written only when the installed code is
        // greater.
        if (appVersionCode > versionCode) {
            CommonUtils.put("system_app_version", appVersionCode);
        }

        //已同意开屏协议则直接倒计时，否则先弹出协议
        if (CommonUtils.getBoolean("FIRST_OPEN_INSTALL_APP", false)) {
            startTime();
        } else {
            showAgreementCenterPopup();
        }

        //立即跳转
        ui.tvSwitchNow.setOnClickListener(v -> {
            // The queued tick is removed first so the countdown cannot call switchMain a second
            // time.
            handler.removeMessages(1);
            switchMain();
        });

    }

    private void startTimeDelayed() {
        ui.tvTime.setText(getString(R.string.skip));
        Message message = handler.obtainMessage(1);
        handler.sendMessageDelayed(message, 1000); //发送延时消息
    }

    private void startTime() {
        // TIME is static, so it is reset here. Starting from 4, the ticks show 3s, 2s and 1s, and
        // the fourth tick, about four seconds after the start, reaches 0 and opens the main
        // screen.
        TIME = 4;
        ui.tvTime.setText(getString(R.string.skip));
        Message message = handler.obtainMessage(1);
        handler.sendMessageDelayed(message, 1000); //发送延时消息
    }

    /**
     * The Handler is built while the activity is constructed on the main thread, so its messages
     * run there and may update views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                TIME--;
                ui.tvTime.setText(TIME + "s");
                if (TIME > 0) {
                    Message message = handler.obtainMessage(1);
                    handler.sendMessageDelayed(message, 1000); //发送延时消息
                } else {
                    ui.tvTime.setText(getString(R.string.skip));
                    switchMain();
                }
            }
            super.handleMessage(msg);
        }
    };

    private void showAgreementCenterPopup() {
        // Back and outside touches cannot close the popup, so the user has to accept or decline.
        new XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(new AgreementCenterPopup(this, new ConfirmCancelListener() {
                    @Override
                    public void onConfirm() {
                        // Accepting reports the policy grant through UMConfigure, saves the flag
                        // so later launches skip the popup, and starts the countdown.
                        UMConfigure.submitPolicyGrantResult(getApplicationContext(), true);
                        CommonUtils.put("FIRST_OPEN_INSTALL_APP", true);
                        startTime();
                    }

                    @Override
                    public void onCancel() {
                        // Declining the agreement exits the whole app.
                        AppManager.getInstance().exitApp();
                    }
                })).show();
    }

    private void switchMain() {
        ActivityUtility.switchTo(mContext, MainActivity.class);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Clearing every message keeps a queued tick from updating views or starting MainActivity
        // after this activity is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
