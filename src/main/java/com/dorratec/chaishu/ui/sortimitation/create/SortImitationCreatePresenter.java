/*
 * Runs the three network requests behind the create screen through HttpUtils, parses each
 * response's data with Gson and hands the result to the view. Each request has its own listener,
 * and every failure message goes straight to showError, which also hides the progress dialog on
 * the screen side.
 */
package com.dorratec.chaishu.ui.sortimitation.create;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.HttpParams;
import com.dorratec.chaishu.base.BasePresenter;
import com.dorratec.chaishu.bean.ApartResultBean;
import com.dorratec.chaishu.bean.SortImitationParamsBean;
import com.dorratec.chaishu.bean.WriteDemoBean;
import com.dorratec.chaishu.http.HttpApi;
import com.dorratec.chaishu.http.HttpListener;
import com.dorratec.chaishu.http.HttpUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SortImitationCreatePresenter extends BasePresenter<SortImitationCreateContract.View> implements SortImitationCreateContract.Presenter {
    public SortImitationCreatePresenter(SortImitationCreateContract.View view) {
        super(view);
    }

    @Override
    public void sortApart(Context context, String text, SortImitationParamsBean params) {
        // The body is a map with type fixed to 1, the source text and the parameter bean; the post
        // call is given the submitting message as its loading text.
        Map<String, Object> map = new HashMap<>();
        map.put("type", 1);
        map.put("text", text);
        map.put("params", params);

        HttpUtils.getInstance().post(context, HttpApi.LOAD_SORT_CHAI_SHU_APART, map, "正在提交", new HttpListener() {
            @Override
            public void onSuccess(String data) {
                // The response data is parsed into an ApartResultBean, whose log id and id the
                // view passes on to the next screen.
                ApartResultBean bean = new Gson().fromJson(data, ApartResultBean.class);
                mView.sortApartSuccess(bean);
            }

            @Override
            public void onFailed(String err) {
                mView.showError(err);
            }
        });
    }

    @Override
    public void loadContent(Context context, long id) {
        HttpParams params = new HttpParams();
        params.put("id", id);

        HttpUtils.getInstance().get(context, HttpApi.LOAD_BOOK_DEMO_CONTENT, params, "正在加载..", new HttpListener() {
            @Override
            public void onSuccess(String data) {
                // The data is parsed as a JSON string; a null or empty result triggers no
                // callback, so the editor keeps its current text.
                String content = new Gson().fromJson(data, String.class);
                if (!TextUtils.isEmpty(content)) {
                    mView.loadContentSuccess(content);
                }
            }

            @Override
            public void onFailed(String err) {
                mView.showError(err);
            }
        });
    }

    @Override
    public void loadDemoList(Context context) {
        HttpParams params = new HttpParams();
        // Requests the demos of type "novel_short" with an empty loading message.
        params.put("type", "novel_short");

        HttpUtils.getInstance().get(context, HttpApi.LOAD_BOOK_DEMO_LIST, params, "", new HttpListener() {
            @Override
            public void onSuccess(String data) {
                List<WriteDemoBean> list = new Gson().fromJson(data, new TypeToken<List<WriteDemoBean>>() {}.getType());
                // Only a null parse result skips the callback; an empty list still reaches the
                // adapter and clears it.
                if (list != null) {
                    mView.loadDemoListSuccess(list);
                }
            }

            @Override
            public void onFailed(String err) {
                mView.showError(err);
            }
        });
    }
}
