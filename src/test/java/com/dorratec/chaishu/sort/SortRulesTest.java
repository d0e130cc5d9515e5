/*
 * Checks the guard rules of the dissection and imitation screens: local refusals that must send
 * nothing, the file branch with its size limit, refusals that come back from the server, another
 * user's record, a signed-out list and leaving a screen mid-stream. Files are written to temporary
 * directories and fed to the create screen through pick, which replays the picker's result.
 * Request counts come from the stub server's log through posts, and record state is read from the
 * records the tests seed.
 */
package com.dorratec.chaishu.sort;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.dorratec.chaishu.R;
import com.dorratec.chaishu.ui.sortchaishu.content.SortChaiShuContentActivity;
import com.dorratec.chaishu.ui.sortchaishu.create.SortChaiShuCreateActivity;
import com.dorratec.chaishu.ui.sortchaishu.list.SortChaiShuListActivity;
import com.dorratec.chaishu.ui.sortchaishu.outline.SortChaiShuOutlineActivity;
import com.dorratec.chaishu.ui.sortchaishu.result.SortChaiShuResultActivity;
import com.dorratec.chaishu.ui.sortimitation.create.SortImitationCreateActivity;
import com.dorratec.chaishu.util.CommonUtils;
import com.dorratec.chaishu.widgets.pop.ConfirmCancelCenterPopup;
import com.dorratec.chaishu.widgets.pop.chaishu.AiDeepLoadingCenterPopup;
import com.dorratec.chaishu.widgets.pop.imitation.SortImitationContentBottomPopup;
import com.dorratec.chaishu.widgets.pop.imitation.SortImitationOutlineBottomPopup;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import stubserver.SortRoutes;
import stubserver.Store;

/** The rules the short-story jobs rest on: empty fields, the file branch, refused and failed requests, a running stream. */
public class SortRulesTest extends SortTest {

    /**
     * Counts logged requests to the dissection endpoint; the space after the path keeps longer
     * paths that share this prefix out of the count. Reading it before and after a test shows
     * whether any request left the screens.
     */
    static long posts() {
        return server.requestLog().stream().filter(l -> l.startsWith("POST /apart/app/short/apart ")).count();
    }

    /**
     * Each empty case must be stopped by a toast on the screen: text tab with no text, file tab
     * with no file, and an imitation with an empty plot, whose popup stays open. The unchanged
     * request count at the end shows none of them reached the server.
     */
    @Test
    public void emptyTextNoFileAndAnEmptyPlotAreRefusedOnTheScreen() {
        Store.User u = signIn();
        long before = posts();
        SortChaiShuCreateActivity create = open(SortChaiShuCreateActivity.class, new Intent());
        click(create, R.id.tv_submit);
        assertEquals("请粘贴或输入您需要拆解的内容。", ShadowToast.getTextOfLatestToast());
        click(create, R.id.ly_file);
        assertTrue(create.findViewById(R.id.ly_file_upload).isShown());
        assertFalse(create.findViewById(R.id.ly_input).isShown());
        click(create, R.id.tv_submit);
        assertEquals("请上传需要拆解的文档。", ShadowToast.getTextOfLatestToast());

        SortImitationCreateActivity mimic = open(SortImitationCreateActivity.class, new Intent());
        ((EditText) mimic.findViewById(R.id.ev_content)).setText(STORY);
        click(mimic, R.id.tv_submit);
        submitPopup(mimic, SortImitationOutlineBottomPopup.class, R.id.tv_plot, "");
        assertEquals("请输入新故事的梗概", ShadowToast.getTextOfLatestToast());
        assertNotNull(popup(mimic, SortImitationOutlineBottomPopup.class));
        assertEquals(before, posts());
    }

