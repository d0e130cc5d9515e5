/*
 * Pairs the content screen with its presenter: mimicContent answers through mimicContentSuccess
 * with a write id used for streaming, and loadParams answers through loadParamsSuccess with the
 * saved requirement.
 */
package com.dorratec.chaishu.ui.sortchaishu.content;

import android.content.Context;

import com.lzy.okgo.model.HttpParams;
import com.dorratec.chaishu.base.IPresenter;
import com.dorratec.chaishu.base.IView;
import com.dorratec.chaishu.bean.SortImitationParamsBean;

public interface SortChaiShuContentContract {
    interface View extends IView {

        void mimicContentSuccess(long writeId);

        void loadParamsSuccess(SortImitationParamsBean paramsBean);
    }

    interface Presenter extends IPresenter {
        void mimicContent(Context context, HttpParams params);
        void loadParams(Context context, long id);
    }

}
