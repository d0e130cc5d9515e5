package com.dorratec.chaishu.base;

import android.content.Context;

import java.util.List;

/**
 * The list protocol shared by BaseListPresenter and the list screens (BaseListActivity,
 * BaseListFragment).
 */
public interface BaseListContract {

    interface View<T> extends IView {

        /**
         * One page of rows. Page 1 replaces the list, later pages are appended; hasMore says whether
         * another page may follow.
         */
        void loadListSuccess(List<T> list, int pageNum, boolean hasMore);

        /**
         * No rows (or a failed request, msg then being its message). On page 1 the list is emptied
         * and msg shown in the empty view; on a later page paging just ends.
         */
        void loadEmpty(String msg, int pageNum);

        /**
         * The row the screen marked for deletion was deleted on the server.
         */
        void deleteSuccess();
    }

    interface Presenter extends IPresenter {

        /**
         * Loads page pageNum (1 = first) for the search key, which the presenter may ignore.
         */
        void queryList(Context context, int pageNum, String key);

        /**
         * Turns the data of an answer into a List of rows; null counts as no rows.
         */
        Object getListDate(String json);

        void delete(Context context, String id);
    }
}