    /** Picks the file in the create screen's file tab, as the system picker hands it back. */
    static void pick(SortChaiShuCreateActivity create, File f) {
        click(create, R.id.ly_file);
        click(create, R.id.ly_file_upload);
        // Tapping upload starts the picker for a result; that request is kept so the result can be
        // sent back to it, and its action must be ACTION_GET_CONTENT.
        ShadowActivity.IntentForResult picker = shadowOf(create).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(create).getNextStartedActivity().getAction());
        // Hands back a file Uri with RESULT_OK, as a picker would after a choice.
        shadowOf(create).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
    }

    /**
     * 61 * 1024 gives 62,464 zero bytes, which the screen refuses before sending: a toast and no
     * file name shown. A fresh create screen then takes the real story file.
     */
    @Test
    public void aTxtFileIsReadAndDissectedATooBigOneIsRefused() throws Exception {
        Store.User u = signIn();
        File dir = Files.createTempDirectory("short").toFile();
        File big = new File(dir, "big.txt");
        Files.write(big.toPath(), new byte[61 * 1024]);
        SortChaiShuCreateActivity create = open(SortChaiShuCreateActivity.class, new Intent());
        pick(create, big);
        assertEquals("文件大小超出限制，请重新选择文件", ShadowToast.getTextOfLatestToast());
        assertFalse(create.findViewById(R.id.tv_file_info).isShown());

        File story = new File(dir, "story.txt");
        // A newline follows each full stop, so the file ends with one; trim drops only that last
        // newline when the stored text is compared.
        Files.write(story.toPath(), STORY.replace("。", "。\n").getBytes(StandardCharsets.UTF_8));
        create = open(SortChaiShuCreateActivity.class, new Intent());
        pick(create, story);
        assertEquals("story.txt", text(create, R.id.tv_file_info));
        click(create, R.id.tv_submit);
        // create is reassigned above, so the lambda needs this effectively final copy.
        SortChaiShuCreateActivity c = create;
        waitFor(() -> shadowOf(c).peekNextStartedActivity() != null);
        SortChaiShuResultActivity result = go(create, SortChaiShuResultActivity.class);
        streamed(result);
        assertEquals(STORY.replace("。", "。\n").trim(), only(u, 0).text);
        assertShows(result, R.id.tv_content, "结局：他打开车门，说：这次我等你。");
    }

    /**
     * 20,001 characters is one over the server's 20,000; at 3 UTF-8 bytes each the file is 60,003
     * bytes, below the 62,464 the screen refused, so it passes the screen and the refusal comes
     * from the server.
     */
    @Test
    public void theServerRefusesTooLongTextsUnfinishedStepsAndOthersRecords() throws Exception {
        Store.User u = signIn();
        File f = new File(Files.createTempDirectory("short").toFile(), "long.txt");
        Files.write(f.toPath(), "字".repeat(20001).getBytes(StandardCharsets.UTF_8));
        SortChaiShuCreateActivity create = open(SortChaiShuCreateActivity.class, new Intent());
        pick(create, f);
        click(create, R.id.tv_submit);
        waitFor(() -> "内容超出20000字，请删减后再试".equals(ShadowToast.getTextOfLatestToast()));
        // A server refusal leaves the create screen open.
        assertFalse(create.isFinishing());

        // A type-0 record with an empty outline stands for a dissection that has not finished.
        SortRoutes.ShortRecord running = record(u, 0, "", "", "");
        SortChaiShuResultActivity result = open(SortChaiShuResultActivity.class, new Intent().putExtra("param_bean", running.id));
        waitFor(() -> texts(result.findViewById(R.id.tv_submit)).contains("一键仿写细纲"));
        waitForAnswers();
        click(result, R.id.tv_submit);
        submitPopup(result, SortImitationOutlineBottomPopup.class, R.id.tv_plot, "新故事");
        // The outline screen is opened from the intent the result screen started; the server
        // refuses it with a toast and the record's imitation outline stays empty.
        open(SortChaiShuOutlineActivity.class, shadowOf(result).getNextStartedActivity());
        waitFor(() -> "拆书尚未完成，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", running.mimicOutline);

        // A record owned by a second registered user; opening it by id brings a confirm popup, and
        // cancelling that closes the screen.
        SortRoutes.ShortRecord others = record(server.store().register("other-" + u.id), 0, "# 拆书", "", "");
        SortChaiShuResultActivity foreign = open(SortChaiShuResultActivity.class, new Intent().putExtra("param_bean", others.id));
        waitFor(() -> popup(foreign, ConfirmCancelCenterPopup.class) != null);
        assertEquals(java.util.Arrays.asList("作品不存在或已删除 \n点击确定重新查询~"),
                texts(popup(foreign, ConfirmCancelCenterPopup.class).findViewById(R.id.tv_content)));
        popup(foreign, ConfirmCancelCenterPopup.class).findViewById(R.id.tv_cancel).performClick();
        assertTrue(foreign.isFinishing());
    }

    /**
     * With login data cleared, the dissection list shows the sign-in prompt in its empty view.
     */
    @Test
    public void signedOutTheListAsksToSignIn() {
        CommonUtils.clearLoginData();
        SortChaiShuListActivity list = open(SortChaiShuListActivity.class, new Intent());
        waitFor(() -> find(list.findViewById(R.id.empty_list), "请先登录") != null);
    }

    /**
     * While the loading popup shows over the content screen, copy gives only a toast, and back
     * does not close the screen until its confirm popup is accepted; the screen then finishes with
     * RESULT_OK.
     */
    @Test
    public void whileTheBodyStreamsCopyWaitsAndBackAsksFirst() {
        Store.User u = signIn();
        SortRoutes.ShortRecord r = record(u, 0, "# 拆书", "# 仿写细纲\n1. 开端：仿照原文“到站”，写渡船的开端。", "");
        SortChaiShuResultActivity result = result(r);
        click(result, R.id.tv_submit);
        SortChaiShuOutlineActivity outline = go(result, SortChaiShuOutlineActivity.class);
        click(outline, R.id.tv_submit);
        submitPopup(outline, SortImitationContentBottomPopup.class, R.id.tv_requirement, "温情");
        SortChaiShuContentActivity content = go(outline, SortChaiShuContentActivity.class);
        waitFor(() -> popup(content, AiDeepLoadingCenterPopup.class) != null);
        click(content, R.id.tv_copy);
        assertEquals("内容正在生成中..", ShadowToast.getTextOfLatestToast());
        content.onBackPressed();
        assertFalse(content.isFinishing());
        confirm(content);
        assertTrue(content.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(content).getResultCode());
    }
}
