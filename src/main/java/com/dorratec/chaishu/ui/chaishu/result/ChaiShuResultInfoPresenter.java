/*
 * Fetches one record's detail with a GET request that shows a progress message, parses the JSON
 * into a bean and hands it to the view. A null parse shows "暂无内容", and a failure passes its
 * message on to showError.
 */
package com.dorratec.chaishu.ui.chaishu.result;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.dorratec.chaishu.base.BasePresenter;
import com.dorratec.chaishu.bean.ChaiShuRecordBean;
import com.dorratec.chaishu.http.HttpApi;
import com.dorratec.chaishu.http.HttpListener;
import com.dorratec.chaishu.http.HttpUtils;

/**
 * 拆书记录 详情
 */
public class ChaiShuResultInfoPresenter extends BasePresenter<ChaiShuResultInfoContract.View> implements ChaiShuResultInfoContract.Presenter {

    public ChaiShuResultInfoPresenter(ChaiShuResultInfoContract.View mView) {
        super(mView);
    }

    @Override
    public void loadDetail(Context context, long id) {
        HttpParams httpParams = new HttpParams();
        // The id is sent as "logId", even though in read mode the activity passes the record's own
        // id.
        httpParams.put("logId", id);
        HttpUtils.getInstance().get(context, HttpApi.LOAD_CHAI_SHU_RECORD_DETAIL, httpParams, "正在查询详情...", new HttpListener() {
            @Override
            public void onSuccess(String result) {
                ChaiShuRecordBean recordBean = new Gson().fromJson(result, ChaiShuRecordBean.class);
                // Gson returns null for an empty body, which this branch reports as no content.
                if (recordBean != null) {
                    mView.loadDetailSuccess(recordBean);
                } else {
                    mView.showError("暂无内容");
                }
            }

            @Override
            public void onFailed(String msg) {
                mView.showError(msg);
            }
        });
    }
}
