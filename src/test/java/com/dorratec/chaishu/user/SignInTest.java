/*
 * Covers three ways to sign in: WeChat through the app's entry screen, one-click phone sign-in,
 * and a web page whose script talks to the app through a JavaScript bridge. Each path is judged by
 * signedInUser, which maps the stored local token back to a store user, and by whether the sign-in
 * screen finishes. The helpers stand in for what Android and the SDK do outside the test.
 * wechatAnswers delivers an SDK response, pageStarted fires the page callbacks a real WebView
 * would, and bridge calls the page's window.android methods by reflection.
 */
package com.dorratec.chaishu.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;

import com.dorratec.chaishu.R;
import com.dorratec.chaishu.http.HttpApi;
import com.dorratec.chaishu.ui.common.web.WebViewActivity;
import com.dorratec.chaishu.ui.main.MainActivity;
import com.dorratec.chaishu.ui.user.login.NativeLoginActivity;
import com.dorratec.chaishu.ui.user.login.WebLoginActivity;
import com.dorratec.chaishu.ui.user.login.WechatLoginActivity;
import com.dorratec.chaishu.util.CommonUtils;
import com.dorratec.chaishu.widgets.pop.ConfirmCancelCenterPopup;
import com.dorratec.chaishu.widgets.pop.UserCouponCenterPopup;
import com.dorratec.chaishu.wxapi.WXEntryActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import stubserver.Store;

/** WeChat, one-click phone and web sign-in, each ending in LoginActivity's shared tail. */
public class SignInTest extends UserScreensTest {

    @Test
    public void wechatSignInFromThePersonTab() {
        MainActivity main = personTab();
        main.findViewById(R.id.ly_login).performClick();
        WechatLoginActivity wechat = next(main, WechatLoginActivity.class);
        // the agreement is not ticked: its dialog first, whose confirm ticks it and goes on to WeChat
        wechat.findViewById(R.id.ly_login).performClick();
        popup(wechat, ConfirmCancelCenterPopup.class).findViewById(R.id.tv_confirm).performClick();
        assertTrue(((CheckBox) wechat.findViewById(R.id.chx_agree)).isChecked());
        // WeChat is not installed under Robolectric, so the request ends in this toast; WeChat's
        // answer is then fed in by hand below.
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());

