/*
 * Shows the personal page: a four-column icon menu and a one-column list menu built from LocalVo
 * data, plus a header that switches between a logged-in profile with membership details and a
 * go-to-login prompt. Profile state lives in userInfo. It is seeded from stored login data in
 * initEventAndData, replaced by presenter results, and cleared or reloaded by EventBus refresh
 * events. Each of these changes is followed by initUserInfoView to redraw the header. Menu taps
 * are routed by their display title to activities, web pages, the clipboard or dialogs.
 */
package com.dorratec.chaishu.ui.main.person;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.google.gson.Gson;
import com.dorratec.chaishu.R;
import com.dorratec.chaishu.base.BaseFragment;
import com.dorratec.chaishu.bean.FragmentPersonRefresh;
import com.dorratec.chaishu.bean.LocalVo;
import com.dorratec.chaishu.bean.UserInfoBean;
import com.dorratec.chaishu.databinding.FragmentPersonBinding;
import com.dorratec.chaishu.http.HttpApi;
import com.dorratec.chaishu.ui.common.web.WebViewActivity;
import com.dorratec.chaishu.ui.user.integral.IntegralListActivity;
import com.dorratec.chaishu.ui.user.login.WechatLoginActivity;
import com.dorratec.chaishu.ui.user.report.ReportActivity;
import com.dorratec.chaishu.ui.user.setting.SettingActivity;
import com.dorratec.chaishu.ui.user.vip.VipActivity;
import com.dorratec.chaishu.ui.write.UserWriteCountUtils;
import com.dorratec.chaishu.util.ActivityUtility;
import com.dorratec.chaishu.util.CommonUtils;
import com.dorratec.chaishu.util.GlideUtils;
import com.dorratec.chaishu.util.MarketUtils;
import com.dorratec.chaishu.util.Params;
import com.dorratec.chaishu.util.ToastUtils;
import com.dorratec.chaishu.util.WeChatPayInstance;
import com.dorratec.chaishu.widgets.pop.ConfirmCancelCenterPopup;
import com.dorratec.chaishu.widgets.pop.imitation.DownQmzjBottomPopup;
import com.dorratec.chaishu.widgets.pop.listener.ConfirmCancelListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonFragment extends BaseFragment<PersonPresenter> implements  PersonContract.View {

    /**
     * Binding assigned in getLayout; every view reference in this class goes through it.
     */
    private FragmentPersonBinding ui;
    /**
     * Current profile; null when logged out or before any data is loaded, in which case
     * initUserInfoView draws the logged-out header.
     */
    private UserInfoBean userInfo;

    private PersonSettingAdapter mAdapter;
    private PersonSubSettingAdapter mSubAdapter;

    @Override
    public PersonPresenter getPresenter() {
        return new PersonPresenter(this);
    }

    @Override
    public ViewBinding getLayout(ViewGroup container) {
        ui = FragmentPersonBinding.inflate(getLayoutInflater(), container, false);
        return ui;
    }

    @Override
    public void initEventAndData(Bundle saveInstanceBundle) {
        mAdapter = new PersonSettingAdapter(mContext);
        mAdapter.update(LocalVo.getPersonSettingData());
        // Four columns: six entries, for example, lay out as a row of four and then a row of two.
        ui.recyclerMenu.setLayoutManager(new GridLayoutManager(mContext, 4));
        ui.recyclerMenu.setAdapter(mAdapter);
        // Both menus route taps by the item's title string plus its value, so an entry whose title
        // matches no case in onPersonItemClick does nothing when tapped.
        mAdapter.setOnItemClickListener((view, position) -> onPersonItemClick(mAdapter.getItem(position).getString(), mAdapter.getItem(position).getValue()));

        mSubAdapter = new PersonSubSettingAdapter(mContext);
        mSubAdapter.update(LocalVo.getPersonSubSettingData());
        ui.recyclerSubMenu.setLayoutManager(new LinearLayoutManager(mContext));
        ui.recyclerSubMenu.setAdapter(mSubAdapter);
        mSubAdapter.setOnItemClickListener((view, position) -> onPersonItemClick(mSubAdapter.getItem(position).getString(), mSubAdapter.getItem(position).getValue()));

        // Buy and renew both open the membership page, each gated by isLogin.
        ui.btnVipBuyNow.setOnClickListener(v -> {
            if (CommonUtils.isLogin(mContext)) {
                ActivityUtility.switchTo(mContext, VipActivity.class);
            }
        });

        ui.btnVipRenew.setOnClickListener(v -> {
            if (CommonUtils.isLogin(mContext)) {
                ActivityUtility.switchTo(mContext, VipActivity.class);
            }
        });

        // Claims the linked membership by its id; the row holding this button is only made visible
        // when getUnite() is non-null.
        ui.tvUniteGet.setOnClickListener(v -> mPresenter.uniteGet(mContext, userInfo.getUnite().getId()));

        // Stored login data is only read when the login flag is set; otherwise userInfo is left as
        // it is, and both branches redraw the header.
        if (CommonUtils.getBoolean("system_user_login_is_login", false)){
            userInfo = CommonUtils.getLoginData(mContext);
            initUserInfoView();
        }else {
            initUserInfoView();
        }
    }

    public void initUserInfoView() {
        // The header is drawn as logged in only when the stored login flag is true and a profile
        // object is present; if either is missing, the login prompt is shown.
        if(CommonUtils.getBoolean("system_user_login_is_login", false) & userInfo != null) {
            GlideUtils.loadUserHeader(mContext, userInfo.getAvatar(), ui.ivAvatar);
            ui.lyUserInfo.setVisibility(View.VISIBLE);
            ui.tvGoLogin.setVisibility(View.GONE);
            ui.tvUserName.setText(userInfo.getNickname());

            if (userInfo.getMember() != null) {
                // VIP members see tokens plus thailTokens, others see tokens only: with 1000 and
                // 500, a VIP sees the formatted value of 1500 and a non-VIP sees that of 1000.
                if(userInfo.getMember().isVip()) {
                    ui.tvTokenCount.setText("剩余字符：" + UserWriteCountUtils.getCountFormatNum((userInfo.getMember().getTokens() + userInfo.getMember().getThailTokens())));
                }else {
                    ui.tvTokenCount.setText("剩余字符：" + UserWriteCountUtils.getCountFormatNum((userInfo.getMember().getTokens())));
                }
            }

            ui.tvUserId.setText("ID：" + userInfo.getId());
            if (userInfo.getMember() != null) {
                ui.lyVipOpen.setVisibility(userInfo.getMember().isVip() ? View.GONE : View.VISIBLE);
                ui.lyVipUser.setVisibility(userInfo.getMember().isVip() ? View.VISIBLE : View.GONE);
                ui.tvVipName.setText(userInfo.getMember().getMemberName());
                ui.tvVipPrompt.setText(userInfo.getMember().getMemberRemark());
                if (!TextUtils.isEmpty(userInfo.getMember().getVipDate())) {
                    // An expiry value containing a hyphen hides the expiry line; any other
                    // non-empty value is shown followed by "到期" (expires).
                    if (userInfo.getMember().getVipDate().contains("-")){
                        ui.tvVipTime.setVisibility(View.GONE);
                    }else {
                        ui.tvVipTime.setVisibility(View.VISIBLE);
                        ui.tvVipTime.setText(userInfo.getMember().getVipDate() + "到期");
                    }
                } else {
                    ui.tvVipTime.setVisibility(View.GONE);
                }
            }

            ui.lyUnite.setVisibility(userInfo.getUnite() == null ? View.GONE : View.VISIBLE);

            // Clearing the listener stops the header from opening login once signed in; the
            // logged-out branch sets it again.
            ui.lyLogin.setOnClickListener(null);
        } else {
            // The logged-out state always offers the open-membership panel and hides the member
            // panel.
            GlideUtils.loadUserHeader(mContext, R.mipmap.user_default_logo, ui.ivAvatar);
            ui.lyUserInfo.setVisibility(View.GONE);
            ui.tvGoLogin.setVisibility(View.VISIBLE);
            ui.lyVipOpen.setVisibility(View.VISIBLE);
            ui.lyVipUser.setVisibility(View.GONE);

            ui.lyLogin.setOnClickListener(v -> {
                ActivityUtility.switchTo(mContext, WechatLoginActivity.class);
            });
        }
    }

    /**
     * Dispatches on the exact menu title; other carries the item's value, which only the PC link
     * entry uses, copying it to the clipboard.
     */
    private void onPersonItemClick(String title, String other) {
        switch (title) {
            case "设置": {
                if(CommonUtils.isLogin(mContext)) {
                    ActivityUtility.switchTo(mContext, SettingActivity.class);
                }
                break;
            }

            case "PC端链接": {
                CommonUtils.copyTextToClipboard(mContext, other);
                // showError only shows a long toast, so here it serves as the copy confirmation.
                showError("PC端链接已复制到粘贴板");
                break;
            }

            case "用户协议": {
                // Both agreement entries open the shared web view with a title and a URL made of
                // APART_PUBLIC_PROTOCOL plus a page key.
                Params params = new Params("system_webview_load_title", "用户协议");
                params.put("system_webview_load_url", HttpApi.APART_PUBLIC_PROTOCOL + "yhxy");
                ActivityUtility.switchTo(mContext, WebViewActivity.class, params);
                break;
            }
            case "购买记录": {
                if(CommonUtils.isLogin(mContext)) {
                    ActivityUtility.switchTo(mContext, IntegralListActivity.class);
                }
                break;
            }
            case "隐私政策": {
                Params params = new Params("system_webview_load_title", "隐私政策");
                params.put("system_webview_load_url", HttpApi.APART_PUBLIC_PROTOCOL + "yszc");
                ActivityUtility.switchTo(mContext, WebViewActivity.class, params);
                break;
            }
            case "意见反馈": {       //反馈
                if(CommonUtils.isLogin(mContext)) {
                    ActivityUtility.switchTo(mContext, ReportActivity.class);
                }
                break;
            }
            case "联系客服": {
                // Confirming runs gotoWeChatContract; cancelling does nothing.
                ActivityUtility.showDialog(mContext, new ConfirmCancelCenterPopup(mContext, "即将跳转至微信客服", new ConfirmCancelListener() {
                    @Override
                    public void onConfirm() {
                        WeChatPayInstance.gotoWeChatContract(mContext);
                    }

                    @Override
                    public void onCancel() {

                    }
                }));
                break;
            }
        }
    }

    @Override
    public void showError(String info) {
        ToastUtils.showLong(info);
    }

    //接收Event Bus消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetEventBus(FragmentPersonRefresh iMessageEvent) {
        // A login event reloads the profile from stored login data and a logout event clears it;
        // both then redraw the header.
        if (iMessageEvent.login) {
            userInfo = CommonUtils.getLoginData(mContext);
        } else {
            userInfo = null;
        }
        initUserInfoView();
    }

    @Override
    public void loadUserInfoSuccess(UserInfoBean  userInfoBean) {
        if(userInfoBean != null) {
            userInfo = userInfoBean;
            // The fresh profile is saved as JSON under system_user_info before the header is
            // redrawn.
            CommonUtils.put("system_user_info", new Gson().toJson(userInfo));
            initUserInfoView();
        }
    }

    @Override
    public void uniteGetSuccess() {
        // After a successful claim, the user is offered the app-market page for a fixed package,
        // and the profile is reloaded at once so the membership panel reflects the claim.
        ActivityUtility.showDialog(mContext, new ConfirmCancelCenterPopup(mContext, "会员领取成功，立即去全民作家app查看，确认继续", new ConfirmCancelListener() {
            @Override
            public void onConfirm() {
                MarketUtils.getTools().startMarket(mContext, "com.dorratec.novel");
            }

            @Override
            public void onCancel() {

            }
        }));
        mPresenter.loadUserInfo(mContext);
    }

    @Override
    public void uniteGetError(String info) {
        // This exact server message ("no matching account found") opens a bottom popup offering
        // the same app-market page; any other message is shown as a toast.
        if(info.equals("未查询到对应账号")) {
            ActivityUtility.showDialog(mContext, new DownQmzjBottomPopup(mContext, () -> MarketUtils.getTools().startMarket(mContext, "com.dorratec.novel")));
        }else {
            showError(info);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Refetches the profile each time the fragment becomes visible again while the login flag
        // is set.
        if (!hidden && CommonUtils.getBoolean("system_user_login_is_login", false)) {
            mPresenter.loadUserInfo(mContext);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Also refetches on resume, so the header is refreshed when returning from login, settings
        // or purchase pages.
        if (CommonUtils.getBoolean("system_user_login_is_login", false)) {
            mPresenter.loadUserInfo(mContext);
        }
    }
}
