/*
 * Shows AI trend articles as a paged list filtered by a category chosen from a horizontal tab
 * strip above it. The presenter reads the static tab adapter to decide between loading categories
 * and loading articles. Once categories arrive, onSuccess fills the tabs, sets searchKey and
 * refreshes the list. A tap on a tab sets searchKey to that category and refreshes again, and a
 * tap on an article opens its detail page in a web view.
 */
package com.dorratec.chaishu.ui.main.trend;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.dorratec.chaishu.base.BaseListFragment;
import com.dorratec.chaishu.base.BaseListPresenter;
import com.dorratec.chaishu.bean.TrendTypeBean;
import com.dorratec.chaishu.bean.TrendsBean;
import com.dorratec.chaishu.databinding.ActivityShareListViewBinding;
import com.dorratec.chaishu.databinding.FragmentTrendListBinding;
import com.dorratec.chaishu.http.HttpApi;
import com.dorratec.chaishu.ui.common.web.WebViewActivity;
import com.dorratec.chaishu.util.ActivityUtility;
import com.dorratec.chaishu.util.Params;

import java.util.List;

public class TrendsListFragment extends BaseListFragment<TrendsBean> implements TrendsListPresenter.OnLoadTypeSuccess {

    /**
     * Static so the presenter can reach it through the class; it is set in initEventAndData and
     * cleared in onDestroy.
     */
    public static TrendTypeAdapter mTypeAdapter;
    private FragmentTrendListBinding ui;
    private TrendsListAdapter mAdapter;

    @Override
    public ViewBinding getLayout(ViewGroup container) {
        // getListLayout reads ui, so this must run first.
        ui = FragmentTrendListBinding.inflate(getLayoutInflater(), container, false);
        return ui;
    }

    @Override
    public ActivityShareListViewBinding getListLayout(ViewGroup container) {
        return ui.recycler;
    }

    @Override
    public BaseListPresenter<TrendsBean> getPresenter() {
        return new TrendsListPresenter(this, this);
    }

    @Override
    public void initEventAndData(Bundle savedInstanceState) {
        // The adapter is created here, before initList runs below.
        mTypeAdapter = new TrendTypeAdapter(mContext);
        ui.recyclerType.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        ui.recyclerType.setAdapter(mTypeAdapter);
        mTypeAdapter.setOnItemClickListener((view, position) -> {
            mTypeAdapter.setCurrentIndex(position);
            mTypeAdapter.postChange();
            // searchKey has to change before refresh, because the refresh queries the list with
            // it.
            searchKey = mTypeAdapter.getCurrentType();
            ui.recycler.xrvList.refresh();
        });

        initList(mAdapter = new TrendsListAdapter(mContext));
        mAdapter.setOnItemClickListener((view, position) -> {
            // The click position runs one ahead of the adapter's item index, so 1 is subtracted
            // before looking up the item.
            TrendsBean bean = mAdapter.getItem(position - 1);
            Params params = new Params("system_webview_load_title", bean.getTitle());
            // The detail URL is the base URL, then the detail path, then the item's uid.
            params.put("system_webview_load_url", HttpApi.BASE_URL + HttpApi.AI_TRENDS_DETAIL + bean.getUid());
            params.put("param_bean", bean.getId());
            ActivityUtility.switchTo(mContext, WebViewActivity.class, params);
        });
    }

    @Override
    public void onSuccess(List<TrendTypeBean> typeBeans) {
        // The category request can return after this fragment is destroyed and the static adapter
        // cleared, so there is nothing to update.
        if (mTypeAdapter == null) {
            return;
        }
        mTypeAdapter.update(typeBeans);
        mTypeAdapter.postChange();
        // Right after new data the index is still 0 on first load, so the first category becomes
        // the search key; the refresh then finds a non-empty tab set and loads articles.
        searchKey = mTypeAdapter.getCurrentType();
        ui.recycler.xrvList.refresh();
    }

    @Override
    public void onDestroy() {
        // The static field is cleared only if it still belongs to this fragment's strip, so
        // another instance's adapter is not dropped.
        if (ui != null && ui.recyclerType.getAdapter() == mTypeAdapter) {
            mTypeAdapter = null;
        }
        super.onDestroy();
    }
}
