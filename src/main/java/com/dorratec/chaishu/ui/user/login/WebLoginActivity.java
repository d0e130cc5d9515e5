/*
 * Web-page login screen: a WebView loads the login page, and the page calls into the app through a
 * JavaScript object named android. When the page reports a token via loginSuccess, the token is
 * saved and the shared loginTokenSuccess step runs on the UI thread. currentPageUrl is written by
 * the WebViewClient on each page start and read on bridge calls; it limits loginSuccess and
 * getLoginHeaders to pages whose scheme, host and port match the login base URL. The other bridge
 * methods open protocol pages or switch to the other login screens.
 */
package com.dorratec.chaishu.ui.user.login;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.viewbinding.ViewBinding;

import com.google.gson.Gson;
import com.dorratec.chaishu.bean.LoginTokenBean;
import com.dorratec.chaishu.databinding.ActivityWebLoginBinding;
import com.dorratec.chaishu.http.HttpApi;
import com.dorratec.chaishu.http.HttpUtils;
import com.dorratec.chaishu.ui.common.web.WebViewActivity;
import com.dorratec.chaishu.util.ActivityUtility;
import com.dorratec.chaishu.util.CommonUtils;
import com.dorratec.chaishu.util.DialogUtils;
import com.dorratec.chaishu.util.Params;
import com.dorratec.chaishu.util.ToastUtils;

public class WebLoginActivity extends LoginActivity {
    private ActivityWebLoginBinding ui;
    /**
     * Volatile because onPageStarted writes it on the UI thread while bridge methods, which the
     * WebView calls on its own thread, read it.
     */
    private volatile String currentPageUrl;

    @Override
    public ViewBinding getLayout() {
        return ui = ActivityWebLoginBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initEventAndData(Bundle savedInstanceState) {
        ActivityUtility.hideSysStatusColor(this);

        ui.webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        // Each public @JavascriptInterface method of MyJavascriptInterface becomes callable from
        // page scripts as android.methodName.
        ui.webView.addJavascriptInterface(new MyJavascriptInterface(), "android");
        ui.webView.setWebViewClient(new BrowserWebViewClient());
        ui.webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        ui.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                //此处覆盖原有的AlertDialog
                ToastUtils.showShort(message);
                //强制完成响应
                result.confirm();
                // Returning true tells the WebView the alert was handled here, so no system dialog
                // appears.
                return true;
            }
        });

        WebSettings webSettings = ui.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setNeedInitialFocus(false);
        webSettings.setSupportZoom(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setLoadsImagesAutomatically(true);
        // Any cached copy is used, even a stale one, before falling back to the network.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setDomStorageEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(true);

        CookieSyncManager.createInstance(this);
        CookieSyncManager.getInstance().sync();
        // Cookies are synced before this first load so the page starts with the current cookie
        // store.
        ui.webView.loadUrl(HttpApi.BASE_WEB_LOGIN_URL);
    }

    /**
     * Compares only scheme, host and port of the last started page with the base URL; path and
     * query are ignored. Host and scheme compare case-insensitively, so the same host in other
     * letter case passes. A null URL, before any page has started, fails. Ports compare as given:
     * Uri.getPort returns -1 when absent, so a page naming port 443 fails against a base that
     * names none.
     */
    private boolean isLoginOrigin() {
        String url = currentPageUrl;
        if (url == null) {
            return false;
        }
        Uri page = Uri.parse(url);
        Uri base = Uri.parse(HttpApi.BASE_WEB_LOGIN_URL);
        return base.getHost() != null && base.getHost().equalsIgnoreCase(page.getHost())
                && base.getScheme() != null && base.getScheme().equalsIgnoreCase(page.getScheme())
                && base.getPort() == page.getPort();
    }

    private void addImageClickListener() {
        ui.webView.loadUrl("javascript:(function(){" +
                "$('body').on('click','img',function(ev){ android.openImage(this.src); ev.stopPropagation();});" +
                "})()");
    }

    @Override
    public void onBackPressed() {
        // Back walks the WebView history first; only on the first page is the cache cleared and
        // the activity closed with RESULT_OK.
        if (ui.webView.canGoBack()) {
            ui.webView.goBack();
        } else {
            ui.webView.clearCache(true);
            ui.webView.destroyDrawingCache();
            setResult(Activity.RESULT_OK);
            super.onBackPressed();
        }
    }

    private class MyJavascriptInterface {

        @JavascriptInterface
        public void loginSuccess(String token) {
            // Ignored unless the current page is on the login origin and the token is non-empty.
            if (!isLoginOrigin() || TextUtils.isEmpty(token)) {
                return;
            }
            CommonUtils.saveLoginData(new LoginTokenBean(token));
            // Bridge calls arrive off the main thread, so the next step, which starts the profile
            // request and later closes the screen, is posted to it.
            runOnUiThread(WebLoginActivity.this::loginTokenSuccess);
        }

        @JavascriptInterface
        public void switchPrivacyAgreement() {
            // Protocol pages open in WebViewActivity with a title plus a URL made of the shared
            // protocol base and a fixed suffix.
            Params params = new Params("system_webview_load_title", "隐私协议");
            params.put("system_webview_load_url", HttpApi.APART_PUBLIC_PROTOCOL + "yszc");
            ActivityUtility.switchTo(mContext, WebViewActivity.class, params);
        }

        @JavascriptInterface
        public void switchUserAgreement() {
            Params params = new Params("system_webview_load_title", "用户协议");
            params.put("system_webview_load_url", HttpApi.APART_PUBLIC_PROTOCOL + "yhxy");
            ActivityUtility.switchTo(mContext, WebViewActivity.class, params);
        }

        @JavascriptInterface
        public void switchWxLogin() {
            ActivityUtility.switchTo(mContext, WechatLoginActivity.class);
            // Finishing here keeps back on the WeChat screen from returning to the web page.
            finish();
        }

        @JavascriptInterface
        public void switchNativeLogin() {
            ActivityUtility.switchTo(mContext, NativeLoginActivity.class);
            finish();
        }

        @JavascriptInterface
        public String getLoginHeaders() {
            // Pages from any other origin get an empty JSON object instead of the client headers.
            if (!isLoginOrigin()) {
                return "{}";
            }
            // Serializes the headers HttpUtils currently holds into a JSON string for the page.
            return new Gson().toJson(HttpUtils.getInstance().getHeaders());
        }
    }

    private class BrowserWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Recorded first, so the origin check already sees the page that is now loading.
            currentPageUrl = url;
            super.onPageStarted(view, url, favicon);
            // A progress dialog spans each page load and is closed again in onPageFinished.
            DialogUtils.showProgress(mContext, "正在拼命加载中..");
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            DialogUtils.hideProgress();
        }
    }
}
