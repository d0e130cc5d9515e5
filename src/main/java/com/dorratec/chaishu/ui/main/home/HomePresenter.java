/*
 * Fetches home-screen data over HTTP through HttpUtils, parses each JSON response with Gson and
 * passes the result to the view's matching callback. Every failure message goes to showError.
 * Banner lists always reach the view, empty ones included, while hot and categorised function
 * lists are dropped when null or empty. The task result is passed on unchecked, and a version
 * result only when it is non-null.
 */
package com.dorratec.chaishu.ui.main.home;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.HttpParams;
import com.dorratec.chaishu.base.BasePresenter;
import com.dorratec.chaishu.bean.AiWriteFunctionContentBean;
import com.dorratec.chaishu.bean.NewsBannerBean;
import com.dorratec.chaishu.bean.TaskBean;
import com.dorratec.chaishu.bean.UpdateEntity;
import com.dorratec.chaishu.http.HttpApi;
import com.dorratec.chaishu.http.HttpListener;
import com.dorratec.chaishu.http.HttpUtils;

import java.util.ArrayList;
import java.util.List;

public class HomePresenter extends BasePresenter<HomeContract.View> implements HomeContract.Presenter {
    public HomePresenter(HomeContract.View view) {
        super(view);
    }

    @Override
    public void loadBanner(Context context) {
        // Requests the banners for the "index" position.
        HttpParams httpParams = new HttpParams("position", "index");
        HttpUtils.getInstance().get(context, HttpApi.LOAD_NEWS_BANNER_LIST, httpParams, "", new HttpListener() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                List<NewsBannerBean> data = gson.fromJson(result, new TypeToken<List<NewsBannerBean>>() {
                }.getType());
                // A null or empty result becomes a fresh empty list, so the view always receives a
                // non-null list and the banner adapter is always set.
                if (data == null || data.isEmpty()) {
                    data = new ArrayList<>();
                }
                mView.loadBannerSuccess(data);
            }

            @Override
            public void onFailed(String result) {
                mView.showError(result);
            }
        }, false);
    }


    @Override
    public void updateVersion(Context context) {
        // Sends a fixed code value with the check. This is the only request here that passes a
        // loading message; the others pass an empty string.
        HttpParams httpParams = new HttpParams("code", Long.toString(9));
        HttpUtils.getInstance().get(context, HttpApi.CHECK_VERSION, httpParams, "正在检测更新..", new HttpListener() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                UpdateEntity data = gson.fromJson(result, UpdateEntity.class);
                if (data != null) {
                    mView.updateVersionSuccess(data);
                }
            }

            @Override
            public void onFailed(String result) {
                mView.showError(result);
            }
        }, false);
    }

    @Override
    public void loadTask(Context context) {
        HttpParams httpParams = new HttpParams();
        HttpUtils.getInstance().get(context, HttpApi.LOAD_CURRENT_TASK, httpParams, "", new HttpListener() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                // No null check here, because the view handles a null task by hiding its shortcut.
                TaskBean data = gson.fromJson(result, TaskBean.class);
                mView.loadTaskSuccess(data);
            }

            @Override
            public void onFailed(String result) {
                mView.showError(result);
            }
        }, false);
    }

    @Override
    public void loadHotFunction(Context context) {
        HttpParams httpParams = new HttpParams();
        HttpUtils.getInstance().get(context, HttpApi.LOAD_FUNCTION_HOT, httpParams, "", new HttpListener() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                List<AiWriteFunctionContentBean> data = gson.fromJson(result, new TypeToken<List<AiWriteFunctionContentBean>>() {
                }.getType());
                // An empty result is dropped so the view keeps its previous items.
                if (data != null && !data.isEmpty()) {
                    mView.loadHotFunctionSuccess(data);
                }
            }

            @Override
            public void onFailed(String result) {
                mView.showError(result);
            }
        }, false);
    }

    @Override
    public void loadFunction(Context context, int value) {
        HttpParams httpParams = new HttpParams();
        // Maps the section value to its category: 0 gives short_story, 1 gives start_story and 2
        // gives plot. Any other value sends the request with no category at all.
        if (value == 0) {
            httpParams.put("category", "short_story");
        } else if (value == 1) {
            httpParams.put("category", "start_story");
        } else if (value == 2) {
            httpParams.put("category", "plot");
        }
        HttpUtils.getInstance().get(context, HttpApi.LOAD_FUNCTION_LIST, httpParams, "", new HttpListener() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                List<AiWriteFunctionContentBean> data = gson.fromJson(result, new TypeToken<List<AiWriteFunctionContentBean>>() {
                }.getType());
                if (data != null && !data.isEmpty()) {
                    // The captured value travels back with the data, so loadFunctionSuccess
                    // updates the section that asked, whatever order the three responses arrive
                    // in.
                    mView.loadFunctionSuccess(data, value);
                }
            }

            @Override
            public void onFailed(String result) {
                mView.showError(result);
            }
        }, false);
    }

}
