/*
 * Drives the imitation screens under Robolectric against the stub server and checks the toasts,
 * popups, started screens and server records each step leaves. Each test first gives the signed-in
 * user a set number of characters through signIn(tokens), since several paths branch on that
 * count. It then opens screens with open or chapters and clicks views by id. Changes to a user's
 * characters made while screens are open are wrapped in synchronized on server.store(), the same
 * object the server's records live in. One test passes its text in through a sticky EventBus event
 * that the create screen must consume.
 */
package com.dorratec.chaishu.imitation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dorratec.chaishu.R;
import com.dorratec.chaishu.bean.ChaiShuResultContentBean;
import com.dorratec.chaishu.bean.ImitationRecordBean;
import com.dorratec.chaishu.ui.imitation.chapter.ImitationChapterListActivity;
import com.dorratec.chaishu.ui.imitation.create.ImitationCreateActivity;
import com.dorratec.chaishu.ui.imitation.extract.ImitationExtractActivity;
import com.dorratec.chaishu.ui.imitation.home.ImitationHomeActivity;
import com.dorratec.chaishu.ui.user.login.WechatLoginActivity;
import com.dorratec.chaishu.ui.user.vip.VipActivity;
import com.dorratec.chaishu.widgets.pop.ConfirmCancelCenterPopup;
import com.dorratec.chaishu.widgets.pop.ConfirmCenterPopup;
import com.dorratec.chaishu.widgets.pop.chaishu.ChaiShuPromptCenterPopup;
import com.dorratec.chaishu.widgets.pop.imitation.DictionInputCenterPopup;
import com.dorratec.chaishu.widgets.pop.imitation.DownQmzjBottomPopup;
import com.dorratec.chaishu.widgets.pop.imitation.ImitationParamsBottomPopup;
import com.dorratec.chaishu.widgets.pop.imitation.ImitationTypeBottomPopup;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import stubserver.ImitationRoutes;
import stubserver.Store;

/** The rules the imitation jobs rest on: sign-in, empty fields, ranges, characters, failed requests. */
public class ImitationRulesTest extends ImitationTest {

    @Test
    public void homeWithoutRecordsStaysAndItsButtonsNeedSignIn() {
        // Before any sign-in, the create button leads to the WeChat login screen rather than the
        // create screen.
        ImitationHomeActivity home = open(ImitationHomeActivity.class, null);
        click(home, R.id.img_create);
        started(home, WechatLoginActivity.class);

        signIn(0);
        // With no records and zero characters, the home screen still stays open once its answers
        // arrive, and the same button now starts the create screen.
        ImitationHomeActivity signedIn = open(ImitationHomeActivity.class, null);
        waitForAnswers();
        assertFalse(signedIn.isFinishing());
        click(signedIn, R.id.img_create);
        started(signedIn, ImitationCreateActivity.class);
    }

    @Test
    public void createTakesTextPassedFromDissectionAndNeedsTextOrAFile() {
        signIn(0);
        // The sticky event is posted before the screen is built, so the screen finds it on start;
        // the null check below shows the screen removes it, so a later open starts empty.
        EventBus.getDefault().postSticky(new ChaiShuResultContentBean("第一章 拆书结果：主角登场。"));
        ImitationCreateActivity a = open(ImitationCreateActivity.class, null);
        waitFor(() -> "第一章 拆书结果：主角登场。".equals(text(root(a), R.id.ev_content)));
        assertNull(EventBus.getDefault().getStickyEvent(ChaiShuResultContentBean.class));

        type(root(a), R.id.ev_content, "");
        click(a, R.id.tv_submit);
        assertEquals("请粘贴或输入您需要拆解的内容。", toast());
        // Tapping the file option switches which input is required, so the same empty submit now
        // asks for a document instead of text; neither attempt opens the parameters popup.
        click(a, R.id.ly_file);
        click(a, R.id.tv_submit);
        assertEquals("请上传需要拆解的文档。", toast());
        assertNull(popup(a, ImitationParamsBottomPopup.class));
    }

