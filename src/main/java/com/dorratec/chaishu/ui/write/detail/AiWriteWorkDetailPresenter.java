/*
 * Loads one saved writing work by id and, separately, the input descriptions of the tool that
 * produced it, handing each to AiWriteWorkDetailContract.View. Both are GET requests through
 * HttpUtils whose JSON answers are parsed with Gson. The two calls share no state, so the view may
 * make them in either order.
 */
package com.dorratec.chaishu.ui.write.detail;

import android.content.Context;

import com.dorratec.chaishu.base.BasePresenter;
import com.dorratec.chaishu.bean.AiWriteParamsBean;
import com.dorratec.chaishu.bean.AiWriteWorkBean;
import com.dorratec.chaishu.http.HttpApi;
import com.dorratec.chaishu.http.HttpListener;
import com.dorratec.chaishu.http.HttpUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.HttpParams;

import java.util.List;

/**
 * 作品详情：读取保存的作品及其工具的参数说明。
 */
public class AiWriteWorkDetailPresenter extends BasePresenter<AiWriteWorkDetailContract.View> implements AiWriteWorkDetailContract.Presenter {

    public AiWriteWorkDetailPresenter(AiWriteWorkDetailContract.View view) {
        super(view);
    }

    @Override
    public void loadDetail(Context mContext, long id) {
        // -1 is taken as no id, so no request is sent and the view gets the same not-found message
        // as for an empty answer.
        if (id == -1) {
            mView.showError("作品不存在");
            return;
        }
        HttpParams params = new HttpParams();
        params.put("id", id);
        HttpUtils.getInstance().get(mContext, HttpApi.LOAD_AI_WRITE_DETAIL, params, "正在获取数据..", new HttpListener() {
            @Override
            public void onSuccess(String result) {
                // A body of "null" parses to null and is shown as a missing work.
                AiWriteWorkBean bean = new Gson().fromJson(result, AiWriteWorkBean.class);
                if (bean != null) {
                    mView.loadDetailSuccess(bean);
                } else {
                    mView.showError("作品不存在");
                }
            }

            @Override
            public void onFailed(String msg) {
                mView.showError(msg);
            }
        });
    }

    /**
     * The labels of the tool's inputs, the same list the tool's input screen loads.
     */
    @Override
    public void loadParams(Context mContext, String input_key) {
        // input_key goes out as the "type" parameter, the same parameter name the work list sends
        // for its tool.
        HttpParams params = new HttpParams("type", input_key);
        HttpUtils.getInstance().get(mContext, HttpApi.LOAD_AI_WRITE_PARAMS, params, "", new HttpListener() {
            @Override
            public void onSuccess(String result) {
                List<AiWriteParamsBean> beans = new Gson().fromJson(result, new TypeToken<List<AiWriteParamsBean>>() {
                }.getType());
                // A null or empty list calls nothing on the view, which keeps whatever it showed
                // before; only a request failure reports an error.
                if (beans != null && !beans.isEmpty()) {
                    mView.loadParamsSuccess(beans);
                }
            }

            @Override
            public void onFailed(String msg) {
                mView.showError(msg);
            }
        });
    }
}
