/*
 * Makes three HTTP calls through the shared HttpUtils instance, each with a progress message, and
 * parses the success body with Gson before passing the result to the view. The detail and chapter
 * lookups are GET requests keyed by the example id. The imitation submit is a POST of params built
 * by the caller. When a lookup parses to null, the view gets an error message instead of a success
 * callback, and transport failures pass errorMsg straight to showError.
 */
package com.dorratec.chaishu.ui.main.example.detail;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.HttpParams;
import com.dorratec.chaishu.base.BasePresenter;
import com.dorratec.chaishu.bean.ExampleBean;
import com.dorratec.chaishu.bean.ExampleChapterBean;
import com.dorratec.chaishu.http.HttpApi;
import com.dorratec.chaishu.http.HttpListener;
import com.dorratec.chaishu.http.HttpUtils;

import java.util.List;

public class ExampleDetailPresenter extends BasePresenter<ExampleDetailContract.View> implements ExampleDetailContract.Presenter {

    public ExampleDetailPresenter(ExampleDetailContract.View mView) {
        super(mView);
    }

    @Override
    public void loadDetail(Context context, long exampleId) {
        HttpParams params = new HttpParams();
        params.put("id", exampleId);
        HttpUtils.getInstance().get(context, HttpApi.LOAD_EXAMPLE_DETAIL, params, "正在获取数据..", new HttpListener() {
            @Override
            public void onSuccess(String rawJson) {
                // Gson yields null for an empty or JSON-null body, and that case is reported as a
                // data error.
                ExampleBean beans = new Gson().fromJson(rawJson, ExampleBean.class);
                if (beans != null) {
                    mView.loadDetailSuccess(beans);
                } else {
                    mView.showError("数据异常，请重试");
                }
            }

            @Override
            public void onFailed(String errorMsg) {
                mView.showError(errorMsg);
            }
        });
    }

    @Override
    public void loadChapters(Context context, long exampleId) {
        HttpParams params = new HttpParams();
        params.put("id", exampleId);
        params.put("pageNum", 1);
        // Page 1 with a page size of Integer.MAX_VALUE asks for every chapter in one page, so the
        // read-all action joins the whole book.
        params.put("pageSize", Integer.MAX_VALUE);
        HttpUtils.getInstance().get(context, HttpApi.LOAD_EXAMPLE_CHAPTER_LIST, params, "正在拼命查询...", new HttpListener() {
            @Override
            public void onSuccess(String rawJson) {
                // The TypeToken keeps the list's element type, so Gson builds ExampleChapterBean
                // objects.
                List<ExampleChapterBean> beans = new Gson().fromJson(rawJson, new TypeToken<List<ExampleChapterBean>>() {
                }.getType());
                if (beans != null) {
                    mView.loadChaptersSuccess(beans);
                } else {
                    mView.showError("未获取到细纲信息");
                }
            }

            @Override
            public void onFailed(String errorMsg) {
                mView.showError(errorMsg);
            }
        });
    }

    @Override
    public void imitationAll(Context context, HttpParams params) {
        HttpUtils.getInstance().post(context, HttpApi.LOAD_EXAMPLE_IMITATION_ALL, params, "正在提交...", new HttpListener() {
            @Override
            public void onSuccess(String rawJson) {
                // The success body is read as a bare JSON number, which is the new imitation id.
                long id = new Gson().fromJson(rawJson, long.class);
                mView.imitationAllSuccess(id);
            }

            @Override
            public void onFailed(String errorMsg) {
                mView.showError(errorMsg);
            }
        });
    }
}
