/*
 * Pairs the chapter-content screen with its presenter: loading a chapter body by id and posting an
 * edited map, with replies through loadDetailSuccess, uploadContentSuccess or showError.
 */
package com.dorratec.chaishu.ui.chaishu.content;

import android.content.Context;

import com.dorratec.chaishu.base.IPresenter;
import com.dorratec.chaishu.base.IView;
import com.dorratec.chaishu.bean.ChaiShuChapterBean;

import java.util.Map;

/**
 * 功能：查询章节正文详情
 */
public interface ChaiShuContentContract {
    interface View extends IView {

        void loadDetailSuccess(ChaiShuChapterBean bean);

        void uploadContentSuccess();
    }

    interface Presenter extends IPresenter {

        void loadDetail(Context mContext, long id);

        /**
         * The map holds the id, title and content keys the activity fills.
         */
        void uploadContent(Context mContext, Map map);
    }
}
