/*
 * Shared base for the login screens: it creates their LoginPresenter, shows errors as short toasts
 * and finishes a login in two steps. Once a token has been saved, loginTokenSuccess asks the
 * presenter for the user profile; when the profile arrives, two refresh events go out on the
 * default EventBus and the screen closes through onBackPressed.
 */
package com.dorratec.chaishu.ui.user.login;

import com.dorratec.chaishu.base.BaseActivity;
import com.dorratec.chaishu.bean.FragmentHomeRefresh;
import com.dorratec.chaishu.bean.FragmentPersonRefresh;
import com.dorratec.chaishu.bean.UserInfoBean;
import com.dorratec.chaishu.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public abstract class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.View {

    @Override
    public LoginPresenter getPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    public void showError(String errorMsg) {
        ToastUtils.showShort(errorMsg);
    }

    @Override
    public void loginTokenSuccess() {
        mPresenter.loadUserInfo(mContext);
    }

    @Override
    public void loadUserInfoSuccess(UserInfoBean bean) {
        EventBus.getDefault().post(FragmentPersonRefresh.getInstance(true));
        EventBus.getDefault().post(new FragmentHomeRefresh(bean));
        // Subclasses may override this; in WebLoginActivity it steps back through the WebView
        // history first and only closes on the first page.
        onBackPressed();
    }
}
