/*
 * Tests the imitation features from the screen where each starts: the home card and record list,
 * deleting, creating a record from demo text or a txt file, and imitating all chapters or one
 * chapter in order. It also covers editing parameters and chapter texts, sharing and extracting
 * results into a remote work, and older-kind records. Screens are driven through ImitationTest
 * helpers that open activities, tap or type into views, and wait on the stub server. Each test
 * then checks what the screen shows and the ImitationRoutes record, chapter and user fields the
 * stub store holds.
 */
package com.dorratec.chaishu.imitation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.dorratec.chaishu.R;
import com.dorratec.chaishu.bean.ImitationRecordBean;
import com.dorratec.chaishu.ui.imitation.chapter.ImitationChapterListActivity;
import com.dorratec.chaishu.ui.imitation.chapterresult.ImitationChapterResultActivity;
import com.dorratec.chaishu.ui.imitation.content.ImitationContentActivity;
import com.dorratec.chaishu.ui.imitation.create.ImitationCreateActivity;
import com.dorratec.chaishu.ui.imitation.extract.ImitationExtractActivity;
import com.dorratec.chaishu.ui.imitation.home.ImitationHomeActivity;
import com.dorratec.chaishu.ui.imitation.list.ImitationListActivity;
import com.dorratec.chaishu.ui.imitation.result.ImitationResultInfoActivity;
import com.dorratec.chaishu.ui.imitation.resultlist.ImitationResultListActivity;
import com.dorratec.chaishu.ui.main.MainActivity;
import com.dorratec.chaishu.util.WriteCommonUtils;
import com.dorratec.chaishu.widgets.pop.AiWritepromptCenterPopup;
import com.dorratec.chaishu.widgets.pop.ConfirmCancelCenterPopup;
import com.dorratec.chaishu.widgets.pop.ConfirmCenterPopup;
import com.dorratec.chaishu.widgets.pop.chaishu.ChaiShuPromptCenterPopup;
import com.dorratec.chaishu.widgets.pop.imitation.ImitationInfoPopup;
import com.dorratec.chaishu.widgets.pop.imitation.ImitationParamsBottomPopup;
import com.dorratec.chaishu.widgets.pop.imitation.ImitationTypeBottomPopup;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import stubserver.ImitationRoutes;
import stubserver.Store;

/** The imitation jobs, each from the screen where a user starts it to what it shows and what the server keeps. */
public class ImitationJobsTest extends ImitationTest {

    @Test
    public void homeCardGoesOnToTheRecordsWhoseRowOpensTheChapters() {
        // The record made here has two chapters, which the row shows once tapped.
        ImitationRoutes.Record r = record(signIn(0), "山海灯火");
        MainActivity main = open(MainActivity.class, null);
        click(main, R.id.img_aifx);
        ImitationHomeActivity home = go(main, ImitationHomeActivity.class);
        assertTrue(texts(home.findViewById(R.id.recycler_question)).contains("效率倍增"));
        ImitationListActivity list = go(home, ImitationListActivity.class);
        // The home screen closes when it moves on to the records list.
        assertTrue(home.isFinishing());
        tap(list.findViewById(R.id.xrv_list), "山海灯火");
        assertTrue(shown(list.findViewById(R.id.xrv_list)).contains("总章节：2章"));
        ImitationChapterListActivity chapters = go(list, ImitationChapterListActivity.class);
        // The chapter list receives the tapped record's id in its ImitationRecordBean.
        assertEquals(r.id, ((ImitationRecordBean) chapters.getIntent().getSerializableExtra("param_bean")).getId());
    }

    @Test
    public void longPressDeletesTheRecord() {
        Store.User u = signIn(0);
        ImitationRoutes.Record keep = record(u, "留下的");
        ImitationRoutes.Record gone = record(u, "删掉的");
        ImitationListActivity list = open(ImitationListActivity.class, null);
        // Long-pressing the row of the record to drop, then confirming, deletes it.
        clickable(list.findViewById(R.id.xrv_list), "删掉的").performLongClick();
        click(popup(list, ConfirmCancelCenterPopup.class), R.id.tv_confirm);
        waitFor(() -> "删除成功".equals(toast()));
        // Only that record leaves the store, and its row leaves the list.
        assertNull(ImitationRoutes.records(server.store()).get(gone.id));
        assertTrue(ImitationRoutes.records(server.store()).containsKey(keep.id));
        assertFalse(shown(list.findViewById(R.id.xrv_list)).contains("删掉的"));
    }

