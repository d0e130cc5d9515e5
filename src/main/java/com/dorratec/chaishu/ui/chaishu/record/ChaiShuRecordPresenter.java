/*
 * Loads pages of records for the id given at construction through queryListForGet and parses each
 * JSON response into a list of beans. Deletion is passed to the base delete with the record delete
 * endpoint and its progress text.
 */
package com.dorratec.chaishu.ui.chaishu.record;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.HttpParams;
import com.dorratec.chaishu.base.BaseListContract;
import com.dorratec.chaishu.base.BaseListPresenter;
import com.dorratec.chaishu.bean.ChaiShuRecordBean;
import com.dorratec.chaishu.http.HttpApi;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 拆书记录 数据列表Presenter
 */
public class ChaiShuRecordPresenter extends BaseListPresenter<ChaiShuRecordBean> {

    private long id;

    public ChaiShuRecordPresenter(BaseListContract.View<ChaiShuRecordBean> mView, long id) {
        super(mView);
        this.id = id;
    }

    @Override
    public void queryList(Context context, int page, String content) {
        HttpParams httpParams = new HttpParams();
        // The search content argument is ignored. Only the constructor id is sent, and it is -1 if
        // the opening screen had none.
        httpParams.put("id", id);
        queryListForGet(context, httpParams, page, HttpApi.LOAD_CHAI_SHU_RECORD, "暂无内容~");
    }

    @Override
    public Object getListDate(String result) {
        // The TypeToken keeps the element type, so Gson builds ChaiShuRecordBean items rather than
        // generic maps.
        Type type = new TypeToken<List<ChaiShuRecordBean>>() {}.getType();
        return new Gson().fromJson(result, type);
    }

    @Override
    public void delete(Context context, String id) {
        delete(context, id, HttpApi.LOAD_CHAI_SHU_DELETE, "正在删除数据..");
    }
}
