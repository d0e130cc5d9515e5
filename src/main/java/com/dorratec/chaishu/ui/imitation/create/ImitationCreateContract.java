/*
 * Declares the contract between the imitation creation screen and its presenter. The presenter
 * uploads a task from HttpParams, loads one sample's content by id and loads the sample list. The
 * view receives the new task id, an upload error, that content or the sample list.
 */
package com.dorratec.chaishu.ui.imitation.create;

import android.content.Context;

import com.lzy.okgo.model.HttpParams;
import com.dorratec.chaishu.base.IPresenter;
import com.dorratec.chaishu.base.IView;
import com.dorratec.chaishu.bean.WriteDemoBean;

import java.util.List;

public interface ImitationCreateContract {

    interface View extends IView {

        void uploadBooksSuccess(long id);

        void uploadBooksError(String msg);

        void loadContentSuccess(String content);

        void loadDemoListSuccess(List<WriteDemoBean> bean);

    }

    interface Presenter extends IPresenter {

        void uploadBooks(Context ctx, HttpParams httpParams);

        void loadContent(Context ctx, long contentId);

        void loadDemoList(Context ctx);

    }

}
