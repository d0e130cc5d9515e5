package com.dorratec.chaishu.chaishu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.dorratec.chaishu.R;
import com.dorratec.chaishu.ui.chaishu.chapterresult.ChapterResultActivity;
import com.dorratec.chaishu.ui.chaishu.detail.ChaiShuDetailActivity;
import com.dorratec.chaishu.ui.user.vip.VipActivity;
import com.dorratec.chaishu.util.DateUtils;
import com.dorratec.chaishu.util.WriteCommonUtils;
import com.dorratec.chaishu.widgets.pop.ConfirmCancelCenterPopup;
import com.dorratec.chaishu.widgets.pop.chaishu.ChaiShuChapterCustomizeBottomPopup;
import com.dorratec.chaishu.widgets.pop.chaishu.ChaiShuPromptCenterPopup;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.ChaiShuRoutes;
import stubserver.Store;

/** Job 4: dissecting the whole book, one chapter or a range, each after its estimate. */
public class ChaiShuDissectTest extends ChaiShuTest {

    static ChaiShuDetailActivity loaded(ChaiShuRoutes.Book b) {
        ChaiShuDetailActivity d = ChaiShuDetailTest.detail(b.id, 1);
        waitFor(() -> rows(d) == b.chapterIds.size() && text(d.getWindow().getDecorView(), R.id.tv_novel_name).length() > 0);
        return d;
    }

    /** The estimate the popup shows for these chapters: their time and characters. */
    static String estimate(List<String[]> chapters) {
        long seconds = 0;
        long tokens = 0;
        for (String[] c : chapters) {
            seconds += 15 + c[1].length() / 300;
            tokens += 300 + c[1].length();
        }
        return "预计用时" + DateUtils.secondsToTime(seconds) + "，预计消耗" + tokens + "字符，是否开始拆书？";
    }

