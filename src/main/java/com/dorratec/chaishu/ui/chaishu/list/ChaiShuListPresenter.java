/*
 * Feeds the split-book list to the shared list presenter. It names the list endpoint, parses
 * replies as a JSON array of ChaiShuListBean and sends deletes to the book delete endpoint.
 */
package com.dorratec.chaishu.ui.chaishu.list;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.HttpParams;
import com.dorratec.chaishu.base.BaseListContract;
import com.dorratec.chaishu.base.BaseListPresenter;
import com.dorratec.chaishu.bean.ChaiShuListBean;
import com.dorratec.chaishu.http.HttpApi;

import java.util.List;

public class ChaiShuListPresenter extends BaseListPresenter<ChaiShuListBean> {

    public ChaiShuListPresenter(BaseListContract.View<ChaiShuListBean> view) {
        super(view);
    }

    @Override
    public void queryList(Context mContext, int pageNum, String keyword) {
        // pageNum and keyword are ignored and every call sends empty params, so each refresh
        // fetches the whole list.
        queryListForGet(mContext, new HttpParams(),HttpApi.LOAD_CHAI_SHU_LIST,"暂无内容，去使用AI拆书吧~");
    }

    @Override
    public Object getListDate(String result) {
        return new Gson().fromJson(result, new TypeToken<List<ChaiShuListBean>>() {
        }.getType());
    }

    @Override
    public void delete(Context context, String videoId) {
        // videoId carries the book id as a string.
        delete(context,videoId,HttpApi.LOAD_CHAI_SHU_DELETE,"正在删除数据..");
    }
}
