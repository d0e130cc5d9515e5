/*
 * Supplies the analysis list endpoint, the Gson parsing of its JSON array, and the delete endpoint
 * to the shared list presenter, which drives loading and paging.
 */
package com.dorratec.chaishu.ui.chaishu.analyze.list;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.HttpParams;
import com.dorratec.chaishu.base.BaseListContract;
import com.dorratec.chaishu.base.BaseListPresenter;
import com.dorratec.chaishu.bean.AnalyzeBean;
import com.dorratec.chaishu.http.HttpApi;

import java.util.List;

public class AnalyzeListPresenter extends BaseListPresenter<AnalyzeBean> {

    public AnalyzeListPresenter(BaseListContract.View<AnalyzeBean> view) {
        super(view);
    }

    @Override
    public void queryList(Context mContext, int page, String key) {
        // The page and key are ignored, so every call sends empty parameters to the same endpoint,
        // with "暂无内容~" as the empty-list message.
        queryListForGet(mContext, new HttpParams(), HttpApi.LOAD_ANALYZE_LIST, "暂无内容~");
    }

    @Override
    public Object getListDate(String json) {
        // The anonymous TypeToken subclass keeps the generic type, so Gson builds a List of
        // AnalyzeBean rather than untyped maps.
        return new Gson().fromJson(json, new TypeToken<List<AnalyzeBean>>() {
        }.getType());
    }

    @Override
    public void delete(Context mContext, String id) {
        // Delegates to the inherited overload, adding the delete endpoint and the loading text
        // shown while the request runs.
        delete(mContext, id, HttpApi.LOAD_ANALYZE_DELETE, "正在删除数据..");
    }
}
