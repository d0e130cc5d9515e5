/*
 * Runs a paged list inside a fragment. The XRecyclerView's refresh and load-more listeners ask the
 * presenter for page 1 or for the page after currentPage. The answers come back through
 * loadListSuccess, loadEmpty and deleteSuccess. listBinding only exists between onCreateView and
 * onDestroyView, so the answer callbacks do nothing once the view is gone. A deletion does not
 * remove a row locally; it reloads the whole list.
 */
package com.dorratec.chaishu.base;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dorratec.chaishu.databinding.ActivityShareListViewBinding;
import com.dorratec.chaishu.util.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

/**
 * Base of the list fragments; the same list protocol as BaseListActivity. searchKey is passed to
 * queryList as its key: a subclass sets it and then refreshes. It starts as "全部" (all). The first
 * load starts after initEventAndData.
 */
public abstract class BaseListFragment<T> extends BaseFragment<BaseListPresenter<T>>
        implements BaseListContract.View<T> {

    protected ActivityShareListViewBinding listBinding;
    protected String searchKey = "全部";

    private BaseRecyclerAdapter<T> mListAdapter;
    /**
     * The last page shown; load-more asks for currentPage + 1, so once pages 1 and 2 have arrived
     * it requests page 3. An empty page 1 sets it back to 1.
     */
    private int currentPage = 1;

    public abstract ActivityShareListViewBinding getListLayout(ViewGroup container);

    @Override
    void onLayoutReady(ViewGroup container) {
        listBinding = getListLayout(container);
    }

    @Override
    void onInitFinished() {
        // True only if a subclass called initList during initEventAndData; otherwise there is no
        // loading listener and nothing loads.
        if (mListAdapter != null) {
            listBinding.xrvList.refresh();
        }
    }

    /**
     * Needs listBinding, which exists only after onCreateView, so call it from initEventAndData or
     * later.
     */
    public void initList(BaseRecyclerAdapter<T> adapter) {
        mListAdapter = adapter;
        listBinding.xrvList.setLayoutManager(new LinearLayoutManager(mContext));
        listBinding.xrvList.setAdapter(adapter);
        listBinding.xrvList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                listBinding.xrvList.setVisibility(View.VISIBLE);
                mPresenter.queryList(mContext, 1, searchKey);
            }

            @Override
            public void onLoadMore() {
                mPresenter.queryList(mContext, currentPage + 1, searchKey);
            }
        });
        listBinding.emptyList.setOnEmptyViewClickListener(() -> listBinding.xrvList.refresh());
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void loadListSuccess(List<T> list, int pageNum, boolean hasMore) {
        // An answer can arrive after onDestroyView has cleared listBinding; it is dropped then.
        if (listBinding == null) {
            return;
        }
        listBinding.emptyList.setVisibility(View.GONE);
        listBinding.xrvList.setVisibility(View.VISIBLE);
        listBinding.xrvList.refreshComplete();
        listBinding.xrvList.loadMoreComplete();
        if (pageNum <= 1) {
            mListAdapter.update(list);
        } else {
            mListAdapter.add(list);
        }
        mListAdapter.postChange();
        currentPage = pageNum;
        // A page shorter than BaseListPresenter.PAGE_SIZE, for example 10 rows, gives hasMore
        // false, and load-more stops.
        listBinding.xrvList.setNoMore(!hasMore);
    }

    @Override
    public void loadEmpty(String msg, int pageNum) {
        if (listBinding == null) {
            return;
        }
        listBinding.xrvList.refreshComplete();
        listBinding.xrvList.loadMoreComplete();
        if (pageNum <= 1) {
            currentPage = 1;
            // Null if initList was never called.
            if (mListAdapter != null) {
                mListAdapter.clear();
                mListAdapter.postChange();
            }
            listBinding.emptyList.setEmptyContent(msg);
            listBinding.emptyList.setVisibility(View.VISIBLE);
            listBinding.xrvList.setVisibility(View.GONE);
        } else {
            // A later page with no rows, or a failed later page, only ends paging; the rows
            // already shown stay.
            listBinding.xrvList.setNoMore(true);
        }
    }

    @Override
    public void deleteSuccess() {
        showError("删除成功");
        // The whole list is asked for again from page 1 through the refresh listener, so the
        // deleted row drops out with the server's data.
        if (mListAdapter != null) {
            mListAdapter.postChange();
            if (listBinding != null) {
                listBinding.xrvList.refresh();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Lets the views be freed while the fragment object lives on; the callbacks test for this
        // null.
        listBinding = null;
    }
}
