/*
 * Links the result screen to its presenter. The list callbacks return the page number so the view
 * can decide between replacing and appending, and imitate-all returns the new record id.
 */
package com.dorratec.chaishu.ui.chaishu.resultlist;

import android.content.Context;

import com.lzy.okgo.model.HttpParams;
import com.dorratec.chaishu.base.IPresenter;
import com.dorratec.chaishu.base.IView;
import com.dorratec.chaishu.bean.ChaiShuChapterBean;

import java.util.List;

/**
 * 拆书结果列表 MVP
 */
public interface ChaiShuResultListContract {

    interface View extends IView{
        void loadResultListSuccess(List<ChaiShuChapterBean> data, int pageNum);
        void loadEmpty(String msg, int pageNum);

        void imitationAllSuccess(long imitationId);
    }

    interface Presenter extends IPresenter{
        void loadResultList(Context context, long id, int pageNum);
        void imitationAll(Context context, HttpParams params);
    }
}
