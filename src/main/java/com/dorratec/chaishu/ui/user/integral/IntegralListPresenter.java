/*
 * Fetches the purchase record list for the list screen with a GET request and parses the JSON
 * reply into IntegralListBean items with Gson.
 */
package com.dorratec.chaishu.ui.user.integral;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.HttpParams;
import com.dorratec.chaishu.base.BaseListContract;
import com.dorratec.chaishu.base.BaseListPresenter;
import com.dorratec.chaishu.bean.IntegralListBean;
import com.dorratec.chaishu.http.HttpApi;

import java.util.List;

public class IntegralListPresenter extends BaseListPresenter<IntegralListBean> implements BaseListContract.Presenter {

    public IntegralListPresenter(BaseListContract.View<IntegralListBean> listBaseView) {
        super(listBaseView);
    }

    @Override
    public List<IntegralListBean> getListDate(String json) {
        Gson gson = new Gson();
        // The TypeToken subclass carries the List element type, so Gson creates IntegralListBean
        // objects.
        return gson.fromJson(json, new TypeToken<List<IntegralListBean>>() {
        }.getType());
    }

    @Override
    public void queryList(Context mContext, int pos, String type) {
        // An empty parameter set is sent and pos and type are ignored, so every call requests the
        // same list.
        HttpParams httpParams = new HttpParams();
        queryListForGet(mContext, httpParams, HttpApi.LOAD_USER_INTEGRAL_LIST, "暂无数据");
    }
}
