/*
 * Tests the secondary-analysis flow against the stub server. Each test gets a user, builds a book
 * with the helpers inherited from ChaiShuTest, and starts analyses in one of two ways: through the
 * create screen's estimate popup, or directly with AnalyzeRoutes.start. It then checks both the
 * screens and the store. The waiting screen polls a task endpoint on a timer, so polled advances
 * the main looper's clock and counts requests in the server log. The store's own clock is advanced
 * separately, which moves an analysis out of the queue or ends it. The token assertions expect a
 * richUser to start with 100 000.
 */
package com.dorratec.chaishu.chaishu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.dorratec.chaishu.R;
import com.dorratec.chaishu.ui.chaishu.analyze.analyze.AnalyzeActivity;
import com.dorratec.chaishu.ui.chaishu.analyze.create.AnalyzeCreateActivity;
import com.dorratec.chaishu.ui.chaishu.analyze.list.AnalyzeListActivity;
import com.dorratec.chaishu.ui.chaishu.analyze.result.AnalyzeResultActivity;
import com.dorratec.chaishu.util.DateUtils;
import com.dorratec.chaishu.widgets.pop.ConfirmCancelCenterPopup;
import com.dorratec.chaishu.widgets.pop.ConfirmCenterPopup;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import stubserver.AnalyzeRoutes;
import stubserver.ChaiShuRoutes;
import stubserver.Store;

/** Secondary analysis of a dissected book: started, waited for, its result, its records. */
public class AnalyzeTest extends ChaiShuTest {

    /** The analysis screen, as the results list opens it. */
    static AnalyzeCreateActivity analyzeCreate(ChaiShuRoutes.Book b) {
        // The create screen is opened by clicking ly_znfx on the result list for the book.
        return openFrom(ChaiShuResultTest.resultList(b), R.id.ly_znfx);
    }

    /**
     * Picks the user's analysis with the highest id. It returns null when the user has none, which
     * the refusal test uses to show that nothing was stored.
     */
    static AnalyzeRoutes.Analysis newest(Store.User u) {
        return server.store().<AnalyzeRoutes.Analysis>table(AnalyzeRoutes.ANALYSES).values().stream()
                .filter(a -> a.userId == u.id).max((x, y) -> Long.compare(x.id, y.id)).orElse(null);
    }

    /**
     * Adds up the stored result length of every chapter of the book. The estimates below are
     * computed from this sum.
     */
    static long resultLength(ChaiShuRoutes.Book b) {
        long n = 0;
        for (int i = 0; i < b.chapterIds.size(); i++) {
            n += chapter(b, i).result.length();
        }
        return n;
    }

    /**
     * Builds the exact text of the confirm popup. For example, 95 seconds and 1140 tokens become
     * secondsToTime(95) followed by 1140.
     */
    static String estimate(long seconds, long tokens) {
        return "预计用时" + DateUtils.secondsToTime(seconds) + "，预计消耗" + tokens + "字符，是否开始分析？";
    }

    /**
     * The request log is kept across tests because the server is static, so callers read this
     * count first and wait for it to grow.
     */
    static long taskPolls() {
        return server.requestLog().stream().filter(l -> l.contains("/apart/app/analyze/task")).count();
    }

    /** Moves the main looper's clock on (the waiting screen polls every 5 s) until the server has seen n polls and their answers reached the screen. */
    static void polled(long n) {
        // The 15 s wall-clock limit turns a screen that never polls into a failure instead of a
        // hang.
        long end = System.currentTimeMillis() + 15_000;
        while (taskPolls() < n) {
            assertTrue("no poll", System.currentTimeMillis() < end);
            // Each round advances the looper clock by 500 ms, so the 5 s poll timer fires after
            // about ten rounds. waitFor(() -> true) then idles once so that posted callbacks run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            waitFor(() -> true);
        }
        // Reaching the count only proves the request was made, so this also waits until its answer
        // has been handled.
        waitForAnswers();
    }