        // WeChat answers through the app's entry screen
        String code = "wx-" + UUID.randomUUID();
        wechatAnswers(BaseResp.ErrCode.ERR_OK, code);
        waitFor(wechat::isFinishing);
        Store.User user = server.store().userByLoginKey("wx:" + code);
        assertEquals(user, signedInUser());
        waitFor(() -> text(main, R.id.tv_user_name).equals("微信用户" + user.id));
        assertEquals("ID：" + user.id, text(main, R.id.tv_user_id));
        // the home tab greets the new user with the welcome coupon
        assertTrue(texts(popup(main, UserCouponCenterPopup.class)).contains("再赠送20000字符"));
    }

    @Test
    public void wechatRefusalOrBadCodeSignsNobodyIn() {
        WechatLoginActivity wechat = open(WechatLoginActivity.class);
        wechatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL, null);
        assertEquals("已取消微信授权", ShadowToast.getTextOfLatestToast());
        // A cancelled answer never reaches the WeChat sign-in endpoint.
        assertTrue(server.requestLog().stream().noneMatch(l -> l.contains("/login/wx")));

        // An OK answer with an empty code ends in the missing-code toast; the screen stays open
        // and nobody is signed in.
        wechatAnswers(BaseResp.ErrCode.ERR_OK, "");
        waitFor(() -> "缺少微信授权码".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(wechat.isFinishing());
        assertNull(signedInUser());
    }

    @Test
    public void oneClickPhoneSignIn() {
        WechatLoginActivity wechat = open(WechatLoginActivity.class);
        wechat.findViewById(R.id.ly_native_login).performClick();
        // The phone button finishes the WeChat screen and starts the one-click screen, which signs
        // in by itself once its token arrives.
        assertTrue(wechat.isFinishing());
        NativeLoginActivity phone = next(wechat, NativeLoginActivity.class);
        waitFor(phone::isFinishing);
        // One-click accounts carry the auth:pns- login key prefix.
        assertTrue(signedInUser().loginKey.startsWith("auth:pns-"));
    }

    @Test
    public void oneClickButtonUsesTheTokenThatArrived() {
        // The screen is built without setup and resumed before any token has arrived, so the
        // button has nothing to send.
        NativeLoginActivity early = build(NativeLoginActivity.class, null).create().start().resume().get();
        early.findViewById(R.id.btn_login_action).performClick();
        assertEquals("手机号验证失败", ShadowToast.getTextOfLatestToast());

        // the token arrives but its sign-in fails; the button tries it again
        HttpApi.BASE_URL = server.baseUrl() + "/gone";
        NativeLoginActivity phone = open(NativeLoginActivity.class);
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("接口不存在"));
        assertNull(signedInUser());
        HttpApi.BASE_URL = server.baseUrl();
        // With the base URL restored, the button retries with the token that already arrived.
        phone.findViewById(R.id.btn_login_action).performClick();
        waitFor(phone::isFinishing);
        assertTrue(signedInUser().loginKey.startsWith("auth:pns-"));
    }

    @Test
    public void webSignInThroughThePageBridge() throws Exception {
        WechatLoginActivity wechat = open(WechatLoginActivity.class);
        wechat.findViewById(R.id.ly_code_login).performClick();
        WebLoginActivity web = next(wechat, WebLoginActivity.class);
        WebView view = pageStarted(web, server.webLoginUrl());
        assertEquals(server.webLoginUrl(), shadowOf(view).getLastLoadedUrl());
        // The login page itself is served by the stub server and contains the code button.
        assertTrue(http(new Request.Builder().url(server.webLoginUrl())).contains("获取验证码"));

        // what the page's script does: ask for a code, sign in with it, hand the token to the bridge
        String number = "139" + (10000000 + (int) (Math.random() * 89999999));
        post(HttpApi.GET_PHONE_CODE, "{\"phone\":\"" + number + "\"}");
        String answer = post(HttpApi.VERIFICATION_CODE_LOGIN, "{\"phone\":\"" + number + "\",\"code\":\""
                + server.store().smsCode(number) + "\",\"module\":\"apart_app\"}");
        String token = JsonParser.parseString(answer).getAsJsonObject().getAsJsonObject("data").get("token").getAsString();
        // The call runs on another thread because a WebView calls bridge methods off the main
        // thread; join makes the call complete before the wait.
        Thread javaBridge = new Thread(() -> bridge(view, "loginSuccess", token));
        javaBridge.start();
        javaBridge.join();
        waitFor(web::isFinishing);
        assertEquals(server.store().userByLoginKey("phone:" + number), signedInUser());
        // After sign-in the bridge hands the page the new token in its login headers.
        JsonObject headers = JsonParser.parseString((String) bridge(view, "getLoginHeaders")).getAsJsonObject();
        assertEquals(token, headers.get("token").getAsString());
    }

    @Test
    public void bridgeServesOnlyTheLoginOrigin() {
        Store.User user = signIn();
        WebLoginActivity web = open(WebLoginActivity.class);
        // A page from another origin gets empty headers, and its loginSuccess is ignored: the
        // earlier user stays signed in and the screen stays open.
        WebView view = pageStarted(web, "http://other.example/apartlogin.html");
        assertEquals("{}", bridge(view, "getLoginHeaders"));
        bridge(view, "loginSuccess", server.store().issueToken(server.store().register("x-" + UUID.randomUUID())));
        assertEquals(user, signedInUser());
        assertFalse(web.isFinishing());

        // The agreement and native-login switches still work from any origin; the native one also
        // finishes the web screen.
        bridge(view, "switchUserAgreement");
        assertEquals(server.protocolUrl() + "yhxy", shadowOf(web).getNextStartedActivity().getStringExtra("system_webview_load_url"));
        bridge(view, "switchPrivacyAgreement");
        assertEquals(WebViewActivity.class.getName(), started(web));
        bridge(view, "switchNativeLogin");
        assertEquals(NativeLoginActivity.class.getName(), started(web));
        assertTrue(web.isFinishing());
    }

    /** WeChat's answer to the sign-in request, delivered as the SDK does to the entry screen. */
    private void wechatAnswers(int errCode, String code) {
        // Each call opens a new entry screen, which must finish after handing on the answer.
        WXEntryActivity entry = open(WXEntryActivity.class);
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        entry.onResp(resp);
        assertTrue(entry.isFinishing());
    }

    private static Store.User signedInUser() {
        // With default false, an unset flag means nobody is signed in, before the token is even
        // looked up.
        if (!CommonUtils.getBoolean("system_user_login_is_login", false)) {
            return null;
        }
        return server.store().userByToken(CommonUtils.getString(CommonUtils.KEY_USER_TOKEN));
    }

    /** The page's WebView after the engine reported the start and end of loading url. */
    private static WebView pageStarted(WebLoginActivity web, String url) {
        // The WebView is the content view's first child.
        WebView view = (WebView) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
        // Robolectric loads nothing, so both callbacks are fired by hand with the given URL, which
        // is the URL the origin check sees.
        shadowOf(view).getWebViewClient().onPageStarted(view, url, null);
        shadowOf(view).getWebViewClient().onPageFinished(view, url);
        return view;
    }

    /** Calls a method of the page's window.android as the WebView does. */
    private static Object bridge(WebView view, String name, String... args) {
        Object bridge = shadowOf(view).getJavascriptInterface("android");
        try {
            // Bridge methods take either nothing or one String, so the argument count chooses the
            // parameter list.
            Method m = bridge.getClass().getDeclaredMethod(name, args.length == 0 ? new Class[0] : new Class[]{String.class});
            m.setAccessible(true);
            return m.invoke(bridge, (Object[]) args);
        } catch (ReflectiveOperationException e) {
            // Any reflection failure, including a missing method, fails the test.
            throw new AssertionError(e);
        }
    }

    private static String post(String path, String json) throws Exception {
        return http(new Request.Builder().url(server.baseUrl() + path).post(RequestBody.create(json, MediaType.parse("application/json"))));
    }

    private static String http(Request.Builder request) throws Exception {
        // Sends the request with a new client and returns the body as a string.
        return new OkHttpClient().newCall(request.build()).execute().body().string();
    }
}
