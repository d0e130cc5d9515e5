/*
 * Receives WeChat's callback intents and passes each one to the SDK's handleIntent, which
 * dispatches it back to onReq or onResp on this activity. Both callbacks end in finish(), and an
 * intent the SDK rejects closes the page straight away, so the page only relays results. Only a
 * login response is acted on: success goes to the default EventBus and failure becomes a short
 * toast. WXPayEntryActivity reuses this intent handling and overrides only onResp.
 */
package com.dorratec.chaishu.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dorratec.chaishu.R;
import com.dorratec.chaishu.util.ToastUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信回调页（登录、客服等）。WeChat opens it with its answer; a granted login (SendAuth.Resp with
 * ERR_OK) goes to EventBus, where WechatLoginActivity exchanges its code. Every other answer is
 * only reported, then the page closes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * The app id that MainActivity registers with WeChat (placeholder).
     */
    private static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The api must exist before handleIntent runs. The third argument is createWXAPI's
        // checkSignature flag, which is set to false here.
        api = WXAPIFactory.createWXAPI(this, WECHAT_APP_ID, false);
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes getIntent return the newest callback rather than the
        // one the activity was created with.
        setIntent(intent);
        handleIntent(intent);
    }

    /**
     * An intent that WeChat's SDK does not recognise closes the page at once.
     */
    private void handleIntent(Intent intent) {
        boolean handled;
        // A RuntimeException thrown by the SDK on a malformed intent is treated like an unhandled
        // intent, so the page closes instead of crashing.
        try {
            handled = api.handleIntent(intent, this);
        } catch (RuntimeException e) {
            handled = false;
        }
        if (!handled) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Responses of any other command type are ignored, and the page simply closes.
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            // EventBus delivers events by their class, so the instanceof check lets subscribers
            // that expect a SendAuth.Resp receive the object they expect.
            if (resp.errCode == BaseResp.ErrCode.ERR_OK && resp instanceof SendAuth.Resp) {
                EventBus.getDefault().post(resp);
            } else {
                // For example, ERR_USER_CANCEL shows errcode_cancel, and an unlisted code shows
                // errcode_unknown.
                ToastUtils.showShort(getString(errorText(resp.errCode)));
            }
        }
        finish();
    }

    /**
     * The ERR_OK case is reached only when a successful response is not a SendAuth.Resp; it then
     * shows errcode_success.
     */
    private static int errorText(int errCode) {
        switch (errCode) {
            case BaseResp.ErrCode.ERR_OK:
                return R.string.errcode_success;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                return R.string.errcode_cancel;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                return R.string.errcode_deny;
            case BaseResp.ErrCode.ERR_UNSUPPORT:
                return R.string.errcode_unsupported;
            default:
                return R.string.errcode_unknown;
        }
    }
}
