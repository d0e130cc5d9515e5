/*
 * Runs the settings screen. On open it fills the version label, sets the push switch from the
 * stored login and shows the cache size, then wires each row to a confirm popup or to
 * SettingPresenter. The presenter makes the network calls and answers through the View methods
 * here, which update the switch, show toasts or show the update popup. Cache clearing stays local:
 * folders are emptied on a worker thread and the UI is updated back on the main thread. Log-out,
 * account deletion and a server switch all end in clearLogin followed by finish.
 */
package com.dorratec.chaishu.ui.user.setting;

import android.content.Context;
import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.dorratec.chaishu.R;
import com.dorratec.chaishu.base.BaseActivity;
import com.dorratec.chaishu.bean.FragmentPersonRefresh;
import com.dorratec.chaishu.bean.UpdateEntity;
import com.dorratec.chaishu.bean.UserInfoBean;
import com.dorratec.chaishu.databinding.ActivitySettingBinding;
import com.dorratec.chaishu.ui.user.about.AboutActivity;
import com.dorratec.chaishu.util.ActivityUtility;
import com.dorratec.chaishu.util.AppVersionUtils;
import com.dorratec.chaishu.util.CommonUtils;
import com.dorratec.chaishu.util.MarketUtils;
import com.dorratec.chaishu.util.ToastUtils;
import com.dorratec.chaishu.widgets.pop.ConfirmCancelCenterPopup;
import com.dorratec.chaishu.widgets.pop.SettingIpCenterPopup;
import com.dorratec.chaishu.widgets.pop.UpdateCenterPopup;
import com.dorratec.chaishu.widgets.pop.listener.ConfirmCancelListener;
import com.umeng.message.PushAgent;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.Locale;

/**
 * 设置：推送开关、清理缓存、版本更新、关于我们、注销账号、退出登录。
 * Opened from the person tab after the login check. Leaving the account (log-out, deletion) clears
 * the local login, tells the person tab (FragmentPersonRefresh(false)) and closes the screen.
 */
public class SettingActivity extends BaseActivity<SettingPresenter> implements SettingContract.View {

    /**
     * Set in getLayout and read everywhere else, so getLayout must have run before
     * initEventAndData.
     */
    private ActivitySettingBinding ui;

    @Override
    public ViewBinding getLayout() {
        ui = ActivitySettingBinding.inflate(getLayoutInflater());
        return ui;
    }

    @Override
    public SettingPresenter getPresenter() {
        return new SettingPresenter(this);
    }

