/*
 * Runs the AI writing tools end to end: opening a form from the home tab, filling its fields, and
 * streaming a run into AiWriteWorkDetailActivity. The saved work, its parameter JSON, copy and
 * share, the saved-works list with deletion, and the free-use counter are then checked against the
 * server's store. The video test routes outside addresses through a ProxySelector to a closed
 * local port, so the player's source fails without leaving the machine. The static helpers at the
 * end are shared with WriteRulesTest. form and openForm build WriteBaseActivity from a tool bean,
 * input and pick reach into the form's field views, row skips the list header, and next follows
 * the Intent an activity started.
 */
package com.dorratec.chaishu.write;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorratec.chaishu.AppTest;
import com.dorratec.chaishu.R;
import com.dorratec.chaishu.bean.AiWriteFunctionContentBean;
import com.dorratec.chaishu.ui.main.MainActivity;
import com.dorratec.chaishu.ui.common.video.VideoDetailActivity;
import com.dorratec.chaishu.ui.write.UserWriteCountUtils;
import com.dorratec.chaishu.ui.write.WriteBaseActivity;
import com.dorratec.chaishu.ui.write.detail.AiWriteWorkDetailActivity;
import com.dorratec.chaishu.ui.write.list.AiWriteWorkListActivity;
import com.dorratec.chaishu.util.CommonUtils;
import com.dorratec.chaishu.util.WriteCommonUtils;
import com.dorratec.chaishu.widgets.pop.ConfirmCancelCenterPopup;
import com.dorratec.chaishu.widgets.pop.WriteDetailInfoBottomPopup;
import com.dorratec.chaishu.widgets.write.AiWriteInputTextView;
import com.dorratec.chaishu.widgets.write.AiWriteStyleListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.net.SocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import stubserver.Catalogue;
import stubserver.Store;
import stubserver.WriteRoutes;

/** The AI writing tools: the form, a streamed run with its parameters, saved works, free uses; the video screen. */
public class WriteToolTest extends AppTest {

