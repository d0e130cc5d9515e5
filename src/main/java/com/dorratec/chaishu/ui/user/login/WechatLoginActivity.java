/*
 * WeChat login screen: the user must accept the privacy terms before WeChatPayInstance hands off
 * to the WeChat app. The authorization reply arrives as a SendAuth.Resp event and its code goes to
 * LoginPresenter.wxLogin, after which the shared LoginActivity steps load the profile and close
 * the screen. The other buttons open the protocol pages or switch to the phone or web login,
 * finishing this screen.
 */
package com.dorratec.chaishu.ui.user.login;

import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.dorratec.chaishu.R;
import com.dorratec.chaishu.databinding.ActivityWechatLoginBinding;
import com.dorratec.chaishu.http.HttpApi;
import com.dorratec.chaishu.ui.common.web.WebViewActivity;
import com.dorratec.chaishu.util.ActivityUtility;
import com.dorratec.chaishu.util.Params;
import com.dorratec.chaishu.util.WeChatPayInstance;
import com.dorratec.chaishu.widgets.pop.listener.ConfirmCancelListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WechatLoginActivity extends LoginActivity {
    private ActivityWechatLoginBinding ui;

    @Override
    public ViewBinding getLayout() {
        return ui = ActivityWechatLoginBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initEventAndData(Bundle savedInstanceState) {
        ActivityUtility.hideSysStatusColor(this);

        ui.lyBack.setOnClickListener(v -> finish());
        ui.tvYhxy.setOnClickListener(v -> {
            Params params = new Params("system_webview_load_title", "用户协议");
            params.put("system_webview_load_url", HttpApi.APART_PUBLIC_PROTOCOL + "yhxy");
            ActivityUtility.switchTo(mContext, WebViewActivity.class, params);
        });
        ui.tvYszc.setOnClickListener(v -> {
            Params params = new Params("system_webview_load_title", "隐私协议");
            params.put("system_webview_load_url", HttpApi.APART_PUBLIC_PROTOCOL + "yszc");
            ActivityUtility.switchTo(mContext, WebViewActivity.class, params);
        });
        ui.lyLogin.setOnClickListener(v -> {
            // With the box unchecked, a dialog asks for consent; confirming ticks the box and
            // proceeds, cancelling leaves everything as it was.
            if (!ui.chxAgree.isChecked()) {
                ActivityUtility.showDialog(mContext, getString(R.string.login_privacy_policy_tips), new ConfirmCancelListener() {

                    @Override
                    public void onConfirm() {
                        ui.chxAgree.setChecked(true);
                        WeChatPayInstance.getInstance().gotoWeChatAppLogin(mContext);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            } else {
                WeChatPayInstance.getInstance().gotoWeChatAppLogin(mContext);
            }
        });
        ui.lyNativeLogin.setOnClickListener(v -> {
            // Finishing keeps back on the new screen from returning here.
            ActivityUtility.switchTo(mContext, NativeLoginActivity.class);
            finish();
        });
        ui.lyCodeLogin.setOnClickListener(v -> {
            ActivityUtility.switchTo(mContext, WebLoginActivity.class);
            finish();
        });
    }

    /**
     * Runs on the main thread; the code of every delivered response is passed unchanged to
     * wxLogin.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetEventBus(SendAuth.Resp resp) {
        mPresenter.wxLogin(mContext, resp.code);
    }
}
