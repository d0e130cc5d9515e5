package com.dorratec.chaishu.wxapi;

import com.dorratec.chaishu.bean.WxPayResultBean;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付回调页。WeChat opens it with the payment answer; its errCode (0 paid, -1 failed,
 * -2 cancelled) goes to EventBus as WxPayResultBean, where VipActivity shows the result. Then the
 * page closes. It takes the answer the same way as WXEntryActivity.
 */
public class WXPayEntryActivity extends WXEntryActivity {

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            EventBus.getDefault().post(new WxPayResultBean(resp.errCode));
        }
        finish();
    }
}
