/*
 * Drives the main screen's person tab against the stub server. Each test seeds a Store.User and
 * opens the tab through personTab, then checks one of four things: the header text, the
 * linked-membership claim, where each menu item leads, or the signed-out behaviour. Store fields
 * are changed inside synchronized blocks on the store. Switching to the home tab and back is how
 * the tests make the tab ask the server again.
 */
package com.dorratec.chaishu.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.dorratec.chaishu.R;
import com.dorratec.chaishu.bean.FragmentPersonRefresh;
import com.dorratec.chaishu.ui.common.web.WebViewActivity;
import com.dorratec.chaishu.ui.main.MainActivity;
import com.dorratec.chaishu.ui.user.integral.IntegralListActivity;
import com.dorratec.chaishu.ui.user.login.WechatLoginActivity;
import com.dorratec.chaishu.ui.user.report.ReportActivity;
import com.dorratec.chaishu.ui.user.setting.SettingActivity;
import com.dorratec.chaishu.widgets.pop.ConfirmCancelCenterPopup;
import com.dorratec.chaishu.widgets.pop.imitation.DownQmzjBottomPopup;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

/** The person tab. */
public class PersonTabTest extends UserScreensTest {

    @Test
    public void signedInHeaderComesFromTheServerAndRefreshes() {
        Store.User user = signIn();
        // The fields are changed under the store's lock, as the later nickname change is, so these
        // writes are ordered with any other holder of that lock.
        synchronized (server.store()) {
            user.nickname = "书友甲";
            user.tokens = 12345;
            user.thailTokens = 5000;
            user.memberName = "月度会员";
            // The date is thirty days ahead of the store's own clock, so the membership is active
            // and the expiry line shows that day.
            user.vipUntil = server.store().now() + 30 * Store.DAY;
        }
        MainActivity main = personTab();
        waitFor(() -> text(main, R.id.tv_user_name).equals("书友甲"));
        assertEquals("ID：" + user.id, text(main, R.id.tv_user_id));
        // The count shown is tokens plus thailTokens, in units of ten thousand with one decimal:
        // 12345 + 5000 = 17345, shown as 1.7万.
        assertEquals("剩余字符：1.7万", text(main, R.id.tv_token_count));
        // With an active membership the open-membership block stays hidden.
        assertFalse(shown(main, R.id.ly_vip_open));
        assertEquals(Store.formatDay(user.vipUntil, "yyyy.MM.dd") + "到期", text(main, R.id.tv_vip_time));

        // coming back to the tab asks the server again
        synchronized (server.store()) {
            user.nickname = "书友乙";
        }
        // Leaving for the home tab and coming back makes the tab fetch again; waitFor then polls
        // until the new name arrives.
        main.findViewById(R.id.ll_main_tab_home).performClick();
        main.findViewById(R.id.ll_main_tab_person).performClick();
        waitFor(() -> text(main, R.id.tv_user_name).equals("书友乙"));

        // signed out elsewhere (settings): the default header, whose tap opens the sign-in
        EventBus.getDefault().post(FragmentPersonRefresh.getInstance(false));
        assertTrue(shown(main, R.id.tv_go_login));
        main.findViewById(R.id.ly_login).performClick();
        assertEquals(WechatLoginActivity.class.getName(), started(main));
    }

    @Test
    public void linkedMembershipIsClaimedOnce() {
        Store.User user = signIn();
        // The linked id 2 * user.id differs between users, so two users never get the same linked
        // account.
        server.store().linkUnite(user, 2 * user.id);
        MainActivity main = personTab();
        waitFor(() -> shown(main, R.id.ly_unite));
        main.findViewById(R.id.tv_unite_get).performClick();
        waitFor(() -> popup(main, ConfirmCancelCenterPopup.class) != null);
        assertTrue(texts(popup(main, ConfirmCancelCenterPopup.class)).contains("会员领取成功，立即去全民作家app查看，确认继续"));
        // A successful claim clears the link in the store, and the block then hides.
        assertNull(user.uniteId);
        waitFor(() -> !shown(main, R.id.ly_unite));

        // claimed meanwhile on another device: the server knows no such account, the download popup shows
        server.store().linkUnite(user, 2 * user.id + 1);
        main.findViewById(R.id.ll_main_tab_home).performClick();
        main.findViewById(R.id.ll_main_tab_person).performClick();
        waitFor(() -> shown(main, R.id.ly_unite));
        // The store claims the second link itself before the tap, so the app's claim finds no
        // account and shows the download popup instead of the success dialog.
        server.store().claimUnite(user, 2 * user.id + 1);
        main.findViewById(R.id.tv_unite_get).performClick();
        waitFor(() -> popup(main, DownQmzjBottomPopup.class) != null);
        popup(main, DownQmzjBottomPopup.class).findViewById(R.id.tv_submit).performClick();
        // No app market is installed under Robolectric, so the download button ends in this toast.
        assertEquals("未找到应用市场", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void menuOpensItsScreens() {
        signIn();
        MainActivity main = personTab();
        tap(main, "购买记录");
        next(main, IntegralListActivity.class);
        tap(main, "意见反馈");
        next(main, ReportActivity.class);
        tap(main, "设置");
        next(main, SettingActivity.class);
        tap(main, "用户协议");
        // Agreement pages open in WebViewActivity, with the protocol base URL plus a page suffix
        // in the system_webview_load_url extra.
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(server.protocolUrl() + "yhxy", page.getStringExtra("system_webview_load_url"));
        tap(main, "隐私政策");
        assertEquals(server.protocolUrl() + "yszc", shadowOf(main).getNextStartedActivity().getStringExtra("system_webview_load_url"));
        tap(main, "PC端链接");
        // The PC link item copies the address into the clipboard and confirms with a toast.
        ClipboardManager clip = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://pc.app.example", clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("PC端链接已复制到粘贴板", ShadowToast.getTextOfLatestToast());
        // customer service goes to WeChat, which this machine lacks
        tap(main, "联系客服");
        // Confirming the customer-service dialog tries to open WeChat, which ends in the
        // not-installed toast.
        popup(main, ConfirmCancelCenterPopup.class).findViewById(R.id.tv_confirm).performClick();
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void signedOutMenuAsksForSignIn() {
        MainActivity main = personTab();
        // Without a session, each of these three items opens WeChat sign-in instead of its own
        // screen.
        for (String item : new String[]{"购买记录", "意见反馈", "设置"}) {
            tap(main, item);
            assertEquals(WechatLoginActivity.class.getName(), started(main));
        }
    }
}
