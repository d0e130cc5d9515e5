/*
 * Pairs the paged result-list request with the two view callbacks that answer it; both callbacks
 * carry the requested page number back so the view can tell a first page from a later one.
 */
package com.dorratec.chaishu.ui.imitation.resultlist;

import android.content.Context;

import com.dorratec.chaishu.base.IPresenter;
import com.dorratec.chaishu.base.IView;
import com.dorratec.chaishu.bean.ImitationChapterBean;

import java.util.List;

public interface ImitationResultListContract {
    interface Presenter extends IPresenter {

        void loadResultList(Context mContext, long chapterId, int pageNum);
    }

    interface View extends IView {
        void loadResultListSuccess(List<ImitationChapterBean> list, int pageNum);
        void loadEmpty(String notice,int pageNum);
    }
}
