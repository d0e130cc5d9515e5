package com.dorratec.chaishu.ui.user.setting;

import android.content.Context;

import com.dorratec.chaishu.base.IPresenter;
import com.dorratec.chaishu.base.IView;
import com.dorratec.chaishu.bean.UpdateEntity;

/**
 * MVP contract for the settings screen.
 */
public interface SettingContract {

    interface View extends IView {

        /**
         * The session has ended (or the server no longer knew it); the screen clears the local
         * login.
         */
        void logoutSuccess();

        void logoffSuccess();

        /**
         * open is the push state the server now holds.
         */
        void pushSettingSuccess(boolean open);

        /**
         * The switch could not be changed; the screen puts it back.
         */
        void pushSettingFailed(String msg);

        /**
         * updateEntity is null when the installed version is the latest.
         */
        void checkVersionSuccess(UpdateEntity updateEntity);
    }

    interface Presenter extends IPresenter {

        void logout(Context context);

        void logoff(Context context);

        void pushSetting(Context context, boolean open);

        void checkVersion(Context context);
    }
}
