/*
 * Lets the user switch the app between two backend environments and applies the choice when it is
 * confirmed. On creation the stored "ip_config_setting" flag preselects one of two radio buttons;
 * an unset flag counts as true. Confirming rewrites the two static base URLs in HttpApi, saves the
 * new flag, shows a toast, calls the optional listener and closes. Because the URLs are static
 * fields, any code that reads them afterwards sees the new values.
 */
package com.dorratec.chaishu.widgets.pop;

import android.content.Context;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.dorratec.chaishu.R;
import com.dorratec.chaishu.http.HttpApi;
import com.dorratec.chaishu.util.CommonUtils;
import com.dorratec.chaishu.util.ToastUtils;
import com.dorratec.chaishu.widgets.pop.listener.ConfirmListener;

/**
 * 设置地址
 */
public class SettingIpCenterPopup extends CenterPopupView {
    /**
     * May be null; the environment still switches and the popup still closes, only the callback is
     * skipped.
     */
    private ConfirmListener mConfirmlListener;

    public SettingIpCenterPopup(@NonNull Context context, ConfirmListener confirmlListener) {
        super(context);
        this.mConfirmlListener = confirmlListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.base_ip_setting_center_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        RadioGroup radioGroup = findViewById(R.id.radio_group);
        RadioButton radioBD = findViewById(R.id.radio_bd);
        RadioButton radioXS = findViewById(R.id.radio_xs);
        // True means the radio_bd option, so a fresh install with no saved value preselects
        // radio_bd.
        boolean booleanBD = CommonUtils.getBoolean("ip_config_setting", true);
        radioBD.setChecked(booleanBD);
        radioXS.setChecked(!booleanBD);
        findViewById(R.id.tv_confirm).setOnClickListener(view -> {
            // Any checked id other than radio_bd, including no selection, takes the second
            // environment.
            if (radioGroup.getCheckedRadioButtonId() == R.id.radio_bd) {
                HttpApi.BASE_URL = "http://192.168.1.88:8081";
                HttpApi.BASE_WEB_LOGIN_URL = "http://192.168.1.38:8080/";
                CommonUtils.put("ip_config_setting", true);
            } else {
                HttpApi.BASE_URL = "https://api.backend.example/rest";
                HttpApi.BASE_WEB_LOGIN_URL = "https://api.backend.example/apartlogin.html";
                CommonUtils.put("ip_config_setting", false);
            }
            ToastUtils.showShort("环境已切换");
            // Runs after the URLs and the flag are updated, so the callback already sees the new
            // environment.
            if (mConfirmlListener != null) {
                mConfirmlListener.onConfirm();
            }
            this.dismiss();
        });
    }

}
