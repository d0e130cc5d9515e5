/*
 * Fetches one imitation record's detail and the current task over HTTP for the result-info view,
 * parsing each JSON reply with Gson and handing the bean to the view. The detail's content carries
 * its parameters as a nested JSON string, which is decoded a second time and attached before the
 * view sees the record. Failures and missing data are reported through the view's showError.
 */
package com.dorratec.chaishu.ui.imitation.result;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.dorratec.chaishu.base.BasePresenter;
import com.dorratec.chaishu.bean.ImitationRecordBean;
import com.dorratec.chaishu.bean.TaskBean;
import com.dorratec.chaishu.http.HttpApi;
import com.dorratec.chaishu.http.HttpListener;
import com.dorratec.chaishu.http.HttpUtils;

public class ImitationResultInfoPresenter extends BasePresenter<ImitationResultInfoContract.View> implements ImitationResultInfoContract.Presenter {
    public ImitationResultInfoPresenter(ImitationResultInfoContract.View mView) {
        super(mView);
    }

    @Override
    public void loadDetail(Context mContext, long id) {
        HttpParams params = new HttpParams();
        params.put("id", id);
        // The id goes out as a request parameter; every reply ends in either loadDetailSuccess or
        // showError, through the two callbacks below.
        HttpUtils.getInstance().get(mContext, HttpApi.LOAD_IMITATION_RESULT_DETAIL, params, "正在查询详情...", new HttpListener() {
            @Override
            public void onSuccess(String json) {
                ImitationRecordBean detail = new Gson().fromJson(json, ImitationRecordBean.class);
                if (detail != null) {
                    // params holds JSON text inside the outer JSON, so it needs its own parse;
                    // when content is null or params is empty, the imitation params stay unset and
                    // the record is still delivered.
                    if (detail.getContent() != null && !TextUtils.isEmpty(detail.getContent().getParams())) {
                        ImitationRecordBean.ImitationParams params = new Gson().fromJson(detail.getContent().getParams(), ImitationRecordBean.ImitationParams.class);
                        detail.getContent().setImitationParams(params);
                    }
                    mView.loadDetailSuccess(detail);
                } else {
                    mView.showError("暂无内容");
                }
            }

            @Override
            public void onFailed(String errorMsg) {
                mView.showError(errorMsg);
            }
        });
    }

    @Override
    public void loadTask(Context mContext) {
        HttpUtils.getInstance().get(mContext, HttpApi.LOAD_CURRENT_TASK, new HttpParams(), "正在查询信息...", new HttpListener() {
            @Override
            public void onSuccess(String json) {
                TaskBean taskBean = new Gson().fromJson(json, TaskBean.class);
                // Unlike loadDetail, a null parse result ends here with no view callback, so the
                // view gets neither success nor error.
                if (taskBean != null) {
                    mView.loadTaskSuccess(taskBean);
                }
            }

            @Override
            public void onFailed(String errorMsg) {
                mView.showError(errorMsg);
            }
        });
    }
}
