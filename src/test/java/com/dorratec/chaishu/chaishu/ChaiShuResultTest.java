package com.dorratec.chaishu.chaishu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dorratec.chaishu.R;
import com.dorratec.chaishu.bean.ChaiShuListBean;
import com.dorratec.chaishu.bean.ChaiShuResultContentBean;
import com.dorratec.chaishu.bean.ImitationRecordBean;
import com.dorratec.chaishu.ui.chaishu.analyze.create.AnalyzeCreateActivity;
import com.dorratec.chaishu.ui.chaishu.chapterresult.ChapterResultActivity;
import com.dorratec.chaishu.ui.chaishu.detail.ChaiShuDetailActivity;
import com.dorratec.chaishu.ui.chaishu.resultlist.ChaiShuResultListActivity;
import com.dorratec.chaishu.ui.imitation.chapter.ImitationChapterListActivity;
import com.dorratec.chaishu.ui.imitation.create.ImitationCreateActivity;
import com.dorratec.chaishu.widgets.pop.ConfirmCancelCenterPopup;
import com.dorratec.chaishu.widgets.pop.chaishu.ChaiShuImitationCustomizeCenterPopupView;
import com.dorratec.chaishu.widgets.pop.imitation.ImitationParamsBottomPopup;
import com.dorratec.chaishu.widgets.write.AiWriteInputTextView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import stubserver.ChaiShuRoutes;
import stubserver.ImitationRoutes;
import stubserver.Store;

/** Jobs 5 and 6: a chapter's stored result edited and saved; the book's results listed, shared and imitated. */
public class ChaiShuResultTest extends ChaiShuTest {

    static ChapterResultActivity storedResult(ChaiShuDetailActivity d, int row) {
        row(d, row).findViewById(R.id.btn_load_result).performClick();
        ChapterResultActivity r = open(shadowOf(d).getNextStartedActivity());
        waitFor(() -> r.findViewById(R.id.tv_menu).getVisibility() == View.VISIBLE);
        return r;
    }

    @Test
    public void aStoredResultIsCopiedEditedAndSaved() {
        Store.User u = signIn();
        ChaiShuRoutes.Book b = book(u, "雾港来信", true);
        ChapterResultActivity r = storedResult(ChaiShuDissectTest.loaded(b), 1);
        EditText content = r.findViewById(R.id.tv_content);
        assertTrue(content.getText().toString().startsWith(CHAPTERS.get(1)[0] + "\n本章字数：51字"));
        r.findViewById(R.id.tv_copy).performClick();
        assertEquals("内容已复制到粘贴板", ShadowToast.getTextOfLatestToast());
        ClipboardManager clip = (ClipboardManager) r.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(content.getText().toString(), clip.getPrimaryClip().getItemAt(0).getText().toString());

        r.findViewById(R.id.tv_menu).performClick();
        assertEquals(View.VISIBLE, r.findViewById(R.id.tv_submit).getVisibility());
        content.setText("第二章 熄灭的灯塔\n林默发现门锁是新的。\n要点：泥脚印。");
        r.findViewById(R.id.tv_submit).performClick();
        waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("第二章 熄灭的灯塔\n\n林默发现门锁是新的。\n\n要点：泥脚印。", chapter(b, 1).result);
        assertEquals(View.GONE, r.findViewById(R.id.tv_submit).getVisibility());
    }

    @Test
    public void anEditedResultNeedsATitleAndABody() {
        Store.User u = signIn();
        ChaiShuRoutes.Book b = book(u, "雾港来信", true);
        String before = chapter(b, 0).result;
        ChapterResultActivity r = storedResult(ChaiShuDissectTest.loaded(b), 0);
        r.findViewById(R.id.tv_menu).performClick();
        EditText content = r.findViewById(R.id.tv_content);
        content.setText("");
        r.findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        content.setText("没有章节标题的拆解\n正文");
        r.findViewById(R.id.tv_submit).performClick();
        assertEquals("请填写标题", ShadowToast.getTextOfLatestToast());
        content.setText("第一章 雾港来信");
        r.findViewById(R.id.tv_submit).performClick();
        assertEquals("请填写正文", ShadowToast.getTextOfLatestToast());
        assertEquals(before, chapter(b, 0).result);
        // leaving while editing asks first
        r.onBackPressed();
        assertNotNull(popup(r, ConfirmCancelCenterPopup.class));
        assertTrue(!r.isFinishing());
    }

    static ChaiShuResultListActivity resultList(ChaiShuRoutes.Book b) {
        ChaiShuDetailActivity d = ChaiShuDissectTest.loaded(b);
        d.findViewById(R.id.tv_menu).performClick();
        Intent i = shadowOf(d).getNextStartedActivity();
        ChaiShuResultListActivity list = open(i);
        waitFor(() -> rows(list) >= Math.min(16, b.chapterIds.size())
                && list.findViewById(R.id.ly_opera_view).getVisibility() == View.VISIBLE);
        return list;
    }

