/*
 * Tests the results list of a dissected book and the record screens of books of the older kind
 * against the stub store. Expected texts are built from the stored chapter results. Shared text is
 * read back from the .txt file the share writes to Downloads. Text handed to imitation is read
 * from the sticky EventBus event the screen posts before starting ImitationCreateActivity. A third
 * test covers paging beyond the first 16 rows, empty lists, stopping a slow stream so copying
 * works, and an unknown record.
 */
package com.dorratec.chaishu.chaishu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dorratec.chaishu.R;
import com.dorratec.chaishu.bean.ChaiShuResultContentBean;
import com.dorratec.chaishu.bean.ImitationRecordBean;
import com.dorratec.chaishu.ui.chaishu.analyze.create.AnalyzeCreateActivity;
import com.dorratec.chaishu.ui.chaishu.record.ChaiShuRecordActivity;
import com.dorratec.chaishu.ui.chaishu.result.ChaiShuResultInfoActivity;
import com.dorratec.chaishu.ui.chaishu.resultlist.ChaiShuResultListActivity;
import com.dorratec.chaishu.ui.imitation.chapter.ImitationChapterListActivity;
import com.dorratec.chaishu.ui.imitation.create.ImitationCreateActivity;
import com.dorratec.chaishu.widgets.pop.chaishu.ChaiShuImitationCustomizeCenterPopupView;
import com.dorratec.chaishu.widgets.pop.imitation.ImitationParamsBottomPopup;
import com.dorratec.chaishu.widgets.write.AiWriteInputTextView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import stubserver.ChaiShuRoutes;
import stubserver.ImitationRoutes;
import stubserver.Store;

/** The results list (share, imitate) and the records of books of the older kind. */
public class ChaiShuResultTest extends ChaiShuTest {

    /** The results list as the detail's menu opens it, once loaded. */
    static ChaiShuResultListActivity resultList(ChaiShuRoutes.Book b) {
        // Opened from the detail screen's menu, as a user would open it.
        ChaiShuResultListActivity list = openFrom(detail(b), R.id.tv_menu);
        // The wait needs at most 16 rows, since a longer book loads its later rows as a further
        // page. It also needs tv_menu visible.
        waitFor(() -> rows(list) >= Math.min(16, b.chapterIds.size()) && list.findViewById(R.id.tv_menu).getVisibility() == View.VISIBLE);
        return list;
    }

    /**
     * Expected text for chapters in the half-open range [from, to): each result followed by a
     * blank line, as the share writes it.
     */
    static String results(ChaiShuRoutes.Book b, int from, int to) {
        StringBuilder s = new StringBuilder();
        for (int i = from; i < to; i++) {
            s.append(chapter(b, i).result).append("\n\n");
        }
        return s.toString();
    }

    static String imitated(Activity from) {
        // The content is removed rather than read, so a sticky event left from one check cannot
        // satisfy the next.
        assertEquals(ImitationCreateActivity.class.getName(), next(from).getComponent().getClassName());
        return EventBus.getDefault().removeStickyEvent(ChaiShuResultContentBean.class).getContentText();
    }

