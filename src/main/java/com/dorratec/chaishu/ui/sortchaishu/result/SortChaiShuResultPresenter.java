/*
 * Sends the result screen's two requests and turns each JSON reply into a bean with Gson before
 * handing it to the view. loadDetail issues a GET by record id with a progress message; sortApart
 * POSTs the text with an empty progress message.
 */
package com.dorratec.chaishu.ui.sortchaishu.result;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.dorratec.chaishu.base.BasePresenter;
import com.dorratec.chaishu.bean.ApartResultBean;
import com.dorratec.chaishu.bean.ChaiShuChapterBean;
import com.dorratec.chaishu.http.HttpApi;
import com.dorratec.chaishu.http.HttpListener;
import com.dorratec.chaishu.http.HttpUtils;

import java.util.HashMap;
import java.util.Map;

public class SortChaiShuResultPresenter extends BasePresenter<SortChaiShuResultContract.View> implements SortChaiShuResultContract.Presenter {

    public SortChaiShuResultPresenter(SortChaiShuResultContract.View view) {
        super(view);
    }

    @Override
    public void loadDetail(Context context, long id) {
        HttpParams params = new HttpParams();
        params.put("id", id);
        HttpUtils.getInstance().get(context, HttpApi.LOAD_SORT_CHAI_SHU_CHAPTER_DETAIL, params, "正在查询详情...", new HttpListener() {
            @Override
            public void onSuccess(String result) {
                ChaiShuChapterBean bean = new Gson().fromJson(result, ChaiShuChapterBean.class);
                // A reply that parses to null is treated like a failed request, with the same
                // retry hint, so the view offers a reload.
                if (null != bean) {
                    mView.loadDetailSuccess(bean);
                } else
                    mView.loadDetailError("记录详情查询失败，点击确定重新查询~");
            }

            @Override
            public void onFailed(String msg) {
                // The retry hint is appended because the view shows this message in a dialog whose
                // confirm reloads the same id.
                mView.loadDetailError(msg + " \n点击确定重新查询~");
            }
        });
    }

    @Override
    public void sortApart(Context context, String content) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", 0);
        map.put("text", content);
        HttpUtils.getInstance().post(context, HttpApi.LOAD_SORT_CHAI_SHU_APART, map, "", new HttpListener() {
            @Override
            public void onSuccess(String result) {
                ApartResultBean bean = new Gson().fromJson(result, ApartResultBean.class);
                // The parsed bean carries the log id the view uses to stream the new result.
                mView.sortApartSuccess(bean);
            }

            @Override
            public void onFailed(String msg) {
                // Failure only shows a toast, so the screen keeps its current content.
                mView.showError(msg);
            }
        });
    }
}
