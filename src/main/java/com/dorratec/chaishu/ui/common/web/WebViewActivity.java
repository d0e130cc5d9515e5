/*
 * Shows a web page in a WebView with a progress bar, taking the address and an optional title from
 * the launch intent. After each page finishes loading, the client injects script that makes page
 * images clickable. Pages call back into MyJavascriptInterface under the name android, either to
 * open an image viewer or to confirm a jump to the membership screen or the app store. The first
 * finished page also sends a record request for the intent's id, guarded by recordSent. Back
 * navigation steps through the WebView history before the screen closes with RESULT_OK.
 */
package com.dorratec.chaishu.ui.common.web;

import android.app.Activity;
import android.graphics.Bitmap;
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

import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.model.HttpParams;
import com.dorratec.chaishu.base.SimpleActivity;
import com.dorratec.chaishu.databinding.ActivityWebviewBinding;
import com.dorratec.chaishu.http.HttpApi;
import com.dorratec.chaishu.http.HttpUtils;
import com.dorratec.chaishu.ui.user.vip.VipActivity;
import com.dorratec.chaishu.util.ActivityUtility;
import com.dorratec.chaishu.util.MarketUtils;
import com.dorratec.chaishu.util.ToastUtils;
import com.dorratec.chaishu.util.ValidUtils;
import com.dorratec.chaishu.widgets.pop.listener.ConfirmCancelListener;

import java.util.ArrayList;
import java.util.List;

public class WebViewActivity extends SimpleActivity {

    /**
     * Intent extra keys that callers use to pass the page address and the toolbar title.
     */
    public static final String KEY_LOAD_URL = "system_webview_load_url";
    public static final String KEY_LOAD_TITLE = "system_webview_load_title";
    private ActivityWebviewBinding ui;
    private String url;
    /**
     * Set on the first onPageFinished, so sendRecord runs once per activity even when later pages
     * or redirects finish.
     */
    private boolean recordSent;

    @Override
    public ViewBinding getLayout() {
        ui = ActivityWebviewBinding.inflate(getLayoutInflater());
        return ui;
    }