    @Test
    public void demoTextWithParametersAndHelpWriteCreatesTheRecordAndOpensItsChapters() {
        // This user has tokens so help-write can run, and the end checks that some were spent.
        Store.User u = signIn(100_000);
        ImitationCreateActivity a = open(ImitationCreateActivity.class, null);
        // Picking the demo item fills the content with its text, whose first chapter is 矿洞古灯.
        tap(a.findViewById(R.id.recycler), "山海灯火细纲");
        waitFor(() -> text(root(a), R.id.ev_content).startsWith("第一章 矿洞古灯"));
        click(a, R.id.tv_submit);
        ImitationParamsBottomPopup p = popup(a, ImitationParamsBottomPopup.class);
        click(p, R.id.ly_type);
        waitFor(() -> popup(a, ImitationTypeBottomPopup.class) != null);
        ImitationTypeBottomPopup types = popup(a, ImitationTypeBottomPopup.class);
        tap(types, "东方玄幻");
        click(types, R.id.tv_submit);
        // The type shows as the group and the chosen subtype joined by a hyphen.
        assertEquals("玄幻-东方玄幻", text(p, R.id.tv_type));

        // AI help-write streams the plot, built from the prompt
        waitFor(() -> (int) ReflectionHelpers.getField(p, "tokenCount") > 0);
        click(p.findViewById(R.id.tv_plot), R.id.tv_bangxie);
        AiWritepromptCenterPopup prompt = popup(a, AiWritepromptCenterPopup.class);
        type(prompt, R.id.tv_content, "矿工少年逆天改命");
        click(prompt, R.id.tv_confirm);
        // Help-write streams into tv_plot. The wait ends when loading stops and the plot contains
        // the prompt.
        waitFor(() -> !WriteCommonUtils.isIsLoading() && text(p, R.id.tv_plot).contains("矿工少年逆天改命"));
        type(p, R.id.tv_name, "灯下少年");
        click(p, R.id.tv_submit);

        ImitationChapterListActivity list = go(a, ImitationChapterListActivity.class);
        // The create screen closes when the record's chapter list opens.
        assertTrue(a.isFinishing());
        assertEquals("创建成功", toast());
        waitFor(() -> find(list.findViewById(R.id.xrv_list), "第五章 残卷之争") != null);
        waitFor(() -> "灯下少年".equals(text(root(list), R.id.tv_novel_name)));
        ImitationRoutes.Record r = recordOf(u);
        // The demo text makes five chapters, and the record keeps the chosen subject and the plot
        // as shown.
        assertEquals(5, r.chapters.size());
        assertEquals("玄幻-东方玄幻", r.params.subject);
        assertEquals(text(p, R.id.tv_plot), r.params.plot);
        assertTrue(u.tokens < 100_000);
    }

    @Test
    public void txtFileIsReadIntoTheRecordAndAnUnreadableOneStops() throws Exception {
        Store.User u = signIn(0);
        ImitationCreateActivity a = open(ImitationCreateActivity.class, null);
        click(a, R.id.ly_file);
        // A directory named 坏.txt cannot be read as a file, so parsing fails with the error popup.
        File bad = new File(a.getCacheDir(), "坏.txt");
        bad.mkdir();
        pickAndSubmit(a, bad);
        waitFor(() -> popup(a, ConfirmCenterPopup.class) != null);
        assertEquals("解析时发生异常，请检查文件后重试~~", text(popup(a, ConfirmCenterPopup.class), R.id.tv_content));
        waitForAnswers();
        // After that error, the empty-content toast never appears, so the submit stops at the
        // failed file.
        assertNotEquals("请输入需要仿写的内容", toast());

        File f = new File(a.getCacheDir(), "细纲.txt");
        Files.write(f.toPath(), SOURCE.getBytes(StandardCharsets.UTF_8));
        pickAndSubmit(a, f);
        // The picked file's name is shown on the create screen.
        assertEquals("细纲.txt", text(root(a), R.id.tv_file_info));
        go(a, ImitationChapterListActivity.class);
        assertEquals("第二章 监工夜访", recordOf(u).chapters.get(1).title);
        // The second chapter's text is SOURCE's second line.
        assertEquals(SOURCE.split("\n")[1], recordOf(u).chapters.get(1).text);
    }

