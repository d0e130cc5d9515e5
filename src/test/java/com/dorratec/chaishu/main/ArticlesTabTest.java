/*
 * Drives the main screen's articles tab and the in-app browser against the stub server. articles()
 * opens the tab and keeps its list in a field, so it must run before rows() or any check that
 * reads that list. bridge() builds a browser on one article page, keeps it in another field, and
 * returns the page-script interface registered on its web view. The tests call that interface
 * directly to check what page scripts can trigger. One test swaps HttpApi.BASE_URL to a larger
 * server or to a dead address.
 */
package com.dorratec.chaishu.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorratec.chaishu.R;
import com.dorratec.chaishu.http.HttpApi;
import com.dorratec.chaishu.ui.common.web.WebViewActivity;
import com.dorratec.chaishu.ui.main.trend.TrendsListFragment;
import com.dorratec.chaishu.ui.user.vip.VipActivity;
import com.dorratec.chaishu.widgets.pop.ConfirmCancelCenterPopup;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import stubserver.Catalogue;
import stubserver.HomeRoutes;
import stubserver.Store;
import stubserver.StubServer;

/** The articles tab: categories, the paged list per category; the in-app browser and its page script bridge. */
public class ArticlesTabTest extends MainAreaTest {

    /**
     * Set by articles(); rows() and every list check read it.
     */
    private RecyclerView list;
    /**
     * Set by bridge(); the popup and started-screen checks read it.
     */
    private WebViewActivity browser;

    private View articles() {
        View tab = tab(R.id.ll_main_tab_trend, TrendsListFragment.class);
        list = tab.findViewById(R.id.xrv_list);
        return tab;
    }

    private int rows() {
        // The adapter holds one item beyond the articles, so 24 articles give a count of 25 and
        // rows() returns 24.
        return list.getAdapter().getItemCount() - 1;
    }

