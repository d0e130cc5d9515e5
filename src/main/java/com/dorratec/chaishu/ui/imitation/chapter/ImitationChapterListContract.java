/*
 * Pairs the chapter-list screen with its presenter: each Presenter request loads or submits data
 * for a record or chapter id, and the presenter reports back through the matching View callback,
 * such as loadChapter answering with loadChapterSuccess or onShowEmptyView.
 */
package com.dorratec.chaishu.ui.imitation.chapter;

import android.content.Context;

import com.lzy.okgo.model.HttpParams;
import com.dorratec.chaishu.base.IPresenter;
import com.dorratec.chaishu.base.IView;
import com.dorratec.chaishu.bean.ImitationChapterBean;
import com.dorratec.chaishu.bean.ImitationRecordBean;

import java.util.List;

public interface ImitationChapterListContract {
    interface View extends IView {
        void loadChapterSuccess(List<ImitationChapterBean> dataList);

        void onShowEmptyView(String msg);

        void imitationSubmitSuccess(long id);

        void imitationSubmitError(String msg);

        void loadBookDetailSuccess(ImitationRecordBean imitationRecordBean);

        void loadParamsSuccess(ImitationRecordBean.ImitationParams bean);

        void updateParamsSuccess();
    }

    /**
     * imitationOneSubmit sends a single chapter id, while imitationSubmit sends the record id for
     * the whole book.
     */
    interface Presenter extends IPresenter {
        void loadChapter(Context mActivity, long id);

        void imitationOneSubmit(Context mActivity, long id);

        void imitationSubmit(Context mActivity, long id);

        void loadBookDetail(Context mActivity, long id);

        void loadParams(Context mActivity, long id);

        void updateParams(Context mActivity, HttpParams params);
    }
}
