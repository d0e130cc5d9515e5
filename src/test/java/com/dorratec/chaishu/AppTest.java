package com.dorratec.chaishu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorratec.chaishu.bean.LoginTokenBean;
import com.dorratec.chaishu.http.HttpApi;
import com.dorratec.chaishu.util.CommonUtils;
import com.dorratec.chaishu.widgets.write.AiWriteInputTextView;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;
import stubserver.Store;

/**
 * Base of the screen tests: the stand-in server on a free loopback port, the app pointed at it, and ways to
 * wait for its answers on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static StubServer server;

    @Before
    public void pointAppAtServer() {
        if (server == null) {
            server = new StubServer().start(0);
        }
        HttpApi.BASE_URL = server.baseUrl();
        HttpApi.BASE_WEB_LOGIN_URL = server.webLoginUrl();
        HttpApi.APART_PUBLIC_PROTOCOL = server.protocolUrl();
    }

    /**
     * FileProvider keeps the roots it read first in a static cache, which outlives the test; each test has new
     * app folders, so a later share would find no root for its file: forget them.
     */
    @Before
    public void forgetFileProviderRoots() {
        java.util.Map<?, ?> roots = org.robolectric.util.ReflectionHelpers.getStaticField(androidx.core.content.FileProvider.class, "sCache");
        synchronized (roots) {
            roots.clear();
        }
    }

    /**
     * Screens a test leaves open stay registered with EventBus (its default bus outlives the test): take them off,
     * with any sticky event left, so no later test's events reach them.
     */
    @After
    public void releaseEventBus() {
        EventBus bus = EventBus.getDefault();
        java.util.Map<Object, ?> subscribers = org.robolectric.util.ReflectionHelpers.getField(bus, "typesBySubscriber");
        for (Object subscriber : new ArrayList<>(subscribers.keySet())) {
            bus.unregister(subscriber);
        }
        bus.removeAllStickyEvents();
    }

    /** A new user signed in: the token saved as the login screens save it (the user info is not stored). */
    protected Store.User signIn() {
        Store.User user = server.store().register("test-" + UUID.randomUUID());
        CommonUtils.saveLoginData(new LoginTokenBean(server.store().issueToken(user)));
        return user;
    }

    /** Idles the main looper (where the app's answers arrive) until the condition holds, at most 15 s. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The popup of that type that the screen shows (popups sit over the activity's content), or null. */
    protected static <T extends View> T popup(android.app.Activity activity, Class<T> type) {
        shadowOf(Looper.getMainLooper()).idle();
        android.view.ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = content.getChildCount() - 1; i >= 0; i--) {
            if (type.isInstance(content.getChildAt(i))) {
                return type.cast(content.getChildAt(i));
            }
        }
        return null;
    }

    /** Idles until no request of the app is under way and every answer has reached its screen. */
    protected static void waitForAnswers() {
        okhttp3.Dispatcher calls = com.dorratec.chaishu.http.HttpUtils.getInstance().getClient().dispatcher();
        // an answer handled while idling may send the next request: settle only when none follows
        waitFor(() -> {
            if (calls.queuedCallsCount() + calls.runningCallsCount() > 0) {
                return false;
            }
            shadowOf(Looper.getMainLooper()).idle();
            return calls.queuedCallsCount() + calls.runningCallsCount() == 0;
        });
    }

    /** The text of a text view or an input field under root. */
    protected static String text(View root, int id) {
        View v = root.findViewById(id);
        return v instanceof AiWriteInputTextView ? ((AiWriteInputTextView) v).getText() : ((TextView) v).getText().toString();
    }

    protected static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    protected static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    /** The first shown text view under root whose text contains the text, or null. */
    protected static TextView find(View root, String text) {
        if (root instanceof TextView && root.isShown() && ((TextView) root).getText().toString().contains(text)) {
            return (TextView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView t = find(((ViewGroup) root).getChildAt(i), text);
            if (t != null) {
                return t;
            }
        }
        return null;
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Every text shown under the view, in layout order. */
    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }

}
