/*
 * Supplies the list screen's loading and deletion by passing this feature's endpoints to the
 * inherited BaseListPresenter helpers. List responses are parsed by Gson into ChaiShuListBean
 * objects.
 */
package com.dorratec.chaishu.ui.sortchaishu.list;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.HttpParams;
import com.dorratec.chaishu.base.BaseListContract;
import com.dorratec.chaishu.base.BaseListPresenter;
import com.dorratec.chaishu.bean.ChaiShuListBean;
import com.dorratec.chaishu.http.HttpApi;

import java.util.List;

public class SortChaiShuListPresenter extends BaseListPresenter<ChaiShuListBean> {

    public SortChaiShuListPresenter(BaseListContract.View<ChaiShuListBean> view) {
        super(view);
    }

    @Override
    public void queryList(Context context, int page, String classId) {
        HttpParams params = new HttpParams();
        queryListForGet(context, params, HttpApi.LOAD_SORT_CHAI_SHU_LIST, "暂无内容~");
    }

    @Override
    public Object getListDate(String json) {
        // A TypeToken keeps the element type that erasure would drop. Without it, Gson would build
        // a list of generic maps instead of ChaiShuListBean.
        return new Gson().fromJson(json, new TypeToken<List<ChaiShuListBean>>() {
        }.getType());
    }

    @Override
    public void delete(Context context, String id) {
        // Forwards to the inherited overload with this feature's delete endpoint and the progress
        // text shown during the request.
        delete(context, id, HttpApi.LOAD_SORT_CHAI_SHU_DELETE, "正在删除数据..");
    }
}
