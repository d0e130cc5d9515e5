/*
 * Exercises the main screen's home tab against the stub server: the tool sections and banner and
 * which screen each tap starts, the running-task icon, the gift popups after login, and the update
 * check. Each test reaches the tab through home() or tab(), both of which build a fresh
 * MainActivity. Claims about requests compare the server's request log counts from before and
 * after a step. Versions published to the store by a test are withdrawn after every test, so one
 * test's update popup cannot show in the next.
 */
package com.dorratec.chaishu.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dorratec.chaishu.R;
import com.dorratec.chaishu.bean.AiWriteFunctionContentBean;
import com.dorratec.chaishu.bean.FragmentHomeRefresh;
import com.dorratec.chaishu.bean.UserInfoBean;
import com.dorratec.chaishu.http.HttpApi;
import com.dorratec.chaishu.ui.chaishu.chapterresult.ChapterResultActivity;
import com.dorratec.chaishu.ui.chaishu.home.ChaiShuHomeActivity;
import com.dorratec.chaishu.ui.common.web.WebViewActivity;
import com.dorratec.chaishu.ui.imitation.chapterresult.ImitationChapterResultActivity;
import com.dorratec.chaishu.ui.imitation.home.ImitationHomeActivity;
import com.dorratec.chaishu.ui.main.home.HomeFragment;
import com.dorratec.chaishu.ui.sortchaishu.list.SortChaiShuListActivity;
import com.dorratec.chaishu.ui.sortimitation.list.SortImitationListActivity;
import com.dorratec.chaishu.ui.user.login.NativeLoginActivity;
import com.dorratec.chaishu.ui.write.WriteBaseActivity;
import com.dorratec.chaishu.widgets.pop.UpdateCenterPopup;
import com.dorratec.chaishu.widgets.pop.UserCouponCenterPopup;
import com.dorratec.chaishu.widgets.pop.UserWordCenterPopup;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.Store;
import stubserver.UserRoutes;

/** The home tab: server sections and where their taps go, the running task, gifts after login, the update check. */
public class HomeTabTest extends MainAreaTest {

    /**
     * Without this, a version published by one test would make every later home tab open an update
     * popup.
     */
    @After
    public void withdrawReleases() {
        UserRoutes.withdrawVersions(server.store());
    }

    /** The home tab with its four tool lists filled, one request per section, and every other answer in. */
    private View home() {
        // The count is taken before the tab is built, so the comparison below covers only this
        // tab's requests.
        long tools = requests("/apart/public/writer/tools");
        View home = tab(R.id.ll_main_tab_home, HomeFragment.class);
        for (int id : new int[]{R.id.recycler_commonly_used, R.id.recycler_sort, R.id.recycler_prologue, R.id.recycler_plot}) {
            RecyclerView list = home.findViewById(id);
            // Each lambda captures that loop pass's list, and the loop waits until all four lists
            // hold items.
            waitFor(() -> list.getAdapter().getItemCount() > 0);
        }
        // The four lists fill from exactly three requests to the tools path.
        assertEquals(tools + 3, requests("/apart/public/writer/tools"));
        waitForAnswers();
        return home;
    }

    /**
     * Reduces the bean the tap passes to WriteBaseActivity to "name/type", for example
     * "黄金开头/start_write".
     */
    private String opensTool(View button) {
        button.performClick();
        AiWriteFunctionContentBean bean = (AiWriteFunctionContentBean) started(main, WriteBaseActivity.class)
                .getSerializableExtra("param_bean");
        return bean.getName() + "/" + bean.getType();
    }

