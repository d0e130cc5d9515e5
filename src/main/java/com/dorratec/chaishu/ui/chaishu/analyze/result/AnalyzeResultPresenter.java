/*
 * Fetches one analysis detail by id with a GET request that shows a loading message, parses the
 * JSON with Gson, and passes either the bean or an error message back to the view.
 */
package com.dorratec.chaishu.ui.chaishu.analyze.result;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.dorratec.chaishu.base.BasePresenter;
import com.dorratec.chaishu.bean.AnalyzeDetailBean;
import com.dorratec.chaishu.http.HttpApi;
import com.dorratec.chaishu.http.HttpListener;
import com.dorratec.chaishu.http.HttpUtils;

public class AnalyzeResultPresenter extends BasePresenter<AnalyzeResultContract.View> implements AnalyzeResultContract.Presenter {

    public AnalyzeResultPresenter(AnalyzeResultContract.View mView) {
        super(mView);
    }

    @Override
    public void loadDetail(Context mContext, long id) {
        HttpParams params = new HttpParams();
        // The id is sent as the "id" query parameter.
        params.put("id", id);
        HttpUtils.getInstance().get(mContext, HttpApi.LOAD_ANALYZE_DETAIL, params, "正在查询详情...", new HttpListener() {
            @Override
            public void onSuccess(String object) {
                // Gson returns null for an empty body, which this code reports as "暂无内容" instead
                // of passing a null bean on.
                AnalyzeDetailBean bean = new Gson().fromJson(object, AnalyzeDetailBean.class);
                if (bean != null) {
                    mView.loadDetailSuccess(bean);
                } else
                    mView.showError("暂无内容");
            }

            @Override
            public void onFailed(String errorMsg) {
                // The failure text from HttpUtils is shown to the user as a toast by the view.
                mView.showError(errorMsg);
            }
        });
    }
}
