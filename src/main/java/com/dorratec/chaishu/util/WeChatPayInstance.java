package com.dorratec.chaishu.util;

import android.app.Activity;
import android.content.Context;

import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信开放平台：注册、微信登录、微信客服。
 * The login answer (SendAuth.Resp) comes back through the WeChat callback activity.
 */
public class WeChatPayInstance {

    /**
     * Placeholders, to be replaced by the values of the WeChat Work customer-service account.
     */
    private static final String CUSTOMER_SERVICE_CORP_ID = "YOUR_WECHAT_CORP_ID";
    private static final String CUSTOMER_SERVICE_URL = "YOUR_WECHAT_CUSTOMER_SERVICE_URL";

    private static WeChatPayInstance instance;

    private IWXAPI api;

    private WeChatPayInstance() {
    }

    public static WeChatPayInstance getInstance() {
        if (instance == null) {
            instance = new WeChatPayInstance();
        }
        return instance;
    }

    /**
     * Registers the app with WeChat; done once at start by MainActivity.
     */
    public void init(Activity activity, String appId) {
        api = WXAPIFactory.createWXAPI(activity.getApplicationContext(), appId, true);
        api.registerApp(appId);
    }

    /**
     * 微信授权登录
     */
    public void gotoWeChatAppLogin(Context context) {
        IWXAPI wxApi = getApi();
        if (wxApi == null) {
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "chaishu_wx_login";
        wxApi.sendReq(req);
    }

    /**
     * 打开微信客服
     */
    public static void gotoWeChatContract(Context context) {
        IWXAPI wxApi = getInstance().getApi();
        if (wxApi == null) {
            return;
        }
        WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
        req.corpId = CUSTOMER_SERVICE_CORP_ID;
        req.url = CUSTOMER_SERVICE_URL;
        wxApi.sendReq(req);
    }

    /**
     * The registered api, or null (with a toast) when init has not run or WeChat is not installed.
     */
    private IWXAPI getApi() {
        if (api == null) {
            ToastUtils.showShort("微信服务未初始化，请稍后重试");
            return null;
        }
        if (!api.isWXAppInstalled()) {
            ToastUtils.showShort("您还未安装微信客户端");
            return null;
        }
        return api;
    }
}
