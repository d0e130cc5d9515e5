package com.dorratec.chaishu.imitation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dorratec.chaishu.AppTest;
import com.dorratec.chaishu.bean.ImitationRecordBean;
import com.dorratec.chaishu.ui.imitation.chapter.ImitationChapterListActivity;
import com.dorratec.chaishu.widgets.write.AiWriteInputTextView;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;

import java.util.HashMap;
import java.util.Map;

import stubserver.ImitationRoutes;
import stubserver.Store;

/** What the imitation tests share: a user with characters, records made on the server, moving between screens. */
abstract class ImitationTest extends AppTest {

    /**
     * Answers still on their way (of an earlier test's screens, or of this test's) would reach a later test's
     * looper: some screens share one static binding, and toasts and popups would show there. Start and end
     * with none under way.
     */
    @Before
    @After
    public void settleAnswers() {
        waitForAnswers();
    }

    static final String SOURCE = "第一章 矿洞古灯：少年被困矿洞，古灯照出生路。\n第二章 监工夜访：监工抢灯，少年以弱胜强。";

    protected Store.User signIn(long tokens) {
        Store.User u = signIn();
        synchronized (server.store()) {
            u.tokens = tokens;
        }
        return u;
    }

    static Map<String, String> form(String title) {
        Map<String, String> f = new HashMap<>();
        f.put("mode", "precise");
        f.put("subject", "玄幻-东方玄幻");
        f.put("title", title);
        f.put("plot", "少年逆袭");
        f.put("world", "灵脉之世");
        return f;
    }

    /** A record of the user with SOURCE's two chapters. */
    protected ImitationRoutes.Record record(Store.User u, String title) {
        return ImitationRoutes.createRecord(server.store(), u, form(title), SOURCE);
    }

    /** The user's (only) record on the server. */
    protected static ImitationRoutes.Record recordOf(Store.User u) {
        return ImitationRoutes.records(server.store()).values().stream().filter(r -> r.userId == u.id).findFirst().get();
    }

    static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** A record's chapter list, opened as the create screen opens it. */
    static ImitationChapterListActivity chapters(long id) {
        ImitationRecordBean bean = new ImitationRecordBean();
        bean.setId(id);
        bean.setVer(1);
        bean.setTitle("灯下少年");
        return open(ImitationChapterListActivity.class, new Intent().putExtra("param_bean", bean));
    }

    /** Builds the screen that from started next; it must be of that class. */
    static <T extends Activity> T go(Activity from, Class<T> cls) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return open(cls, i);
    }

    static void started(Activity from, Class<?> cls) {
        assertEquals(cls.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    /** Waits for the text to show under root; the view that takes its clicks (it, or the row or button holding it). */
    static View clickable(View root, String text) {
        waitFor(() -> find(root, text) != null);
        View v = find(root, text);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        return v;
    }

    static void tap(View root, String text) {
        clickable(root, text).performClick();
    }

    static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    static void click(View root, int id) {
        root.findViewById(id).performClick();
    }

    static void type(View root, int id, String text) {
        View v = root.findViewById(id);
        if (v instanceof AiWriteInputTextView) {
            ((AiWriteInputTextView) v).setText(text);
        } else {
            ((TextView) v).setText(text);
        }
    }

    static String shown(View root) {
        return String.join("|", texts(root));
    }
}
