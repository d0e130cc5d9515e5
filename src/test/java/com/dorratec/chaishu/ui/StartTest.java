/*
 * Walks the launcher path under Robolectric: the splash's agreement popup, its timed hand-off to
 * the main screen, the first-run popup there, the four tabs and the back-to-exit rule. Time passes
 * only when the test advances the main looper's clock, so countdowns and delayed reports fire on
 * those calls. Stored flags are read back through CommonUtils to show each choice was kept.
 */
package com.dorratec.chaishu.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dorratec.chaishu.AppTest;
import com.dorratec.chaishu.R;
import com.dorratec.chaishu.ui.main.MainActivity;
import com.dorratec.chaishu.ui.main.example.ExampleListFragment;
import com.dorratec.chaishu.ui.main.home.HomeFragment;
import com.dorratec.chaishu.ui.main.person.PersonFragment;
import com.dorratec.chaishu.ui.main.trend.TrendsListFragment;
import com.dorratec.chaishu.ui.splash.SplashActivity;
import com.dorratec.chaishu.ui.user.vip.VipActivity;
import com.dorratec.chaishu.util.CommonUtils;
import com.dorratec.chaishu.widgets.pop.AgreementCenterPopup;
import com.dorratec.chaishu.widgets.pop.ConfirmCenterPopup;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The program's start: the launcher's splash, its agreement, and the main tabs. */
public class StartTest extends AppTest {

    @Test
    public void firstRunAgreementThenCountdownReachesTheMainTabs() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        popup(splash, AgreementCenterPopup.class).findViewById(R.id.tv_confirm).performClick();
        // Read with default false, so this passes only if accepting stored true.
        assertTrue(CommonUtils.getBoolean("FIRST_OPEN_INSTALL_APP", false));

        // Moves the main looper's clock 5 seconds so the splash countdown runs out and starts the
        // main screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Built from the intent the splash started, so the main screen gets exactly what it was
        // sent.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        System.out.println("Start reached: " + main.getClass().getSimpleName() + " showing " + shown(main));
        assertTrue(shown(main) instanceof HomeFragment);
        // first-run promise popup; confirming stores it
        popup(main, ConfirmCenterPopup.class).findViewById(R.id.tv_confirm).performClick();
        assertTrue(CommonUtils.getBoolean("FIRST_OPEN_INSTALL_APP_OATH", false));

        main.findViewById(R.id.ll_main_tab_trend).performClick();
        assertTrue(shown(main) instanceof TrendsListFragment);
        main.findViewById(R.id.ll_main_tab_example).performClick();
        assertTrue(shown(main) instanceof ExampleListFragment);
        main.findViewById(R.id.ll_main_tab_person).performClick();
        assertTrue(shown(main) instanceof PersonFragment);
        // The VIP tab starts a screen instead of switching the shown fragment.
        main.findViewById(R.id.ll_main_tab_vip).performClick();
        assertEquals(VipActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // the activation report goes out 10 s in
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        // The report is looked for in the stub server's request log by its path, polling until it
        // appears.
        waitFor(() -> server.requestLog().stream().anyMatch(l -> l.contains("/apart/public/active")));
        // Read with default true, so this passes only if the report stored false.
        assertFalse(CommonUtils.getBoolean("FIRST_OPEN_ACTIVE_APP", true));

        // The first back only warns with a toast; the second one closes the screen.
        main.onBackPressed();
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void decliningTheAgreementExits() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Declining closes the splash and leaves the agreement flag unset.
        popup(splash, AgreementCenterPopup.class).findViewById(R.id.tv_cancel).performClick();
        assertTrue(splash.isFinishing());
        assertFalse(CommonUtils.getBoolean("FIRST_OPEN_INSTALL_APP", false));
    }

    /**
     * Idles the main looper so pending fragment transactions are applied, then returns the first
     * fragment in the container that is not hidden, or null, which makes the instanceof checks
     * fail.
     */
    private static Fragment shown(FragmentActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.fl_fragment_container && !f.isHidden()) {
                return f;
            }
        }
        return null;
    }
}
