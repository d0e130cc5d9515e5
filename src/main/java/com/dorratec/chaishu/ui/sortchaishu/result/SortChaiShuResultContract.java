/*
 * Links the result screen to its presenter: loadDetail answers through loadDetailSuccess or
 * loadDetailError, and sortApart through sortApartSuccess.
 */
package com.dorratec.chaishu.ui.sortchaishu.result;

import android.content.Context;

import com.dorratec.chaishu.base.IPresenter;
import com.dorratec.chaishu.base.IView;
import com.dorratec.chaishu.bean.ApartResultBean;
import com.dorratec.chaishu.bean.ChaiShuChapterBean;

public interface SortChaiShuResultContract {
    interface View extends IView {
        void loadDetailSuccess(ChaiShuChapterBean bean);

        void loadDetailError(String msg);

        void sortApartSuccess(ApartResultBean bean);
    }

    interface Presenter extends IPresenter {
        void loadDetail(Context context, long id);

        void sortApart(Context context, String content);
    }
}
