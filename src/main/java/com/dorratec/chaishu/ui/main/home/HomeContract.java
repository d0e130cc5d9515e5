/*
 * Defines the home screen's contract. Each Presenter load method takes a Context, and its result
 * comes back through the matching View callback: banner, hot functions, task, version update and
 * function lists.
 */
package com.dorratec.chaishu.ui.main.home;

import android.content.Context;

import com.dorratec.chaishu.base.IPresenter;
import com.dorratec.chaishu.base.IView;
import com.dorratec.chaishu.bean.AiWriteFunctionContentBean;
import com.dorratec.chaishu.bean.NewsBannerBean;
import com.dorratec.chaishu.bean.TaskBean;
import com.dorratec.chaishu.bean.UpdateEntity;

import java.util.List;

public interface HomeContract {
    interface View extends IView {
        void loadBannerSuccess(List<NewsBannerBean> bean);

        void loadHotFunctionSuccess(List<AiWriteFunctionContentBean> bean);

        void loadTaskSuccess(TaskBean bean);

        void updateVersionSuccess(UpdateEntity bean);

        /**
         * The type is returned with the list so the view can tell which function group the data
         * belongs to.
         */
        void loadFunctionSuccess(List<AiWriteFunctionContentBean> bean, int type);
    }

    interface Presenter extends IPresenter {
        void loadBanner(Context mContext);

        void loadHotFunction(Context mContext);

        void loadTask(Context mContext);

        void updateVersion(Context mContext);

        /**
         * The type given here is the one expected back in loadFunctionSuccess.
         */
        void loadFunction(Context mContext, int type);
    }
}
