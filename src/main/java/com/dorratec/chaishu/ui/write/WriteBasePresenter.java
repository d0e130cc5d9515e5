/*
 * Fetches three kinds of data for the AI writing screens and passes the parsed results to the
 * view: a tool type's parameter list, one demo's text, and the demo list for a book category. Each
 * request goes through the shared HttpUtils instance and parses the JSON body with Gson. It then
 * calls either a success method on mView or showError. Empty results are handled unevenly: only
 * the parameter load reports them as an error, while an empty demo list or empty demo text is
 * dropped without any callback.
 */
package com.dorratec.chaishu.ui.write;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.HttpParams;
import com.dorratec.chaishu.base.BasePresenter;
import com.dorratec.chaishu.bean.AiWriteParamsBean;
import com.dorratec.chaishu.bean.WriteDemoBean;
import com.dorratec.chaishu.http.HttpApi;
import com.dorratec.chaishu.http.HttpListener;
import com.dorratec.chaishu.http.HttpUtils;

import java.util.List;

public class WriteBasePresenter extends BasePresenter<WriteBaseContract.View> implements WriteBaseContract.Presenter {

    public WriteBasePresenter(WriteBaseContract.View view) {
        super(view);
    }

    @Override
    public void loadParams(Context context, String type) {
        HttpParams params = new HttpParams("type", type);
        HttpUtils.getInstance().get(context, HttpApi.LOAD_AI_WRITE_PARAMS, params, "正在加载数据...", new HttpListener() {
            @Override
            public void onSuccess(String result) {
                // The TypeToken keeps the element type, so Gson builds AiWriteParamsBean objects
                // rather than generic maps.
                List<AiWriteParamsBean> aiWriteParamsBeans = new Gson().fromJson(result, new TypeToken<List<AiWriteParamsBean>>() {
                }.getType());
                // Gson returns null for an empty or "null" body; that and an empty list both count
                // as bad server data.
                if (aiWriteParamsBeans != null && !aiWriteParamsBeans.isEmpty()) {
                    mView.loadParamsSuccess(aiWriteParamsBeans);
                } else {
                    mView.showError("系统数据异常，请联系客服");
                }
            }

            @Override
            public void onFailed(String msg) {
                mView.showError(msg);
            }
        });
    }

    @Override
    public void loadContent(Context context, long demoId) {
        HttpParams params = new HttpParams();
        params.put("id", demoId);
        HttpUtils.getInstance().get(context, HttpApi.LOAD_BOOK_DEMO_CONTENT, params, "正在加载..", new HttpListener() {
            @Override
            public void onSuccess(String result) {
                // The body is a JSON string literal, so it is parsed as a String to strip the
                // quotes and unescape it; for example "\"a\\nb\"" becomes a, a newline, then b.
                String fromJson = new Gson().fromJson(result, String.class);
                // Null or empty text gets neither a success nor an error callback, so the view
                // keeps what it had.
                if (!TextUtils.isEmpty(fromJson)) {
                    mView.loadContentSuccess(fromJson);
                }
            }

            @Override
            public void onFailed(String msg) {
                mView.showError(msg);
            }
        });
    }

    @Override
    public void loadDemoList(Context context, String bookCategory) {
        HttpParams params = new HttpParams();
        params.put("type", bookCategory);
        // An empty progress message is passed here, where the other two calls pass a loading text.
        HttpUtils.getInstance().get(context, HttpApi.LOAD_BOOK_DEMO_LIST, params, "", new HttpListener() {
            @Override
            public void onSuccess(String result) {
                List<WriteDemoBean> writeDemoBeans = new Gson().fromJson(result, new TypeToken<List<WriteDemoBean>>() {
                }.getType());
                // An empty or null list is ignored without telling the view.
                if (writeDemoBeans != null && !writeDemoBeans.isEmpty()) {
                    mView.loadDemoListSuccess(writeDemoBeans);
                }
            }

            @Override
            public void onFailed(String msg) {
                mView.showError(msg);
            }
        });
    }
}
