/*
 * Loads example list pages by GET, optionally filtered by audience, and parses each response body
 * from JSON into a list of ExampleBean.
 */
package com.dorratec.chaishu.ui.main.example;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.HttpParams;
import com.dorratec.chaishu.base.BaseListContract;
import com.dorratec.chaishu.base.BaseListPresenter;
import com.dorratec.chaishu.bean.ExampleBean;
import com.dorratec.chaishu.http.HttpApi;

import java.util.List;

public class ExampleListPresenter extends BaseListPresenter<ExampleBean> {
    public ExampleListPresenter(BaseListContract.View<ExampleBean> view) {
        super(view);
    }

    @Override
    public List<ExampleBean> getListDate(String data) {
        return new Gson().fromJson(data, new TypeToken<List<ExampleBean>>() {
        }.getType());
    }

    @Override
    public void queryList(Context context, int pageNumber,String key_search) {
        HttpParams params = new HttpParams();
        // key_search must not be null. "全部" sends no audience parameter, and any other value is
        // sent as the audience.
        if (!key_search.equals("全部")) {
            params.put("audience", key_search);
        }
        queryListForGet(context, params, pageNumber, HttpApi.LOAD_EXAMPLE_LIST, "暂无数据");
    }
}
