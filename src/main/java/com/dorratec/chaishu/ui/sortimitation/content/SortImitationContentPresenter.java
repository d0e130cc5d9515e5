/*
 * Issues the three HTTP requests for the imitation content screen through HttpUtils, parses each
 * JSON response with Gson and hands the result to the view. Detail failures go to loadDetailError
 * with a retry hint, so the view can ask the user to request again. Failures of the parameter and
 * regenerate requests go only to showError as a toast. All three send the chapter id as "id".
 */
package com.dorratec.chaishu.ui.sortimitation.content;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.dorratec.chaishu.base.BasePresenter;
import com.dorratec.chaishu.bean.ChaiShuChapterBean;
import com.dorratec.chaishu.bean.SortImitationParamsBean;
import com.dorratec.chaishu.http.HttpApi;
import com.dorratec.chaishu.http.HttpListener;
import com.dorratec.chaishu.http.HttpUtils;

public class SortImitationContentPresenter extends BasePresenter<SortImitationContentContract.View> implements SortImitationContentContract.Presenter {

    public SortImitationContentPresenter(SortImitationContentContract.View view) {
        super(view);
    }

    @Override
    public void loadDetail(Context context, long contentId) {
        HttpParams params = new HttpParams();
        params.put("id", contentId);
        HttpUtils.getInstance().get(context, HttpApi.LOAD_SORT_CHAI_SHU_CHAPTER_DETAIL, params, "正在查询详情...", new HttpListener() {
            @Override
            public void onSuccess(String response) {
                // Gson yields null for an empty response body, which is reported as a retryable
                // detail error rather than passed on.
                ChaiShuChapterBean contentBean = new Gson().fromJson(response, ChaiShuChapterBean.class);
                if (contentBean != null) {
                    mView.loadDetailSuccess(contentBean);
                } else {
                    mView.loadDetailError("记录详情查询失败，点击确定重新查询~");
                }
            }

            @Override
            public void onFailed(String err) {
                // Appends a line telling the user that confirming will query again, matching the
                // retry the view's confirm button performs.
                mView.loadDetailError(err + " \n点击确定重新查询~");
            }
        });
    }

    @Override
    public void loadParams(Context context, long chapterId) {
        HttpParams params = new HttpParams();
        params.put("id", chapterId);
        params.put("status", 4);
        HttpUtils.getInstance().get(context, HttpApi.LOAD_SORT_IMITATION_PARAMS, params, "正在查询详情...", new HttpListener() {
            @Override
            public void onSuccess(String response) {
                SortImitationParamsBean paramsBean = new Gson().fromJson(response, SortImitationParamsBean.class);
                mView.loadParamsSuccess(paramsBean);
            }

            @Override
            public void onFailed(String err) {
                mView.showError(err);
            }
        });
    }

    @Override
    public void reWrite(Context context, long chaiShuId, SortImitationParamsBean paramsBean) {
        HttpParams params = new HttpParams();
        params.put("id", chaiShuId);
        // Only the plot is sent with the chapter id, so the regenerated text depends on the plot
        // the user confirmed.
        params.put("plot", paramsBean.getPlot());
        HttpUtils.getInstance().post(context, HttpApi.LOAD_SORT_IMITATION_REWRITE, params, "正在提交...", new HttpListener() {
            @Override
            public void onSuccess(String response) {
                // The body is a bare JSON number, so a response of 123 becomes log id 123, which
                // the view then streams from.
                long logId = new Gson().fromJson(response, Long.TYPE);
                mView.reWriteSuccess(logId);
            }

            @Override
            public void onFailed(String err) {
                mView.showError(err);
            }
        });
    }
}