    @Test
    public void parametersAreCheckedInOrderWithACustomSubjectAndAChapterCountInRange() {
        Store.User u = signIn(0);
        ImitationCreateActivity a = open(ImitationCreateActivity.class, null);
        type(root(a), R.id.ev_content, SOURCE);
        click(a, R.id.tv_submit);
        ImitationParamsBottomPopup p = popup(a, ImitationParamsBottomPopup.class);
        waitForAnswers(); // the popup's character count has come
        click(p, R.id.tv_submit);
        // Subject is the first field checked, ahead of mode, plot and chapter count.
        assertEquals("请选择小说题材", toast());

        // help-write without characters leads to membership
        click(p.findViewById(R.id.tv_worldview), R.id.tv_bangxie);
        // The user was signed in with zero characters, so confirming the help-write prompt sends
        // them to membership.
        click(popup(a, ConfirmCancelCenterPopup.class), R.id.tv_confirm);
        started(a, VipActivity.class);

        click(p, R.id.ly_type);
        waitFor(() -> popup(a, ImitationTypeBottomPopup.class) != null);
        ImitationTypeBottomPopup types = popup(a, ImitationTypeBottomPopup.class);
        click(types, R.id.ly_customize_parent);
        DictionInputCenterPopup input = popup(a, DictionInputCenterPopup.class);
        type(input, R.id.tv_content, "赛博修仙");
        click(input, R.id.tv_confirm);
        click(types, R.id.tv_submit);
        // A custom subject typed in the input popup comes back prefixed with "自定义-", and the
        // record keeps that same string.
        assertEquals("自定义-赛博修仙", text(p, R.id.tv_type));

        click(p, R.id.radio_mode_lgfx);
        // This mode shows the chapter-count field, and the record stores it as "inspir".
        assertTrue(p.findViewById(R.id.tv_chapter_num).isShown());
        click(p, R.id.tv_submit);
        assertEquals("请输入生成章节数（1-200）", toast());
        type(p, R.id.tv_chapter_num, "250");
        // A count above the range is clamped to the top: 250 becomes 200, with a toast saying so.
        assertEquals("200", text(p, R.id.tv_chapter_num));
        assertEquals("最多生成200章节，已自动更正", toast());
        type(p, R.id.tv_chapter_num, "3");
        click(p, R.id.tv_submit);
        // Chapter count is checked before plot, so the plot prompt comes only once a valid count
        // is in.
        assertEquals("请输入小说情节", toast());
        type(p, R.id.tv_plot, "修士闯荡霓虹城");
        type(p, R.id.tv_name, "霓虹仙途");
        click(p, R.id.radio_no_end);
        // A non-digit count such as "三" fails the same range check as an empty one.
        type(p, R.id.tv_chapter_num, "三");
        click(p, R.id.tv_submit);
        assertEquals("请输入生成章节数（1-200）", toast());
        type(p, R.id.tv_chapter_num, "3");
        click(p, R.id.tv_submit);

        waitFor(a::isFinishing);
        ImitationRoutes.Record r = recordOf(u);
        assertEquals("inspir", r.params.mode);
        // "否" comes from the no-end radio, "无" is the world stored when none was typed, and the
        // three chapters match the count entered.
        assertEquals("否", r.params.done);
        assertEquals("自定义-赛博修仙", r.params.subject);
        assertEquals("无", r.params.world);
        assertEquals(3, r.chapters.size());
    }

    @Test
    public void imitatingAllNeedsEnoughCharacters() {
        // Ten characters, shown on the button as "剩10字符", fall short of the record's need, so the
        // buy prompt appears without any request.
        Store.User u = signIn(10);
        ImitationRoutes.Record r = record(u, "灯下少年");
        ImitationChapterListActivity a = chapters(r.id);
        waitFor(() -> find(a.findViewById(R.id.btn_submit), "剩10字符") != null);
        waitForAnswers(); // the record's word count too: until then it is 0 and the count would do
        click(a, R.id.btn_submit);
        ConfirmCancelCenterPopup buy = popup(a, ConfirmCancelCenterPopup.class);
        assertTrue(shown(buy).contains("剩余字符不足，去购买吧~"));
        click(buy, R.id.tv_confirm);
        started(a, VipActivity.class);

        // the count shown was enough, but the characters were spent before the confirm: the server refuses
        synchronized (server.store()) {
            // The lock is held because the server thread reads this same user object.
            u.tokens = 100_000;
        }
        ImitationChapterListActivity b = chapters(r.id);
        waitFor(() -> find(b.findViewById(R.id.btn_submit), "剩10万字符") != null);
        waitForAnswers();
        synchronized (server.store()) {
            // Zeroing the characters after the screen loaded lets the client-side check pass on
            // the shown count. The server then refuses, the same buy prompt appears, and the first
            // chapter's status stays 0.
            u.tokens = 0;
        }
        click(b, R.id.btn_submit);
        click(popup(b, ChaiShuPromptCenterPopup.class), R.id.tv_confirm);
        waitFor(() -> popup(b, ConfirmCancelCenterPopup.class) != null);
        assertTrue(shown(popup(b, ConfirmCancelCenterPopup.class)).contains("剩余字符不足，去购买吧~"));
        assertEquals(0, r.chapters.get(0).status);

        // With no record passed in, the chapter list can only show its parameter error.
        ImitationChapterListActivity none = open(ImitationChapterListActivity.class, null);
        assertTrue(shown(popup(none, ConfirmCenterPopup.class)).contains("参数错误，请退出重试"));
    }

    @Test
    public void extractionNeedsThePartnerAppAndImitatedResults() {
        Store.User u = signIn(100_000);
        ImitationRecordBean bean = new ImitationRecordBean();
        bean.setId(record(u, "灯下少年").id);
        bean.setTitle("灯下少年");
        // The extract screen reads the record from the "param_bean" extra, just as the chapter
        // list does.
        Intent i = new Intent().putExtra("param_bean", bean);
        ImitationExtractActivity a = open(ImitationExtractActivity.class, i);
        // While the user has no linked partner app, the download popup is shown.
        waitFor(() -> popup(a, DownQmzjBottomPopup.class) != null);

        // Once linked, the screen gets past that step but finds no imitated chapters, and still
        // shows the title it was given.
        ImitationRoutes.linkRemote(server.store(), u, true);
        ImitationExtractActivity b = open(ImitationExtractActivity.class, i);
        waitFor(() -> popup(b, ConfirmCancelCenterPopup.class) != null);
        assertTrue(shown(popup(b, ConfirmCancelCenterPopup.class)).contains("暂无仿写结果，请先仿写"));
        assertEquals("灯下少年", text(root(b), R.id.tv_name));
    }
}