    @Test
    public void theResultsAreListedSharedAndImitatedWholeOrInPart() throws Exception {
        Store.User u = signIn();
        ChaiShuRoutes.Book b = book(u, "雾港来信", true);
        ChaiShuResultListActivity list = resultList(b);
        assertEquals(chapter(b, 2).result.replace("**", "").trim().split("\n")[0], text(row(list, 2), R.id.tv_content).split("\n")[0]);

        list.findViewById(R.id.tv_menu).performClick();
        Intent share = next(list);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        File file = new File(list.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "雾港来信.txt");
        assertEquals(chapter(b, 0).result + "\n\n" + chapter(b, 1).result + "\n\n" + chapter(b, 2).result + "\n\n",
                new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));

        list.findViewById(R.id.ly_znfx).performClick();
        Intent analyze = shadowOf(list).getNextStartedActivity();
        assertEquals(AnalyzeCreateActivity.class.getName(), analyze.getComponent().getClassName());
        assertEquals(b.id, ((ChaiShuListBean) analyze.getSerializableExtra("param_bean")).getId());

        // chapters 2 to 3 go to the imitation screen
        list.findViewById(R.id.btn_imitation).performClick();
        ChaiShuImitationCustomizeCenterPopupView range = popup(list, ChaiShuImitationCustomizeCenterPopupView.class);
        ((RadioButton) range.findViewById(R.id.btn_imitation_customize)).setChecked(true);
        ((EditText) range.findViewById(R.id.tv_chapter_start)).setText("2");
        ((EditText) range.findViewById(R.id.tv_chapter_end)).setText("3");
        range.findViewById(R.id.tv_confirm).performClick();
        assertEquals(ImitationCreateActivity.class.getName(), next(list).getComponent().getClassName());
        assertEquals(chapter(b, 1).result + "\n\n" + chapter(b, 2).result + "\n\n",
                EventBus.getDefault().removeStickyEvent(ChaiShuResultContentBean.class).getContentText());
        assertTrue(list.isFinishing());

        // the whole book becomes an imitation record
        ChaiShuResultListActivity again = resultList(b);
        again.findViewById(R.id.btn_imitation).performClick();
        popup(again, ChaiShuImitationCustomizeCenterPopupView.class).findViewById(R.id.tv_confirm).performClick();
        ImitationParamsBottomPopup params = popup(again, ImitationParamsBottomPopup.class);
        ((TextView) params.findViewById(R.id.tv_type)).setText("都市悬疑");
        ((AiWriteInputTextView) params.findViewById(R.id.tv_plot)).setText("修表匠追查父亲失踪的真相");
        ((AiWriteInputTextView) params.findViewById(R.id.tv_name)).setText("灯塔十一点");
        params.findViewById(R.id.tv_submit).performClick();
        Intent chapters = next(again);
        assertEquals(ImitationChapterListActivity.class.getName(), chapters.getComponent().getClassName());
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        long id = ((ImitationRecordBean) chapters.getSerializableExtra("param_bean")).getId();
        ImitationRoutes.Record record = ImitationRoutes.records(server.store()).get(id);
        assertEquals("灯塔十一点", record.params.title);
        List<String> titles = new ArrayList<>();
        for (ImitationRoutes.Chapter c : record.chapters) {
            titles.add(c.title);
        }
        assertEquals("[第一章 雾港来信, 第二章 熄灭的灯塔, 第三章 十一点零七分]", titles.toString());
    }

    @Test
    public void resultsComePageByPageAndABookWithoutResultsShowsSo() {
        Store.User u = signIn();
        List<String[]> twenty = new ArrayList<>();
        for (int i = 1; i <= 20; i++) {
            twenty.add(new String[]{"第" + i + "章 第" + i + "夜", "第" + i + "夜，灯塔又亮了一次。"});
        }
        ChaiShuRoutes.Book b = ChaiShuRoutes.addBook(server.store(), u, "二十夜", twenty, true);
        ChaiShuResultListActivity list = resultList(b);
        waitFor(() -> rows(list) == 20);
        assertEquals("第20章 第20夜", text(row(list, 19), R.id.tv_content).split("\n")[0]);

        ChaiShuRoutes.Book empty = book(u, "未拆", false);
        ChaiShuDetailActivity d = ChaiShuDissectTest.loaded(empty);
        d.findViewById(R.id.tv_menu).performClick();
        ChaiShuResultListActivity none = open(shadowOf(d).getNextStartedActivity());
        waitFor(() -> texts(none.findViewById(R.id.empty_list)).contains("暂无内容"));
        assertEquals(View.GONE, none.findViewById(R.id.ly_opera_view).getVisibility());
    }
}
