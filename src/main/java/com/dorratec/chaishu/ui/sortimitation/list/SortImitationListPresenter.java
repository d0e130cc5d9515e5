/*
 * Loads and deletes entries for the sort-imitation list screen through the base list presenter.
 * queryList issues a GET request, getListDate parses the JSON reply into beans, and delete sends
 * an item id to the delete endpoint.
 */
package com.dorratec.chaishu.ui.sortimitation.list;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.HttpParams;
import com.dorratec.chaishu.base.BaseListContract;
import com.dorratec.chaishu.base.BaseListPresenter;
import com.dorratec.chaishu.bean.ChaiShuListBean;
import com.dorratec.chaishu.http.HttpApi;

import java.util.List;

/**
 * @Description: 拆书列表
 */
public class SortImitationListPresenter extends BaseListPresenter<ChaiShuListBean> {

    public SortImitationListPresenter(BaseListContract.View<ChaiShuListBean> listBaseView) {
        super(listBaseView);
    }

    @Override
    public void queryList(Context mContext, int pos, String type) {
        // pos and type are ignored: every request sends type "1" and passes "暂无内容~" as the
        // empty-list text.
        HttpParams httpParams = new HttpParams("type", "1");
        queryListForGet(mContext, httpParams, HttpApi.LOAD_SORT_CHAI_SHU_LIST, "暂无内容~");
    }

    @Override
    public Object getListDate(String json) {
        Gson gson = new Gson();
        // The anonymous TypeToken carries the generic element type, so Gson builds ChaiShuListBean
        // objects.
        return gson.fromJson(json, new TypeToken<List<ChaiShuListBean>>() {
        }.getType());
    }


    @Override
    public void delete(Context mContext, String id) {
        delete(mContext, id, HttpApi.LOAD_SORT_CHAI_SHU_DELETE, "正在删除数据..");
    }
}
