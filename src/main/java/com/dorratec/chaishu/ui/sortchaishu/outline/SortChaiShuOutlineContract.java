/*
 * Pairs the outline screen with its presenter. The presenter starts generation and loads stored
 * parameters, and the view receives either the task id or the parameter bean.
 */
package com.dorratec.chaishu.ui.sortchaishu.outline;

import android.content.Context;

import com.lzy.okgo.model.HttpParams;
import com.dorratec.chaishu.base.IPresenter;
import com.dorratec.chaishu.base.IView;
import com.dorratec.chaishu.bean.SortImitationParamsBean;

public interface SortChaiShuOutlineContract {

    interface View extends IView {
        void mimicOutlineSuccess(long id);

        void loadParamsSuccess(SortImitationParamsBean bean);
    }


    interface Presenter extends IPresenter {
        void mimicOutline(Context context, HttpParams params);

        void loadParams(Context context, long id);
    }
}