    @Test
    public void homeShowsTheServerSectionsAndEachTapOpensItsScreen() {
        View home = home();
        assertTrue(texts(home).containsAll(List.of("黄金开头", "短篇拆书", "开头拆解", "剧情反转", "拆解短篇结构、人物与爽点")));

        // the banner's article slide opens its page in the browser
        ViewGroup pager = (ViewGroup) ((ViewGroup) home.findViewById(R.id.banner_home_top)).getChildAt(0);
        // The banner's first child is its pager. The first page needs a child of its own before
        // the slide can be clicked.
        waitFor(() -> pager.getChildCount() > 0 && ((ViewGroup) pager.getChildAt(0)).getChildCount() > 0);
        ((ViewGroup) pager.getChildAt(0)).getChildAt(0).performClick();
        Intent web = started(main, WebViewActivity.class);
        // The page URL is the stub server's base address plus the article path, so it follows
        // whatever port the server got.
        assertEquals(server.baseUrl() + "/apart/public/article/182921000020000", web.getStringExtra(WebViewActivity.KEY_LOAD_URL));
        assertEquals("小说下载教程", web.getStringExtra(WebViewActivity.KEY_LOAD_TITLE));

        assertEquals("黄金开头/start_write", opensTool(row(home.findViewById(R.id.recycler_commonly_used), 0)));
        assertEquals("开篇仿写查重/polish_optimize", opensTool(row(home.findViewById(R.id.recycler_commonly_used), 2)));
        RecyclerView sort = home.findViewById(R.id.recycler_sort);
        // The first two sort entries open list screens instead of a writing tool, while the third
        // opens a tool like the other lists.
        row(sort, 0).performClick();
        started(main, SortChaiShuListActivity.class);
        row(sort, 1).performClick();
        started(main, SortImitationListActivity.class);
        assertEquals("短篇创作/short_write", opensTool(row(sort, 2)));
        assertEquals("开头拆解/start_apart", opensTool(row(home.findViewById(R.id.recycler_prologue), 0)));
        assertEquals("剧情反转/plot_twist", opensTool(row(home.findViewById(R.id.recycler_plot), 1)));

        // The image buttons split the same way: two open home screens of their own and three open
        // writing tools.
        home.findViewById(R.id.img_aics).performClick();
        started(main, ChaiShuHomeActivity.class);
        home.findViewById(R.id.img_aifx).performClick();
        started(main, ImitationHomeActivity.class);
        assertEquals("取书名/book_name", opensTool(home.findViewById(R.id.img_qsm)));
        assertEquals("书名仿写/mimic_name", opensTool(home.findViewById(R.id.img_smfx)));
        assertEquals("简介仿写/mimic_introduction", opensTool(home.findViewById(R.id.img_jjfx)));
    }

    @Test
    public void runningTaskIconOpensTheResultOfItsType() {
        Store.User user = signIn();
        // A task of type 0 leads to the chapter result, and its id 7001 is passed as a long extra.
        server.store().setTask(user.id, 0, 7001, 0, 0);
        View task = home().findViewById(R.id.img_task);
        assertEquals(View.VISIBLE, task.getVisibility());
        task.performClick();
        assertEquals(7001, started(main, ChapterResultActivity.class).getLongExtra("param_bean", 0));

        // an imitation task, seen when the home tab shows again (each showing asks again; every answer is in
        // before the task changes, so none asked earlier can land after the new one)
        server.store().setTask(user.id, 1, 7002, 0, 0);
        // Switching tabs shows home again, which asks for the task again. main is not rebuilt, so
        // the same icon view is reused.
        main.findViewById(R.id.ll_main_tab_example).performClick();
        main.findViewById(R.id.ll_main_tab_home).performClick();
        waitForAnswers();
        task.performClick();
        assertEquals(7002, started(main, ImitationChapterResultActivity.class).getLongExtra("param_bean", 0));

        // a finished task hides the icon
        server.store().setTask(user.id, 1, 7002, 1, 9);
        main.findViewById(R.id.ll_main_tab_example).performClick();
        main.findViewById(R.id.ll_main_tab_home).performClick();
        waitForAnswers();
        assertEquals(View.GONE, task.getVisibility());
    }

