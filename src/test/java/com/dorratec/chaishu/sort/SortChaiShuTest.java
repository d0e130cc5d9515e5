package com.dorratec.chaishu.sort;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.dorratec.chaishu.R;
import com.dorratec.chaishu.ui.sortchaishu.create.SortChaiShuCreateActivity;
import com.dorratec.chaishu.ui.sortchaishu.list.SortChaiShuListActivity;
import com.dorratec.chaishu.ui.sortchaishu.result.SortChaiShuResultActivity;
import com.dorratec.chaishu.widgets.pop.chaishu.ContentFormatCenterPopup;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stubserver.SortRoutes;
import stubserver.Store;

/** Short dissection: the list, creating one, its result, the imitation outline and the body text. */
public class SortChaiShuTest extends SortTest {

    @Test
    public void listShowsTheDissectionsOpensOneAndDeletesOne() {
        Store.User u = signIn();
        SortRoutes.ShortRecord done = record(u, 0, "# 拆书", null, null);
        record(u, 1, null, null, "仿写正文");
        SortChaiShuListActivity list = open(SortChaiShuListActivity.class, homeTool("短篇拆书"));
        assertEquals("拆书列表", text(list, R.id.title_name));
        waitFor(() -> find(list.findViewById(R.id.xrv_list), "已拆书") != null);
        assertEquals(1, ((androidx.recyclerview.widget.RecyclerView) list.findViewById(R.id.xrv_list)).getAdapter().getItemCount() - 1);
        assertTrue(texts(row(list, 0)).contains(done.title));

        row(list, 0).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(SortChaiShuResultActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(done.id, open.getLongExtra("param_bean", -1));

        row(list, 0).performLongClick();
        confirm(list);
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(server.store().table(SortRoutes.TABLE).get(done.id));
        waitFor(() -> find(list.findViewById(R.id.empty_list), "暂无内容~") != null);
    }

    @Test
    public void createFromADemoThenTheDissectionStreamsIntoTheResult() {
        Store.User u = signIn();
        SortChaiShuListActivity list = open(SortChaiShuListActivity.class, new Intent());
        list.findViewById(R.id.img_create).performClick();
        SortChaiShuCreateActivity create = go(list, SortChaiShuCreateActivity.class);
        popup(create, ContentFormatCenterPopup.class).findViewById(R.id.tv_confirm).performClick();
        clickable(create.findViewById(R.id.recycler), "短篇示例：最后一班公交").performClick();
        EditText input = create.findViewById(R.id.ev_content);
        waitFor(() -> input.getText().toString().startsWith("末班车在十一点四十分到站"));
        assertEquals(input.length() + "/20000", text(create, R.id.tv_word_num));
        create.findViewById(R.id.tv_submit).performClick();

        waitFor(() -> shadowOf(create).peekNextStartedActivity() != null);
        assertTrue(create.isFinishing());
        SortChaiShuResultActivity result = go(create, SortChaiShuResultActivity.class);
        assertFalse(result.findViewById(R.id.tv_submit).isShown());
        streamed(result);
        SortRoutes.ShortRecord r = only(u, 0);
        assertEquals(input.getText().toString(), r.text);
        assertEquals(SortRoutes.DISSECTED, r.status());
        assertTrue(r.outline, r.outline.contains("开端：末班车在十一点四十分到站"));
        String shown = text(result, R.id.tv_content);
        assertTrue(shown, shown.contains("《末班车在十一点四十分到站》拆书") && shown.contains("开端：末班车在十一点四十分到站"));
        assertEquals("一键仿写细纲", text(result, R.id.tv_submit));
        assertEquals("末班车在十一点四十分到站", text(result, R.id.tv_name));
    }

    static SortRoutes.ShortRecord only(Store.User u, int type) {
        java.util.List<SortRoutes.ShortRecord> mine = new java.util.ArrayList<>();
        for (Object o : server.store().table(SortRoutes.TABLE).values()) {
            SortRoutes.ShortRecord r = (SortRoutes.ShortRecord) o;
            if (r.userId == u.id && r.type == type) {
                mine.add(r);
            }
        }
        assertEquals(1, mine.size());
        return mine.get(0);
    }
}
