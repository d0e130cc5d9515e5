/*
 * Defines the calls for the analysis-start screen: the view triggers analyze or analyzeSdfx with
 * the book's id, and both report success through the single analyzeSuccess.
 */
package com.dorratec.chaishu.ui.chaishu.analyze.create;

import android.content.Context;

import com.dorratec.chaishu.base.IPresenter;
import com.dorratec.chaishu.base.IView;

public interface AnalyzeCreateContract {
    interface Presenter extends IPresenter {
        void analyze(Context mContext, long apartId);

        void analyzeSdfx(Context mContext, long id);
    }

    interface View extends IView {
        void analyzeSuccess();
    }
}
