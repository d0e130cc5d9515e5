/*
 * Declares the calls between the login screens and LoginPresenter: the presenter offers three ways
 * to obtain a token plus a profile query, and the view gets one callback for each of those two
 * steps.
 */
package com.dorratec.chaishu.ui.user.login;

import android.content.Context;

import com.dorratec.chaishu.base.IPresenter;
import com.dorratec.chaishu.base.IView;
import com.dorratec.chaishu.bean.UserInfoBean;

import java.util.Map;

public interface LoginContract {

    interface View extends IView {
        void loginTokenSuccess();
        void loadUserInfoSuccess(UserInfoBean bean);
    }

    interface Presenter extends IPresenter {
        void verificationCodeLogin(Context context, Map map);
        void nativeLogin(Context context, String token);
        void wxLogin(Context context, String code);
        void loadUserInfo(Context context);
    }

}