    @Override
    public void initEventAndData(Bundle savedInstanceState) {
        ui.title.titleName.setText(getString(R.string.mine_set_up));
        initToolbar(ui.title.commonToolbar);
        ui.tvVersionNo.setText("V" + AppVersionUtils.getAppVersionName(mContext));
        UserInfoBean userInfoBean = CommonUtils.getLoginData(mContext);
        // Without a stored login the switch starts off.
        ui.tvSwitch.setChecked(userInfoBean != null && userInfoBean.isPush());
        // Walks both cache folders on the main thread each time the screen opens.
        showCacheSize();

        // A click has already flipped the switch; the server is asked for the new state.
        ui.tvSwitch.setOnClickListener(v -> mPresenter.pushSetting(mContext, ui.tvSwitch.isChecked()));
        // Nothing is deleted until the user confirms.
        ui.lyClearCache.setOnClickListener(v -> ActivityUtility.showDialog(mContext, new ConfirmCancelCenterPopup(mContext,
                getString(R.string.mine_clean_up_the_cache), getString(R.string.clear_the_cache_and_all_caches_will_be_cleared),
                new ConfirmCancelListener() {
                    @Override
                    public void onConfirm() {
                        clearCache();
                    }

                    @Override
                    public void onCancel() {
                    }
                })));
        ui.lyVersion.setOnClickListener(v -> mPresenter.checkVersion(mContext));
        // Returning true consumes the long press, so the version check from the normal click does
        // not also start.
        ui.lyVersion.setOnLongClickListener(v -> {
            // 切换服务器：旧服务器的登录在新服务器上无效
            ActivityUtility.showDialog(mContext, new SettingIpCenterPopup(mContext, () -> {
                // clearLogin runs before finish so the person tab hears of the log-out while this
                // screen is still alive.
                clearLogin();
                finish();
            }));
            return true;
        });
        ui.lyAbout.setOnClickListener(v -> ActivityUtility.switchTo(mContext, AboutActivity.class));
        ui.lyCancelAccount.setOnClickListener(v -> ActivityUtility.showDialog(mContext, new ConfirmCancelCenterPopup(mContext,
                getString(R.string.mine_cancel_your_account), getString(R.string.all_data_will_be_erased_when_you_cancel_your_account),
                new ConfirmCancelListener() {
                    @Override
                    public void onConfirm() {
                        // The deletion request is sent only after confirming; if it fails, the
                        // presenter shows the error and both the screen and the login stay.
                        mPresenter.logoff(mContext);
                    }

                    @Override
                    public void onCancel() {
                    }
                })));
        ui.btnLogout.setOnClickListener(v -> ActivityUtility.showDialog(mContext, new ConfirmCancelCenterPopup(mContext,
                getString(R.string.sign_out_of_your_account),
                getString(R.string.are_you_sure_you_want_to_log_out_and_you_won_t_be_able_to_continue_syncing_your_data),
                new ConfirmCancelListener() {
                    @Override
                    public void onConfirm() {
                        mPresenter.logout(mContext);
                    }

                    @Override
                    public void onCancel() {
                    }
                })));
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void logoutSuccess() {
        // The presenter calls this on failure as well, so this is the only place a log-out ends.
        clearLogin();
        ToastUtils.showShort("已退出登录");
        finish();
    }

    @Override
    public void logoffSuccess() {
        // Same clean-up as log-out; only the toast text differs.
        clearLogin();
        ToastUtils.showShort("账号已注销");
        finish();
    }

    @Override
    public void pushSettingSuccess(boolean open) {
        // The server's state may differ from the one asked for, so the switch is set to it rather
        // than left as clicked.
        ui.tvSwitch.setChecked(open);
        ToastUtils.showShort(open ? "已开启推送" : "已关闭推送");
    }

    @Override
    public void pushSettingFailed(String msg) {
        // The click already flipped the switch, so flipping it again restores the state before the
        // tap: off, tapped to on, request fails, back to off.
        ui.tvSwitch.setChecked(!ui.tvSwitch.isChecked());
        ToastUtils.showShort(msg);
    }

    @Override
    public void checkVersionSuccess(UpdateEntity updateEntity) {
        // Shows only a toast; no popup is built.
        if (updateEntity == null) {
            ToastUtils.showShort(getString(R.string.currently_latest_version));
            return;
        }
        // A compelled update (isCompel true) cannot be dismissed by a touch outside the popup;
        // confirming opens the app market.
        ActivityUtility.showDialog(mContext, new UpdateCenterPopup(mContext, updateEntity, new ConfirmCancelListener() {
            @Override
            public void onConfirm() {
                MarketUtils.getTools().startMarket(mContext);
            }

            @Override
            public void onCancel() {
            }
        }), !updateEntity.isCompel());
    }

    /**
     * Drops the push alias and the stored login, then tells the person tab.
     */
    private void clearLogin() {
        // The user is read before clearLoginData so its id is still available for the alias.
        UserInfoBean userInfoBean = CommonUtils.getLoginData(mContext);
        if (userInfoBean != null) {
            // The push alias is the user id as text; the result callback is empty, so the local
            // log-out neither waits for nor depends on it.
            PushAgent.getInstance(mContext).deleteAlias(String.valueOf(userInfoBean.getId()), "AICHAISHU", (isSuccess, message) -> {
            });
        }
        CommonUtils.clearLoginData();
        // Subscribers get login = false; AiWriteWorkListActivity, for one, reloads only on true
        // and so ignores this event.
        EventBus.getDefault().post(FragmentPersonRefresh.getInstance(false));
    }

    private void showCacheSize() {
        long size = 0;
        for (File dir : cacheDirs(mContext)) {
            size += sizeOf(dir);
        }
        // The label shows the sum of the internal and, when present, the external cache folder.
        ui.tvCacheSize.setText(formatSize(size));
    }

    /**
     * Empties the cache folders (Glide's disk cache among them) off the main thread, then clears
     * Glide's memory cache and shows the new size.
     */
    private void clearCache() {
        // The worker uses the application context for Glide and for the folder lookup.
        Context appContext = getApplicationContext();
        new Thread(() -> {
            try {
                // Glide requires clearDiskCache off the main thread; a failure is only logged so
                // the folders are still emptied.
                Glide.get(appContext).clearDiskCache();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            for (File dir : cacheDirs(appContext)) {
                // Only the contents are removed; the cache folders themselves stay.
                deleteChildren(dir);
            }
            runOnUiThread(() -> {
                // The activity may have closed while files were being deleted; then there is no
                // view left to update.
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                // clearMemory, unlike clearDiskCache, must run on the main thread.
                Glide.get(mContext).clearMemory();
                // Recounts the folders, so the label shows what is left after deletion.
                showCacheSize();
                ToastUtils.showShort("缓存已清理");
            });
        }).start();
    }

    private static File[] cacheDirs(Context context) {
        File external = context.getExternalCacheDir();
        // getExternalCacheDir returns null when shared storage is unavailable; then only the
        // internal cache is counted and cleared.
        return external == null ? new File[]{context.getCacheDir()} : new File[]{context.getCacheDir(), external};
    }

    private static long sizeOf(File file) {
        // A null or missing entry adds nothing to the total.
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null for an unreadable folder or on an I/O error, which counts as 0.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    private static void deleteChildren(File dir) {
        // A null folder, a plain file or an unreadable folder gives no children, and nothing is
        // deleted.
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                // A folder is emptied before its own delete because File.delete fails on a folder
                // that still has contents; a failed delete is ignored and the file stays.
                deleteChildren(child);
            }
            child.delete();
        }
    }

    /**
     * e.g. 0B, 512B, 12.5KB, 3.2MB.
     */
    private static String formatSize(long size) {
        // Below 1024 bytes the exact count is shown, e.g. 1023 gives "1023B".
        if (size < 1024) {
            return size + "B";
        }
        // Each step divides by 1024: 1536 bytes gives 1.5, shown as "1.5KB".
        double kb = size / 1024d;
        if (kb < 1024) {
            return String.format(Locale.getDefault(), "%.1fKB", kb);
        }
        // 5,000,000 bytes gives 4882.8 KB, then 4.77 MB, shown as "4.8MB"; the default locale may
        // print a comma as the decimal separator.
        double mb = kb / 1024d;
        if (mb < 1024) {
            return String.format(Locale.getDefault(), "%.1fMB", mb);
        }
        return String.format(Locale.getDefault(), "%.1fGB", mb / 1024d);
    }
}
