/*
 * Pairs the imitation content screen with its presenter, which loads chapter detail, loads the
 * plot parameters and submits a regeneration. Each request reports back through the matching View
 * method, and its errors go to loadDetailError or to showError.
 */
package com.dorratec.chaishu.ui.sortimitation.content;

import android.content.Context;

import com.dorratec.chaishu.base.IPresenter;
import com.dorratec.chaishu.base.IView;
import com.dorratec.chaishu.bean.ChaiShuChapterBean;
import com.dorratec.chaishu.bean.SortImitationParamsBean;

public interface SortImitationContentContract {

    interface View extends IView {

        void loadDetailSuccess(ChaiShuChapterBean contentBean);

        void loadDetailError(String msg);

        void loadParamsSuccess(SortImitationParamsBean outlineBean);

        /**
         * Gives the view the new generation log id to stream from.
         */
        void reWriteSuccess(long logId);
    }

    interface Presenter extends IPresenter {
        void loadDetail(Context context, long contentId);

        void loadParams(Context context, long contentId);

        void reWrite(Context context, long contentId, SortImitationParamsBean paramsBean);
    }
}