    private static void pickAndSubmit(ImitationCreateActivity a, File file) {
        click(a, R.id.ly_file_upload);
        // The file picker is answered in place through receiveResult with the file's Uri, then the
        // parameters are filled and submitted.
        Intent pick = shadowOf(a).getNextStartedActivity();
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        click(a, R.id.tv_submit);
        ImitationParamsBottomPopup p = popup(a, ImitationParamsBottomPopup.class);
        type(p, R.id.tv_type, "都市-都市生活");
        type(p, R.id.tv_plot, "矿工成了城里的灯匠");
        type(p, R.id.tv_name, "城中灯");
        click(p, R.id.tv_submit);
    }

    /** The result screen the chapter list opened, once its stream has ended. */
    static ImitationChapterResultActivity streamed(Activity from) {
        ImitationChapterResultActivity res = go(from, ImitationChapterResultActivity.class);
        // Done means the loading flag is off and tv_success is shown.
        waitFor(() -> !WriteCommonUtils.isIsLoading() && res.findViewById(R.id.tv_success).isShown());
        return res;
    }

    /** 一键仿写 of the record from its chapter list, past the estimate, to the streamed result. */
    static ImitationChapterResultActivity imitateAll(ImitationRoutes.Record r) {
        ImitationChapterListActivity a = chapters(r.id);
        // The button's label includes the remaining tokens, so this waits for the 100_000-token
        // balance to load.
        waitFor(() -> find(a.findViewById(R.id.btn_submit), "一键仿写 (剩10万字符)") != null);
        click(a, R.id.btn_submit);
        ChaiShuPromptCenterPopup estimate = popup(a, ChaiShuPromptCenterPopup.class);
        // The estimate must show the record's word count before it is confirmed.
        waitFor(() -> shown(estimate).contains(String.valueOf(r.wordCount)));
        click(estimate, R.id.tv_confirm);
        return streamed(a);
    }

    @Test
    public void imitateAllStreamsEveryChapterThenAResultIsViewedAndEdited() {
        Store.User u = signIn(100_000);
        ImitationRoutes.Record r = record(u, "灯下少年");
        ImitationChapterResultActivity res = imitateAll(r);
        String text = text(root(res), R.id.tv_content);
        assertTrue(text, text.contains("第二章 监工夜访（仿写）") && text.contains("监工抢灯"));
        // Each result counts its length plus two, and the sum is shown as 约N字.
        int total = r.chapters.stream().mapToInt(ch -> ch.result.length() + 2).sum();
        assertEquals("约" + total + "字", text(root(res), R.id.tv_num));
        assertTrue(r.chapters.stream().allMatch(ch -> ch.status == 1));
        // Exactly the record's word count is charged.
        assertEquals(100_000 - r.wordCount, u.tokens);

        ImitationChapterListActivity again = chapters(r.id);
        View rows = again.findViewById(R.id.xrv_list);
        // A new list shows every chapter as done, with no row left undone.
        waitFor(() -> !shown(rows).contains("未仿写") && shown(rows).contains("已仿写"));
        click(clickable(rows, "第一章 矿洞古灯"), R.id.btn_load_result);
        ImitationChapterResultActivity view = go(again, ImitationChapterResultActivity.class);
        waitFor(() -> text(root(view), R.id.tv_content).equals(r.chapters.get(0).result));
        // 编辑 in the menu makes the result editable.
        tap(view.findViewById(R.id.tv_menu), "编辑");
        type(root(view), R.id.tv_content, "第一章 改写后的结果\n少年出洞。");
        click(view, R.id.tv_submit);
        waitFor(() -> "修改成功".equals(toast()));
        // The saved result has a blank line between the user's two lines.
        assertEquals("第一章 改写后的结果\n\n少年出洞。", r.chapters.get(0).result);
    }

    @Test
    public void aResultLongerThanTheStreamingWindowIsShownWholeWhenItEnds() {
        Store.User u = signIn(100_000);
        // Each 。 gains ten copies of a seven-character phrase, 70 more characters per sentence, so
        // the result exceeds 600.
        String longer = SOURCE.replaceAll("。", "。" + "灯芯忽明忽暗。".repeat(10));
        ImitationRoutes.Record r = ImitationRoutes.createRecord(server.store(), u, form("灯下少年"), longer);
        String text = text(root(imitateAll(r)), R.id.tv_content);
        // The text starts with the first chapter and includes the second, so neither head nor
        // middle was dropped.
        assertTrue(text, text.length() > 600 && text.startsWith("第一章 矿洞古灯（仿写）") && text.contains("第二章 监工夜访（仿写）"));
    }

