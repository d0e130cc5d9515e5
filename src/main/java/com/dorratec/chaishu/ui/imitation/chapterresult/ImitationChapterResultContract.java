/*
 * Pairs the result screen's callbacks with its presenter requests. The presenter loads a saved
 * result by task id and uploads edited text, and it reports back through loadDetailSuccess,
 * chapterContentUpdateSuccess or inherited IView methods.
 */
package com.dorratec.chaishu.ui.imitation.chapterresult;

import android.content.Context;

import com.dorratec.chaishu.base.IPresenter;
import com.dorratec.chaishu.base.IView;
import com.dorratec.chaishu.bean.ImitationChapterBean;

import java.util.Map;

public interface ImitationChapterResultContract {

    interface View extends IView {

        /**
         * 加载结果详情成功
         *
         * @param bean 结果详情
         */
        void loadDetailSuccess(ImitationChapterBean bean);

        /**
         * 修改章节内容成功
         */
        void chapterContentUpdateSuccess();
    }

    interface Presenter extends IPresenter {
        /**
         *  加载结果详情
         *
         * @param taskId 任务id
         */
        void loadDetail(Context context, long taskId);

        /**
         * 修改章节内容
         */
        void chapterContentUpdate(Context context, Map map);

    }

}
