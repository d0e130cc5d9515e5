/*
 * Drives the short-story dissection screens against the stub server: the record list, creating a
 * dissection from a demo text, the result screen with its tabs, and the imitation outline and
 * body-text screens built on top of it. Most tests put records straight into the server's store,
 * open a screen, and follow each started intent into the next screen. For screens started for a
 * result, the test feeds the returned intent back by hand with receiveResult. Assertions compare
 * the shown text with fields of the stored ShortRecord, read again after each stream, and with its
 * status constants DISSECTED, OUTLINED and WRITTEN.
 */
package com.dorratec.chaishu.sort;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.widget.EditText;

import com.dorratec.chaishu.R;
import com.dorratec.chaishu.bean.AiWriteFunctionContentBean;
import com.dorratec.chaishu.bean.ChaiShuChapterBean;
import com.dorratec.chaishu.ui.sortchaishu.content.SortChaiShuContentActivity;
import com.dorratec.chaishu.ui.sortchaishu.create.SortChaiShuCreateActivity;
import com.dorratec.chaishu.ui.sortchaishu.list.SortChaiShuListActivity;
import com.dorratec.chaishu.ui.sortchaishu.outline.SortChaiShuOutlineActivity;
import com.dorratec.chaishu.ui.sortchaishu.result.SortChaiShuResultActivity;
import com.dorratec.chaishu.ui.write.detail.AiWriteWorkDetailActivity;
import com.dorratec.chaishu.widgets.pop.chaishu.AiDeepLoadingCenterPopup;
import com.dorratec.chaishu.widgets.pop.chaishu.ContentFormatCenterPopup;
import com.dorratec.chaishu.widgets.pop.imitation.SortImitationContentBottomPopup;
import com.dorratec.chaishu.widgets.pop.imitation.SortImitationOutlineBottomPopup;
import com.dorratec.chaishu.widgets.write.AiWriteInputTextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import stubserver.SortRoutes;
import stubserver.Store;

/** Short dissection: the list, creating one, its result, the imitation outline and the body text. */
public class SortChaiShuTest extends SortTest {

    @Test
    public void listShowsTheDissectionsOpensOneAndDeletesOne() {
        Store.User u = signIn();
        // Two records: the first with only its first text set, and one under the other number, 1,
        // with only its last text set.
        SortRoutes.ShortRecord done = record(u, 0, "# 拆书", "", "");
        record(u, 1, "", "", "仿写正文");
        SortChaiShuListActivity list = open(SortChaiShuListActivity.class, homeTool("短篇拆书"));
        assertEquals("拆书列表", text(list, R.id.title_name));
        // The list loads asynchronously; its 已拆书 label shows that the first record is in.
        waitFor(() -> find(list.findViewById(R.id.xrv_list), "已拆书") != null);
        assertTrue(texts(row(list, 0)).contains(done.title));
        // The record made under 1 must not appear in this list.
        assertFalse(texts(list.findViewById(R.id.xrv_list)).contains("已仿写正文"));

        row(list, 0).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(SortChaiShuResultActivity.class.getName(), open.getComponent().getClassName());
        // The row passes only the record's id, as a long extra, and not the record itself.
        assertEquals(done.id, open.getLongExtra("param_bean", -1));

        // A long press asks before deleting. Confirming removes the row from the server's table,
        // and the empty view then shows.
        row(list, 0).performLongClick();
        confirm(list);
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(server.store().table(SortRoutes.TABLE).get(done.id));
        waitFor(() -> find(list.findViewById(R.id.empty_list), "暂无内容~") != null);
    }

    @Test
    public void createFromADemoThenTheDissectionStreamsIntoTheResult() {
        Store.User u = signIn();
        SortChaiShuListActivity list = open(SortChaiShuListActivity.class, new Intent());
        click(list, R.id.img_create);
        SortChaiShuCreateActivity create = go(list, SortChaiShuCreateActivity.class);
        // The create screen opens with a format popup, which must be confirmed before the demo
        // list can be tapped.
        popup(create, ContentFormatCenterPopup.class).findViewById(R.id.tv_confirm).performClick();
        clickable(create.findViewById(R.id.recycler), "短篇示例：最后一班公交").performClick();
        EditText input = create.findViewById(R.id.ev_content);
        waitFor(() -> input.getText().toString().startsWith("末班车在十一点四十分到站"));
        // The counter shows the length against a fixed 20000, for example 312/20000 for 312
        // characters.
        assertEquals(input.length() + "/20000", text(create, R.id.tv_word_num));
        click(create, R.id.tv_submit);

        // Submitting starts the result screen asynchronously and closes the create screen.
        waitFor(() -> shadowOf(create).peekNextStartedActivity() != null);
        assertTrue(create.isFinishing());
        SortChaiShuResultActivity result = go(create, SortChaiShuResultActivity.class);
        streamed(result);
        // Exactly one record of this user under 0 exists, and it holds the submitted text and the
        // streamed outline.
        SortRoutes.ShortRecord r = only(u, 0);
        assertEquals(input.getText().toString(), r.text);
        assertEquals(SortRoutes.DISSECTED, r.status());
        assertTrue(r.outline.contains("开端：末班车在十一点四十分到站"));
        assertShows(result, R.id.tv_content, "《末班车在十一点四十分到站》拆书");
        assertEquals("一键仿写细纲", text(result, R.id.tv_submit));
        // The result names the story after the demo's opening line.
        assertEquals("末班车在十一点四十分到站", text(result, R.id.tv_name));

        // the outline screen's original tab shows the dissection that just streamed
        click(result, R.id.tv_submit);
        submitPopup(result, SortImitationOutlineBottomPopup.class, R.id.tv_plot, "雪夜的最后一班渡船");
        // The outline screen is started for a result, so its intent is read from the for-result
        // queue.
        SortChaiShuOutlineActivity outline = open(SortChaiShuOutlineActivity.class, shadowOf(result).getNextStartedActivityForResult().intent);
        streamed(outline);
        click(outline, R.id.ly_original);
        assertShows(outline, R.id.tv_original_content, "开端：末班车在十一点四十分到站");
    }