    @Test
    public void bookNameFromTheHomeTabRunsStreamsAndIsSaved() throws Exception {
        Store.User user = signIn();
        // Three free uses, which the form shows as "免费3次" before the run.
        user.freeToolCount = 3;
        CommonUtils.put("FIRST_OPEN_INSTALL_APP_OATH", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.img_qsm).performClick();
        WriteBaseActivity form = next(main, WriteBaseActivity.class);
        LinearLayout fields = form.findViewById(R.id.ly_root);
        waitFor(() -> fields.getChildCount() == 3);
        waitFor(() -> "免费3次".contentEquals(((TextView) form.findViewById(R.id.tv_answer_count)).getText()));
        // The field texts include the subject choice's options along with the three labels.
        assertTrue(texts(fields).containsAll(List.of("小说题材", "都市", "悬疑", "核心卖点", "生成数量")));

        pick(fields.getChildAt(0), "悬疑");
        input(fields, 1).setText("重生 系统");
        input(fields, 2).setText("3");
        form.findViewById(R.id.btn_submit).performClick();
        AiWriteWorkDetailActivity run = next(form, AiWriteWorkDetailActivity.class);
        // The answer streams in, so assertions wait until the shared loading flag clears.
        waitFor(() -> !WriteCommonUtils.isIsLoading());

        String shown = text(run, R.id.tv_content);
        assertTrue(shown, shown.contains("《重生：从悬疑开始》") && shown.contains("《我在悬疑世界系统》"));
        assertEquals(View.VISIBLE, run.findViewById(R.id.ly_bottom_parent).getVisibility());
        WriteRoutes.Work work = WriteRoutes.works(server.store(), user.id, "book_name").get(0);
        // The stored parameters are compared as an exact string, so both the key order (sellpoint,
        // genre, count) and the values must match.
        assertEquals("{\"sellpoint\":\"重生 系统\",\"genre\":\"悬疑\",\"count\":\"3\"}", work.param);
        // One run uses one free use: 3 → 2.
        assertEquals(2, user.freeToolCount);

        // copy and share take the streamed answer
        run.findViewById(R.id.img_copy).performClick();
        ClipboardManager cm = (ClipboardManager) run.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is the saved result exactly, not the text view's content.
        assertEquals(work.result, cm.getPrimaryClip().getItemAt(0).getText().toString());
        run.findViewById(R.id.img_share).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(run).getNextStartedActivity().getAction());
        File file = new File(run.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "取书名.txt");
        // Share also writes the result, prefixed with "(AI生成)", to a file named after the tool in
        // the app's Downloads directory.
        assertEquals("(AI生成)" + work.result, Files.readString(file.toPath()));
    }

    @Test
    public void aDemoFillsTheContentField() {
        signIn();
        WriteBaseActivity form = openForm("开头拆解", "start_apart");
        LinearLayout fields = form.findViewById(R.id.ly_root);
        RecyclerView demos = form.findViewById(R.id.recycler);
        // The opening-analysis form has one content field and one demo row.
        waitFor(() -> fields.getChildCount() == 1 && demos.getChildCount() == 1);
        // the form's own tip (the fields have views of that id too)
        ViewGroup page = (ViewGroup) fields.getParent();
        // The tip is the sibling that follows ly_root in the page, found by position because the
        // fields reuse its view id.
        assertEquals(View.VISIBLE, page.getChildAt(page.indexOfChild(fields) + 1).getVisibility());
        demos.getChildAt(0).performClick();
        // The expected text is demo 205's content from the server catalogue, compared after
        // trimming.
        String demo = Catalogue.str(server.catalogue().find("bookDemos", "id", "205"), "content");
        waitFor(() -> demo.trim().equals(input(fields, 0).getText()));
    }

    @Test
    public void checkRepeatShowsItsParametersAndLeadsOnToOptimize() {
        Store.User user = signIn();
        // Two free uses: one for the check and one for the optimise that follows it.
        user.freeToolCount = 2;
        WriteBaseActivity form = openForm("仿写查重", "check_repeat");
        LinearLayout fields = form.findViewById(R.id.ly_root);
        waitFor(() -> fields.getChildCount() == 2);
        input(fields, 0).setText("雨夜里他独自走回家。街灯一盏盏熄灭。");
        input(fields, 1).setText("雨夜里他独自走回家。她在窗前等了很久。");
        form.findViewById(R.id.btn_submit).performClick();
        AiWriteWorkDetailActivity run = next(form, AiWriteWorkDetailActivity.class);
        waitFor(() -> !WriteCommonUtils.isIsLoading());
        String result = text(run, R.id.tv_content);
        // The two drafts share only their first sentence, which the result quotes as repeated.
        assertTrue(result, result.contains("重复率") && result.contains("「雨夜里他独自走回家」"));

        run.findViewById(R.id.tv_menu).performClick();
        List<String> rows = texts(popup(run, WriteDetailInfoBottomPopup.class));
        // The menu popup lists the run's parameters, labels followed by the values entered.
        assertTrue(rows.toString(), rows.containsAll(List.of("原稿：", "仿写稿：", "雨夜里他独自走回家。她在窗前等了很久。")));

        // On a check result the check button is hidden and only the optimise button leads on.
        assertEquals(View.GONE, run.findViewById(R.id.img_fxcc).getVisibility());
        run.findViewById(R.id.img_fxyh).performClick();
        popup(run, ConfirmCancelCenterPopup.class).findViewById(R.id.tv_confirm).performClick();
        AiWriteWorkDetailActivity optimize = next(run, AiWriteWorkDetailActivity.class);
        waitFor(() -> !WriteCommonUtils.isIsLoading());
        assertEquals("仿写优化", text(optimize, R.id.title_name));
        String better = text(optimize, R.id.tv_content);
        // Only the second sentence differs between the drafts, so the optimise reports one
        // rewritten sentence.
        assertTrue(better, better.contains("她在窗前等了很久") && better.contains("改写了1句"));
        assertEquals(1, WriteRoutes.works(server.store(), user.id, "mimic_optimize").size());
        assertEquals(0, user.freeToolCount);
    }

    @Test
    public void savedWorksOpenWithTheirParametersAndCanBeDeleted() {
        Store.User user = signIn();
        Store store = server.store();
        // A work of another tool type is added so that the list is shown to filter by book_name.
        WriteRoutes.addWork(store, user, "plot_twist", "剧情反转·旧作", "{\"content\":\"x\",\"twist\":\"不限\"}", "另一工具");
        WriteRoutes.Work old = WriteRoutes.addWork(store, user, "book_name", "取书名·都市", "{\"genre\":\"都市\",\"sellpoint\":\"\",\"count\":\"2\"}", "1. 《旧书名》");
        WriteRoutes.Work last = WriteRoutes.addWork(store, user, "book_name", "取书名·悬疑", "{\"genre\":\"悬疑\",\"sellpoint\":\"重生\",\"count\":\"1\"}", "1. 《新书名》");
        WriteBaseActivity form = openForm("取书名", "book_name");
        form.findViewById(R.id.img_menu).performClick();
        AiWriteWorkListActivity list = next(form, AiWriteWorkListActivity.class);
        RecyclerView rows = list.findViewById(R.id.xrv_list);
        waitFor(() -> texts(rows).contains("取书名·都市"));
        // The first 10 characters of the formatted store time form the date shown under each row.
        String time = Store.formatTime(store.now()).substring(0, 10);
        // Rows run newest first, and only the title and result texts are kept for the comparison.
        assertEquals(List.of("取书名·悬疑", "1. 《新书名》", "取书名·都市", "1. 《旧书名》"), texts(rows).stream()
                .filter(s -> s.startsWith("取书名") || s.startsWith("1.")).toList());
        assertTrue(texts(rows).get(texts(rows).indexOf("1. 《新书名》") + 1).startsWith(time));
        assertEquals("取书名记录", text(list, R.id.title_name));

        // row(rows, 0) is the newest work, "取书名·悬疑", because row skips the header.
        row(rows, 0).performClick();
        AiWriteWorkDetailActivity saved = next(list, AiWriteWorkDetailActivity.class);
        waitFor(() -> text(saved, R.id.tv_content).contains("《新书名》"));
        assertEquals("取书名·悬疑", text(saved, R.id.title_name));
        // the parameters show once the tool's labels have come
        waitFor(() -> {
            saved.findViewById(R.id.tv_menu).performClick();
            return texts(popup(saved, WriteDetailInfoBottomPopup.class)).containsAll(List.of("小说题材：", "悬疑", "核心卖点：", "重生"));
        });

        // A long press on the second row, the older work, asks for deletion; confirming removes it
        // from the store.
        row(rows, 1).performLongClick();
        popup(list, ConfirmCancelCenterPopup.class).findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> !texts(rows).contains("取书名·都市"));
        assertNull(store.table(WriteRoutes.TABLE).get(old.id));
        assertEquals(List.of(last.id), WriteRoutes.works(store, user.id, "book_name").stream().map(w -> w.id).toList());
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void freeUsesShowOnTheFormAndRunOutIntoTheVipOffer() {
        Store.User user = signIn();
        // The controller is kept so the form can be paused and resumed later.
        ActivityController<WriteBaseActivity> screen = form("剧情扩写", "plot_expand");
        WriteBaseActivity form = screen.get();
        LinearLayout fields = form.findViewById(R.id.ly_root);
        // No free uses are set here, so the counter shows 0.
        waitFor(() -> fields.getChildCount() == 2 && "免费0次".contentEquals(((TextView) form.findViewById(R.id.tv_answer_count)).getText()));
        input(fields, 0).setText("他推开门。屋里空无一人。");
        input(fields, 1).setText("300");
        form.findViewById(R.id.btn_submit).performClick();
        AiWriteWorkDetailActivity refused = next(form, AiWriteWorkDetailActivity.class);
        waitFor(() -> !WriteCommonUtils.isIsLoading());
        assertEquals("免费次数已用完，开通会员即可畅享", ShadowToast.getTextOfLatestToast());
        // The result screen still opens but stays empty, the refusal arrives as a toast, and
        // nothing is saved.
        assertEquals("", text(refused, R.id.tv_content));
        assertTrue(WriteRoutes.works(server.store(), user.id, null).isEmpty());

        // back on the form as a member: the counter goes
        user.vipUntil = server.store().now() + Store.DAY;
        // Pausing and resuming makes the form fetch the user again. With vipUntil a day ahead, the
        // counter is hidden.
        screen.pause().resume();
        waitFor(() -> form.findViewById(R.id.tv_answer_count).getVisibility() == View.GONE);

        // the open-VIP offer when nothing is left, unless the stored user is a member
        assertFalse(UserWriteCountUtils.freeCount(form, 0));
        assertEquals("开通会员", text(popup(form, ConfirmCancelCenterPopup.class), R.id.tv_content));
        // Once the stored user info marks the user as a member, the same call returns true.
        CommonUtils.put("system_user_info", "{\"member\":{\"vip\":true}}");
        assertTrue(UserWriteCountUtils.freeCount(form, 0));
        // 12,345 is shown in units of 万 with one decimal, while 9,999 stays plain.
        assertEquals("剩1.2万字符", UserWriteCountUtils.getCountFormat(12_345));
        assertEquals("9999", UserWriteCountUtils.getCountFormatNum(9_999));
    }

    @Test
    public void videoScreenBuildsItsPlayerAndOffersReloadWhenTheSourceFails() throws Exception {
        // The screen's source is an outside address: route every such address to a closed local
        // port, so the source fails here without any call leaving the machine.
        ProxySelector before = ProxySelector.getDefault();
        // A socket is opened on a free loopback port and closed at once, leaving a port with
        // nothing listening.
        int closedPort;
        try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closedPort = s.getLocalPort();
        }
        Proxy nowhere = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(InetAddress.getLoopbackAddress(), closedPort));
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                String host = String.valueOf(uri.getHost());
                // Loopback hosts bypass the proxy so that the test server is still reached
                // directly.
                boolean local = host.startsWith("127.") || host.equals("localhost") || host.contains("::1");
                return List.of(local ? Proxy.NO_PROXY : nowhere);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress sa, IOException e) {
            }
        });
        // The default selector is restored in finally so later tests in the same JVM use normal
        // routing.
        try {
            playUnreachableVideo();
        } finally {
            ProxySelector.setDefault(before);
        }
    }

    private void playUnreachableVideo() {
        // A Long param_bean is read as the tutorial's id, and param_string becomes the title.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoDetailActivity.class)
                .putExtra("param_string", "拆书教程").putExtra("param_bean", 182921000020000L);
        VideoDetailActivity video = Robolectric.buildActivity(VideoDetailActivity.class, intent).setup().get();
        assertEquals("拆书教程", text(video, R.id.title_name));
        com.google.android.exoplayer2.ui.StyledPlayerView view = video.findViewById(R.id.video_view);
        // The player is created even though its source will fail.
        assertNotNull(view.getPlayer());
        // A 20-second wall-clock deadline, while the main looper advances one second per pass so
        // the player's retry and error timers fire.
        long end = System.currentTimeMillis() + 20_000;
        while (popup(video, ConfirmCancelCenterPopup.class) == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertEquals("视频加载错误，重新加载", text(popup(video, ConfirmCancelCenterPopup.class), R.id.tv_content));
        // The tutorial request itself succeeded; the error comes from the video source.
        assertTrue(server.requestLog().contains("GET /apart/public/tutorial/view -> 200"));
    }

    // ---- helpers ----

    /** The form of a tool, opened as the home tab opens it. */
    static ActivityController<WriteBaseActivity> form(String name, String type) {
        AiWriteFunctionContentBean bean = new AiWriteFunctionContentBean();
        bean.setName(name);
        bean.setType(type);
        // The tool bean goes under param_bean, the same key that the result screen reads as a map
        // or a long in other tests.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WriteBaseActivity.class).putExtra("param_bean", bean);
        return Robolectric.buildActivity(WriteBaseActivity.class, intent).setup();
    }

    static WriteBaseActivity openForm(String name, String type) {
        return form(name, type).get();
    }

    static AiWriteInputTextView input(ViewGroup fields, int i) {
        // The index follows the order the form adds its fields to ly_root, and the cast assumes
        // that child is a text input.
        return (AiWriteInputTextView) fields.getChildAt(i);
    }

    /** Taps the option with that text in a choice list. */
    static void pick(View list, String option) {
        ViewGroup grid = ((AiWriteStyleListView) list).findViewById(R.id.recycler_style);
        for (int i = 0; i < grid.getChildCount(); i++) {
            // contentEquals compares the CharSequence shown, so spans in the text do not affect
            // the match.
            if (option.contentEquals(((TextView) grid.getChildAt(i)).getText())) {
                grid.getChildAt(i).performClick();
                return;
            }
        }
        // The failure message lists every option text found, which shows why the pick missed.
        throw new AssertionError("no option " + option + " in " + texts(grid));
    }

    /** Row i of a pull-to-refresh list (its header takes position 0). */
    static View row(RecyclerView list, int i) {
        // The looper is idled first so the list has laid out its rows before they are looked up by
        // position; i + 1 skips the header.
        shadowOf(Looper.getMainLooper()).idle();
        return list.getLayoutManager().findViewByPosition(i + 1);
    }

    /** The screen that the given one started, of the expected class. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The started class is asserted before building, so a wrong screen fails here rather than
        // during setup.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
