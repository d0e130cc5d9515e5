/*
 * Pairs the result screen with its presenter: the presenter fetches one record by id, and the view
 * receives it through loadDetailSuccess.
 */
package com.dorratec.chaishu.ui.chaishu.result;

import android.content.Context;

import com.dorratec.chaishu.base.IPresenter;
import com.dorratec.chaishu.base.IView;
import com.dorratec.chaishu.bean.ChaiShuRecordBean;

/**
 * 拆书结果
 */
public interface ChaiShuResultInfoContract {
    interface View extends IView {
        void loadDetailSuccess(ChaiShuRecordBean bean);
    }
    interface Presenter extends IPresenter {
        void loadDetail(Context context, long id);
    }
}
