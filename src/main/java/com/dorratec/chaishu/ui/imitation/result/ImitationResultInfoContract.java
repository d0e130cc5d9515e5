/*
 * Pairs the result screen's presenter requests with their view callbacks: loadDetail is answered
 * by loadDetailSuccess and loadTask by loadTaskSuccess. The activity feeds the TaskBean's dist
 * from loadTaskSuccess back into loadDetail.
 */
package com.dorratec.chaishu.ui.imitation.result;

import android.content.Context;

import com.dorratec.chaishu.base.IPresenter;
import com.dorratec.chaishu.base.IView;
import com.dorratec.chaishu.bean.ImitationRecordBean;
import com.dorratec.chaishu.bean.TaskBean;

public interface ImitationResultInfoContract {

    /**
     * Implemented by ImitationResultInfoActivity, which reads the bean and task delivered through
     * these callbacks.
     */
    interface View extends IView {
        /**
         * 加载详情成功
         *
         * @param mImitationRecordBean
         */
        void loadDetailSuccess(ImitationRecordBean mImitationRecordBean);

        /**
         * 加载Task成功
         *
         * @param bean
         */
        void loadTaskSuccess(TaskBean bean);

    }

    /**
     * loadDetail takes the record id or a task's dist value; loadTask needs only a context.
     */
    interface Presenter extends IPresenter {
        /**
         * 获取详情
         *
         * @param context
         * @param dist
         */
        void loadDetail(Context context, long dist);

        /**
         * 加载Task
         *
         * @param context
         */
        void loadTask(Context context);
    }
}