    @Test
    public void aPlotAnalysisStartsAfterItsEstimateWaitsInTheQueueAndStreams() {
        Store.User u = richUser();
        ChaiShuRoutes.Book b = book(u, "雾港来信", true);
        // With a result length L, a plot analysis estimates 30 + L/200 seconds and 1000 + L
        // tokens, using integer division. For example, L = 399 gives 31 s.
        long length = resultLength(b);
        AnalyzeCreateActivity c = analyzeCreate(b);
        c.findViewById(R.id.ly_jqfx_submit).performClick();
        confirmEstimate(c, estimate(30 + length / 200, 1000 + length));
        Intent waiting = next(c);
        assertEquals("提交成功，开始分析...", toast());
        AnalyzeRoutes.Analysis a = newest(u);
        assertEquals(AnalyzeRoutes.PLOT, a.type);
        // The estimated tokens are charged when the analysis is submitted, before it runs.
        assertEquals(100_000 - 1000 - length, u.tokens);

        // The count is read before the screen opens, so polled waits only for polls made by this
        // screen.
        long polls = taskPolls();
        AnalyzeActivity w = open(waiting);
        polled(polls + 2);
        // still queued: it went on polling
        assertEquals(0, a.logId);
        assertFalse(w.isFinishing());
        // Moving the store clock past the queue time lets the next poll find the analysis running,
        // so the screen moves on to streaming.
        server.store().advanceClock(AnalyzeRoutes.QUEUE_MILLIS);
        polled(polls + 3);
        Intent stream = next(w);
        assertTrue(w.isFinishing());
        // The streaming screen receives the analysis's log id in param_bean.
        assertEquals(a.logId, stream.getLongExtra("param_bean", -1));
        AnalyzeResultActivity r = open(stream);
        waitFor(() -> text(r, R.id.tv_status).equals("已完成分析"));
        String shown = text(r, R.id.tv_content);
        assertTrue(shown, shown.contains("《雾港来信》已拆解3章，约140字。开篇：港口起雾的那天，邮差把一封信塞进了林默的门缝。"));
        assertTrue(shown, shown.contains("第二章 熄灭的灯塔：第二天，林默去了灯塔。"));
        assertEquals(AnalyzeRoutes.DONE, a.status);
        assertEquals(3, a.result.size());
    }

    @Test
    public void aPleasureAnalysisIsStoppedFromTheWaitingScreen() {
        Store.User u = richUser();
        ChaiShuRoutes.Book b = book(u, "雾港来信", true);
        long length = resultLength(b);
        AnalyzeCreateActivity c = analyzeCreate(b);
        c.findViewById(R.id.ly_lgfx_submit).performClick();
        // A pleasure analysis estimates 60 + L/300 seconds and 1200 + L tokens.
        confirmEstimate(c, estimate(60 + length / 300, 1200 + length));
        // The activity is built through a controller so the test can destroy it later and check
        // that its poll timer stops.
        ActivityController<AnalyzeActivity> screen = Robolectric.buildActivity(AnalyzeActivity.class, next(c)).setup();
        AnalyzeActivity w = screen.get();
        assertEquals(AnalyzeRoutes.PLEASURE, newest(u).type);
        assertEquals("停止分析", text(w, R.id.tv_stop));
        w.findViewById(R.id.ly_content_stop).performClick();
        assertEquals("分析过程产生的字符消耗不会返回，点击确认终止", text(popup(w, ConfirmCancelCenterPopup.class), R.id.tv_content));
        confirm(w, ConfirmCancelCenterPopup.class);
        waitFor(w::isFinishing);
        assertEquals("终止指令提交成功!", toast());
        assertEquals(AnalyzeRoutes.STOPPED, newest(u).status);
        // Stopping an analysis refunds none of the charged tokens.
        assertEquals(100_000 - 1200 - length, u.tokens);
        // the poll that was due 5 s after the start goes with the screen
        screen.pause().stop().destroy();
        long polls = taskPolls();
        // Six seconds covers the 5 s poll interval, so a timer still running would add a request
        // here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        waitForAnswers();
        assertEquals(polls, taskPolls());
    }

