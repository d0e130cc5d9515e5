package com.dorratec.chaishu.chaishu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorratec.chaishu.AppTest;
import com.dorratec.chaishu.R;

import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.List;

import stubserver.ChaiShuRoutes;
import stubserver.Store;

/** What the book dissection screens' tests share: a book on the server, the screens it opens, its rows. */
public abstract class ChaiShuTest extends AppTest {

    static final List<String[]> CHAPTERS = Arrays.asList(
            new String[]{"第一章 雾港来信", "港口起雾的那天，邮差把一封信塞进了林默的门缝。信上只有一句话：三天后，灯塔会再亮一次！\n林默知道那座灯塔已经熄了二十年。\n"},
            new String[]{"第二章 熄灭的灯塔", "第二天，林默去了灯塔。门锁是新的，台阶上有新鲜的泥脚印。\n两人在塔顶找到一块停在十一点零七分的怀表。\n"},
            new String[]{"第三章 十一点零七分", "第三天夜里，灯塔果然亮了！光柱照出一艘没有旗帜的旧船。\n"});

    /** A signed-in user with characters to spend. */
    Store.User richUser() {
        Store.User u = signIn();
        synchronized (server.store()) {
            u.tokens = 100_000;
        }
        return u;
    }

    static ChaiShuRoutes.Book book(Store.User u, String title, boolean dissected) {
        return ChaiShuRoutes.addBook(server.store(), u, title, CHAPTERS, dissected);
    }

    static ChaiShuRoutes.Chapter chapter(ChaiShuRoutes.Book b, int index) {
        return server.store().<ChaiShuRoutes.Chapter>table(ChaiShuRoutes.CHAPTERS).get(b.chapterIds.get(index));
    }

    /** The next screen the activity started (waiting for the server's answer that starts it). */
    static Intent next(Activity from) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    /** Opens the screen that the intent names, as the system would. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent intent) {
        try {
            Class<T> c = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(c, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The shown row of data item index in the screen's list (XRecyclerView: a header row comes first). */
    static View row(Activity a, int index) {
        RecyclerView rv = a.findViewById(R.id.xrv_list);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(index + 1);
        return h == null ? null : h.itemView;
    }

    /** Number of data rows in the screen's list. */
    static int rows(Activity a) {
        RecyclerView rv = a.findViewById(R.id.xrv_list);
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount() - 1;
    }

    /** The text of the view with that id under root. */
    static String text(View root, int id) {
        return ((android.widget.TextView) root.findViewById(id)).getText().toString();
    }

    /** Clicks the confirm button of the popup of that type. */
    static void confirm(Activity a, Class<? extends View> popup) {
        popup(a, popup).findViewById(R.id.tv_confirm).performClick();
    }
}
