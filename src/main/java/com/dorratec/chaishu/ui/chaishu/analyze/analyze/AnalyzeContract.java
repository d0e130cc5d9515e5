/*
 * Defines the calls for the analysis-progress screen: the view asks the presenter to poll or stop
 * the task, and the presenter answers through loadTaskSuccess or stopTaskSuccess.
 */
package com.dorratec.chaishu.ui.chaishu.analyze.analyze;

import android.content.Context;

import com.dorratec.chaishu.base.IPresenter;
import com.dorratec.chaishu.base.IView;
import com.dorratec.chaishu.bean.AnalyzeTaskBean;

public interface AnalyzeContract {
    interface Presenter extends IPresenter {
        void loadTask(Context mContext);

        void stopTask(Context mContext);
    }

    interface View extends IView {
        void loadTaskSuccess(AnalyzeTaskBean bean);

        void stopTaskSuccess();
    }
}