    @Test
    public void categoriesListsAndAnArticleOpenedCountsItsView() {
        RecyclerView types = articles().findViewById(R.id.recycler_type);
        // The first category loads on its own with four articles; the titles are read only once
        // all four are there.
        waitFor(() -> column(list, R.id.tv_title).size() == 4);
        assertEquals(List.of("使用教程", "写作技巧", "平台动态"), texts(types));
        assertEquals(List.of("参考格式", "仿写示例说明", "拆书示例说明", "小说下载教程"), column(list, R.id.tv_title));

        row(types, 1).performClick();
        waitFor(() -> column(list, R.id.tv_title).equals(List.of("三步拆出一本书的骨架", "爽点的节奏：压抑与释放", "写好开头的四个钩子")));
        // The selected category shows its marker view.
        assertEquals(View.VISIBLE, row(types, 1).findViewById(R.id.view).getVisibility());

        // The view count of article 6 is read before the tap, so the wait at the end can look for
        // exactly one more.
        long views = HomeRoutes.articleViews(server.store(), 6);
        row(list, 2).performClick();
        Intent page = started(main, WebViewActivity.class);
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
        assertEquals("爽点的节奏：压抑与释放", text(web, R.id.title_name));
        WebView webView = web.findViewById(R.id.web_view);
        // The page URL is the base URL plus the article path and its uid.
        assertEquals(server.baseUrl() + "/apart/public/article/301000000000102", shadowOf(webView).getLastLoadedUrl());
        // Progress and page-finished are driven by hand through the shadow's clients; the bar
        // follows the progress value, then hides when the page is done.
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 60);
        assertEquals(60, ((ProgressBar) web.findViewById(R.id.progress_bar)).getProgress());
        shadowOf(webView).getWebViewClient().onPageFinished(webView, shadowOf(webView).getLastLoadedUrl());
        assertEquals(View.GONE, web.findViewById(R.id.progress_bar).getVisibility());
        waitFor(() -> HomeRoutes.articleViews(server.store(), 6) == views + 1);
    }

    @Test
    public void aLongCategoryLoadsMorePagesAndRefreshStartsOver() throws Exception {
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(
                Paths.get("stubs/server/data/catalogue.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonArray articles = data.getAsJsonArray("articles");
        // Twenty more tutorial articles with ids 101 to 120; uid is string concatenation, so i = 1
        // gives "90001". With the first category's four, that makes 24.
        for (int i = 1; i <= 20; i++) {
            JsonObject a = new JsonObject();
            a.addProperty("id", 100 + i);
            a.addProperty("uid", "9000" + i);
            a.addProperty("title", "使用心得" + i);
            a.addProperty("category", "tutorial");
            articles.add(a);
        }
        // Port 0 lets the system pick a free port; the server is stopped in finally even when a
        // wait fails.
        StubServer big = new StubServer(new Store(), Catalogue.fromJson(data.toString(), "test")).start(0);
        try {
            HttpApi.BASE_URL = big.baseUrl();
            articles();
            // page 1 (16 rows) is laid out whole, which asks for page 2 (the last 8)
            waitFor(() -> rows() == 24);
            // Two list requests so far: the first page and the one that layout asked for.
            assertEquals(2, big.requestLog().stream().filter(l -> l.contains("/apart/public/article/list")).count());
            ((XRecyclerView) list).refresh();
            // Refresh sends two more requests, four in all, yet the rows settle at 24 rather than
            // 48, so refresh replaces the list instead of adding to it.
            waitFor(() -> big.requestLog().stream().filter(l -> l.contains("/apart/public/article/list")).count() == 4);
            waitFor(() -> rows() == 24);
            // Lets the last answers land before the server stops.
            waitForAnswers();
        } finally {
            big.stop();
        }
    }

    @Test
    public void failedCategoriesShowTheEmptyViewWhoseTapRetries() throws Exception {
        HttpApi.BASE_URL = deadUrl();
        View empty = articles().findViewById(R.id.empty_list);
        // With the dead URL the category request fails; the empty view shows only this message.
        waitFor(() -> texts(empty).contains("未获取到分类信息"));
        assertEquals(List.of("未获取到分类信息"), texts(empty));

        HttpApi.BASE_URL = server.baseUrl();
        // The server is back, so tapping the empty view reloads the categories and the list, and
        // the empty view hides.
        empty.findViewById(R.id.rl_empty_container).performClick();
        waitFor(() -> column(list, R.id.tv_title).size() == 4);
        assertEquals(View.GONE, empty.getVisibility());
    }

    private WebViewActivity.MyJavascriptInterface bridge() {
        Intent intent = new Intent().putExtra(WebViewActivity.KEY_LOAD_TITLE, "会员权益升级说明")
                .putExtra(WebViewActivity.KEY_LOAD_URL, server.baseUrl() + "/apart/public/article/301000000000202");
        browser = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView page = browser.findViewById(R.id.web_view);
        // The page's script bridge is registered on the web view under the name "android".
        return (WebViewActivity.MyJavascriptInterface) shadowOf(page).getJavascriptInterface("android");
    }

    @Test
    public void aPictureTappedInThePageOpensTheViewerAtIt() throws Exception {
        WebViewActivity.MyJavascriptInterface bridge = bridge();
        // page scripts call in on their own thread
        Thread script = new Thread(() -> bridge.openImage("http://a/1.png,http://a/2.png,http://a/3.png", "http://a/2.png"));
        script.start();
        // Joining waits for the script thread to finish its call; the dialog then shows on the
        // main looper, so it is waited for.
        script.join();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        RecyclerView pictures = (RecyclerView) ((ViewGroup) ShadowDialog.getLatestDialog()
                .findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(3, pictures.getAdapter().getItemCount());
        // The comma-separated list gives three pictures, and the viewer opens at the tapped one,
        // index 1.
        waitFor(() -> ((LinearLayoutManager) pictures.getLayoutManager()).findFirstVisibleItemPosition() == 1);
    }

    @Test
    public void openVipAsksThenOpensMembershipOrTheMarket() throws Exception {
        WebViewActivity.MyJavascriptInterface bridge = bridge();
        // Value 1 asks before opening membership.
        bridge.openVip(1);
        ConfirmCancelCenterPopup ask = popup(browser, ConfirmCancelCenterPopup.class);
        assertTrue(texts(ask).contains("即将前往会员页面，继续吗?"));
        ask.findViewById(R.id.tv_confirm).performClick();
        started(browser, VipActivity.class);

        // A market app is installed first so the market intent can be started; value 2 asks before
        // opening the app's market page.
        installMarket(browser);
        bridge.openVip(2);
        ask = popup(browser, ConfirmCancelCenterPopup.class);
        assertTrue(texts(ask).contains("即将跳转应用市场，继续吗?"));
        ask.findViewById(R.id.tv_confirm).performClick();
        assertEquals(Uri.parse("market://details?id=com.dorratec.novel"), shadowOf(browser).getNextStartedActivity().getData());

        // any other value does nothing
        bridge.openVip(0);
        assertNull(popup(browser, ConfirmCancelCenterPopup.class));
    }
}
