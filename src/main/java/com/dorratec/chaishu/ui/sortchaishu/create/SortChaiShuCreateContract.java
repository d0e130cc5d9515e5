/*
 * Defines the creation screen's MVP contract: three presenter calls and the view callbacks that
 * receive each call's parsed result. Failures reach the view through showError, which View
 * inherits from IView.
 */
package com.dorratec.chaishu.ui.sortchaishu.create;

import android.content.Context;

import com.dorratec.chaishu.base.IPresenter;
import com.dorratec.chaishu.base.IView;
import com.dorratec.chaishu.bean.ApartResultBean;
import com.dorratec.chaishu.bean.WriteDemoBean;

import java.util.List;

public interface SortChaiShuCreateContract {
    interface Presenter extends IPresenter {
        void loadDemoList(Context context);

        void loadContent(Context context, long id);

        /**
         * The content is the raw text to analyse, whether typed into the editor or read from the
         * chosen file.
         */
        void sortApart(Context context, String content);
    }

    interface View extends IView {
        void loadContentSuccess(String content);

        void loadDemoListSuccess(List<WriteDemoBean> list);

        void sortApartSuccess(ApartResultBean bean);
    }
}
