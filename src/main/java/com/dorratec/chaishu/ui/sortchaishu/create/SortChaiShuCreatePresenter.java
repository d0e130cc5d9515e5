/*
 * Presenter for the creation screen: each method builds its request parameters, calls the shared
 * HttpUtils singleton, parses the JSON body with Gson and forwards the result to the view. On
 * failure it passes the message to showError. sortApart posts the text for analysis, loadDemoList
 * fetches short-novel samples, and loadContent fetches one sample's full text by id.
 */
package com.dorratec.chaishu.ui.sortchaishu.create;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.HttpParams;
import com.dorratec.chaishu.base.BasePresenter;
import com.dorratec.chaishu.bean.ApartResultBean;
import com.dorratec.chaishu.bean.WriteDemoBean;
import com.dorratec.chaishu.http.HttpApi;
import com.dorratec.chaishu.http.HttpListener;
import com.dorratec.chaishu.http.HttpUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SortChaiShuCreatePresenter extends BasePresenter<SortChaiShuCreateContract.View>
        implements SortChaiShuCreateContract.Presenter {
    public SortChaiShuCreatePresenter(SortChaiShuCreateContract.View mView) {
        super(mView);
    }

    @Override
    public void sortApart(Context context, String content) {
        // The POST body is built from a plain map, unlike the HttpParams used by the GET calls.
        // The type is fixed at 0, and text carries the whole input.
        Map<String, Object> params = new HashMap<>();
        params.put("type", 0);
        params.put("text", content);
        HttpUtils.getInstance().post(context, HttpApi.LOAD_SORT_CHAI_SHU_APART, params, "", new HttpListener() {
            @Override
            public void onSuccess(String response) {
                ApartResultBean bean = new Gson().fromJson(response, ApartResultBean.class);
                mView.sortApartSuccess(bean);
            }

            @Override
            public void onFailed(String message) {
                mView.showError(message);
            }
        });
    }

    @Override
    public void loadContent(Context context, long id) {
        HttpParams params = new HttpParams();
        params.put("id", id);
        HttpUtils.getInstance().get(context, HttpApi.LOAD_BOOK_DEMO_CONTENT, params, "正在加载..", new HttpListener() {
            @Override
            public void onSuccess(String response) {
                // The body is a JSON string literal; a null or empty result is dropped without a
                // view callback, so the editor keeps its current text.
                String str = new Gson().fromJson(response, String.class);
                if (!TextUtils.isEmpty(str)) {
                    mView.loadContentSuccess(str);
                }
            }

            @Override
            public void onFailed(String message) {
                mView.showError(message);
            }
        });
    }

    @Override
    public void loadDemoList(Context context) {
        HttpParams params = new HttpParams();
        params.put("type", "novel_short");
        HttpUtils.getInstance().get(context, HttpApi.LOAD_BOOK_DEMO_LIST, params, "", new HttpListener() {
            @Override
            public void onSuccess(String response) {
                // TypeToken keeps the generic element type, which a plain class literal cannot
                // carry; a JSON null body yields null, and then the adapter is left untouched.
                List<WriteDemoBean> list = new Gson().fromJson(response, new TypeToken<List<WriteDemoBean>>() {
                }.getType());

                if (list != null) {
                    mView.loadDemoListSuccess(list);
                }
            }

            @Override
            public void onFailed(String message) {
                mView.showError(message);
            }
        });
    }
}