    @Test
    public void recordsOpenByTheirStatusShowStoredResultsAndAreDeleted() throws Exception {
        // Four records are made. The first two end after one hour of store time, the third is
        // running once the queue time passes, and the fourth has only just started. The row
        // assertions expect the list to show the newest first.
        ChaiShuRoutes.Book b = book(signIn(), "雾港来信", true);
        AnalyzeRoutes.Analysis plot = AnalyzeRoutes.start(server.store(), b, AnalyzeRoutes.PLOT);
        AnalyzeRoutes.start(server.store(), b, AnalyzeRoutes.PLEASURE);
        server.store().advanceClock(3_600_000);
        AnalyzeRoutes.Analysis writing = AnalyzeRoutes.start(server.store(), b, AnalyzeRoutes.PLOT);
        server.store().advanceClock(AnalyzeRoutes.QUEUE_MILLIS);
        AnalyzeRoutes.start(server.store(), b, AnalyzeRoutes.PLEASURE);

        AnalyzeListActivity list = openFrom(analyzeCreate(b), R.id.tv_record);
        waitFor(() -> rows(list) == 4);
        assertEquals("分析中", text(row(list, 0), R.id.tv_status));
        assertEquals("分析完成", text(row(list, 2), R.id.tv_status));
        assertEquals("字数：" + plot.words + "字", text(row(list, 3), R.id.tv_word_count));
        row(list, 0).performClick();
        // A record that is still under way opens the waiting screen.
        assertEquals(AnalyzeActivity.class.getName(), next(list).getComponent().getClassName());
        row(list, 1).performClick();
        Intent streaming = next(list);
        assertEquals(writing.logId, streaming.getLongExtra("param_bean", -1));
        // The streaming screen for a running record gets no param_edit extra.
        assertFalse(streaming.hasExtra("param_edit"));

        row(list, 2).performClick();
        AnalyzeResultActivity points = open(next(list));
        waitFor(() -> text(points, R.id.tv_content).contains("爽点：信上只有一句话：三天后，灯塔会再亮一次！"));
        row(list, 3).performClick();
        AnalyzeResultActivity stored = open(next(list));
        waitFor(() -> text(stored, R.id.tv_content).contains("二、情节脉络"));
        String shown = text(stored, R.id.tv_content);
        stored.findViewById(R.id.tv_copy).performClick();
        assertEquals(shown, clipboard(stored));
        stored.findViewById(R.id.tv_share).performClick();
        assertEquals(shown, shared(stored, "二次分析"));
        stored.findViewById(R.id.tv_rewrite).performClick();
        // Rewrite closes the result screen with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(stored).getResultCode());

        row(list, 3).performLongClick();
        confirm(list, ConfirmCancelCenterPopup.class);
        waitFor(() -> rows(list) == 3);
        // A long press followed by confirmation deletes the record from the store as well as from
        // the list.
        assertNull(server.store().table(AnalyzeRoutes.ANALYSES).get(plot.id));
    }

    @Test
    public void analysesNeedResultsCharactersAndOneAtATime() {
        Store.User u = signIn();
        // The book is made with false, so it has no dissection results, and the create screen is
        // opened directly by intent.
        AnalyzeCreateActivity none = open(new Intent().putExtra("param_bean", bean(book(u, "未拆", false).id, 1))
                .setClass(org.robolectric.RuntimeEnvironment.getApplication(), AnalyzeCreateActivity.class));
        none.findViewById(R.id.ly_jqfx_submit).performClick();
        waitForToast("暂无拆书结果，请先拆书后再分析");

        ChaiShuRoutes.Book b = book(u, "雾港来信", true);
        AnalyzeCreateActivity c = analyzeCreate(b);
        c.findViewById(R.id.ly_jqfx_submit).performClick();
        confirmEstimate(c, null);
        // The signIn user is refused for too few characters, and newest confirms that no analysis
        // was stored.
        waitForToast("剩余字符不足，请开通会员或购买字符包");
        assertNull(newest(u));

        // one analysis at a time; once it has ended the waiting screen says so
        AnalyzeRoutes.Analysis running = AnalyzeRoutes.start(server.store(), b, AnalyzeRoutes.PLOT);
        // The balance is raised so that the next refusal can only come from the analysis already
        // running.
        setTokens(u, 100_000);
        c.findViewById(R.id.ly_lgfx_submit).performClick();
        confirmEstimate(c, null);
        waitForToast("已有分析任务正在进行中，请等待完成后再提交");
        // One hour of store time ends the running analysis, so the waiting screen's first poll
        // finds it finished.
        server.store().advanceClock(3_600_000);
        long polls = taskPolls();
        AnalyzeActivity w = open(new Intent().setClass(c, AnalyzeActivity.class));
        polled(polls + 1);
        waitFor(() -> popup(w, ConfirmCenterPopup.class) != null);
        assertEquals("当前分析任务已结束，可以在列表页查看状态", text(popup(w, ConfirmCenterPopup.class), R.id.tv_content));
        confirm(w, ConfirmCenterPopup.class);
        assertTrue(w.isFinishing());
        assertEquals(AnalyzeRoutes.DONE, running.status);
    }
}
