package com.dorratec.chaishu.chaishu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import androidx.core.widget.NestedScrollView;

import com.dorratec.chaishu.R;
import com.dorratec.chaishu.bean.ChaiShuListBean;
import com.dorratec.chaishu.ui.chaishu.create.ChaiShuCreateActivity;
import com.dorratec.chaishu.ui.chaishu.detail.ChaiShuDetailActivity;
import com.dorratec.chaishu.widgets.pop.ConfirmCancelCenterPopup;
import com.dorratec.chaishu.widgets.pop.ConfirmCenterPopup;
import com.dorratec.chaishu.widgets.pop.SwitchCenterPopup;
import com.dorratec.chaishu.widgets.pop.chaishu.ContentFormatCenterPopup;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import stubserver.ChaiShuRoutes;
import stubserver.Store;

/** Job 2: a book made from pasted text or a .txt file, split on the device and uploaded. */
public class ChaiShuCreateTest extends ChaiShuTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    static final String TEXT = "雾港来信\n" + CHAPTERS.get(0)[0] + "\n" + CHAPTERS.get(0)[1] + "\n"
            + CHAPTERS.get(1)[0] + "\n" + CHAPTERS.get(1)[1];

    ChaiShuCreateActivity create() {
        ChaiShuCreateActivity create = Robolectric.buildActivity(ChaiShuCreateActivity.class).setup().get();
        confirm(create, ContentFormatCenterPopup.class);
        return create;
    }

    static List<ChaiShuRoutes.Book> books(Store.User u) {
        List<ChaiShuRoutes.Book> list = new ArrayList<>();
        for (ChaiShuRoutes.Book b : server.store().<ChaiShuRoutes.Book>table(ChaiShuRoutes.BOOKS).values()) {
            if (b.userId == u.id) {
                list.add(b);
            }
        }
        return list;
    }

    /** Submits and waits for the detail screen; answers the book the server stored. */
    static ChaiShuRoutes.Book submitted(ChaiShuCreateActivity create) {
        create.findViewById(R.id.tv_submit).performClick();
        Intent next = next(create);
        assertEquals(ChaiShuDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("上传完成！！", ShadowToast.getTextOfLatestToast());
        assertTrue(create.isFinishing());
        long id = ((ChaiShuListBean) next.getSerializableExtra("param_bean")).getId();
        return server.store().<ChaiShuRoutes.Book>table(ChaiShuRoutes.BOOKS).get(id);
    }

    void pick(Activity a, File file) {
        a.findViewById(R.id.ly_file).performClick();
        a.findViewById(R.id.ly_file_upload).performClick();
        Intent picker = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    @Test
    public void pastedTextBecomesABookWithItsChapters() {
        Store.User u = signIn();
        ChaiShuCreateActivity create = create();
        ((EditText) create.findViewById(R.id.ev_content)).setText(TEXT);
        assertEquals("约" + TEXT.length() + "字", text(create.getWindow().getDecorView(), R.id.tv_word_num));
        ChaiShuRoutes.Book book = submitted(create);
        assertEquals("雾港来信", book.title);
        assertEquals(u.id, book.userId);
        assertEquals(2, book.chapterIds.size());
        assertEquals(CHAPTERS.get(1)[0], chapter(book, 1).title);
        assertEquals(CHAPTERS.get(1)[1], chapter(book, 1).content);
    }

    @Test
    public void aPickedTxtFileIsSplitAndABrokenOneMakesNoBook() throws Exception {
        Store.User u = signIn();
        File gbk = tmp.newFile("雾港.txt");
        Files.write(gbk.toPath(), TEXT.replace("\n", "\r\n").getBytes(Charset.forName("GBK")));
        ChaiShuCreateActivity create = create();
        pick(create, gbk);
        assertEquals("雾港.txt", text(create.getWindow().getDecorView(), R.id.tv_file_info));
        ChaiShuRoutes.Book book = submitted(create);
        assertEquals(CHAPTERS.get(0)[1], chapter(book, 0).content);

        // a file that cannot be read reports its error and uploads nothing
        File broken = tmp.newFolder("坏文件.txt");
        ChaiShuCreateActivity again = create();
        pick(again, broken);
        again.findViewById(R.id.tv_submit).performClick();
        waitFor(() -> popup(again, ConfirmCenterPopup.class) != null);
        assertTrue(texts(popup(again, ConfirmCenterPopup.class)).contains("解析时发生异常，请检查文件后重试~~"));
        assertEquals(1, books(u).size());
    }

    @Test
    public void emptyInputAndTextWithoutHeadingsAreRefused() {
        Store.User u = signIn();
        ChaiShuCreateActivity create = create();
        create.findViewById(R.id.tv_submit).performClick();
        assertEquals("请粘贴或输入您需要拆解的内容。", ShadowToast.getTextOfLatestToast());
        create.findViewById(R.id.ly_file).performClick();
        create.findViewById(R.id.tv_submit).performClick();
        assertEquals("请上传需要拆解的文档。", ShadowToast.getTextOfLatestToast());
        create.findViewById(R.id.ly_text).performClick();
        ((EditText) create.findViewById(R.id.ev_content)).setText("只有正文，没有章节标题。");
        create.findViewById(R.id.tv_submit).performClick();
        waitFor(() -> popup(create, ConfirmCenterPopup.class) != null);
        assertTrue(texts(popup(create, ConfirmCenterPopup.class)).contains("未检测到有效标题"));
        assertEquals(0, books(u).size());
    }

    @Test
    public void overLongChaptersAreListedAndLeftOutOnConfirm() {
        signIn();
        String longTitle = "第三章 " + "长".repeat(50);
        ChaiShuCreateActivity create = create();
        ((EditText) create.findViewById(R.id.ev_content)).setText(TEXT + longTitle + "\n正文。\n");
        create.findViewById(R.id.tv_submit).performClick();
        waitFor(() -> popup(create, ConfirmCancelCenterPopup.class) != null);
        assertTrue(text(popup(create, ConfirmCancelCenterPopup.class), R.id.tv_content)
                .contains("以下章节标题内容超出长度限制(50字内)：\n· 第三章 长长长长长长长长长长长长长长长长..."));
        ChaiShuRoutes.Book book = submittedAfter(create);
        assertEquals(2, book.chapterIds.size());
    }

    private static ChaiShuRoutes.Book submittedAfter(ChaiShuCreateActivity create) {
        confirm(create, ConfirmCancelCenterPopup.class);
        Intent next = next(create);
        long id = ((ChaiShuListBean) next.getSerializableExtra("param_bean")).getId();
        return server.store().<ChaiShuRoutes.Book>table(ChaiShuRoutes.BOOKS).get(id);
    }

    @Test
    public void aDemoFillsTheTextAndFindScrollsToAHeading() {
        signIn();
        ChaiShuCreateActivity create = create();
        waitFor(() -> {
            androidx.recyclerview.widget.RecyclerView rv = create.findViewById(R.id.recycler);
            return rv.getChildCount() > 0;
        });
        androidx.recyclerview.widget.RecyclerView rv = create.findViewById(R.id.recycler);
        assertEquals("长篇示例：雾港来信", text(rv.getChildAt(0), R.id.tv_title));
        rv.getChildAt(0).performClick();
        EditText ev = create.findViewById(R.id.ev_content);
        waitFor(() -> ev.getText().toString().startsWith("第一章 雾港来信"));

        create.findViewById(R.id.tv_switch).performClick();
        SwitchCenterPopup find = popup(create, SwitchCenterPopup.class);
        ((android.widget.TextView) find.findViewById(R.id.ev_content)).setText("第三章");
        find.findViewById(R.id.tv_switch).performClick();
        int top = ev.getLayout().getLineTop(ev.getLayout().getLineForOffset(ev.getText().toString().indexOf("第三章")));
        NestedScrollView scroll = create.findViewById(R.id.nestedScroll);
        // scrolled to the heading's line, as far as the text goes
        assertEquals(Math.min(top, ev.getHeight() - scroll.getHeight()), scroll.getScrollY());
        assertTrue(scroll.getScrollY() > 0);
    }
}
