/*
 * Performs the creation screen's network calls through HttpUtils and parses the response bodies
 * with Gson. Results go back through mView. initBooks creates a record from a title and returns
 * its id. uploadBooks sends one batch of chapters for that id. loadDemoList and loadContent fill
 * the sample list and the input box. Every failure goes to showError except upload failures, which
 * go to uploadBooksError.
 */
package com.dorratec.chaishu.ui.chaishu.create;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.HttpParams;
import com.dorratec.chaishu.base.BasePresenter;
import com.dorratec.chaishu.bean.WriteDemoBean;
import com.dorratec.chaishu.http.HttpApi;
import com.dorratec.chaishu.http.HttpListener;
import com.dorratec.chaishu.http.HttpUtils;
import com.dorratec.chaishu.util.FileChaiShuUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChaiShuCreatePresenter extends BasePresenter<ChaiShuCreateContract.View> implements ChaiShuCreateContract.Presenter {

    public ChaiShuCreatePresenter(ChaiShuCreateContract.View view) {
        super(view);
    }

    @Override
    public void initBooks(Context context, String title) {
        HttpParams params = new HttpParams("title", title);
        HttpUtils.getInstance().post(context, HttpApi.LOAD_CHAI_SHU_INIT, params, "", new HttpListener() {
            @Override
            public void onSuccess(String body) {
                // The body is parsed as a bare JSON number, so "1024" yields record id 1024.
                long id = new Gson().fromJson(body, long.class);
                mView.initBooksSuccess(id);
            }

            @Override
            public void onFailed(String errMsg) {
                mView.showError(errMsg);
            }
        });
    }

    @Override
    public void uploadBooks(Context context, long id, List<FileChaiShuUtils.ChaiShuContentBean> list) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("chapters", list);
        HttpUtils.getInstance().post(context, HttpApi.LOAD_CHAI_SHU_UPLOAD, params, "", new HttpListener() {
            @Override
            public void onSuccess(String body) {
                // The id from the request is passed back unchanged, so the view's next uploadStart
                // keeps using the same record.
                mView.uploadBooksSuccess(id);
            }

            @Override
            public void onFailed(String errMsg) {
                mView.uploadBooksError(errMsg);
            }
        });
    }

    @Override
    public void loadContent(Context context, long id) {
        HttpParams params = new HttpParams();
        params.put("id", id);
        HttpUtils.getInstance().get(context, HttpApi.LOAD_BOOK_DEMO_CONTENT, params, "正在加载..", new HttpListener() {
            @Override
            public void onSuccess(String body) {
                // The body is a JSON string. Gson gives null for an empty body, and a null or
                // empty result is skipped, so the input box is not cleared.
                String content = new Gson().fromJson(body, String.class);
                if (!TextUtils.isEmpty(content)) {
                    mView.loadContentSuccess(content);
                }
            }

            @Override
            public void onFailed(String errMsg) {
                mView.showError(errMsg);
            }
        });

    }


    @Override
    public void loadDemoList(Context context) {
        HttpParams params = new HttpParams();
        params.put("type", "novel_long");
        HttpUtils.getInstance().get(context, HttpApi.LOAD_BOOK_DEMO_LIST, params, "", new HttpListener() {
            @Override
            public void onSuccess(String body) {
                // A TypeToken keeps the generic list type for Gson. A null result, such as from an
                // empty body, leaves the adapter unchanged.
                List<WriteDemoBean> list = new Gson().fromJson(body, new TypeToken<List<WriteDemoBean>>() {
                }.getType());
                if (list != null) {
                    mView.loadDemoListSuccess(list);
                }
            }

            @Override
            public void onFailed(String errMsg) {
                mView.showError(errMsg);
            }
        });
    }
}
