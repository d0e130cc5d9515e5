/*
 * Sends the two network requests behind the analysis-progress screen and forwards each outcome to
 * the view. loadTask fetches the current task with a GET, parses the JSON body into
 * AnalyzeTaskBean and passes it on. stopTask posts a stop request and ignores the response body.
 * If either request fails, its error text goes to showError.
 */
package com.dorratec.chaishu.ui.chaishu.analyze.analyze;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.dorratec.chaishu.base.BasePresenter;
import com.dorratec.chaishu.bean.AnalyzeTaskBean;
import com.dorratec.chaishu.http.HttpApi;
import com.dorratec.chaishu.http.HttpListener;
import com.dorratec.chaishu.http.HttpUtils;

public class AnalyzePresenter extends BasePresenter<AnalyzeContract.View> implements AnalyzeContract.Presenter {

    public AnalyzePresenter(AnalyzeContract.View view) {
        super(view);
    }

    @Override
    public void loadTask(Context mContext) {
        HttpParams params = new HttpParams();
        // Sent with no parameters and an empty fourth argument, unlike stopTask, which passes a
        // text there.
        HttpUtils.getInstance().get(mContext, HttpApi.LOAD_ANALYZE_TASK, params, "", new HttpListener() {
            @Override
            public void onSuccess(String result) {
                // A body that is not valid JSON makes Gson throw here, so the view receives
                // neither callback.
                AnalyzeTaskBean bean = new Gson().fromJson(result, AnalyzeTaskBean.class);
                mView.loadTaskSuccess(bean);
            }

            @Override
            public void onFailed(String errorMsg) {
                mView.showError(errorMsg);
            }
        });
    }

    @Override
    public void stopTask(Context mContext) {
        HttpParams params = new HttpParams();
        HttpUtils.getInstance().post(mContext, HttpApi.LOAD_ANALYZE_TASK_STOP, params, "正在终止任务..", new HttpListener() {
            @Override
            public void onSuccess(String result) {
                mView.stopTaskSuccess();
            }

            @Override
            public void onFailed(String errorMsg) {
                mView.showError(errorMsg);
            }
        });
    }

}
