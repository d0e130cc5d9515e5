/*
 * Tests dissecting a stub-server book from its detail screen: the whole book, one row, or a typed
 * chapter range. Each submit goes through the estimate popup before the result screen is started,
 * so the tests always call a submit helper, then confirmEstimate, then next or streamed, in that
 * order. After the stream ends, the tests read the shared stub store to check the user's tokens,
 * the book's status and task, and each chapter's status and result. A last test covers the rules:
 * the buy dialog, range checks, a running task blocking a second one, and checks on edited
 * results.
 */
package com.dorratec.chaishu.chaishu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.dorratec.chaishu.R;
import com.dorratec.chaishu.ui.chaishu.chapterresult.ChapterResultActivity;
import com.dorratec.chaishu.ui.chaishu.detail.ChaiShuDetailActivity;
import com.dorratec.chaishu.ui.user.vip.VipActivity;
import com.dorratec.chaishu.util.DateUtils;
import com.dorratec.chaishu.widgets.pop.ConfirmCancelCenterPopup;
import com.dorratec.chaishu.widgets.pop.chaishu.ChaiShuChapterCustomizeBottomPopup;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import stubserver.ChaiShuRoutes;
import stubserver.Store;

/** Dissecting (whole book, one chapter, a range) and a chapter's stored result. */
public class ChaiShuDissectTest extends ChaiShuTest {

    /** The estimate shown for these chapters: their time and characters. */
    static String estimate(List<String[]> chapters) {
        // Each chapter adds 15 seconds plus one per full 300 characters, and 300 tokens plus its
        // length. Every CHAPTERS text is under 300 characters, so the whole book comes to 45
        // seconds and 900 tokens plus the texts' combined length. That is the 900 + 140 the
        // whole-book test deducts.
        long seconds = 0;
        long tokens = 0;
        for (String[] c : chapters) {
            // Integer division: a 299-character text adds nothing beyond the 15 seconds, and a
            // 600-character one adds 2.
            seconds += 15 + c[1].length() / 300;
            tokens += 300 + c[1].length();
        }
        // The string must match the popup's text exactly, punctuation included, because
        // confirmEstimate compares the two with assertEquals.
        return "预计用时" + DateUtils.secondsToTime(seconds) + "，预计消耗" + tokens + "字符，是否开始拆书？";
    }

    /**
     * The click is scoped to ly_opera because each chapter row also has a btn_split_submit, and
     * clicking one of those dissects only that chapter.
     */
    static void split(ChaiShuDetailActivity d) {
        d.findViewById(R.id.ly_opera).findViewById(R.id.btn_split_submit).performClick();
    }

    /**
     * Start and end are typed as 1-based chapter numbers. The rules test also passes empty,
     * reversed and oversized values to trigger the popup's toasts.
     */
    static void range(ChaiShuDetailActivity d, String start, String end) {
        d.findViewById(R.id.btn_split_customize).performClick();
        ChaiShuChapterCustomizeBottomPopup p = popup(d, ChaiShuChapterCustomizeBottomPopup.class);
        ((EditText) p.findViewById(R.id.tv_chapter_start)).setText(start);
        ((EditText) p.findViewById(R.id.tv_chapter_end)).setText(end);
        p.findViewById(R.id.tv_confirm).performClick();
    }

    /** Opens the streamed result the submit started and waits for its end. */
    static ChapterResultActivity streamed(Intent result) {
        // Checks that the started intent targets the result screen before building it, so a wrong
        // screen fails here rather than on a missing view.
        assertEquals(ChapterResultActivity.class.getName(), result.getComponent().getClassName());
        ChapterResultActivity r = open(result);
        // tv_success becoming visible marks the end of the stream; the content is not complete
        // before then.
        waitFor(() -> r.findViewById(R.id.tv_success).getVisibility() == View.VISIBLE);
        return r;
    }

