/*
 * Supplies BaseListPresenter with the endpoint, empty-state text, JSON parsing and delete endpoint
 * for imitation records. The base class does the request and response handling.
 */
package com.dorratec.chaishu.ui.imitation.list;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.HttpParams;
import com.dorratec.chaishu.base.BaseListContract;
import com.dorratec.chaishu.base.BaseListPresenter;
import com.dorratec.chaishu.bean.ImitationRecordBean;
import com.dorratec.chaishu.http.HttpApi;

import java.util.List;

public class ImitationListPresenter extends BaseListPresenter<ImitationRecordBean> {
    public ImitationListPresenter(BaseListContract.View<ImitationRecordBean> mView) {
        super(mView);
    }

    @Override
    public void queryList(Context context, int page, String keyWord) {
        // page and keyWord are unused and the params stay empty, so every query fetches the whole
        // record list rather than one page.
        HttpParams mHttpParams = new HttpParams();
        // The last argument is the message shown when the list comes back empty.
        queryListForGet(context, mHttpParams, HttpApi.LOAD_IMITATION_RECORD, "暂无内容，去使用AI仿写吧~");
    }

    @Override
    public Object getListDate(String resultStr) {
        Gson gson = new Gson();
        // Returns the parsed List as an Object for the base class; an empty response yields null
        // from Gson.
        List<ImitationRecordBean> mRecordBeans = gson.fromJson(resultStr, new TypeToken<List<ImitationRecordBean>>() {
        }.getType());
        return mRecordBeans;
    }

    @Override
    public void delete(Context context, String id) {
        // Delegates to the base overload with the delete endpoint and the progress text shown
        // while the request runs.
        delete(context, id, HttpApi.LOAD_IMITATION_DELETE, "正在删除数据..");
    }
}
