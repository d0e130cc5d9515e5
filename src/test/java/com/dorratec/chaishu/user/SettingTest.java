/*
 * Exercises the settings screen against the stub server: the push switch, sign-out, account
 * deletion, cache clearing, the version check, the about page and the long-press server switch.
 * Each destructive action goes through confirm, which clicks a row and then the confirm button of
 * the centre popup it opens. Sign-in state is read both from the local login flag and from the
 * store, so each test checks both sides.
 */
package com.dorratec.chaishu.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.widget.SwitchCompat;

import com.dorratec.chaishu.R;
import com.dorratec.chaishu.http.HttpApi;
import com.dorratec.chaishu.ui.main.MainActivity;
import com.dorratec.chaishu.ui.user.about.AboutActivity;
import com.dorratec.chaishu.ui.user.setting.SettingActivity;
import com.dorratec.chaishu.util.CommonUtils;
import com.dorratec.chaishu.widgets.pop.ConfirmCancelCenterPopup;
import com.dorratec.chaishu.widgets.pop.SettingIpCenterPopup;
import com.dorratec.chaishu.widgets.pop.UpdateCenterPopup;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import stubserver.Store;

/** The settings screen. */
public class SettingTest extends UserScreensTest {

    @Test
    public void pushSwitchThenSignOutFromThePersonTab() {
        Store.User user = signIn();
        MainActivity main = personTab();
        // The tab is waited on until its signed-in block shows, so the later sign-out has a
        // signed-in header to replace.
        waitFor(() -> shown(main, R.id.ly_user_info));
        tap(main, "设置");
        SettingActivity setting = next(main, SettingActivity.class);
        SwitchCompat push = setting.findViewById(R.id.tv_switch);
        assertTrue(push.isChecked());
        push.performClick();
        // The switch change goes to the server; the toast marks its answer, after which both the
        // store and the switch show push off.
        waitFor(() -> "已关闭推送".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(user.pushOn);
        assertFalse(push.isChecked());

        // The token is kept before sign-out so the store can be asked afterwards whether it still
        // knows it.
        String token = CommonUtils.getString(CommonUtils.KEY_USER_TOKEN);
        confirm(setting, R.id.btn_logout);
        waitFor(setting::isFinishing);
        assertEquals("已退出登录", ShadowToast.getTextOfLatestToast());
        assertNull(server.store().userByToken(token));
        // With default true, this passes only if the flag was actually written as false.
        assertFalse(CommonUtils.getBoolean("system_user_login_is_login", true));
        // The person tab that opened settings now shows its signed-out header.
        assertTrue(shown(main, R.id.tv_go_login));
    }

    @Test
    public void deletingTheAccount() {
        Store.User user = signIn();
        SettingActivity setting = open(SettingActivity.class);
        confirm(setting, R.id.ly_cancel_account);
        waitFor(setting::isFinishing);
        assertEquals("账号已注销", ShadowToast.getTextOfLatestToast());
        // Deletion removes the user from the store itself, not only the session.
        assertNull(server.store().user(user.id));
        assertFalse(CommonUtils.getBoolean("system_user_login_is_login", true));
    }

    @Test
    public void cacheVersionAndAbout() throws IOException {
        signIn();
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "page.cache");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            // 2048 bytes in the cache directory make the shown size nonzero before clearing.
            out.write(new byte[2048]);
        }
        SettingActivity setting = open(SettingActivity.class);
        assertNotEquals("0B", text(setting, R.id.tv_cache_size));
        confirm(setting, R.id.ly_clear_cache);
        waitFor(() -> "缓存已清理".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(cached.exists());
        assertEquals("0B", text(setting, R.id.tv_cache_size));

        setting.findViewById(R.id.ly_version).performClick();
        waitFor(() -> popup(setting, UpdateCenterPopup.class) != null);
        // The stub server reports a newer version, which the update popup shows; its confirm goes
        // to an app market, and none exists here.
        assertTrue(texts(popup(setting, UpdateCenterPopup.class)).contains("发现新版本V1.0.9"));
        popup(setting, UpdateCenterPopup.class).findViewById(R.id.tv_confirm).performClick();
        assertEquals("未找到应用市场", ShadowToast.getTextOfLatestToast());

        setting.findViewById(R.id.ly_about).performClick();
        // The about page shows this build's version name.
        assertEquals("V1.0.0", text(next(setting, AboutActivity.class), R.id.tv_version_no));
    }

    @Test
    public void latestVersionAndARefusedPushChangeAndAnExpiredSession() {
        Store.User user = signIn();
        SettingActivity setting = open(SettingActivity.class);
        // Raising the installed version code to 9 makes the same check answer that the app is up
        // to date.
        shadowOf(setting.getPackageManager()).getInternalMutablePackageInfo(setting.getPackageName()).versionCode = 9;
        setting.findViewById(R.id.ly_version).performClick();
        waitFor(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));

        // the session ended on the server: the switch goes back, yet signing out still works here
        server.store().logout(CommonUtils.getString(CommonUtils.KEY_USER_TOKEN));
        SwitchCompat push = setting.findViewById(R.id.tv_switch);
        boolean before = push.isChecked();
        push.performClick();
        waitFor(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        // The refused push change puts the switch back and leaves the store's value as it was.
        assertEquals(before, push.isChecked());
        assertTrue(user.pushOn);
        // Sign-out still clears local state although the server no longer knows the session.
        confirm(setting, R.id.btn_logout);
        waitFor(setting::isFinishing);
        assertFalse(CommonUtils.getBoolean("system_user_login_is_login", true));
    }

    @Test
    public void serverPopupSignsOut() {
        signIn();
        SettingActivity setting = open(SettingActivity.class);
        // A long press on the version row opens the server popup; performLongClick returns true
        // only when a listener handled it.
        assertTrue(setting.findViewById(R.id.ly_version).performLongClick());
        popup(setting, SettingIpCenterPopup.class).findViewById(R.id.tv_confirm).performClick();
        assertEquals("环境已切换", ShadowToast.getTextOfLatestToast());
        // Confirming moves HttpApi.BASE_URL away from the stub server and signs out.
        assertNotEquals(server.baseUrl(), HttpApi.BASE_URL);
        // the screen closes signed out, so nothing is asked of the address the popup names
        assertTrue(setting.isFinishing());
        assertFalse(CommonUtils.getBoolean("system_user_login_is_login", true));
        // BASE_URL and BASE_WEB_LOGIN_URL are static, so they are put back for the tests that
        // follow.
        HttpApi.BASE_URL = server.baseUrl();
        HttpApi.BASE_WEB_LOGIN_URL = server.webLoginUrl();
    }

    /**
     * Clicks a row, then the confirm button of the ConfirmCancelCenterPopup it opened.
     */
    private static void confirm(SettingActivity setting, int id) {
        setting.findViewById(id).performClick();
        popup(setting, ConfirmCancelCenterPopup.class).findViewById(R.id.tv_confirm).performClick();
    }
}
