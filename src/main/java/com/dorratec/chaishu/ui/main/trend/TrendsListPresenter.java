/*
 * Loads trend categories and paged trend articles. Loading runs in two steps: while the static tab
 * adapter in TrendsListFragment has no categories, queryList fetches them and passes them to the
 * callback. The fragment then refreshes, and the next queryList call fetches articles filtered by
 * the chosen category. An empty or failed category response shows the empty state instead.
 */
package com.dorratec.chaishu.ui.main.trend;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.HttpParams;
import com.dorratec.chaishu.base.BaseListContract;
import com.dorratec.chaishu.base.BaseListPresenter;
import com.dorratec.chaishu.bean.TrendTypeBean;
import com.dorratec.chaishu.bean.TrendsBean;
import com.dorratec.chaishu.http.HttpApi;
import com.dorratec.chaishu.http.HttpListener;
import com.dorratec.chaishu.http.HttpUtils;

import java.util.List;

public class TrendsListPresenter extends BaseListPresenter<TrendsBean> {
    /**
     * Receives the category list; in TrendsListFragment this is the fragment itself.
     */
    private OnLoadTypeSuccess onLoadTypeSuccess;

    public TrendsListPresenter(BaseListContract.View<TrendsBean> view, OnLoadTypeSuccess onLoadTypeSuccess) {
        super(view);
        this.onLoadTypeSuccess = onLoadTypeSuccess;
    }

    @Override
    public List<TrendsBean> getListDate(String resultString) {
        Gson gson = new Gson();
        return gson.fromJson(resultString, new TypeToken<List<TrendsBean>>() {
        }.getType());
    }

    @Override
    public void queryList(Context context, int size, String searchKey) {
        // Depends on TrendsListFragment.mTypeAdapter being non-null, so it must be called between
        // the fragment's initEventAndData and its onDestroy.
        if (TrendsListFragment.mTypeAdapter.getDataSet().isEmpty()) {
            queryTypeData(context);
        } else {
            loadList(context, size, searchKey);
        }
    }

    private void loadList(Context context, int size, String searchKey) {
        // searchKey is sent as the category filter.
        HttpParams httpParams = new HttpParams("category", searchKey);
        // The last argument is the empty-list message shown when a page has no rows.
        queryListForGet(context, httpParams, size, HttpApi.AI_TRENDS_LIST_PAGE, "暂无数据");
    }

    private void queryTypeData(Context context) {
        HttpParams httpParams = new HttpParams();
        HttpUtils.getInstance().get(context, HttpApi.AI_TRENDS_LIST_TYPE, httpParams, "", new HttpListener() {
            @Override
            public void onSuccess(String resultString) {
                Gson gson = new Gson();
                List<TrendTypeBean> list = gson.fromJson(resultString, new TypeToken<List<TrendTypeBean>>() {
                }.getType());
                // A null or empty category list shows the empty state, as a request failure does.
                if (list != null && !list.isEmpty() && onLoadTypeSuccess != null) {
                    onLoadTypeSuccess.onSuccess(list);
                } else if (list == null || list.isEmpty()) {
                    ((BaseListContract.View) mView).loadEmpty("未获取到分类信息", 1);
                }
            }

            @Override
            public void onFailed(String errorMessage) {
                ((BaseListContract.View) mView).loadEmpty("未获取到分类信息", 1);
            }
        });
    }

    public interface OnLoadTypeSuccess {
        void onSuccess(List<TrendTypeBean> typeBeans);
    }
}
