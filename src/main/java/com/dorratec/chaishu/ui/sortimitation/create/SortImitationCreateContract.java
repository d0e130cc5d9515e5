/*
 * Pairs the create screen's view callbacks with its presenter requests: loadDemoList, loadContent
 * and sortApart each have a matching success callback on the view, and failures reach the view
 * through showError.
 */
package com.dorratec.chaishu.ui.sortimitation.create;

import android.content.Context;

import com.dorratec.chaishu.base.IPresenter;
import com.dorratec.chaishu.base.IView;
import com.dorratec.chaishu.bean.ApartResultBean;
import com.dorratec.chaishu.bean.SortImitationParamsBean;
import com.dorratec.chaishu.bean.WriteDemoBean;

import java.util.List;

public interface SortImitationCreateContract {
    interface View extends IView {
        void loadDemoListSuccess(List<WriteDemoBean> list);

        void loadContentSuccess(String content);

        void sortApartSuccess(ApartResultBean beans);
    }

    interface Presenter extends IPresenter {
        void loadDemoList(Context context);

        void loadContent(Context context, long id);

        void sortApart(Context context, String text, SortImitationParamsBean params);
    }
}