    @Test
    public void theWholeBookIsDissectedAfterItsEstimateAndItsResultStreams() {
        // The 100_000 tokens cover the estimate, so the submit does not fall into the buy dialog.
        Store.User u = richUser();
        ChaiShuRoutes.Book b = book(u, "雾港来信", false);
        ChaiShuDetailActivity d = detail(b);
        split(d);
        confirmEstimate(d, estimate(CHAPTERS));
        Intent result = next(d);
        // The deduction is exactly the estimate: 3 × 300 plus 140 characters of chapter text.
        assertEquals(100_000 - 900 - 140, u.tokens);
        // Status 0 while the task runs, and the task stored for the user carries this book's
        // logId.
        assertEquals(Integer.valueOf(0), b.status);
        assertEquals(b.logId, ((Number) server.store().task(u.id).get("logId")).longValue());

        ChapterResultActivity r = streamed(result);
        // The streamed text is checked only at its tail, the third chapter's formatted result.
        assertTrue(text(r, R.id.tv_content).endsWith("第三章 十一点零七分\n本章字数：28字\n本章梗概：第三天夜里，灯塔果然亮了！……光柱照出一艘没有旗帜的旧船。\n"
                + "情节要点：\n1. 第三天夜里，灯塔果然亮了！\n2. 光柱照出一艘没有旗帜的旧船。\n结尾钩子：光柱照出一艘没有旗帜的旧船。\n\n"));
        // Each chapter's result counts its length plus one, presumably for a separating line
        // break. The sum is what tv_num shows as 约N字.
        int total = 0;
        for (int i = 0; i < 3; i++) {
            assertEquals(ChaiShuRoutes.DONE, chapter(b, i).status);
            total += chapter(b, i).result.length() + 1;
        }
        assertEquals("约" + total + "字", text(r, R.id.tv_num));
        // The stored result keeps the ** markers around 本章字数. The streamed text shown elsewhere
        // starts without them.
        assertTrue(chapter(b, 0).result.startsWith("第一章 雾港来信\n**本章字数**：61字\n"));
        // Once the stream ends, the book goes to status 1 and the user's task is removed.
        assertEquals(Integer.valueOf(1), b.status);
        assertNull(server.store().task(u.id));
    }

    @Test
    public void aResultLongerThanTheStreamingWindowIsShownWholeWhenItEnds() {
        // Three copies of CHAPTERS make nine chapters, enough to push the result past 600
        // characters.
        List<String[]> longer = new ArrayList<>(CHAPTERS);
        longer.addAll(CHAPTERS);
        longer.addAll(CHAPTERS);
        ChaiShuDetailActivity d = detail(ChaiShuRoutes.addBook(server.store(), richUser(), "雾港来信", longer, false));
        split(d);
        confirmEstimate(d, estimate(longer));
        String text = text(streamed(next(d)), R.id.tv_content);
        // Checking the start proves the head of the text survived, and the length check proves the
        // whole text is shown.
        assertTrue(text, text.length() > 600 && text.startsWith("第一章 雾港来信\n本章字数：61字\n"));
    }

    @Test
    public void oneChapterOrARangeIsDissectedAlone() {
        Store.User u = richUser();
        ChaiShuRoutes.Book b = book(u, "雾港来信", false);
        ChaiShuDetailActivity d = detail(b);
        // Row 1 is the second chapter, so the estimate covers only CHAPTERS.subList(1, 2).
        row(d, 1).findViewById(R.id.btn_split_submit).performClick();
        confirmEstimate(d, estimate(CHAPTERS.subList(1, 2)));
        streamed(next(d));
        // Chapter 0 stays NEW because only the second chapter was submitted.
        assertEquals(ChaiShuRoutes.NEW, chapter(b, 0).status);
        assertEquals(ChaiShuRoutes.DONE, chapter(b, 1).status);
        // Typed numbers 2 to 3 are chapter indexes 1 and 2, matching CHAPTERS.subList(1, 3) in the
        // estimate.
        range(d, "2", "3");
        confirmEstimate(d, estimate(CHAPTERS.subList(1, 3)));
        streamed(next(d));
        assertEquals(ChaiShuRoutes.NEW, chapter(b, 0).status);
        assertEquals(ChaiShuRoutes.DONE, chapter(b, 2).status);
    }

    @Test
    public void aStoredResultIsCopiedEditedAndSaved() {
        // Passing true creates the book already dissected, so each chapter has a stored result to
        // open.
        ChaiShuRoutes.Book b = book(signIn(), "雾港来信", true);
        ChaiShuDetailActivity d = detail(b);
        ChapterResultActivity r = stored(d, 1);
        EditText content = r.findViewById(R.id.tv_content);
        assertTrue(content.getText().toString().startsWith(CHAPTERS.get(1)[0] + "\n本章字数：51字"));
        r.findViewById(R.id.tv_copy).performClick();
        assertEquals("内容已复制到粘贴板", toast());
        assertEquals(content.getText().toString(), clipboard(r));
        // Editing is entered through the menu before the text is replaced. After saving, the
        // submit button hides again.
        r.findViewById(R.id.tv_menu).performClick();
        content.setText("第二章 熄灭的灯塔\n林默发现门锁是新的。\n要点：泥脚印。");
        r.findViewById(R.id.tv_submit).performClick();
        waitForToast("修改成功");
        // The saved text has a blank line between each pair of lines the user typed.
        assertEquals("第二章 熄灭的灯塔\n\n林默发现门锁是新的。\n\n要点：泥脚印。", chapter(b, 1).result);
        assertEquals(View.GONE, r.findViewById(R.id.tv_submit).getVisibility());
    }

