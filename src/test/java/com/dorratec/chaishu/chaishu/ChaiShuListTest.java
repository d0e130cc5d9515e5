package com.dorratec.chaishu.chaishu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.dorratec.chaishu.R;
import com.dorratec.chaishu.bean.ChaiShuListBean;
import com.dorratec.chaishu.bean.FragmentPersonRefresh;
import com.dorratec.chaishu.ui.chaishu.detail.ChaiShuDetailActivity;
import com.dorratec.chaishu.ui.chaishu.home.ChaiShuHomeActivity;
import com.dorratec.chaishu.ui.chaishu.list.ChaiShuListActivity;
import com.dorratec.chaishu.widgets.pop.ConfirmCancelCenterPopup;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import stubserver.ChaiShuRoutes;
import stubserver.Store;

/** Job 1: the dissection entry and the list of books. */
public class ChaiShuListTest extends ChaiShuTest {

    @Test
    public void homeGoesOnToTheListWhereABookOpensAndALongPressDeletesIt() {
        Store.User u = signIn();
        ChaiShuRoutes.Book kept = book(u, "雾港来信", false);
        ChaiShuRoutes.Book gone = book(u, "旧城往事", false);
        ChaiShuHomeActivity home = Robolectric.buildActivity(ChaiShuHomeActivity.class).setup().get();
        ChaiShuListActivity list = open(next(home));
        assertTrue(home.isFinishing());
        waitFor(() -> rows(list) == 2);
        // newest first, with its counts
        assertEquals("旧城往事", text(row(list, 0), R.id.tv_name));
        assertEquals("总章节：3章", text(row(list, 0), R.id.tv_chapter));
        assertEquals("总字数：" + (CHAPTERS.get(0)[1].length() + CHAPTERS.get(1)[1].length()
                + CHAPTERS.get(2)[1].length()) + "字", text(row(list, 0), R.id.tv_word_count));

        row(list, 1).performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(ChaiShuDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(kept.id, ((ChaiShuListBean) detail.getSerializableExtra("param_bean")).getId());

        row(list, 0).performLongClick();
        confirm(list, ConfirmCancelCenterPopup.class);
        waitFor(() -> rows(list) == 1);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertNull(server.store().table(ChaiShuRoutes.BOOKS).get(gone.id));
        assertEquals("雾港来信", text(row(list, 0), R.id.tv_name));
    }

    @Test
    public void homeStaysWithoutBooksAndTheListShowsBadgesAndRefreshes() {
        Store.User u = signIn();
        ChaiShuHomeActivity home = Robolectric.buildActivity(ChaiShuHomeActivity.class).setup().get();
        waitFor(() -> server.requestLog().stream().anyMatch(l -> l.contains("/apart/app/apart/list")));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(home.isFinishing());
        home.findViewById(R.id.img_record).performClick();
        ChaiShuListActivity list = open(shadowOf(home).getNextStartedActivity());
        waitFor(() -> texts(list.findViewById(R.id.empty_list)).contains("暂无内容，去使用AI拆书吧~"));

        // a book of the older kind, and one being dissected, appear after sign-in refreshes the list
        ChaiShuRoutes.addLegacyBook(server.store(), u, "旧版作品", CHAPTERS);
        book(u, "拆书中的作品", false).status = 0;
        EventBus.getDefault().post(new FragmentPersonRefresh(true));
        waitFor(() -> rows(list) == 2);
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.ly_status).getVisibility());
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.tv_prompt).getVisibility());
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.ly_status).getVisibility());
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.tv_prompt).getVisibility());
    }
}
