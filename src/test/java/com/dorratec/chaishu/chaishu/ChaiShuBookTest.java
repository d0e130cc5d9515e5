/*
 * Tests the book screens against the stub server: the home and list screens, the create screen fed
 * by pasted text, a demo or a picked file, and the detail and chapter screens. Tests build books
 * with the inherited book helper or through submitted, which follows the create screen into the
 * detail screen and returns the store's record. Each assertion on a screen is paired with a check
 * of the store, so both the UI and the saved data are covered. Files for the picker are written
 * into a temporary folder, some in GBK with CRLF line ends.
 */
package com.dorratec.chaishu.chaishu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.dorratec.chaishu.R;
import com.dorratec.chaishu.bean.ChaiShuListBean;
import com.dorratec.chaishu.bean.FragmentPersonRefresh;
import com.dorratec.chaishu.ui.chaishu.content.ChaiShuContentActivity;
import com.dorratec.chaishu.ui.chaishu.create.ChaiShuCreateActivity;
import com.dorratec.chaishu.ui.chaishu.detail.ChaiShuDetailActivity;
import com.dorratec.chaishu.ui.chaishu.home.ChaiShuHomeActivity;
import com.dorratec.chaishu.ui.chaishu.list.ChaiShuListActivity;
import com.dorratec.chaishu.widgets.pop.ConfirmCancelCenterPopup;
import com.dorratec.chaishu.widgets.pop.ConfirmCenterPopup;
import com.dorratec.chaishu.widgets.pop.SwitchCenterPopup;
import com.dorratec.chaishu.widgets.pop.chaishu.ChaiShuNameEditCenterPopup;
import com.dorratec.chaishu.widgets.pop.chaishu.ContentFormatCenterPopup;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;

import stubserver.ChaiShuRoutes;
import stubserver.Store;

/** The entry and list of books, making a book, and a book's detail. */
public class ChaiShuBookTest extends ChaiShuTest {

    /**
     * The folder and the files made in it for the picker are removed after each test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Builds a title line followed by two chapters, each a heading line and a body. The second
     * heading follows the first body directly, so the parse tests depend on the bodies exactly as
     * CHAPTERS holds them.
     */
    static final String TEXT = "雾港来信\n" + CHAPTERS.get(0)[0] + "\n" + CHAPTERS.get(0)[1] + CHAPTERS.get(1)[0] + "\n" + CHAPTERS.get(1)[1];

    /**
     * The create screen opens with a format popup, which has to be confirmed before its form can
     * be used.
     */
    static ChaiShuCreateActivity create() {
        ChaiShuCreateActivity c = Robolectric.buildActivity(ChaiShuCreateActivity.class).setup().get();
        confirm(c, ContentFormatCenterPopup.class);
        return c;
    }