    @Test
    public void resultShowsTabsCopiesSharesRegeneratesAndAsksThePlot() throws Exception {
        Store.User u = signIn();
        // The stored outline is old on purpose, so a rewrite can be seen replacing it.
        SortRoutes.ShortRecord r = record(u, 0, "# 旧拆书\n1. 开端：旧的分析", "", "");
        SortChaiShuListActivity list = open(SortChaiShuListActivity.class, new Intent());
        row(list, 0).performClick();
        SortChaiShuResultActivity result = go(list, SortChaiShuResultActivity.class);
        waitFor(() -> text(result, R.id.tv_content).contains("旧的分析"));
        // The word count is the length of the story text, not of the dissection.
        assertEquals("字数：" + STORY.length() + "字", text(result, R.id.tv_word_num));

        click(result, R.id.ly_original);
        // The original tab shows the story and hides the rewrite button.
        assertTrue(result.findViewById(R.id.tv_original_content).isShown());
        assertFalse(result.findViewById(R.id.tv_rewrite).isShown());
        click(result, R.id.tv_copy);
        ClipboardManager clip = (ClipboardManager) result.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copying on the original tab copies the story itself.
        assertEquals(STORY, clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("内容已复制到粘贴板", ShadowToast.getTextOfLatestToast());
        click(result, R.id.tv_share);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(result).getNextStartedActivity().getAction());
        File shared = new File(result.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), r.title + ".txt");
        // Sharing writes the text, prefixed with (AI生成), to a file named after the record's title
        // in the app's downloads folder.
        assertEquals("(AI生成)" + STORY, new String(Files.readAllBytes(shared.toPath()), UTF_8));

        click(result, R.id.ly_result);
        click(result, R.id.tv_rewrite);
        confirm(result);
        // The wait is on the stored record, so the stream is complete on the server before the
        // screen is checked.
        waitFor(() -> r.outline.startsWith("# 《末班车在十一点四十分到站》拆书"));
        streamed(result);
        // The rewrite updates the same record and creates no new one.
        assertEquals(r, only(u, 0));
        assertShows(result, R.id.tv_content, "结局：他打开车门");
        assertFalse(text(result, R.id.tv_content).contains("旧的分析"));

