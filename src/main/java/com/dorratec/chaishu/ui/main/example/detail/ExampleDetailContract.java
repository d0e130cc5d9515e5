/*
 * Pairs the example detail screen's callbacks with the presenter's requests. Each presenter method
 * takes a Context for the HTTP call and answers through the matching View method, and failures go
 * through showError inherited from IView.
 */
package com.dorratec.chaishu.ui.main.example.detail;

import android.content.Context;

import com.lzy.okgo.model.HttpParams;
import com.dorratec.chaishu.base.IPresenter;
import com.dorratec.chaishu.base.IView;
import com.dorratec.chaishu.bean.ExampleBean;
import com.dorratec.chaishu.bean.ExampleChapterBean;

import java.util.List;

public interface ExampleDetailContract {

    interface View extends IView {

        void loadDetailSuccess(ExampleBean bean);

        void loadChaptersSuccess(List<ExampleChapterBean> chapters);

        /**
         * Receives the id the server assigned to the newly submitted imitation.
         */
        void imitationAllSuccess(long imitationId);

    }

    interface Presenter extends IPresenter {

        void loadDetail(Context context, long exampleId);

        void loadChapters(Context context, long exampleId);

        /**
         * The caller builds the params, and the detail screen adds exampleId before calling.
         */
        void imitationAll(Context context, HttpParams params);

    }

}
