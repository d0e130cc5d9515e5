package com.dorratec.chaishu.chaishu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import com.dorratec.chaishu.R;
import com.dorratec.chaishu.bean.ChaiShuResultContentBean;
import com.dorratec.chaishu.ui.chaishu.detail.ChaiShuDetailActivity;
import com.dorratec.chaishu.ui.chaishu.record.ChaiShuRecordActivity;
import com.dorratec.chaishu.ui.chaishu.result.ChaiShuResultInfoActivity;
import com.dorratec.chaishu.ui.imitation.create.ImitationCreateActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import stubserver.ChaiShuRoutes;
import stubserver.Store;

/** Job 7: books of the older kind: their dissection records, streamed or stored, copied, shared, imitated. */
public class ChaiShuRecordTest extends ChaiShuTest {

    static ChaiShuRecordActivity records(ChaiShuRoutes.Book old) {
        ChaiShuDetailActivity d = ChaiShuDetailTest.detail(old.id, 0);
        waitFor(() -> text(d.getWindow().getDecorView(), R.id.tv_menu).equals("拆书记录"));
        d.findViewById(R.id.tv_menu).performClick();
        return open(shadowOf(d).getNextStartedActivity());
    }

    @Test
    public void anOlderBooksRecordsOpenStoredOrStreamedAndAreCopiedSharedAndImitated() throws Exception {
        Store.User u = signIn();
        ChaiShuRoutes.Book old = ChaiShuRoutes.addLegacyBook(server.store(), u, "旧版作品", CHAPTERS);
        ChaiShuRoutes.Record done = ChaiShuRoutes.addLegacyRecord(server.store(), u, old.id, false);
        ChaiShuRoutes.Record running = ChaiShuRoutes.addLegacyRecord(server.store(), u, old.id, true);
        ChaiShuRecordActivity list = records(old);
        waitFor(() -> rows(list) == 2);
        assertEquals("拆书中", text(row(list, 0), R.id.tv_status));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.tv_status).getVisibility());
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.tv_status).getVisibility());
        assertEquals(done.length + "字", text(row(list, 1), R.id.tv_num));
        assertEquals("整本拆书", text(row(list, 1), R.id.tv_type));

        row(list, 1).performClick();
        ChaiShuResultInfoActivity stored = open(shadowOf(list).getNextStartedActivity());
        String shown = text(stored.getWindow().getDecorView(), R.id.tv_content);
        waitFor(() -> text(stored.getWindow().getDecorView(), R.id.tv_content).contains("第三章 十一点零七分"));
        shown = text(stored.getWindow().getDecorView(), R.id.tv_content);
        assertTrue(shown.startsWith("第一章 雾港来信\n本章字数：61字"));
        stored.findViewById(R.id.tv_copy).performClick();
        assertEquals("内容已复制到粘贴板", ShadowToast.getTextOfLatestToast());
        ClipboardManager clip = (ClipboardManager) stored.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(shown, clip.getPrimaryClip().getItemAt(0).getText().toString());
        stored.findViewById(R.id.tv_share).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(stored).getNextStartedActivity().getAction());
        File file = new File(stored.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "旧版作品.txt");
        assertEquals("(AI生成)" + shown, new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        stored.findViewById(R.id.btn_imitation).performClick();
        assertEquals(ImitationCreateActivity.class.getName(), shadowOf(stored).getNextStartedActivity().getComponent().getClassName());
        assertEquals(shown, EventBus.getDefault().removeStickyEvent(ChaiShuResultContentBean.class).getContentText());

        row(list, 0).performClick();
        ChaiShuResultInfoActivity streamed = open(shadowOf(list).getNextStartedActivity());
        waitFor(() -> streamed.findViewById(R.id.ly_opera_view).getVisibility() == View.VISIBLE);
        assertTrue(text(streamed.getWindow().getDecorView(), R.id.tv_content).contains("结尾钩子：光柱照出一艘没有旗帜的旧船。"));
        waitFor(() -> running.status == 1);
        assertEquals(3, running.contents.size());
        streamed.findViewById(R.id.btn_rewrite).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(streamed).getResultCode());
    }

    @Test
    public void aBookWithoutRecordsAndAStoppedStream() {
        Store.User u = signIn();
        ChaiShuRoutes.Book old = ChaiShuRoutes.addLegacyBook(server.store(), u, "旧版作品", CHAPTERS);
        ChaiShuRecordActivity list = records(old);
        waitFor(() -> texts(list.findViewById(R.id.empty_list)).contains("暂无内容~"));

        // copying waits for the stream; the stop button ends the wait
        ChaiShuRoutes.Record running = ChaiShuRoutes.addLegacyRecord(server.store(), u, old.id, true);
        Intent i = new Intent().putExtra("param_bean", running.logId).putExtra("param_string", "旧版作品");
        ChaiShuRoutes.chunkPause = 3_000;
        ChaiShuResultInfoActivity info;
        try {
            info = open(i.setClass(list, ChaiShuResultInfoActivity.class));
            info.findViewById(R.id.ly_content).findViewById(R.id.tv_copy).performClick();
            assertEquals("内容正在生成中..", ShadowToast.getTextOfLatestToast());
            info.findViewById(R.id.ly_content_stop).performClick();
        } finally {
            ChaiShuRoutes.chunkPause = 20;
        }
        assertEquals(View.VISIBLE, info.findViewById(R.id.ly_opera_view).getVisibility());
        info.findViewById(R.id.ly_content).findViewById(R.id.tv_copy).performClick();
        assertEquals("内容已复制到粘贴板", ShadowToast.getTextOfLatestToast());

        // a record that is not there
        Intent missing = new Intent().putExtra("param_bean", 987_654L).putExtra("param_edit", false);
        open(missing.setClass(list, ChaiShuResultInfoActivity.class));
        waitFor(() -> "记录不存在".equals(ShadowToast.getTextOfLatestToast()));
    }
}
