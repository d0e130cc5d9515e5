package com.dorratec.chaishu.base;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dorratec.chaishu.databinding.ActivityShareListViewBinding;
import com.dorratec.chaishu.util.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

/**
 * Base of the list screens, over the shared list layout (getListLayout(), read right after
 * getLayout()). initList gives the list a vertical layout manager (a subclass may set its own
 * afterwards), the adapter and the loading listener: a refresh loads page 1, load-more the next
 * page. The first load starts when onCreate ends; tapping the empty view refreshes.
 * <p>
 * Before asking the presenter to delete a row, the subclass stores its data index in
 * deletePosition; on success that row is removed.
 */
public abstract class BaseListActivity<T> extends BaseActivity<BaseListPresenter<T>>
        implements BaseListContract.View<T> {

    protected ActivityShareListViewBinding listBinding;
    protected int deletePosition = -1;

    private BaseRecyclerAdapter<T> mListAdapter;
    private int currentPage = 1;

    public abstract ActivityShareListViewBinding getListLayout();

    @Override
    void onLayoutReady() {
        listBinding = getListLayout();
    }

    @Override
    void onInitFinished() {
        if (mListAdapter != null && !isFinishing()) {
            listBinding.xrvList.refresh();
        }
    }

    public void initList(BaseRecyclerAdapter<T> adapter) {
        if (listBinding == null) {
            listBinding = getListLayout();
        }
        mListAdapter = adapter;
        listBinding.xrvList.setLayoutManager(new LinearLayoutManager(mContext));
        listBinding.xrvList.setAdapter(adapter);
        listBinding.xrvList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // An empty first page hides the list; a refresh shows it again.
                listBinding.xrvList.setVisibility(View.VISIBLE);
                mPresenter.queryList(mContext, 1, "");
            }

            @Override
            public void onLoadMore() {
                mPresenter.queryList(mContext, currentPage + 1, "");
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
        listBinding.xrvList.setNoMore(!hasMore);
    }

    @Override
    public void loadEmpty(String msg, int pageNum) {
        listBinding.xrvList.refreshComplete();
        listBinding.xrvList.loadMoreComplete();
        if (pageNum <= 1) {
            currentPage = 1;
            mListAdapter.clear();
            mListAdapter.postChange();
            listBinding.emptyList.setEmptyContent(msg);
            listBinding.emptyList.setVisibility(View.VISIBLE);
            listBinding.xrvList.setVisibility(View.GONE);
        } else {
            listBinding.xrvList.setNoMore(true);
        }
    }

    @Override
    public void deleteSuccess() {
        if (deletePosition >= 0 && deletePosition < mListAdapter.getItemCount()) {
            mListAdapter.remove(deletePosition);
            mListAdapter.postChange();
        }
        deletePosition = -1;
        showError("删除成功");
        // The last row is gone: reload, which shows the list's empty text.
        if (mListAdapter.getItemCount() == 0) {
            listBinding.xrvList.refresh();
        }
    }
}