    /** Confirms the estimate popup once it shows the estimate; answers the streamed result screen it starts. */
    static Intent confirmEstimate(ChaiShuDetailActivity d, String expected) {
        ChaiShuPromptCenterPopup p = popup(d, ChaiShuPromptCenterPopup.class);
        waitFor(() -> text(p, R.id.tv_content).startsWith("预计用时"));
        assertEquals(expected, text(p, R.id.tv_content));
        p.findViewById(R.id.tv_confirm).performClick();
        Intent next = next(d);
        assertEquals(ChapterResultActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    static ChapterResultActivity streamed(Intent result) {
        ChapterResultActivity r = open(result);
        waitFor(() -> r.findViewById(R.id.tv_success).getVisibility() == View.VISIBLE);
        assertTrue(!WriteCommonUtils.isIsLoading());
        return r;
    }

    @Test
    public void theWholeBookIsDissectedAfterItsEstimateAndItsResultStreams() {
        Store.User u = richUser();
        ChaiShuRoutes.Book b = book(u, "雾港来信", false);
        ChaiShuDetailActivity d = loaded(b);
        d.findViewById(R.id.ly_opera).findViewById(R.id.btn_split_submit).performClick();
        Intent stream = confirmEstimate(d, estimate(CHAPTERS));
        assertEquals(100_000 - 900 - (CHAPTERS.get(0)[1].length() + CHAPTERS.get(1)[1].length() + CHAPTERS.get(2)[1].length()), u.tokens);
        assertEquals(Integer.valueOf(0), b.status);
        assertEquals(b.logId, ((Number) server.store().task(u.id).get("logId")).longValue());

        ChapterResultActivity r = streamed(stream);
        String shown = text(r.getWindow().getDecorView(), R.id.tv_content);
        assertTrue(shown, shown.contains("结尾钩子：光柱照出一艘没有旗帜的旧船。"));
        for (int i = 0; i < 3; i++) {
            assertEquals(ChaiShuRoutes.DONE, chapter(b, i).status);
            assertTrue(chapter(b, i).result.startsWith(CHAPTERS.get(i)[0] + "\n**本章字数**：" + CHAPTERS.get(i)[1].length() + "字"));
        }
        int total = 0;
        for (int i = 0; i < 3; i++) {
            total += chapter(b, i).result.length() + 1;
        }
        assertEquals("约" + total + "字", text(r.getWindow().getDecorView(), R.id.tv_num));
        assertEquals(Integer.valueOf(1), b.status);
        assertNull(server.store().task(u.id));
    }

    @Test
    public void oneChapterOrARangeIsDissectedAlone() {
        Store.User u = richUser();
        ChaiShuRoutes.Book b = book(u, "雾港来信", false);
        ChaiShuDetailActivity d = loaded(b);
        row(d, 1).findViewById(R.id.btn_split_submit).performClick();
        streamed(confirmEstimate(d, estimate(CHAPTERS.subList(1, 2))));
        assertEquals(ChaiShuRoutes.NEW, chapter(b, 0).status);
        assertEquals(ChaiShuRoutes.DONE, chapter(b, 1).status);

        d.findViewById(R.id.btn_split_customize).performClick();
        ChaiShuChapterCustomizeBottomPopup range = popup(d, ChaiShuChapterCustomizeBottomPopup.class);
        ((EditText) range.findViewById(R.id.tv_chapter_start)).setText("2");
        ((EditText) range.findViewById(R.id.tv_chapter_end)).setText("3");
        range.findViewById(R.id.tv_confirm).performClick();
        streamed(confirmEstimate(d, estimate(CHAPTERS.subList(1, 3))));
        assertEquals(ChaiShuRoutes.NEW, chapter(b, 0).status);
        assertEquals(ChaiShuRoutes.DONE, chapter(b, 2).status);
    }

    @Test
    public void tooFewCharactersLeadToTheBuyDialogAndOtherRulesHold() {
        Store.User u = signIn();
        ChaiShuRoutes.Book b = book(u, "雾港来信", false);
        ChaiShuDetailActivity d = loaded(b);
        d.findViewById(R.id.ly_opera).findViewById(R.id.btn_split_submit).performClick();
        confirmAndWait(d);
        ConfirmCancelCenterPopup buy = popup(d, ConfirmCancelCenterPopup.class);
        assertEquals("剩余字符不足，去购买吧~", text(buy, R.id.tv_content));
        buy.findViewById(R.id.tv_confirm).performClick();
        assertEquals(VipActivity.class.getName(), shadowOf(d).getNextStartedActivity().getComponent().getClassName());
        assertEquals(ChaiShuRoutes.NEW, chapter(b, 0).status);

        // the range popup checks its fields; a book of one chapter no longer hangs it
        synchronized (server.store()) {
            u.tokens = 100_000;
        }
        d.findViewById(R.id.btn_split_customize).performClick();
        ChaiShuChapterCustomizeBottomPopup range = popup(d, ChaiShuChapterCustomizeBottomPopup.class);
        range.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请输入开始章节", ShadowToast.getTextOfLatestToast());
        ((EditText) range.findViewById(R.id.tv_chapter_start)).setText("3");
        assertEquals("2", text(range, R.id.tv_chapter_start));
        ((EditText) range.findViewById(R.id.tv_chapter_end)).setText("2");
        range.findViewById(R.id.tv_confirm).performClick();
        assertEquals("开始章节不能大于或等于结束章节，请修改后重试~", ShadowToast.getTextOfLatestToast());
        ChaiShuRoutes.Book one = ChaiShuRoutes.addBook(server.store(), u, "短篇", CHAPTERS.subList(0, 1), false);
        ChaiShuDetailActivity od = loaded(one);
        od.findViewById(R.id.btn_split_customize).performClick();
        ChaiShuChapterCustomizeBottomPopup oneRange = popup(od, ChaiShuChapterCustomizeBottomPopup.class);
        ((EditText) oneRange.findViewById(R.id.tv_chapter_start)).setText("1");
        ((EditText) oneRange.findViewById(R.id.tv_chapter_end)).setText("1");
        oneRange.findViewById(R.id.tv_confirm).performClick();
        assertEquals("开始章节不能大于或等于结束章节，请修改后重试~", ShadowToast.getTextOfLatestToast());

        // while a dissection runs the book shows its task and takes no second one; it ends on time
        row(d, 0).findViewById(R.id.btn_split_submit).performClick();
        confirmAndWait(d);
        Intent running = shadowOf(d).getNextStartedActivity();
        ChaiShuDetailActivity again = loaded(b);
        assertEquals(View.VISIBLE, again.findViewById(R.id.btn_task).getVisibility());
        assertEquals("拆书中", text(row(again, 0), R.id.tv_status));
        again.findViewById(R.id.btn_task).performClick();
        assertEquals(running.getLongExtra("param_bean", -1), shadowOf(again).getNextStartedActivity().getLongExtra("param_bean", 0));
        again.findViewById(R.id.ly_opera).findViewById(R.id.btn_split_submit).performClick();
        confirmAndWait(again);
        waitFor(() -> "该作品正在拆书中，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        server.store().advanceClock(60_000);
        ChaiShuDetailActivity later = loaded(b);
        assertEquals("已拆书", text(row(later, 0), R.id.tv_status));
        assertEquals(View.GONE, later.findViewById(R.id.btn_task).getVisibility());
    }

    static void confirmAndWait(ChaiShuDetailActivity d) {
        ChaiShuPromptCenterPopup p = popup(d, ChaiShuPromptCenterPopup.class);
        waitFor(() -> text(p, R.id.tv_content).startsWith("预计用时"));
        p.findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> popup(d, ConfirmCancelCenterPopup.class) != null || shadowOf(d).peekNextStartedActivity() != null
                || ShadowToast.getTextOfLatestToast() != null);
    }
}
