package com.dorratec.chaishu.sort;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorratec.chaishu.AppTest;
import com.dorratec.chaishu.R;
import com.dorratec.chaishu.ui.main.MainActivity;
import com.dorratec.chaishu.ui.sortchaishu.result.SortChaiShuResultActivity;
import com.dorratec.chaishu.util.CommonUtils;
import com.dorratec.chaishu.util.WriteCommonUtils;
import com.dorratec.chaishu.widgets.pop.ConfirmCancelCenterPopup;
import com.dorratec.chaishu.widgets.write.AiWriteInputTextView;
import com.lxj.xpopup.core.BasePopupView;

import org.junit.After;
import org.robolectric.Robolectric;

import java.util.List;
import java.util.stream.Collectors;

import stubserver.SortRoutes;
import stubserver.Store;

/** What the short-story tests share: stories on the server, the home tools, moving between screens. */
abstract class SortTest extends AppTest {

    static final String STORY = "末班车在十一点四十分到站，司机老周照例等了一分钟。上车的是一个穿校服的女孩。"
            + "她说她在等一个答应送她回家的人。老周想起十年前那个雨夜。他打开车门，说：这次我等你。";

    @After
    public void endStream() {
        WriteCommonUtils.endWrite();
    }

    /** A record of STORY of the user, with outline and imitations as given. */
    static SortRoutes.ShortRecord record(Store.User u, int type, String outline, String mimicOutline, String mimicText) {
        SortRoutes.ShortRecord r = SortRoutes.createRecord(server.store(), u, type, STORY);
        r.outline = outline;
        r.mimicOutline = mimicOutline;
        r.mimicText = mimicText;
        return r;
    }

    /** The user's only record of the type on the server. */
    static SortRoutes.ShortRecord only(Store.User u, int type) {
        List<SortRoutes.ShortRecord> mine = server.store().<SortRoutes.ShortRecord>table(SortRoutes.TABLE).values()
                .stream().filter(r -> r.userId == u.id && r.type == type).collect(Collectors.toList());
        assertEquals(1, mine.size());
        return mine.get(0);
    }

    /** The result screen of a dissected record, opened as the list opens it. */
    static SortChaiShuResultActivity result(SortRoutes.ShortRecord r) {
        SortChaiShuResultActivity result = open(SortChaiShuResultActivity.class, new Intent().putExtra("param_bean", r.id));
        waitFor(() -> result.findViewById(R.id.tv_success).isShown());
        return result;
    }

    /** The program's main tabs; taps the home tool of that name and answers the screen it starts. */
    static Intent homeTool(String name) {
        CommonUtils.put("FIRST_OPEN_INSTALL_APP_OATH", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        clickable(main.findViewById(R.id.recycler_sort), name).performClick();
        Intent i = shadowOf(main).getNextStartedActivity();
        assertNotNull(i);
        return i;
    }

    static <T extends Activity> T open(Class<T> cls, Intent i) {
        return Robolectric.buildActivity(cls, i).setup().get();
    }

    /** Builds the screen that from started next; it must be of that class. */
    static <T extends Activity> T go(Activity from, Class<T> cls) {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", i);
        assertNotNull("not a screen: " + i, i.getComponent());
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return open(cls, i);
    }

    /** Waits for the text to show under root; the view that takes its clicks (it, or the row holding it). */
    static View clickable(View root, String text) {
        waitFor(() -> find(root, text) != null);
        View v = find(root, text);
        while (!v.hasOnClickListeners() && !v.isLongClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** The row of the list at the data index (the list's refresh header takes position 0). */
    static View row(Activity a, int index) {
        RecyclerView list = a.findViewById(R.id.xrv_list);
        waitFor(() -> list.findViewHolderForLayoutPosition(index + 1) != null);
        return list.findViewHolderForLayoutPosition(index + 1).itemView;
    }

    static void assertShows(Activity a, int id, String part) {
        assertTrue(text(a, id), text(a, id).contains(part));
    }

    /** Confirms the confirm/cancel dialog that shows over the screen. */
    static void confirm(Activity a) {
        popup(a, ConfirmCancelCenterPopup.class).findViewById(R.id.tv_confirm).performClick();
    }

    /** Types the text into the input popup of that type and submits it. */
    static void submitPopup(Activity a, Class<? extends BasePopupView> type, int inputId, String text) {
        BasePopupView p = popup(a, type);
        ((AiWriteInputTextView) p.findViewById(inputId)).setText(text);
        p.findViewById(R.id.tv_submit).performClick();
    }

    /** Waits until the screen's stream has ended (its "done" mark shows). */
    static void streamed(Activity a) {
        waitFor(() -> !WriteCommonUtils.isIsLoading() && a.findViewById(R.id.tv_success).isShown());
    }
}
