/*
 * Makes the outline screen's two requests through the shared HttpUtils instance and passes results
 * to the view. mimicOutline posts the caller's parameters and reads the reply as a single long
 * task id. loadParams fetches a chapter's stored parameters, with status fixed at 2, into
 * SortImitationParamsBean. A failure in either request is shown through showError.
 */
package com.dorratec.chaishu.ui.sortchaishu.outline;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.dorratec.chaishu.base.BasePresenter;
import com.dorratec.chaishu.bean.SortImitationParamsBean;
import com.dorratec.chaishu.http.HttpApi;
import com.dorratec.chaishu.http.HttpListener;
import com.dorratec.chaishu.http.HttpUtils;

public class SortChaiShuOutlinePresenter extends BasePresenter<SortChaiShuOutlineContract.View> implements SortChaiShuOutlineContract.Presenter {

    public SortChaiShuOutlinePresenter(SortChaiShuOutlineContract.View view) {
        super(view);
    }

    @Override
    public void mimicOutline(Context context, HttpParams params) {
        HttpUtils.getInstance().post(context, HttpApi.LOAD_SORT_CHAI_SHU_IMITATION, params, "正在提交...", new HttpListener() {
            @Override
            public void onSuccess(String response) {
                // The body must be a bare JSON number; for example, 1024 yields task id 1024. Any
                // other shape makes Gson throw before the view is called.
                long id = new Gson().fromJson(response, long.class);

                mView.mimicOutlineSuccess(id);
            }

            @Override
            public void onFailed(String msg) {
                mView.showError(msg);
            }
        });
    }

    @Override
    public void loadParams(Context context, long id) {
        HttpParams params = new HttpParams();
        params.put("id", id);
        params.put("status", 2);

        HttpUtils.getInstance().get(context, HttpApi.LOAD_SORT_IMITATION_PARAMS, params, "正在查询详情...", new HttpListener() {
            @Override
            public void onSuccess(String response) {
                // Parsed as a whole object, and the view reads only its plot.
                SortImitationParamsBean bean = new Gson().fromJson(response, SortImitationParamsBean.class);

                mView.loadParamsSuccess(bean);
            }

            @Override
            public void onFailed(String msg) {
                mView.showError(msg);
            }
        });
    }
}
