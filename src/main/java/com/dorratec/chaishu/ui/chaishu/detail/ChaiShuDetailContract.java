/*
 * MVP contract for the chapter-list screen: the Presenter sends requests and reports each outcome
 * through one View callback. Rows are loaded with a status filter; deletes, whole-book, range and
 * single-chapter submits, book detail and rename each have a matching success callback, and submit
 * failures go to chaiShuSubmitError.
 */
package com.dorratec.chaishu.ui.chaishu.detail;

import android.content.Context;

import com.dorratec.chaishu.base.IPresenter;
import com.dorratec.chaishu.base.IView;
import com.dorratec.chaishu.bean.ChaiShuChapterBean;
import com.dorratec.chaishu.bean.ChaiShuListBean;

import java.util.List;
import java.util.Map;

//拆书明细
public interface ChaiShuDetailContract {
    interface View extends IView {

        //加载章节列表成功
        void loadChapterSuccess(List<ChaiShuChapterBean> list);

        //加载章节列表失败，内容为空时界面展示
        void onShowEmptyView(String content);

        /**
         * position is the index the activity passed to Presenter.delete.
         */
        void deleteSuccess(int position);

        /**
         * id is opened on the result screen as "param_bean".
         */
        void chaiShuSubmitSuccess(long id);

        void chaiShuSubmitError(String msg);

        void loadBookDetailSuccess(ChaiShuListBean bean);

        void updateNameSuccess(String name);
    }

    interface Presenter extends IPresenter {

        //加载章节列表
        void loadChapter(Context context, long id, int status);

        //删除章节
        void delete(Context context, long id, int pos);

        void chaiShuSubmit(Context context, long id);

        /**
         * A raw Map carrying the keys id, start and end as the activity builds them.
         */
        void chaiShuCustomizeSubmit(Context context, Map map);

        void chaiShuOneSubmit(Context context, long id);

        void loadBookDetail(Context context, long mChaiShuId);

        void updateName(Context context, long mChaiShuId, String name);
    }
}
