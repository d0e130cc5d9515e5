/*
 * Tests the feedback screen end to end. The first test fills in content and phone, picks a photo
 * through the system chooser and submits. It then reads the stored feedback and the uploaded file
 * back from the stub server. The second test checks three refusals in order: missing content, a
 * malformed phone, and a session the server has ended.
 */
package com.dorratec.chaishu.user;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dorratec.chaishu.R;
import com.dorratec.chaishu.ui.user.report.ReportActivity;
import com.dorratec.chaishu.util.CommonUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import stubserver.Store;

/** Feedback with a photo. */
public class ReportTest extends UserScreensTest {

    @Test
    public void feedbackWithAPhotoReachesTheServer() throws Exception {
        Store.User user = signIn();
        ReportActivity report = open(ReportActivity.class);
        fill(report, "导出按钮点了没有反应", "13800138000");
        RecyclerView grid = report.findViewById(R.id.rv_common_nine_image);
        // The first grid cell is the add-photo tile; its click starts a chooser for a result
        // rather than a plain activity.
        grid.getChildAt(0).performClick();
        Intent chooser = shadowOf(report).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The bytes carry the user id, so the later download proves this exact upload reached the
        // server.
        byte[] bytes = ("photo of " + user.id).getBytes(StandardCharsets.UTF_8);
        File photo = new File(report.getCacheDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(bytes);
        }
        // Handing back the file URI as the chooser's result adds the photo, making the grid count
        // two.
        shadowOf(report).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertEquals(2, grid.getAdapter().getItemCount());

        report.findViewById(R.id.btn_submit).performClick();
        // The screen finishes only once the submission is done, so the toast and the store are
        // checked after it.
        waitFor(report::isFinishing);
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
        Map<String, Object> stored = feedbackOf(user).get(0);
        assertEquals("导出按钮点了没有反应", stored.get("content"));
        assertEquals("13800138000", stored.get("contact"));
        String url = (String) stored.get("images");
        assertTrue(url.startsWith(server.baseUrl() + "/file/view/"));
        // Fetching the stored image URL directly must return the bytes written above.
        assertArrayEquals(bytes, new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().bytes());
    }

    @Test
    public void feedbackNeedsTextAPhoneAndASession() {
        Store.User user = signIn();
        ReportActivity report = open(ReportActivity.class);
        report.findViewById(R.id.btn_submit).performClick();
        assertEquals(report.getString(R.string.report_content_hint_tip), ShadowToast.getTextOfLatestToast());
        // 1380013 has seven digits, so the phone check rejects it.
        fill(report, "建议", "1380013");
        report.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        // Only the server forgets the session; the app keeps and sends the same token, and the
        // server refuses it.
        server.store().logout(CommonUtils.getString(CommonUtils.KEY_USER_TOKEN));
        fill(report, "建议", "13800138000");
        report.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the screen stays open and nothing is stored.
        assertFalse(report.isFinishing());
        assertTrue(feedbackOf(user).isEmpty());
    }

    private static void fill(ReportActivity report, String content, String phone) {
        ((EditText) report.findViewById(R.id.ev_content)).setText(content);
        ((EditText) report.findViewById(R.id.tv_phone)).setText(phone);
    }

    private static List<Map<String, Object>> feedbackOf(Store.User user) {
        // The store keeps feedback as maps; the userId field picks out this user's entries.
        return server.store().feedback().stream().filter(f -> f.get("userId").equals(user.id)).collect(Collectors.toList());
    }
}