    @Test
    public void oneChapterAtATimeAndOnlyInOrder() {
        Store.User u = signIn(100_000);
        ImitationRoutes.Record r = record(u, "灯下少年");
        ImitationChapterListActivity a = chapters(r.id);
        View rows = a.findViewById(R.id.xrv_list);
        click(clickable(rows, "第二章 监工夜访"), R.id.btn_split_submit);
        // Submitting the second chapter first only shows the in-order popup.
        assertTrue(shown(popup(a, ConfirmCenterPopup.class)).contains("上一章还未仿写，请按顺序仿写！"));

        click(clickable(rows, "第一章 矿洞古灯"), R.id.btn_split_submit);
        // The estimate and the charge both equal the word count ImitationRoutes.words gives for
        // the first chapter's text.
        long words = ImitationRoutes.words(r.chapters.get(0).text);
        ChaiShuPromptCenterPopup estimate = popup(a, ChaiShuPromptCenterPopup.class);
        waitFor(() -> shown(estimate).contains(String.valueOf(words)));
        click(estimate, R.id.tv_confirm);
        assertTrue(text(root(streamed(a)), R.id.tv_content).contains("第一章 矿洞古灯（仿写）"));
        assertEquals(1, r.chapters.get(0).status);
        // The second chapter stays undone, with no result.
        assertEquals(0, r.chapters.get(1).status);
        assertNull(r.chapters.get(1).result);
        assertEquals(100_000 - words, u.tokens);
    }

    @Test
    public void parametersAreEditedAndAChaptersTextSaved() {
        ImitationRoutes.Record r = record(signIn(0), "灯下少年");
        ImitationChapterListActivity a = chapters(r.id);
        click(a, R.id.ly_name_edit);
        waitFor(() -> popup(a, ImitationParamsBottomPopup.class) != null);
        ImitationParamsBottomPopup p = popup(a, ImitationParamsBottomPopup.class);
        // The popup opens filled from the record's title and subject.
        assertEquals("灯下少年", text(p, R.id.tv_name));
        assertEquals("玄幻-东方玄幻", text(p, R.id.tv_type));
        type(p, R.id.tv_name, "灯火少年");
        click(p, R.id.tv_submit);
        waitFor(() -> find(a.findViewById(R.id.tv_novel_name), "灯火少年") != null);
        assertEquals("灯火少年", r.params.title);
        // Only the title changed; the plot stays as stored.
        assertEquals("少年逆袭", r.params.plot);

        // Tapping a chapter row opens its source text.
        tap(a.findViewById(R.id.xrv_list), "第二章 监工夜访");
        ImitationContentActivity content = go(a, ImitationContentActivity.class);
        waitFor(() -> text(root(content), R.id.tv_content).startsWith("第二章 监工夜访"));
        tap(content.findViewById(R.id.tv_menu), "编辑");
        type(root(content), R.id.tv_content, "第二章 监工夜访：监工夜里来抢灯。");
        click(content, R.id.tv_submit);
        // Saving a chapter's text gives a different toast from saving a result.
        waitFor(() -> "信息修改成功！".equals(toast()));
        assertEquals("第二章 监工夜访：监工夜里来抢灯。", r.chapters.get(1).text);
    }

    @Test
    public void resultsComeInPagesAreSharedWholeAndExtractedIntoAWorkOfThePartnerApp() throws Exception {
        Store.User u = signIn(100_000);
        // Links the user on the stub server's remote side, where the extracted work is created.
        ImitationRoutes.linkRemote(server.store(), u, true);
        // A third line makes a third chapter.
        ImitationRoutes.Record r = ImitationRoutes.createRecord(server.store(), u, form("灯下少年"),
                SOURCE + "\n第三章 巡查使的考题：三道考题牵出旧案。");
        // Results are written directly into the store, so no imitation has to run first.
        for (ImitationRoutes.Chapter c : r.chapters) {
            c.result = c.title + "的仿写结果。";
            c.status = 1;
        }
        ImitationChapterListActivity chapters = chapters(r.id);
        waitForAnswers(); // the menu passes on the record as loaded, with its subject
        tap(chapters.findViewById(R.id.tv_menu), "仿写结果");
        ImitationResultListActivity list = go(chapters, ImitationResultListActivity.class);
        waitFor(() -> find(list.findViewById(R.id.xrv_list), "第三章 巡查使的考题的仿写结果。") != null);
        assertTrue(shown(list.findViewById(R.id.xrv_list)).contains("第一章 矿洞古灯的仿写结果。"));
        tap(list.findViewById(R.id.tv_menu), "分享");
        waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(list).getNextStartedActivity().getAction());
        // The shared file joins every result, each followed by a blank line, including those on
        // later pages.
        assertEquals("第一章 矿洞古灯的仿写结果。\n\n第二章 监工夜访的仿写结果。\n\n第三章 巡查使的考题的仿写结果。\n\n", file(list));

