/*
 * Presenter for the content step: it posts mimic-content requests and fetches stored imitation
 * parameters, then hands each result back to the bound view. Both methods go through the shared
 * HttpUtils singleton with a progress message and parse the response body with Gson. Success goes
 * to a view callback specific to the call, and failure goes to showError.
 */
package com.dorratec.chaishu.ui.sortchaishu.content;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.dorratec.chaishu.base.BasePresenter;
import com.dorratec.chaishu.bean.SortImitationParamsBean;
import com.dorratec.chaishu.http.HttpApi;
import com.dorratec.chaishu.http.HttpListener;
import com.dorratec.chaishu.http.HttpUtils;

public class SortChaiShuContentPresenter extends BasePresenter<SortChaiShuContentContract.View>
        implements SortChaiShuContentContract.Presenter {
    public SortChaiShuContentPresenter(SortChaiShuContentContract.View mView) {
        super(mView);
    }

    @Override
    public void mimicContent(Context context, HttpParams params) {
        HttpUtils.getInstance().post(context, HttpApi.LOAD_SORT_CHAI_SHU_CONTENT, params, "正在提交...", new HttpListener() {
            @Override
            public void onSuccess(String response) {
                // The body is expected to be a bare JSON number, which Gson parses straight into a
                // primitive long id for the view.
                long id = new Gson().fromJson(response, long.class);
                mView.mimicContentSuccess(id);
            }

            @Override
            public void onFailed(String message) {
                mView.showError(message);
            }
        });
    }

    @Override
    public void loadParams(Context context, long id) {
        HttpParams params = new HttpParams();
        params.put("id", id);
        // Every lookup sends the fixed status 3 with the id, so only the id differs between calls.
        params.put("status", 3);
        HttpUtils.getInstance().get(context, HttpApi.LOAD_SORT_IMITATION_PARAMS, params, "正在查询详情...", new HttpListener() {
            @Override
            public void onSuccess(String response) {
                // The whole parameter object is parsed in one step and passed to the view
                // unchanged.
                SortImitationParamsBean bean = new Gson().fromJson(response, SortImitationParamsBean.class);
                mView.loadParamsSuccess(bean);
            }

            @Override
            public void onFailed(String message) {
                mView.showError(message);
            }
        });
    }
}