    @Override
    public void initEventAndData(Bundle savedInstanceState) {
        url = getIntent().getStringExtra(KEY_LOAD_URL);
        String title = getIntent().getStringExtra(KEY_LOAD_TITLE);
        // With no title passed, the toolbar keeps its layout text until onReceivedTitle supplies
        // the page's own title.
        if (!TextUtils.isEmpty(title)) {
            ui.title.titleName.setText(title);
        }
        initToolbar(ui.title.commonToolbar);

        // The OUTSIDE_OVERLAY style set a few lines below replaces this one, so that later call
        // decides the scroll bar style.
        ui.webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        // Exposes MyJavascriptInterface to page script as the global object android, which the
        // injected image script calls.
        ui.webView.addJavascriptInterface(new MyJavascriptInterface(), "android");


        // 设置 WebView
        ui.webView.setWebViewClient(new BrowserWebViewClient());
        ui.webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        ui.webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onJsAlert(WebView webview, String s, String message, JsResult result) {
                ToastUtils.showShort(message);
                // 注意:
                // 必须要这一句代码:result.confirm()表示:
                // 处理结果为确定状态同时唤醒WebCore线程
                // 否则不能继续点击按钮
                result.confirm();
                // Returning true tells the WebView the alert was handled, so no native alert
                // dialog is shown in addition to the toast.
                return true;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // newProgress runs from 0 to 100, matching the bar's progress value.
                ui.progressBar.setProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView webView, String title) {
                super.onReceivedTitle(webView, title);
                // The page title replaces the toolbar text only when the intent gave no title, so
                // a title passed in the intent always wins.
                if (ValidUtils.isValid(title) && TextUtils.isEmpty(getIntent().getStringExtra(KEY_LOAD_TITLE))) {
                    ui.title.titleName.setText(title);
                }
            }
        });

        WebSettings webSettings = ui.webView.getSettings();// 以下是一些 WebView 的常用设置，按需设置即可
        webSettings.setJavaScriptEnabled(true); // 设置支持 Javascript
        webSettings.setNeedInitialFocus(false);
        webSettings.setSupportZoom(true); // 设置可以支持缩放
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS); //排版适应屏幕
        webSettings.setLoadsImagesAutomatically(true); //支持自动加载图片
        // Cached copies are used even when stale, and the network is used only when nothing is
        // cached.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setDomStorageEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(true);

        // The legacy cookie manager must be created before sync can be called on its instance.
        CookieSyncManager.createInstance(this);
        CookieSyncManager.getInstance().sync();

        loadUrl();

    }

    /**
     * The check reads the launch url field, not the page that just loaded, so for that launch
     * every page, including later ones, is skipped.
     */
    private void addImageClickListener() {
        if (url != null && url.contains("195285884418336")) {
            return;
        }
        // Collects every img without the vip-image class and joins their src values with commas; a
        // click passes that joined list and the clicked src to openImage.
        String javascript = "(function(){" +
                "var images = document.querySelectorAll('img:not(.vip-image)');" +
                "var imgUrls = Array.from(images).map(img => img.src);" +
                "var imgUrlStr = imgUrls.join(',');" +
                "images.forEach(function(img) {" +
                "    img.addEventListener('click', function() {" +
                "        android.openImage(imgUrlStr, this.src);" +
                "    });" +
                "});" +
                "})()";
        // Runs after each finished page, and the result of the script is not needed, so no
        // callback is given.
        ui.webView.evaluateJavascript(javascript, null);
    }

    /**
     * 添加AI创业记录
     */
    private void sendRecord() {
        // -1 means the intent carried no id, and then no request is made.
        long id = getIntent().getLongExtra("param_bean", -1);
        if (id != -1) {
            HttpParams params = new HttpParams();
            params.put("id", id);
            // A single GET with the id as a query parameter; the null callback means the response
            // is not handled here.
            HttpUtils.getInstance().get(mContext, HttpApi.LOAD_AI_CHUANG_YE_RECORD_ADD, params, "", null);
        }
    }

    /**
     * 改写物理按键——返回的逻辑
     */
    @Override
    public void onBackPressed() {
        // Steps back through the WebView history first, so the screen closes only from the first
        // page.
        if (ui.webView.canGoBack()) {
            ui.webView.goBack();//返回上个页面
        } else {
            ui.webView.clearCache(true);
            ui.webView.destroyDrawingCache();
            // RESULT_OK is returned on every normal exit, so the caller cannot tell from it which
            // page was reached.
            setResult(Activity.RESULT_OK);
            super.onBackPressed();//退出H5界面
        }
    }


    /**
     * description:加载 url
     */
    public void loadUrl() {
        // A null or empty url loads a fixed default page instead.
        if (!TextUtils.isEmpty(url)) {
            ui.webView.loadUrl(url);
        } else {
            ui.webView.loadUrl("https://www.sample-host.example");
        }
    }

    public class BrowserWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            //网页完全加载之后
            super.onPageFinished(view, url);
            // Listeners are injected again on every load, so each new page gets its own image
            // handlers.
            addImageClickListener();
            ui.progressBar.setVisibility(View.GONE);
            if (!recordSent) {
                recordSent = true;
                sendRecord();
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // 网页开始加载时
            super.onPageStarted(view, url, favicon);
            ui.progressBar.setVisibility(View.VISIBLE);
        }
    }

    public class MyJavascriptInterface {
        @JavascriptInterface
        public void openImage(String imageUrlStr, String currentUrl) {
            // For example, with "a,b,c" and currentUrl "b", three items are built and index is 1.
            // If nothing matches, index stays 0; with duplicate urls, the last match wins.
            String[] imgUrlArr = imageUrlStr.split(",");
            List<LocalMedia> images = new ArrayList<>();
            int index = 0;
            for (int i = 0; i < imgUrlArr.length; i++) {
                if (imgUrlArr[i].equals(currentUrl)) {
                    index = i;
                }
                LocalMedia img = new LocalMedia();
                img.setCompressPath(imgUrlArr[i]);
                img.setPath(imgUrlArr[i]);
                images.add(img);
            }

            // Opens the image viewer on the full list, starting at the clicked image.
            ActivityUtility.switchToImgDetail(WebViewActivity.this, false, index, images);
        }

        @JavascriptInterface
        public void openVip(int isClick) {
            if (isClick == 2) {
                ActivityUtility.showDialog(mContext, "即将跳转应用市场，继续吗?", new ConfirmCancelListener() {
                    @Override
                    public void onConfirm() {
                        MarketUtils.getTools().startMarket(mContext, "com.dorratec.novel");
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            } else if (isClick == 1) {
                ActivityUtility.showDialog(mContext, "即将前往会员页面，继续吗?", new ConfirmCancelListener() {
                    @Override
                    public void onConfirm() {
                        ActivityUtility.switchTo(mContext, VipActivity.class);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
        }
    }

}
