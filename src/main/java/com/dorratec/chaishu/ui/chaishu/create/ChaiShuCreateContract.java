/*
 * Declares the calls between the creation screen and its presenter: the view asks the presenter
 * for network work, and the presenter answers through the View callbacks.
 */
package com.dorratec.chaishu.ui.chaishu.create;

import android.content.Context;

import com.dorratec.chaishu.base.IPresenter;
import com.dorratec.chaishu.base.IView;
import com.dorratec.chaishu.bean.WriteDemoBean;
import com.dorratec.chaishu.util.FileChaiShuUtils;

import java.util.List;

public interface ChaiShuCreateContract {
    interface Presenter extends IPresenter {
        void initBooks(Context context, String title);

        void uploadBooks(Context context, long id, List<FileChaiShuUtils.ChaiShuContentBean> list);

        void loadContent(Context context, long id);

        void loadDemoList(Context context);
    }

    /**
     * initBooksSuccess and uploadBooksSuccess both pass the record id, which lets the view chain
     * one upload batch after another.
     */
    interface View extends IView {
        void initBooksSuccess(long id);

        void uploadBooksSuccess(long id);

        void uploadBooksError(String msg);

        void loadContentSuccess(String content);

        void loadDemoListSuccess(List<WriteDemoBean> list);
    }
}
