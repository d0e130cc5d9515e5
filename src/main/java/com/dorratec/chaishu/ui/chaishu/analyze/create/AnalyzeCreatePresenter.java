/*
 * Submits an analysis request for a book id and reports the outcome to the view. analyze and
 * analyzeSdfx differ only in the endpoint. Each posts apartId, calls analyzeSuccess on any success
 * regardless of the response body, and passes failure text to showError.
 */
package com.dorratec.chaishu.ui.chaishu.analyze.create;

import android.content.Context;

import com.lzy.okgo.model.HttpParams;
import com.dorratec.chaishu.base.BasePresenter;
import com.dorratec.chaishu.http.HttpApi;
import com.dorratec.chaishu.http.HttpListener;
import com.dorratec.chaishu.http.HttpUtils;

public class AnalyzeCreatePresenter extends BasePresenter<AnalyzeCreateContract.View> implements AnalyzeCreateContract.Presenter {

    public AnalyzeCreatePresenter(AnalyzeCreateContract.View view) {
        super(view);
    }

    @Override
    public void analyze(Context mContext, long apartId) {
        HttpParams params = new HttpParams();
        // The id goes under the "apartId" key; for example, a book with id 7 is sent as apartId=7.
        params.put("apartId", apartId);

        HttpUtils.getInstance().post(mContext, HttpApi.LOAD_CHAI_SHU_ANALYZE, params, "正在提交...", new HttpListener() {
            @Override
            public void onSuccess(String result) {
                mView.analyzeSuccess();
            }

            @Override
            public void onFailed(String errorMsg) {
                mView.showError(errorMsg);
            }
        });
    }

    @Override
    public void analyzeSdfx(Context mContext, long apartId) {
        HttpParams params = new HttpParams();
        params.put("apartId", apartId);

        // Same parameters and callbacks as analyze, only the endpoint differs, so the view cannot
        // tell the two submissions apart on success.
        HttpUtils.getInstance().post(mContext, HttpApi.LOAD_CHAI_SHU_ANALYZE_SDFX, params, "正在提交...", new HttpListener() {
            @Override
            public void onSuccess(String result) {
                mView.analyzeSuccess();
            }

            @Override
            public void onFailed(String errorMsg) {
                mView.showError(errorMsg);
            }
        });
    }
}