    @Test
    public void theResultsAreListedSharedAndImitatedWholeOrInPart() throws Exception {
        ChaiShuRoutes.Book b = book(signIn(), "雾港来信", true);
        ChaiShuResultListActivity list = resultList(b);
        // Row 2 is the third chapter, and its shown text starts with that chapter's title line.
        assertEquals("第三章 十一点零七分", text(row(list, 2), R.id.tv_content).split("\n")[0]);
        list.findViewById(R.id.tv_menu).performClick();
        assertEquals(results(b, 0, 3), shared(list, "雾港来信"));
        // ly_znfx starts AnalyzeCreateActivity.
        list.findViewById(R.id.ly_znfx).performClick();
        assertEquals(AnalyzeCreateActivity.class.getName(), next(list).getComponent().getClassName());

        list.findViewById(R.id.btn_imitation).performClick();
        ChaiShuImitationCustomizeCenterPopupView range = popup(list, ChaiShuImitationCustomizeCenterPopupView.class);
        ((RadioButton) range.findViewById(R.id.btn_imitation_customize)).setChecked(true);
        ((EditText) range.findViewById(R.id.tv_chapter_start)).setText("2");
        ((EditText) range.findViewById(R.id.tv_chapter_end)).setText("3");
        range.findViewById(R.id.tv_confirm).performClick();
        assertEquals(results(b, 1, 3), imitated(list));
        // The list closes itself after handing the text to imitation.
        assertTrue(list.isFinishing());

        ChaiShuResultListActivity whole = resultList(b);
        whole.findViewById(R.id.btn_imitation).performClick();
        // Confirming without the custom option imitates every result and opens the parameters
        // popup.
        confirm(whole, ChaiShuImitationCustomizeCenterPopupView.class);
        ImitationParamsBottomPopup params = popup(whole, ImitationParamsBottomPopup.class);
        ((TextView) params.findViewById(R.id.tv_type)).setText("都市悬疑");
        ((AiWriteInputTextView) params.findViewById(R.id.tv_plot)).setText("修表匠追查父亲失踪的真相");
        ((AiWriteInputTextView) params.findViewById(R.id.tv_name)).setText("灯塔十一点");
        params.findViewById(R.id.tv_submit).performClick();
        Intent chapters = next(whole);
        assertEquals(ImitationChapterListActivity.class.getName(), chapters.getComponent().getClassName());
        assertEquals("提交成功", toast());
        // The new record's id comes from the ImitationRecordBean passed to the chapter list and is
        // looked up in the stub imitation records.
        ImitationRoutes.Record record = ImitationRoutes.records(server.store())
                .get(((ImitationRecordBean) chapters.getSerializableExtra("param_bean")).getId());
        assertEquals("灯塔十一点", record.params.title);
        // One imitation chapter was made for each of the three dissected results.
        assertEquals(3, record.chapters.size());
        assertEquals("第二章 熄灭的灯塔", record.chapters.get(1).title);
    }

