/*
 * Pairs the chapter-result screen with its presenter: the presenter loads a result by id or posts
 * an edited map and reports back through loadDetailSuccess, chapterContentUpdateSuccess or
 * showError.
 */
package com.dorratec.chaishu.ui.chaishu.chapterresult;

import android.content.Context;

import com.dorratec.chaishu.base.IPresenter;
import com.dorratec.chaishu.base.IView;
import com.dorratec.chaishu.bean.ChaiShuChapterBean;

import java.util.Map;

/**
 * 功能：拆书结果
 */
public interface ChapterResultContract {
    interface View extends IView {

        void loadDetailSuccess(ChaiShuChapterBean bean);

        void chapterContentUpdateSuccess();
    }

    interface Presenter extends IPresenter {

        void loadDetail(Context mContext, long id);

        /**
         * The map carries the id and the converted result text that the activity builds.
         */
        void chapterContentUpdate(Context mContext, Map map);
    }
}
