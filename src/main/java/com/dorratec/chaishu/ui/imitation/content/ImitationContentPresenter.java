/*
 * Presenter for the chapter content screen; it sends HTTP calls through HttpUtils and routes each
 * result back to the view. loadDetail sends a GET for one result by id and parses the response
 * string into an ImitationChapterBean with Gson. uploadContent POSTs the given map as it is.
 * Failures from either call go to the view's showError.
 */
package com.dorratec.chaishu.ui.imitation.content;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.dorratec.chaishu.base.BasePresenter;
import com.dorratec.chaishu.bean.ImitationChapterBean;
import com.dorratec.chaishu.http.HttpApi;
import com.dorratec.chaishu.http.HttpListener;
import com.dorratec.chaishu.http.HttpUtils;

import java.util.Map;

public class ImitationContentPresenter extends BasePresenter<ImitationContentContract.View> implements ImitationContentContract.Presenter {

    public ImitationContentPresenter(ImitationContentContract.View view) {
        super(view);
    }

    @Override
    public void loadDetail(Context ctx, long taskId) {
        HttpParams params = new HttpParams();
        // The id is sent under the key taskId.
        params.put("taskId", taskId);
        HttpUtils.getInstance().get(ctx, HttpApi.LOAD_IMITATION_ONE_RESULT, params, "正在查询详情...", new HttpListener() {
            @Override
            public void onSuccess(String object) {
                ImitationChapterBean download = new Gson().fromJson(object, ImitationChapterBean.class);
                // Gson returns null for empty input, which is reported to the user as no content
                // instead of passing null to the view.
                if (download != null) {
                    mView.loadDetailSuccess(download);
                } else {
                    mView.showError("暂无内容");
                }
            }

            @Override
            public void onFailed(String errMsg) {
                mView.showError(errMsg);
            }
        });
    }

    @Override
    public void uploadContent(Context ctx, Map<String, Object> param) {
        // The map is sent as given; the activity puts id and text in it.
        HttpUtils.getInstance().post(ctx, HttpApi.LOAD_IMITATION_CONTENT_UPDATE, param, "正在提交", new HttpListener() {
            @Override
            public void onSuccess(String object) {
                mView.uploadContentSuccess();
            }

            @Override
            public void onFailed(String errMsg) {
                mView.showError(errMsg);
            }
        });
    }

}
