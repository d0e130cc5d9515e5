package com.dorratec.chaishu.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dorratec.chaishu.AppTest;
import com.dorratec.chaishu.R;
import com.dorratec.chaishu.ui.main.MainActivity;
import com.dorratec.chaishu.util.CommonUtils;
import com.google.gson.JsonParser;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stubserver.Store;

/** Helpers of the home, articles and examples tests. */
abstract class MainAreaTest extends AppTest {

    MainActivity main;

    /**
     * Answers still on their way to earlier tests' screens arrive first; then a new event bus (screens of earlier
     * tests, never destroyed, would take this test's events); no oath popup.
     */
    @Before
    public void newEventBus() {
        waitForAnswers();
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        CommonUtils.put("FIRST_OPEN_INSTALL_APP_OATH", true);
    }

    /** The view of the main screen's tab (0 home .. 2 examples) after a tap on its button. */
    View tab(int button, Class<? extends Fragment> type) {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no tab " + type);
    }

    /** The row at the adapter position (after the list has laid it out). */
    static View row(RecyclerView list, int position) {
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The texts of one view id in each shown row of the list. */
    static List<String> column(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(id);
            if (t != null) {
                out.add(t.getText().toString());
            }
        }
        return out;
    }

    /** Waits for the text under root, then clicks the view that takes its clicks (it, or its row). */
    static void tap(View root, String text) {
        waitFor(() -> findExact(root, text) != null);
        View v = findExact(root, text);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    private static TextView findExact(View root, String text) {
        if (root instanceof TextView && root.isShown() && ((TextView) root).getText().toString().equals(text)) {
            return (TextView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = findExact(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The screen the activity started last, which must be of that class. */
    static Intent started(Activity from, Class<?> target) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", next);
        assertEquals(target.getName(), next.getComponent().getClassName());
        return next;
    }

    /** How many requests of the path the server answered so far. */
    static long requests(String path) {
        return server.requestLog().stream().filter(l -> l.contains(" " + path + " ")).count();
    }

    /** A loopback address where nothing listens: every request to it fails. */
    static String deadUrl() throws java.io.IOException {
        java.net.InetAddress loopback = java.net.InetAddress.getLoopbackAddress();
        try (java.net.ServerSocket socket = new java.net.ServerSocket(0, 1, loopback)) {
            return "http://" + loopback.getHostAddress() + ":" + socket.getLocalPort();
        }
    }

    /** Puts an app market on the device that answers market://details links. */
    static void installMarket(Activity activity) throws Exception {
        ComponentName market = new ComponentName("market.app", "market.app.Details");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("market");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(market);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(market, filter);
    }

    /** A signed-in member: a paid membership order on the server, its user info stored as login leaves it. */
    Store.User signInVip() throws Exception {
        Store.User user = signIn();
        Store.Order order = server.store().createOrder(user, "member", "month", "月度会员",
                new BigDecimal("30"), null, "wxpay", 30, 0);
        server.store().markOrderPaid(order.tradeNo);
        Request request = new Request.Builder().url(server.baseUrl() + "/apart/app/user/info")
                .header("token", CommonUtils.getString(CommonUtils.KEY_USER_TOKEN)).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            CommonUtils.put("system_user_info",
                    JsonParser.parseString(response.body().string()).getAsJsonObject().get("data").toString());
        }
        return user;
    }
}
