package com.dorratec.chaishu.ui.user.report;

import android.content.Context;

import com.dorratec.chaishu.base.IPresenter;
import com.dorratec.chaishu.base.IView;

import java.io.File;

/**
 * MVP contract for the feedback screen.
 */
public interface ReportContract {

    interface View extends IView {

        /**
         * url is the address the server gave the uploaded photo.
         */
        void uploadSuccess(String url);

        void addReportSuccess();
    }

    interface Presenter extends IPresenter {

        void uploadImage(Context context, File file);

        /**
         * images holds the uploaded photo addresses separated by commas; empty when there are none.
         */
        void addReport(Context context, String content, String phone, String images);
    }
}
