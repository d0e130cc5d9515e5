/*
 * Base class for the dissection tests. It adds to AppTest a fixed three-chapter book text,
 * stub-store books and chapters, and activities built with Robolectric from intents. It also finds
 * RecyclerView rows past the list's header, confirms popups, and reads the clipboard and files
 * saved by a share. The server, signIn, waitFor, popup, text and toast members it relies on come
 * from AppTest.
 */
package com.dorratec.chaishu.chaishu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorratec.chaishu.AppTest;
import com.dorratec.chaishu.R;
import com.dorratec.chaishu.bean.ChaiShuListBean;
import com.dorratec.chaishu.ui.chaishu.detail.ChaiShuDetailActivity;
import com.dorratec.chaishu.widgets.pop.chaishu.ChaiShuPromptCenterPopup;

import org.robolectric.Robolectric;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import stubserver.ChaiShuRoutes;
import stubserver.Store;

/** Shared by the dissection tests: books on the server, screens, rows, popups. */
public abstract class ChaiShuTest extends AppTest {

    /**
     * Each entry is a chapter title and text. The whole-book test expects the three texts to total
     * 140 characters, so changing them changes its expected token count.
     */
    static final List<String[]> CHAPTERS = Arrays.asList(
            new String[]{"第一章 雾港来信", "港口起雾的那天，邮差把一封信塞进了林默的门缝。信上只有一句话：三天后，灯塔会再亮一次！\n林默知道那座灯塔已经熄了二十年。\n"},
            new String[]{"第二章 熄灭的灯塔", "第二天，林默去了灯塔。门锁是新的，台阶上有新鲜的泥脚印。\n两人在塔顶找到一块停在十一点零七分的怀表。\n"},
            new String[]{"第三章 十一点零七分", "第三天夜里，灯塔果然亮了！光柱照出一艘没有旗帜的旧船。\n"});

    Store.User richUser() {
        Store.User u = signIn();
        setTokens(u, 100_000);
        return u;
    }

    static void setTokens(Store.User u, long n) {
        // The change is made under the store's own lock, the same object the store is synchronized
        // on elsewhere in these tests.
        synchronized (server.store()) {
            u.tokens = n;
        }
    }

    static ChaiShuRoutes.Book book(Store.User u, String title, boolean dissected) {
        return ChaiShuRoutes.addBook(server.store(), u, title, CHAPTERS, dissected);
    }

    static ChaiShuRoutes.Chapter chapter(ChaiShuRoutes.Book b, int index) {
        // The index-th chapter of the book, found by its chapter id in the store's CHAPTERS table.
        return server.store().<ChaiShuRoutes.Chapter>table(ChaiShuRoutes.CHAPTERS).get(b.chapterIds.get(index));
    }

    static ChaiShuListBean bean(long id, int ver) {
        ChaiShuListBean bean = new ChaiShuListBean();
        // The detail screen reads id and ver from this bean passed as param_bean.
        bean.setId(id);
        bean.setVer(ver);
        return bean;
    }

    /** The book's detail screen, loaded. */
    static ChaiShuDetailActivity detail(ChaiShuRoutes.Book b) {
        Intent i = new Intent().putExtra("param_bean", bean(b.id, b.ver));
        ChaiShuDetailActivity d = Robolectric.buildActivity(ChaiShuDetailActivity.class, i).setup().get();
        // Loaded means a row for every chapter and a non-empty book title.
        waitFor(() -> rows(d) == b.chapterIds.size() && text(d, R.id.tv_novel_name).length() > 0);
        return d;
    }

    /** The next screen started (waiting for the answer that starts it). */
    static Intent next(Activity from) {
        // peek waits without consuming; get then takes the intent so the next call sees the
        // following one.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent intent) {
        try {
            // The activity class is taken from the intent's component. A missing class fails the
            // test as an AssertionError.
            Class<T> c = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(c, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static <T extends Activity> T openFrom(Activity a, int id) {
        a.findViewById(id).performClick();
        // No wait here, so the click must start the activity synchronously.
        return open(shadowOf(a).getNextStartedActivity());
    }

    /** Row of data item index (XRecyclerView: a header row comes first). */
    static View row(Activity a, int index) {
        RecyclerView rv = a.findViewById(R.id.xrv_list);
        // Idling the main looper lets pending layout run so the view holder exists. index + 1
        // skips the header row.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return rv.findViewHolderForAdapterPosition(index + 1).itemView;
    }

    static int rows(Activity a) {
        RecyclerView rv = a.findViewById(R.id.xrv_list);
        // One less than the adapter's count for the header, and 0 before an adapter is set.
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount() - 1;
    }

    static void waitForToast(String text) {
        waitFor(() -> text.equals(toast()));
    }

    static void confirm(Activity a, Class<? extends View> popup) {
        popup(a, popup).findViewById(R.id.tv_confirm).performClick();
    }

    /** Confirms the estimate popup once its estimate shows, checking it. */
    static void confirmEstimate(Activity a, String expected) {
        ChaiShuPromptCenterPopup p = popup(a, ChaiShuPromptCenterPopup.class);
        // The estimate arrives from the server, so the popup is read only after its text starts
        // with 预计用时.
        waitFor(() -> text(p, R.id.tv_content).startsWith("预计用时"));
        if (expected != null) {
            assertEquals(expected, text(p, R.id.tv_content));
        }
        p.findViewById(R.id.tv_confirm).performClick();
    }

    static String clipboard(Activity a) {
        ClipboardManager clip = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        // The text of the first item of the primary clip.
        return clip.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** The file a share saved, after it started the chooser. */
    static String shared(Activity a, String name) throws Exception {
        // The share must have started a chooser. The saved file is name.txt in the app's external
        // Downloads directory.
        assertEquals(Intent.ACTION_CHOOSER, next(a).getAction());
        File file = new File(a.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), name + ".txt");
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }
}
