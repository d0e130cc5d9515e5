/*
 * Defines the result screen's contract: the presenter loads a detail by id, and the view receives
 * the parsed AnalyzeDetailBean.
 */
package com.dorratec.chaishu.ui.chaishu.analyze.result;

import android.content.Context;

import com.dorratec.chaishu.base.IPresenter;
import com.dorratec.chaishu.base.IView;
import com.dorratec.chaishu.bean.AnalyzeDetailBean;

public interface AnalyzeResultContract {

    interface View extends IView {

        void loadDetailSuccess(AnalyzeDetailBean bean);
    }

    interface Presenter extends IPresenter {

        void loadDetail(Context context, long id);
    }
}