    @Test
    public void anOlderBooksRecordsOpenStoredOrStreamedAndAreCopiedSharedAndImitated() throws Exception {
        Store.User u = signIn();
        // An older-kind book gets one finished record and one still running.
        ChaiShuRoutes.Book old = ChaiShuRoutes.addLegacyBook(server.store(), u, "旧版作品", CHAPTERS);
        ChaiShuRoutes.Record done = ChaiShuRoutes.addLegacyRecord(server.store(), u, old.id, false);
        ChaiShuRoutes.Record running = ChaiShuRoutes.addLegacyRecord(server.store(), u, old.id, true);
        ChaiShuRecordActivity list = openFrom(detail(old), R.id.tv_menu);
        waitFor(() -> rows(list) == 2);
        // Only the running record shows a status, in row 0. The finished record in row 1 shows its
        // length in tv_num.
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.tv_status).getVisibility());
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.tv_status).getVisibility());
        assertEquals(done.length + "字", text(row(list, 1), R.id.tv_num));

        row(list, 1).performClick();
        ChaiShuResultInfoActivity stored = open(next(list));
        // Waiting for the third chapter's title means the whole stored result has loaded.
        waitFor(() -> text(stored, R.id.tv_content).contains("第三章 十一点零七分"));
        String shown = text(stored, R.id.tv_content);
        assertTrue(shown.startsWith("第一章 雾港来信\n本章字数：61字"));
        stored.findViewById(R.id.tv_copy).performClick();
        assertEquals(shown, clipboard(stored));
        stored.findViewById(R.id.tv_share).performClick();
        // The shared file prefixes the shown text with (AI生成), while the copied text has no
        // prefix.
        assertEquals("(AI生成)" + shown, shared(stored, "旧版作品"));
        stored.findViewById(R.id.btn_imitation).performClick();
        assertEquals(shown, imitated(stored));

        row(list, 0).performClick();
        ChaiShuResultInfoActivity streamed = open(next(list));
        // ly_opera_view appears once the running record's stream has ended, and by then the last
        // chapter's hook is shown.
        waitFor(() -> streamed.findViewById(R.id.ly_opera_view).getVisibility() == View.VISIBLE);
        assertTrue(text(streamed, R.id.tv_content).contains("结尾钩子：光柱照出一艘没有旗帜的旧船。"));
        // The server marks the record done with one saved content per chapter.
        waitFor(() -> running.status == 1);
        assertEquals(3, running.contents.size());
        streamed.findViewById(R.id.btn_rewrite).performClick();
        // The rewrite button closes the screen with RESULT_OK for the caller.
        assertEquals(Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(streamed).getResultCode());
    }

    @Test
    public void pagedResultsEmptyListsAndAStreamStoppedEarly() {
        Store.User u = signIn();
        // Twenty chapters exceed the 16 rows resultList waits for, so the wait for all 20 proves
        // the next page was loaded.
        List<String[]> twenty = new ArrayList<>();
        for (int i = 1; i <= 20; i++) {
            twenty.add(new String[]{"第" + i + "章 第" + i + "夜", "第" + i + "夜，灯塔又亮了一次。"});
        }
        ChaiShuResultListActivity list = resultList(ChaiShuRoutes.addBook(server.store(), u, "二十夜", twenty, true));
        waitFor(() -> rows(list) == 20);
        assertEquals("第20章 第20夜", text(row(list, 19), R.id.tv_content).split("\n")[0]);
        // A book that was never dissected shows the empty view and hides the bottom operations.
        ChaiShuResultListActivity none = openFrom(detail(book(u, "未拆", false)), R.id.tv_menu);
        waitFor(() -> texts(none.findViewById(R.id.empty_list)).contains("暂无内容"));
        assertEquals(View.GONE, none.findViewById(R.id.ly_opera_view).getVisibility());

        ChaiShuRoutes.Book old = ChaiShuRoutes.addLegacyBook(server.store(), u, "旧版作品", CHAPTERS);
        ChaiShuRecordActivity records = openFrom(detail(old), R.id.tv_menu);
        // The older kind's record list shows its own empty text, with a trailing ~.
        waitFor(() -> texts(records.findViewById(R.id.empty_list)).contains("暂无内容~"));
        // copying waits for the stream; the stop button ends the wait
        ChaiShuRoutes.Record running = ChaiShuRoutes.addLegacyRecord(server.store(), u, old.id, true);
        // chunkPause is static and shared, so each chunk is slowed to 3 seconds to keep the stream
        // running during the copy. The finally block restores 20 for other tests.
        ChaiShuRoutes.chunkPause = 3_000;
        try {
            ChaiShuResultInfoActivity info = open(new Intent().putExtra("param_bean", running.logId)
                    .setClass(records, ChaiShuResultInfoActivity.class));
            // Copying during the stream only gives the in-progress toast.
            info.findViewById(R.id.ly_content).findViewById(R.id.tv_copy).performClick();
            assertEquals("内容正在生成中..", toast());
            // Stopping ends the wait, after which the copy succeeds.
            info.findViewById(R.id.ly_content_stop).performClick();
            info.findViewById(R.id.ly_content).findViewById(R.id.tv_copy).performClick();
            assertEquals("内容已复制到粘贴板", toast());
        } finally {
            ChaiShuRoutes.chunkPause = 20;
        }
        // An unknown logId ends in the not-found toast.
        open(new Intent().putExtra("param_bean", 987_654L).putExtra("param_edit", false)
                .setClass(records, ChaiShuResultInfoActivity.class));
        waitForToast("记录不存在");
    }
}
