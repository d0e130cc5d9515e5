/*
 * Hosts the main screen: a bottom bar of five tabs, four of which switch fragments in one
 * container while the VIP tab opens a separate activity. On start it builds the fragment list and
 * wires the tab clicks. It also shows a first-run confirm popup, schedules a delayed one-time
 * activation request, and runs app-level SDK and payment setup. Switching hides every tagged
 * fragment, then shows or lazily adds the chosen one under an index tag, and recolours the system
 * UI and tab icons. Back must be pressed twice within two seconds to close all activities.
 */
package com.dorratec.chaishu.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBinding;

import com.lxj.xpopup.XPopup;
import com.lzy.okgo.model.HttpParams;
import com.dorratec.chaishu.R;
import com.dorratec.chaishu.app.AIChaiShuApp;
import com.dorratec.chaishu.base.SimpleActivity;
import com.dorratec.chaishu.databinding.ActivityMainBinding;
import com.dorratec.chaishu.http.HttpApi;
import com.dorratec.chaishu.http.HttpUtils;
import com.dorratec.chaishu.ui.main.example.ExampleListFragment;
import com.dorratec.chaishu.ui.main.home.HomeFragment;
import com.dorratec.chaishu.ui.main.person.PersonFragment;
import com.dorratec.chaishu.ui.main.trend.TrendsListFragment;
import com.dorratec.chaishu.ui.user.vip.VipActivity;
import com.dorratec.chaishu.util.ActivityUtility;
import com.dorratec.chaishu.util.AppManager;
import com.dorratec.chaishu.util.CommonUtils;
import com.dorratec.chaishu.util.GlideUtils;
import com.dorratec.chaishu.util.SystemUiUtils;
import com.dorratec.chaishu.util.ToastUtils;
import com.dorratec.chaishu.util.WeChatPayInstance;
import com.dorratec.chaishu.widgets.pop.ConfirmCenterPopup;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends SimpleActivity {

    private final static String CURRENT_FRAGMENT = "STATE_FRAGMENT_SHOW";
    public static final String KEY_FORWARD_TYPE = "KEY_FORWARD_TYPE";

    /**
     * Time of the back press that last showed the exit toast; it is 0 until then, so the first
     * press never exits.
     */
    private long mStartTime = 0;
    private ActivityMainBinding ui;
    private Fragment currentFragment = new Fragment();
    private final List<Fragment> mFragments = new ArrayList<>();
    private int currentIndex = 0;


    @Override
    public ViewBinding getLayout() {
        // The binding is kept in ui because the tab listeners and commitAllowingStateLoss read its
        // views.
        ui = ActivityMainBinding.inflate(getLayoutInflater());
        return ui;
    }

    @Override
    public void initEventAndData(Bundle savedInstanceState) {
        ActivityUtility.hideSysStatusColor(this);

        initFragment();
        initBottomTab();

        //  首次打开时显示确认弹窗
        if (!CommonUtils.getBoolean("FIRST_OPEN_INSTALL_APP_OATH", false)) {
            // The popup cannot be closed by back or by touching outside, and the flag is written
            // only in its confirm callback, so it appears on every launch until the user confirms.
            new XPopup.Builder(mContext)
                    .isDestroyOnDismiss(true)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(new ConfirmCenterPopup(mContext, "", () -> {
                        CommonUtils.put("FIRST_OPEN_INSTALL_APP_OATH",true);
                    }))
                    .show();
        }


        //  首次打开时延迟上报激活
        if (CommonUtils.getBoolean("FIRST_OPEN_ACTIVE_APP", true)) {
            // After 10000 ms the flag is cleared first and only then is the activation GET sent,
            // so a failed request is not repeated on later launches.
            new Handler().postDelayed(() -> {
                CommonUtils.put("FIRST_OPEN_ACTIVE_APP", false);
                HttpUtils.getInstance().get(mContext, HttpApi.SYSTEM_ACTIVE, new HttpParams(), "", null);
            }, 10000L);
        }

        //  初始化友盟
        AIChaiShuApp.initUmeng();

        //  初始化支付接口
        WeChatPayInstance.getInstance().init(this, "YOUR_WECHAT_APP_ID");
    }


    private void initFragment() {
        final HomeFragment one = new HomeFragment();
        final TrendsListFragment two = new TrendsListFragment();
        final ExampleListFragment three = new ExampleListFragment();
        final PersonFragment four = new PersonFragment();

        // List order defines the tab index (0 home, 1 trends, 2 examples, 3 person), and that
        // index is reused as the fragment tag and for tab highlighting.
        mFragments.add(one);
        mFragments.add(two);
        mFragments.add(three);
        mFragments.add(four);

        commitAllowingStateLoss(0);
    }

    private void initBottomTab() {
        ui.llMainTabHome.setOnClickListener(view -> {
            commitAllowingStateLoss(0);
        });
        ui.llMainTabTrend.setOnClickListener(view -> {
            commitAllowingStateLoss(1);
        });
        ui.llMainTabExample.setOnClickListener(view -> {
            commitAllowingStateLoss(2);
        });
        // The VIP tab leaves currentIndex and the shown fragment unchanged, which is why the
        // person tab uses index 3 rather than 4.
        ui.llMainTabVip.setOnClickListener(view -> {
            ActivityUtility.switchTo(mContext, VipActivity.class);
        });
        ui.llMainTabPerson.setOnClickListener(view -> {
            commitAllowingStateLoss(3);
        });
    }

    /**
     * index must be 0 to 3, because mFragments.get is called when no fragment with that tag exists
     * yet.
     */
    public void commitAllowingStateLoss(int index) {
        currentIndex = index;
        // Hiding is committed as its own transaction queued before this one, so a target hidden
        // there is shown again below.
        this.hideAllFragment();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Tags look like "2tag"; the first visit to an index adds its fragment under that tag, and
        // later visits only show the existing one, keeping its state.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(index + "tag");
        if (fragment != null) {
            fragmentTransaction.show(fragment);
        } else {
            Fragment newFragment = mFragments.get(index);
            fragmentTransaction.add(R.id.fl_fragment_container, newFragment, index + "tag");
        }
        // Committing this way does not throw if the activity state is already saved, but the
        // change may be lost on restore.
        fragmentTransaction.commitAllowingStateLoss();
        if (index == 0) {
            SystemUiUtils.setDarkUi(this);
        } else {
            SystemUiUtils.setLightUi(this);
        }
        // Each of the four fragment tabs gets its selected icon and colour when its index matches,
        // otherwise the normal ones; the VIP tab is never recoloured here.
        GlideUtils.loadLocalImage(mContext, index == 0 ? R.mipmap.icon_main_tab_home_sel : R.mipmap.icon_main_tab_home_nor, ui.ivMainTabHome);
        ui.tvMainTabHome.setTextColor(ContextCompat.getColor(mContext, index == 0 ? R.color.text_color1 : R.color.text_color_content));
        GlideUtils.loadLocalImage(mContext, index == 1 ? R.mipmap.icon_main_tab_zixun_sel : R.mipmap.icon_main_tab_zixun_nor, ui.ivMainTabZixun);
        ui.tvMainTabZixun.setTextColor(ContextCompat.getColor(mContext, index == 1 ? R.color.text_color1 : R.color.text_color_content));
        GlideUtils.loadLocalImage(mContext, index == 2 ? R.mipmap.icon_main_tab_example_sel : R.mipmap.icon_main_tab_example_nor, ui.ivMainTabExample);
        ui.tvMainTabExample.setTextColor(ContextCompat.getColor(mContext, index == 2 ? R.color.text_color1 : R.color.text_color_content));
        GlideUtils.loadLocalImage(mContext, index == 3 ? R.mipmap.icon_main_tab_person_sel : R.mipmap.icon_main_tab_person_nor, ui.ivMainTabPerson);
        ui.tvMainTabPerson.setTextColor(ContextCompat.getColor(mContext, index == 3 ? R.color.text_color1 : R.color.text_color_content));
    }


    /**
     * 隐藏Fragment
     */
    private void hideAllFragment() {

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Only tags 0 to size-1 are looked up, and indexes not added yet return null and are
        // skipped.
        for (int i = 0; i < mFragments.size(); i++) {
            Fragment currentFragment = getSupportFragmentManager().findFragmentByTag(i + "tag");
            if (currentFragment != null) {
                transaction.hide(currentFragment);
            }
        }

        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onBackPressed() {
        long currentTime = System.currentTimeMillis();
        // Exits only when this press comes less than 2000 ms after the press that showed the
        // toast. For example, presses at 5000 and 6500 close all activities, while presses at 5000
        // and 7500 show the toast again and reset the timer.
        if ((currentTime - mStartTime) < 2000) {
            AppManager.getInstance().finishAllActivity();
            return;
        }
        ToastUtils.showShort("再按一次退出");
        mStartTime = currentTime;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        currentFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        deal2SomeActivity(intent);
    }

    private void deal2SomeActivity(Intent intent) {
    }

}
