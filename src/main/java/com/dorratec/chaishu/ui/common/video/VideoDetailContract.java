/*
 * Pairs a view that receives a detail string with a presenter that loads details for a numeric id
 * using a Context.
 */
package com.dorratec.chaishu.ui.common.video;

import android.content.Context;

import com.dorratec.chaishu.base.IPresenter;
import com.dorratec.chaishu.base.IView;

public interface VideoDetailContract {
    interface View extends IView {

        void loadDetailSuccess(String detail);
    }

    interface Presenter extends IPresenter {

        void loadDetail(Context context, long id);
    }
}