    @Test
    public void firstLoginShowsTheCouponGift() {
        home();
        // Building the login screen on its own logs a new user in, and the home tab already shown
        // reacts with the gift popup.
        Robolectric.buildActivity(NativeLoginActivity.class).setup();
        waitFor(() -> popup(main, UserCouponCenterPopup.class) != null);
        UserCouponCenterPopup gift = popup(main, UserCouponCenterPopup.class);
        // The user the login just created is the last one in the store.
        Store.User user = server.store().users().get(server.store().users().size() - 1);
        List<String> shown = texts(gift);
        assertEquals("10", shown.get(1));
        assertTrue(shown.get(3).startsWith("使用时间："));
        // The popup's texts are read by position: index 1 is the coupon amount, 3 the validity
        // line and 4 the extra characters, which match the user's giveTokens.
        assertEquals("再赠送" + user.giveTokens + "字符", shown.get(4));
        // Showing the gift clears the flag on the server, so a second login would not show it
        // again.
        assertFalse("the gift is reported once", user.giftPending);
        gift.findViewById(R.id.ly_confirm).performClick();
        assertNull(popup(main, UserCouponCenterPopup.class));
    }

    @Test
    public void giftPopupRulesAndNoTaskAskedWhenLoggedOut() {
        long tasks = requests("/apart/app/writer/task");
        home();
        // Logged out, the tab asks for no task and the icon stays hidden.
        assertEquals(tasks, requests("/apart/app/writer/task"));
        assertEquals(View.GONE, main.findViewById(R.id.img_task).getVisibility());
        // characters without a coupon
        EventBus.getDefault().post(new FragmentHomeRefresh(new Gson().fromJson("{\"giveTokens\":500}", UserInfoBean.class)));
        UserWordCenterPopup words = popup(main, UserWordCenterPopup.class);
        assertEquals(List.of("首次使用\n赠送您500字符", "开心收下"), texts(words));
        words.findViewById(R.id.ly_confirm).performClick();
        // nothing to give: no popup
        EventBus.getDefault().post(new FragmentHomeRefresh(new Gson().fromJson("{\"giveTokens\":0}", UserInfoBean.class)));
        assertNull(popup(main, UserWordCenterPopup.class));
        assertNull(popup(main, UserCouponCenterPopup.class));
    }

    @Test
    public void updateCheckOffersANewerVersionAndOpensTheMarket() throws Exception {
        // A version above the current one that is not forced, so the popup keeps a cancel button.
        UserRoutes.publishVersion(server.store(), 10, "1.1.0", "拆书结果支持导出", false);
        tab(R.id.ll_main_tab_home, HomeFragment.class);
        waitFor(() -> popup(main, UpdateCenterPopup.class) != null);
        UpdateCenterPopup update = popup(main, UpdateCenterPopup.class);
        assertEquals(List.of("发现新版本V1.1.0", "拆书结果支持导出"), texts(update).subList(0, 2));
        // The market is installed before confirming, so the market link finds an app to open.
        installMarket(main);
        update.findViewById(R.id.tv_confirm).performClick();
        // The link names this app's own package, and confirming closes the popup.
        assertEquals(Uri.parse("market://details?id=" + main.getPackageName()), shadowOf(main).getNextStartedActivity().getData());
        assertNull(popup(main, UpdateCenterPopup.class));
    }

    @Test
    public void updateCheckRulesAndAFailedLoad() throws Exception {
        // the current version: no popup
        long checks = requests("/apart/public/version");
        home();
        // One check per showing of the tab. Without a newer version, no popup appears.
        assertEquals(checks + 1, requests("/apart/public/version"));
        assertNull(popup(main, UpdateCenterPopup.class));

        // a forced update cannot be cancelled and stays after confirm; a device without a market is told
        UserRoutes.publishVersion(server.store(), 11, "2.0.0", "必须更新", true);
        tab(R.id.ll_main_tab_home, HomeFragment.class);
        waitFor(() -> popup(main, UpdateCenterPopup.class) != null);
        UpdateCenterPopup update = popup(main, UpdateCenterPopup.class);
        assertEquals(View.GONE, update.findViewById(R.id.tv_cancel).getVisibility());
        update.findViewById(R.id.tv_confirm).performClick();
        assertEquals("未找到应用市场", ShadowToast.getTextOfLatestToast());
        // A forced update stays open even after confirm fails, so the user cannot get past it.
        assertTrue(update.isShow());

        HttpApi.BASE_URL = deadUrl();
        tab(R.id.ll_main_tab_home, HomeFragment.class);
        // A failed version check shows only a toast.
        waitFor(() -> "网络异常，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
    }
}