        click(list, R.id.btn_extract);
        // The extract first asks for confirmation in the prompt popup.
        click(popup(list, ChaiShuPromptCenterPopup.class), R.id.tv_confirm);
        ImitationExtractActivity a = go(list, ImitationExtractActivity.class);
        waitFor(() -> !WriteCommonUtils.isIsLoading() && !text(root(a), R.id.tv_storyline).isEmpty());
        // The storyline is the plot followed by every chapter title in brackets, joined by 、.
        assertEquals("少年逆袭（第一章 矿洞古灯、第二章 监工夜访、第三章 巡查使的考题）", text(root(a), R.id.tv_storyline));
        // The subject's hyphen is shown as a comma in the label.
        assertEquals("玄幻,东方玄幻", text(root(a), R.id.tv_label));
        assertEquals("", text(root(a), R.id.tv_content));
        click(a, R.id.tv_share);
        // The shared extract is exactly what the stub store keeps as the record's extracted text.
        assertEquals(r.extracted, file(a));
        click(a, R.id.tv_submit);
        waitFor(a::isFinishing);
        assertEquals("作品创建成功！！", toast());
        // The created remote work is found by its recordId, and it carries the record's title, the
        // subject and the extracted world.
        Map<String, Object> work = ImitationRoutes.remoteWorks(server.store()).values().stream()
                .filter(w -> w.get("recordId").equals(r.id)).findFirst().get();
        assertEquals("灯下少年", work.get("novelName"));
        assertEquals("玄幻-东方玄幻", work.get("subject"));
        assertEquals("灵脉之世", work.get("world"));
    }

    /**
     * Reads the file a share saved to Downloads under the title 灯下少年 that these tests use.
     */
    private static String file(Activity a) throws Exception {
        File f = new File(a.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "灯下少年.txt");
        return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void olderRecordStreamsItsResultThenShowsItsParameters() {
        Store.User u = signIn(0);
        ImitationRoutes.Record r = ImitationRoutes.addLegacyRecord(server, u, form("旧作"), SOURCE);
        ImitationListActivity list = open(ImitationListActivity.class, null);
        tap(list.findViewById(R.id.xrv_list), "旧作");
        ImitationResultInfoActivity a = go(list, ImitationResultInfoActivity.class);
        // Waits for the stream to end and the record's detail to load into the imitationRecordBean
        // field.
        waitFor(() -> !WriteCommonUtils.isIsLoading() && ReflectionHelpers.getField(a, "imitationRecordBean") != null);
        assertTrue(text(root(a), R.id.tv_content).contains("全文（仿写）"));
        // Streaming completes the record and sets the user's task status to 1.
        assertEquals(1, r.status);
        assertEquals(1, server.store().task(u.id).get("status"));
        click(a, R.id.btn_param);
        ImitationInfoPopup info = popup(a, ImitationInfoPopup.class);
        assertEquals("少年逆袭", text(info, R.id.tv_plot));
        assertEquals("玄幻-东方玄幻", text(info, R.id.tv_type));

        // done now: the row opens the stored result
        ImitationListActivity again = open(ImitationListActivity.class, null);
        tap(again.findViewById(R.id.xrv_list), "旧作");
        ImitationResultInfoActivity stored = go(again, ImitationResultInfoActivity.class);
        waitFor(() -> text(root(stored), R.id.tv_content).contains("全文（仿写）"));

        // a record whose detail does not load: the parameter and extract buttons do nothing
        ImitationResultInfoActivity missing = open(ImitationResultInfoActivity.class,
                new Intent().putExtra("param_bean", 987654L).putExtra("param_edit", false));
        waitForAnswers();
        click(missing, R.id.btn_param);
        click(missing, R.id.btn_extract);
        // Neither button opened its popup, and the screen stays open.
        assertNull(popup(missing, ImitationInfoPopup.class));
        assertNull(popup(missing, ChaiShuPromptCenterPopup.class));
        assertFalse(missing.isFinishing());
    }
}
