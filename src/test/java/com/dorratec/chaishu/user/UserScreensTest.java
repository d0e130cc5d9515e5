package com.dorratec.chaishu.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorratec.chaishu.AppTest;
import com.dorratec.chaishu.R;
import com.dorratec.chaishu.ui.main.MainActivity;
import com.dorratec.chaishu.util.CommonUtils;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** Ways into the user area's screens; the screens a test opened are closed after it (EventBus keeps live ones). */
abstract class UserScreensTest extends AppTest {
    private final List<ActivityController<?>> opened = new ArrayList<>();

    <T extends Activity> ActivityController<T> build(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent);
        opened.add(c);
        return c;
    }

    <T extends Activity> T open(Class<T> type) {
        return build(type, null).setup().get();
    }

    @After
    public void closeScreens() {
        for (ActivityController<?> c : opened) {
            try {
                c.destroy();
            } catch (RuntimeException ignored) {
                // already gone
            }
        }
    }

    /** The main screen (its first-run promise already given) showing the person tab. */
    MainActivity personTab() {
        CommonUtils.put("FIRST_OPEN_INSTALL_APP_OATH", true);
        MainActivity main = open(MainActivity.class);
        main.findViewById(R.id.ll_main_tab_person).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** The screen that the activity started last, which must be of the given class; started for real. */
    <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return build(type, intent).setup().get();
    }

    static String started(Activity from) {
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    /** Clicks the shown text as a finger would: on the nearest view under it that listens for clicks. */
    static void tap(Activity activity, String text) {
        View v = findExact(activity.findViewById(android.R.id.content), text);
        assertNotNull("no view shows " + text, v);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View findExact(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        for (int i = v instanceof ViewGroup ? ((ViewGroup) v).getChildCount() - 1 : -1; i >= 0; i--) {
            View hit = findExact(((ViewGroup) v).getChildAt(i), text);
            if (hit != null) {
                return hit;
            }
        }
        return null;
    }

    static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).isShown();
    }
}
