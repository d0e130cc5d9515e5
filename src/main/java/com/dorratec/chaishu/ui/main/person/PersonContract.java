/*
 * Defines the personal page's presenter-view pair: the presenter loads the user profile or claims
 * a linked membership, and reports each outcome back through the view callbacks.
 */
package com.dorratec.chaishu.ui.main.person;

import android.content.Context;

import com.dorratec.chaishu.base.IPresenter;
import com.dorratec.chaishu.base.IView;
import com.dorratec.chaishu.bean.UserInfoBean;

public interface PersonContract {
    interface View extends IView {
        void loadUserInfoSuccess(UserInfoBean  userInfoBean);

        void uniteGetSuccess();

        void uniteGetError(String info);
    }


    interface Presenter extends IPresenter {
        void loadUserInfo(Context context);

        void uniteGet(Context context, long id);
    }
}
