package com.dorratec.chaishu.chaishu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.dorratec.chaishu.R;
import com.dorratec.chaishu.bean.ChaiShuListBean;
import com.dorratec.chaishu.ui.chaishu.content.ChaiShuContentActivity;
import com.dorratec.chaishu.ui.chaishu.detail.ChaiShuDetailActivity;
import com.dorratec.chaishu.widgets.pop.ConfirmCancelCenterPopup;
import com.dorratec.chaishu.widgets.pop.chaishu.ChaiShuNameEditCenterPopup;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import stubserver.ChaiShuRoutes;
import stubserver.Store;

/** Job 3: a book's detail: its chapters, renaming it, and a chapter's text viewed and edited. */
public class ChaiShuDetailTest extends ChaiShuTest {

    static ChaiShuDetailActivity detail(long id, int ver) {
        ChaiShuListBean bean = new ChaiShuListBean();
        bean.setId(id);
        bean.setVer(ver);
        Intent i = new Intent().putExtra("param_bean", bean);
        return Robolectric.buildActivity(ChaiShuDetailActivity.class, i).setup().get();
    }

    @Test
    public void chaptersAreListedFilteredDeletedRenamedAndTheirTextEdited() {
        Store.User u = signIn();
        ChaiShuRoutes.Book b = book(u, "雾港来信", false);
        chapter(b, 0).status = ChaiShuRoutes.DONE;
        ChaiShuDetailActivity d = detail(b.id, 1);
        View root = d.getWindow().getDecorView();
        waitFor(() -> rows(d) == 3 && text(root, R.id.tv_novel_name).length() > 0);
        assertEquals("雾港来信", text(root, R.id.tv_novel_name));
        assertEquals("总章节：3章", text(root, R.id.tv_novel_chapter));
        assertEquals("已拆：1章", text(root, R.id.tv_novel_split_chapter));
        assertEquals("拆书结果", text(root, R.id.tv_menu));
        assertEquals("已拆书", text(row(d, 0), R.id.tv_status));
        assertEquals("重新拆书", text(row(d, 0), R.id.btn_split_submit));
        assertEquals(View.VISIBLE, row(d, 0).findViewById(R.id.btn_load_result).getVisibility());
        assertEquals("未拆书", text(row(d, 1), R.id.tv_status));
        assertEquals(View.GONE, row(d, 1).findViewById(R.id.btn_load_result).getVisibility());

        d.findViewById(R.id.tv_un_chai).performClick();
        waitFor(() -> rows(d) == 2);
        assertEquals(CHAPTERS.get(1)[0], text(row(d, 0), R.id.tv_name));
        d.findViewById(R.id.tv_all).performClick();
        waitFor(() -> rows(d) == 3);

        row(d, 2).performLongClick();
        confirm(d, ConfirmCancelCenterPopup.class);
        waitFor(() -> rows(d) == 2);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(2, b.chapterIds.size());

        d.findViewById(R.id.ly_name_edit).performClick();
        ChaiShuNameEditCenterPopup name = popup(d, ChaiShuNameEditCenterPopup.class);
        assertEquals("雾港来信", text(name, R.id.tv_name));
        ((EditText) name.findViewById(R.id.tv_name)).setText("雾港");
        name.findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> "雾港".equals(b.title));
        waitFor(() -> text(root, R.id.tv_novel_name).equals("雾港"));

        row(d, 1).performClick();
        ChaiShuContentActivity content = open(shadowOf(d).getNextStartedActivity());
        View page = content.getWindow().getDecorView();
        assertEquals(CHAPTERS.get(1)[0], text(page, R.id.tv_title));
        waitFor(() -> text(page, R.id.tv_content).equals(CHAPTERS.get(1)[1]));
        content.findViewById(R.id.tv_menu).performClick();
        assertEquals("退出编辑", text(page, R.id.tv_menu));
        ((EditText) content.findViewById(R.id.tv_content)).setText("改过的正文。\n");
        content.findViewById(R.id.tv_submit).performClick();
        waitFor(() -> "信息修改成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("改过的正文。\n", chapter(b, 1).content);
        assertEquals("编辑", text(page, R.id.tv_menu));
        assertEquals(View.GONE, content.findViewById(R.id.tv_submit).getVisibility());
    }

    @Test
    public void emptyFieldsFailedLoadsAndOlderBooks() {
        Store.User u = signIn();
        ChaiShuRoutes.Book b = book(u, "雾港来信", false);
        ChaiShuDetailActivity d = detail(b.id, 1);
        waitFor(() -> rows(d) == 3);
        // a filter with no chapters, and a book that is not there
        d.findViewById(R.id.tv_chai_error).performClick();
        waitFor(() -> texts(d.findViewById(R.id.empty_list)).contains("暂无内容"));
        ChaiShuDetailActivity missing = detail(999_999, 1);
        waitFor(() -> texts(missing.findViewById(R.id.empty_list)).contains("作品不存在"));

        // the content screen checks its fields before saving
        d.findViewById(R.id.tv_all).performClick();
        waitFor(() -> rows(d) == 3);
        row(d, 0).performClick();
        ChaiShuContentActivity content = open(shadowOf(d).getNextStartedActivity());
        content.findViewById(R.id.tv_menu).performClick();
        ((EditText) content.findViewById(R.id.tv_title)).setText("");
        content.findViewById(R.id.tv_submit).performClick();
        assertEquals("请填写章节标题", ShadowToast.getTextOfLatestToast());
        ((EditText) content.findViewById(R.id.tv_title)).setText("第一章");
        ((EditText) content.findViewById(R.id.tv_content)).setText("");
        content.findViewById(R.id.tv_submit).performClick();
        assertEquals("请填写章节内容", ShadowToast.getTextOfLatestToast());
        assertEquals(CHAPTERS.get(0)[0], chapter(b, 0).title);

        // a book of the older kind offers no dissection
        ChaiShuRoutes.Book old = ChaiShuRoutes.addLegacyBook(server.store(), u, "旧版作品", CHAPTERS);
        ChaiShuDetailActivity od = detail(old.id, 0);
        waitFor(() -> rows(od) == 3 && text(od.getWindow().getDecorView(), R.id.tv_menu).equals("拆书记录"));
        assertEquals(View.GONE, od.findViewById(R.id.ly_opera).getVisibility());
        assertEquals(View.GONE, row(od, 0).findViewById(R.id.btn_split_submit).getVisibility());
    }
}