        click(result, R.id.tv_submit);
        submitPopup(result, SortImitationOutlineBottomPopup.class, R.id.tv_plot, "落魄画家在雨夜遇见失忆少女");
        ShadowActivity.IntentForResult next = shadowOf(result).getNextStartedActivityForResult();
        assertEquals(SortChaiShuOutlineActivity.class.getName(), next.intent.getComponent().getClassName());
        // The outline screen is started with request code 276 and gets the typed plot and the
        // record's id.
        assertEquals(276, next.requestCode);
        assertEquals("落魄画家在雨夜遇见失忆少女", next.intent.getStringExtra("param_string"));
        assertEquals(r.id, ((ChaiShuChapterBean) next.intent.getSerializableExtra("param_bean")).getId());
    }

    @Test
    public void outlineStreamsFromThePlotReturnsToTheResultAndIsRewrittenWithTheStoredPlot() {
        Store.User u = signIn();
        SortRoutes.ShortRecord r = record(u, 0, "# 拆书\n1. 开端：末班车到站。", "", "");
        SortChaiShuResultActivity result = result(r);
        click(result, R.id.tv_submit);
        submitPopup(result, SortImitationOutlineBottomPopup.class, R.id.tv_plot, "雪夜的最后一班渡船");
        ShadowActivity.IntentForResult next = shadowOf(result).getNextStartedActivityForResult();
        SortChaiShuOutlineActivity outline = open(SortChaiShuOutlineActivity.class, next.intent);
        streamed(outline);
        // The stored imitation outline is the assertion message, so a failure shows what was
        // stored.
        assertTrue(r.mimicOutline, r.mimicOutline.startsWith("# 仿写细纲：雪夜的最后一班渡船"));
        assertShows(outline, R.id.tv_content, "开端：仿照原文“末班车在十一点四十分到站");
        assertEquals(SortRoutes.OUTLINED, r.status());
        assertEquals("生成正文", text(outline, R.id.tv_submit));
        click(outline, R.id.ly_original);
        assertShows(outline, R.id.tv_original_content, "开端：末班车到站。");

        outline.onBackPressed();
        // The returned intent is fed back by hand, since Robolectric does not deliver results on
        // its own.
        shadowOf(result).receiveResult(next.intent, Activity.RESULT_OK, shadowOf(outline).getResultIntent());
        // Once an outline exists, the same button opens it instead of asking for a plot.
        assertEquals("查看仿写细纲", text(result, R.id.tv_submit));
        click(result, R.id.tv_submit);
        SortChaiShuOutlineActivity again = go(result, SortChaiShuOutlineActivity.class);
        assertShows(again, R.id.tv_content, "雪夜的最后一班渡船");
        // The first stream must be fully answered before the rewrite, or a late answer could
        // overwrite the new one.
        waitForAnswers();
        click(again, R.id.tv_rewrite);
        confirm(again);
        AiWriteInputTextView plot = popup(again, SortImitationOutlineBottomPopup.class).findViewById(R.id.tv_plot);
        // The rewrite popup starts with the plot stored on the server.
        assertEquals("雪夜的最后一班渡船", plot.getText());
        submitPopup(again, SortImitationOutlineBottomPopup.class, R.id.tv_plot, "雪夜渡船上的两个陌生人");
        waitFor(() -> r.mimicOutline.contains("雪夜渡船上的两个陌生人"));
        streamed(again);
        assertShows(again, R.id.tv_content, "雪夜渡船上的两个陌生人");
    }

    @Test
    public void bodyTextStreamsBehindTheThinkingPopupIsRewrittenAndGoesToTheDuplicateCheck() {
        Store.User u = signIn();
        // The record already has a dissection and an imitation outline but no body text.
        SortRoutes.ShortRecord r = record(u, 0, "# 拆书", "# 仿写细纲：渡船\n1. 开端：仿照原文“末班车到站”，写渡船的开端。", "");
        SortChaiShuResultActivity result = result(r);
        click(result, R.id.tv_submit);
        SortChaiShuOutlineActivity outline = go(result, SortChaiShuOutlineActivity.class);
        click(outline, R.id.tv_submit);
        submitPopup(outline, SortImitationContentBottomPopup.class, R.id.tv_requirement, "第一人称，结尾反转");
        ShadowActivity.IntentForResult next = shadowOf(outline).getNextStartedActivityForResult();
        SortChaiShuContentActivity content = open(SortChaiShuContentActivity.class, next.intent);
        // The thinking popup shows while the body streams and is gone once the stream ends.
        waitFor(() -> popup(content, AiDeepLoadingCenterPopup.class) != null);
        streamed(content);
        assertNull(popup(content, AiDeepLoadingCenterPopup.class));
        // The requirement typed in the popup is stored inside the body text.
        assertTrue(r.mimicText.contains("（要求：第一人称，结尾反转）"));
        assertShows(content, R.id.tv_content, "第一人称，结尾反转");
        assertEquals(SortRoutes.WRITTEN, r.status());
        click(content, R.id.ly_original);
        assertShows(content, R.id.tv_original_content, "写渡船的开端");
        click(content, R.id.ly_old);
        // The old tab shows the original story, and copying while on it copies that story.
        assertEquals(STORY, text(content, R.id.tv_old_content));
        click(content, R.id.tv_copy);
        ClipboardManager clip = (ClipboardManager) content.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(STORY, clip.getPrimaryClip().getItemAt(0).getText().toString());

        click(content, R.id.ly_result);
        click(content, R.id.tv_rewrite);
        // A rewrite needs a confirm and then a new requirement. The wait is for the stored text to
        // carry the new requirement.
        confirm(content);
        submitPopup(content, SortImitationContentBottomPopup.class, R.id.tv_requirement, "第三人称");
        waitFor(() -> r.mimicText.contains("（要求：第三人称）"));
        streamed(content);

        click(content, R.id.tv_check);
        // The duplicate check opens a writing work screen for a result with type check_repeat. Its
        // map holds the original story under fxccyg and the shown body under fxccfxg.
        confirm(content);
        ShadowActivity.IntentForResult check = shadowOf(content).getNextStartedActivityForResult();
        assertEquals(AiWriteWorkDetailActivity.class.getName(), check.intent.getComponent().getClassName());
        assertEquals("check_repeat", ((AiWriteFunctionContentBean) check.intent.getSerializableExtra("writeFunctionContentBean")).getType());
        Map<?, ?> params = (Map<?, ?>) check.intent.getSerializableExtra("param_bean");
        assertEquals(STORY, params.get("fxccyg"));
        assertEquals(text(content, R.id.tv_content), params.get("fxccfxg"));
        assertShows(content, R.id.tv_content, "第三人称");

        content.onBackPressed();
        shadowOf(outline).receiveResult(next.intent, Activity.RESULT_OK, shadowOf(content).getResultIntent());
        // Returning from the body screen changes the outline screen's button so it opens the
        // existing body.
        assertEquals("查看正文", text(outline, R.id.tv_submit));
    }
}