    @Test
    public void rulesOfSubmitsRangesRunningTasksAndEditedResults() {
        // This user gets no setTokens call, so the estimate cannot be covered and the buy dialog
        // appears.
        Store.User u = signIn();
        ChaiShuRoutes.Book b = book(u, "雾港来信", false);
        ChaiShuDetailActivity d = detail(b);
        // too few characters: the buy dialog
        split(d);
        // Passing null only waits for the estimate to show and does not compare its text.
        confirmEstimate(d, null);
        waitFor(() -> popup(d, ConfirmCancelCenterPopup.class) != null);
        assertEquals("剩余字符不足，去购买吧~", text(popup(d, ConfirmCancelCenterPopup.class), R.id.tv_content));
        confirm(d, ConfirmCancelCenterPopup.class);
        assertEquals(VipActivity.class.getName(), next(d).getComponent().getClassName());
        // Declining to buy leaves the chapter untouched.
        assertEquals(ChaiShuRoutes.NEW, chapter(b, 0).status);

        // the range popup checks its fields; on a book of one chapter it no longer hangs
        range(d, "", "");
        assertEquals("请输入开始章节", toast());
        // A start greater than the end is rejected.
        range(d, "3", "2");
        assertEquals("开始章节不能大于或等于结束章节，请修改后重试~", toast());
        ChaiShuChapterCustomizeBottomPopup p = popup(d, ChaiShuChapterCustomizeBottomPopup.class);
        // The popup stays open with the typed start kept after the rejection.
        assertEquals("2", text(p, R.id.tv_chapter_start));
        // An eleven-digit end gives its own toast.
        range(d, "1", "99999999999");
        assertEquals("章节数字过大，请修改后重试~", toast());
        // On a one-chapter book, 1 to 1 gives the same rejection toast and returns.
        ChaiShuDetailActivity one = detail(ChaiShuRoutes.addBook(server.store(), u, "短篇", CHAPTERS.subList(0, 1), false));
        range(one, "1", "1");
        assertEquals("开始章节不能大于或等于结束章节，请修改后重试~", toast());

        // while a dissection runs the book shows its task and takes no second one; it ends on time
        setTokens(u, 100_000);
        row(d, 0).findViewById(R.id.btn_split_submit).performClick();
        confirmEstimate(d, null);
        // The started result screen gets the task's logId as param_bean, so it can be compared
        // with the one the task button opens.
        long logId = next(d).getLongExtra("param_bean", -1);
        ChaiShuDetailActivity again = detail(b);
        assertEquals("拆书中", text(row(again, 0), R.id.tv_status));
        // A fresh detail screen shows the row as running and its task button opens the same logId.
        assertEquals(logId, openFromTask(again));
        split(again);
        confirmEstimate(again, null);
        // A second submit on the same book is refused while the first runs.
        waitForToast("该作品正在拆书中，请稍后再试");
        // Moving the stub store's clock ahead ends the running task without waiting in real time.
        server.store().advanceClock(60_000);
        ChaiShuDetailActivity later = detail(b);
        assertEquals("已拆书", text(row(later, 0), R.id.tv_status));
        // Once the task ends, the task button is hidden.
        assertEquals(View.GONE, later.findViewById(R.id.btn_task).getVisibility());

        // an edited result needs a title line and a body
        ChapterResultActivity r = stored(later, 0);
        r.findViewById(R.id.tv_menu).performClick();
        EditText content = r.findViewById(R.id.tv_content);
        String before = chapter(b, 0).result;
        // Each pair is an input and the toast it must produce: empty text, text with no
        // chapter-title line, and a title with no body.
        for (String[] c : new String[][]{{"", "请输入内容"}, {"没有章节标题\n正文", "请填写标题"}, {"第一章 雾港来信", "请填写正文"}}) {
            content.setText(c[0]);
            r.findViewById(R.id.tv_submit).performClick();
            assertEquals(c[1], toast());
        }
        // None of the rejected edits reached the store.
        assertEquals(before, chapter(b, 0).result);
        // Going back with the edit still open asks for confirmation through a popup instead of
        // closing.
        r.onBackPressed();
        assertNotNull(popup(r, ConfirmCancelCenterPopup.class));
    }

    /** The stored result of the chapter in that row, once loaded (its menu shows from the start: wait for the answer). */
    static ChapterResultActivity stored(ChaiShuDetailActivity d, int row) {
        // The menu is visible from the start, so it cannot signal that loading finished. Waiting
        // for the server's answers is used instead.
        row(d, row).findViewById(R.id.btn_load_result).performClick();
        ChapterResultActivity r = open(next(d));
        waitForAnswers();
        return r;
    }

    /**
     * Returns the logId the task button starts. It is 0 if the intent has no param_bean.
     */
    static long openFromTask(ChaiShuDetailActivity d) {
        assertEquals(View.VISIBLE, d.findViewById(R.id.btn_task).getVisibility());
        d.findViewById(R.id.btn_task).performClick();
        return next(d).getLongExtra("param_bean", 0);
    }
}