    /** Submits (confirming the over-long list when asked) and answers the book the detail screen opened with. */
    static ChaiShuRoutes.Book submitted(ChaiShuCreateActivity c, boolean confirmLong) {
        // When some chapter titles are too long, submitting first shows a confirm-cancel popup
        // listing them. Confirming it goes on without those chapters.
        c.findViewById(R.id.tv_submit).performClick();
        if (confirmLong) {
            waitFor(() -> popup(c, ConfirmCancelCenterPopup.class) != null);
            confirm(c, ConfirmCancelCenterPopup.class);
        }
        Intent next = next(c);
        assertEquals(ChaiShuDetailActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(c.isFinishing());
        // The book's id is taken from the detail intent and looked up in the store, so tests check
        // what the server actually saved.
        long id = ((ChaiShuListBean) next.getSerializableExtra("param_bean")).getId();
        return server.store().<ChaiShuRoutes.Book>table(ChaiShuRoutes.BOOKS).get(id);
    }

    static void pick(Activity a, File file) {
        // ly_file switches the create screen to file mode, and ly_file_upload starts the picker
        // for a result.
        a.findViewById(R.id.ly_file).performClick();
        a.findViewById(R.id.ly_file_upload).performClick();
        Intent picker = shadowOf(a).getNextStartedActivityForResult().intent;
        // This drops the picker from the plain started-activity queue, so a later next(a) finds
        // the detail screen rather than the picker.
        shadowOf(a).getNextStartedActivity();
        // The file is handed back as if it had been chosen in the picker.
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    @Test
    public void homeLeadsToTheListWhereABookOpensAndALongPressDeletesIt() {
        Store.User u = signIn();
        ChaiShuRoutes.Book kept = book(u, "雾港来信", false);
        ChaiShuRoutes.Book gone = book(u, "旧城往事", false);
        ChaiShuHomeActivity home = Robolectric.buildActivity(ChaiShuHomeActivity.class).setup().get();
        // The home screen forwards to the list and closes itself.
        ChaiShuListActivity list = open(next(home));
        assertTrue(home.isFinishing());
        waitFor(() -> rows(list) == 2);
        // The list shows the newest book first. Each book the helper makes has 3 chapters and 140
        // characters.
        assertEquals("旧城往事", text(row(list, 0), R.id.tv_name));
        assertEquals("总章节：3章", text(row(list, 0), R.id.tv_chapter));
        assertEquals("总字数：140字", text(row(list, 0), R.id.tv_word_count));
        row(list, 1).performClick();
        assertEquals(kept.id, ((ChaiShuListBean) next(list).getSerializableExtra("param_bean")).getId());

        row(list, 0).performLongClick();
        confirm(list, ConfirmCancelCenterPopup.class);
        waitFor(() -> rows(list) == 1);
        assertEquals("删除成功", toast());
        assertNull(server.store().table(ChaiShuRoutes.BOOKS).get(gone.id));
    }

    @Test
    public void pastedTextOrAPickedTxtFileBecomesABook() throws Exception {
        Store.User u = signIn();
        ChaiShuCreateActivity c = create();
        ((EditText) c.findViewById(R.id.ev_content)).setText(TEXT);
        // The count covers the whole pasted text, including the title line and the newlines.
        assertEquals("约" + TEXT.length() + "字", text(c, R.id.tv_word_num));
        ChaiShuRoutes.Book book = submitted(c, false);
        assertEquals("上传完成！！", toast());
        assertEquals("雾港来信", book.title);
        assertEquals(u.id, book.userId);
        assertEquals(CHAPTERS.get(1)[0], chapter(book, 1).title);
        assertEquals(CHAPTERS.get(1)[1], chapter(book, 1).content);

        File gbk = tmp.newFile("雾港.txt");
        // The file is written in GBK with CRLF line ends, yet the chapter content read back must
        // still match CHAPTERS.
        Files.write(gbk.toPath(), TEXT.replace("\n", "\r\n").getBytes(Charset.forName("GBK")));
        ChaiShuCreateActivity f = create();
        pick(f, gbk);
        assertEquals("雾港.txt", text(f, R.id.tv_file_info));
        // a file that is not .txt leaves the picked one in place
        File doc = tmp.newFile("雾港.doc");
        Files.write(doc.toPath(), "没有章节标题".getBytes(Charset.forName("GBK")));
        pick(f, doc);
        // The chapter content comes from the .txt file picked first, which shows that the .doc
        // pick was ignored.
        assertEquals(CHAPTERS.get(0)[1], chapter(submitted(f, false), 0).content);
    }

    @Test
    public void theDetailListsFiltersAndDeletesChaptersRenamesTheBookAndEditsAChapter() {
        Store.User u = signIn();
        ChaiShuRoutes.Book b = book(u, "雾港来信", false);
        // The chapter is marked as dissected in the store before the detail screen loads it.
        chapter(b, 0).status = ChaiShuRoutes.DONE;
        ChaiShuDetailActivity d = detail(b);
        assertEquals("总章节：3章", text(d, R.id.tv_novel_chapter));
        assertEquals("已拆：1章", text(d, R.id.tv_novel_split_chapter));
        assertEquals("已拆书", text(row(d, 0), R.id.tv_status));
        assertEquals(View.VISIBLE, row(d, 0).findViewById(R.id.btn_load_result).getVisibility());
        assertEquals("未拆书", text(row(d, 1), R.id.tv_status));
        // The un-dissected filter hides the one finished chapter, leaving 2 of 3 rows. tv_all
        // brings all of them back.
        d.findViewById(R.id.tv_un_chai).performClick();
        waitFor(() -> rows(d) == 2);
        d.findViewById(R.id.tv_all).performClick();
        waitFor(() -> rows(d) == 3);
        // A long press followed by confirmation deletes the chapter from the book in the store
        // too.
        row(d, 2).performLongClick();
        confirm(d, ConfirmCancelCenterPopup.class);
        waitFor(() -> rows(d) == 2);
        assertEquals(2, b.chapterIds.size());

        d.findViewById(R.id.ly_name_edit).performClick();
        ChaiShuNameEditCenterPopup name = popup(d, ChaiShuNameEditCenterPopup.class);
        ((EditText) name.findViewById(R.id.tv_name)).setText("雾港");
        name.findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> text(d, R.id.tv_novel_name).equals("雾港"));
        assertEquals("雾港", b.title);

        row(d, 1).performClick();
        ChaiShuContentActivity content = open(next(d));
        assertEquals(CHAPTERS.get(1)[0], text(content, R.id.tv_title));
        waitFor(() -> text(content, R.id.tv_content).equals(CHAPTERS.get(1)[1]));
        // tv_menu switches the chapter screen into editing. A successful submit hides tv_submit
        // again.
        content.findViewById(R.id.tv_menu).performClick();
        ((EditText) content.findViewById(R.id.tv_content)).setText("改过的正文。\n");
        content.findViewById(R.id.tv_submit).performClick();
        waitForToast("信息修改成功！");
        assertEquals("改过的正文。\n", chapter(b, 1).content);
        assertEquals(View.GONE, content.findViewById(R.id.tv_submit).getVisibility());
    }

    @Test
    public void makingABookRefusesEmptyOrUnreadableInputAndLeavesOutOverLongChapters() throws Exception {
        Store.User u = signIn();
        ChaiShuCreateActivity c = create();
        // In text mode an empty field is refused. After switching to file mode, having no file is
        // refused with a different message.
        c.findViewById(R.id.tv_submit).performClick();
        assertEquals("请粘贴或输入您需要拆解的内容。", toast());
        c.findViewById(R.id.ly_file).performClick();
        c.findViewById(R.id.tv_submit).performClick();
        assertEquals("请上传需要拆解的文档。", toast());
        c.findViewById(R.id.ly_text).performClick();
        ((EditText) c.findViewById(R.id.ev_content)).setText("只有正文，没有章节标题。");
        c.findViewById(R.id.tv_submit).performClick();
        // Text with no recognisable chapter heading produces an error popup rather than a book.
        waitFor(() -> popup(c, ConfirmCenterPopup.class) != null);
        assertEquals("未检测到有效标题", text(popup(c, ConfirmCenterPopup.class), R.id.tv_content));
        // a file that cannot be read reports its error and makes no book
        ChaiShuCreateActivity f = create();
        // A folder named like a .txt file passes the file-type check but cannot be read.
        pick(f, tmp.newFolder("坏文件.txt"));
        f.findViewById(R.id.tv_submit).performClick();
        waitFor(() -> popup(f, ConfirmCenterPopup.class) != null);
        assertEquals("解析时发生异常，请检查文件后重试~~", text(popup(f, ConfirmCenterPopup.class), R.id.tv_content));
        // Neither failed attempt left a book for this user in the store.
        assertTrue(server.store().<ChaiShuRoutes.Book>table(ChaiShuRoutes.BOOKS).values().stream().noneMatch(b -> b.userId == u.id));

        ChaiShuCreateActivity l = create();
        ((EditText) l.findViewById(R.id.ev_content)).setText(TEXT + "第三章 " + "长".repeat(50) + "\n正文。\n");
        // The third heading is "第三章 " followed by 50 characters, which is over the 50-character
        // limit. The popup lists it cut short with "...", and confirming stores only the 2 valid
        // chapters.
        l.findViewById(R.id.tv_submit).performClick();
        waitFor(() -> popup(l, ConfirmCancelCenterPopup.class) != null);
        assertTrue(text(popup(l, ConfirmCancelCenterPopup.class), R.id.tv_content)
                .contains("以下章节标题内容超出长度限制(50字内)：\n· 第三章 长长长长长长长长长长长长长长长长..."));
        assertEquals(2, submitted(l, true).chapterIds.size());
    }

    @Test
    public void aDemoFillsTheTextAndFindScrollsToAHeading() {
        signIn();
        ChaiShuCreateActivity c = create();
        RecyclerView demos = c.findViewById(R.id.recycler);
        // The demo rows arrive from the server, so the test waits until the list has children.
        waitFor(() -> demos.getChildCount() > 0);
        assertEquals("长篇示例：雾港来信", text(demos.getChildAt(0), R.id.tv_title));
        demos.getChildAt(0).performClick();
        EditText ev = c.findViewById(R.id.ev_content);
        waitFor(() -> ev.getText().toString().startsWith("第一章 雾港来信"));
        c.findViewById(R.id.tv_switch).performClick();
        SwitchCenterPopup find = popup(c, SwitchCenterPopup.class);
        ((android.widget.TextView) find.findViewById(R.id.ev_content)).setText("第三章");
        find.findViewById(R.id.tv_switch).performClick();
        // The expected scroll is the top of the line that holds the heading, capped at the largest
        // possible scroll, which is the field's height minus the scroll view's height. For
        // example, with a top of 900 and a maximum of 600, the scroll is 600.
        int top = ev.getLayout().getLineTop(ev.getLayout().getLineForOffset(ev.getText().toString().indexOf("第三章")));
        NestedScrollView scroll = c.findViewById(R.id.nestedScroll);
        assertTrue(scroll.getScrollY() > 0);
        assertEquals(Math.min(top, ev.getHeight() - scroll.getHeight()), scroll.getScrollY());
    }

    @Test
    public void listAndDetailRulesEmptyListsSignInOlderBooksAndEmptyFields() {
        Store.User u = signIn();
        ChaiShuHomeActivity home = Robolectric.buildActivity(ChaiShuHomeActivity.class).setup().get();
        ChaiShuListActivity list = openFrom(home, R.id.img_record);
        waitFor(() -> texts(list.findViewById(R.id.empty_list)).contains("暂无内容，去使用AI拆书吧~"));
        // sign-in refreshes the list: a book being dissected shows its badge, an older one its note
        ChaiShuRoutes.Book old = ChaiShuRoutes.addLegacyBook(server.store(), u, "旧版作品", CHAPTERS);
        ChaiShuRoutes.Book b = book(u, "雾港来信", false);
        b.status = 0;
        // Posting FragmentPersonRefresh(true) has the same effect as a sign-in and makes the open
        // list reload.
        EventBus.getDefault().post(new FragmentPersonRefresh(true));
        waitFor(() -> rows(list) == 2);
        // Row 0 is the newer book, whose status 0 shows the status badge. The legacy book in row 1
        // shows the prompt note instead.
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.ly_status).getVisibility());
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.ly_status).getVisibility());
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.tv_prompt).getVisibility());
        // The status is put back to null before the detail checks that follow.
        b.status = null;

        ChaiShuDetailActivity d = detail(b);
        // The tv_chai_error filter matches none of this book's chapters, so the list is empty.
        d.findViewById(R.id.tv_chai_error).performClick();
        waitFor(() -> texts(d.findViewById(R.id.empty_list)).contains("暂无内容"));
        ChaiShuDetailActivity od = detail(old);
        // A legacy book's detail is read-only: it has a different menu label, no operation bar and
        // no per-chapter split button.
        assertEquals("拆书记录", text(od, R.id.tv_menu));
        assertEquals(View.GONE, od.findViewById(R.id.ly_opera).getVisibility());
        assertEquals(View.GONE, row(od, 0).findViewById(R.id.btn_split_submit).getVisibility());
        // No book has id 999 999, so the detail screen reports that the work does not exist.
        Intent gone = new Intent().putExtra("param_bean", bean(999_999, 1));
        ChaiShuDetailActivity missing = Robolectric.buildActivity(ChaiShuDetailActivity.class, gone).setup().get();
        waitFor(() -> texts(missing.findViewById(R.id.empty_list)).contains("作品不存在"));

        // An empty chapter bean lets the test check the required fields in order: the title first,
        // then the content.
        ChaiShuContentActivity content = open(new Intent().putExtra("param_bean", new com.dorratec.chaishu.bean.ChaiShuChapterBean())
                .setClass(d, ChaiShuContentActivity.class));
        content.findViewById(R.id.tv_menu).performClick();
        content.findViewById(R.id.tv_submit).performClick();
        assertEquals("请填写章节标题", toast());
        ((EditText) content.findViewById(R.id.tv_title)).setText("第一章");
        content.findViewById(R.id.tv_submit).performClick();
        assertEquals("请填写章节内容", toast());
    }
}
