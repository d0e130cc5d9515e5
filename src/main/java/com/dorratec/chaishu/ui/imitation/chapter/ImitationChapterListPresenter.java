/*
 * Presenter for the imitation chapter list screen, turning view requests into HTTP calls and
 * passing parsed results back through mView, the view held by BasePresenter. Each method builds
 * its own HttpParams, calls HttpUtils get or post with an anonymous HttpListener, and parses the
 * response string with a new Gson instance. No state is kept between calls, so requests are
 * independent and may run in any order. Failures go either to onShowEmptyView, for the chapter
 * list, or to showError. The two submit paths also send one error message to imitationSubmitError.
 */
package com.dorratec.chaishu.ui.imitation.chapter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.HttpParams;
import com.dorratec.chaishu.base.BasePresenter;
import com.dorratec.chaishu.bean.ImitationChapterBean;
import com.dorratec.chaishu.bean.ImitationRecordBean;
import com.dorratec.chaishu.http.HttpApi;
import com.dorratec.chaishu.http.HttpListener;
import com.dorratec.chaishu.http.HttpUtils;

import java.lang.reflect.Type;
import java.util.List;

public class ImitationChapterListPresenter extends BasePresenter<ImitationChapterListContract.View>
        implements ImitationChapterListContract.Presenter {
    public ImitationChapterListPresenter(ImitationChapterListContract.View view) {
        super(view);
    }

    @Override
    public void loadChapter(Context context, long id) {
        HttpParams params = new HttpParams();
        params.put("id", id);
        params.put("pageNum", 1);
        // pageNum 1 with pageSize Integer.MAX_VALUE asks for every chapter in a single page, so
        // this screen never pages further.
        params.put("pageSize", Integer.MAX_VALUE);
        HttpUtils.getInstance().get(context, HttpApi.LOAD_IMITATION_CHAPTER_LIST, params, "", new HttpListener() {
            @Override
            public void onSuccess(String response) {
                // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
                // ImitationChapterBean objects instead of generic maps.
                Type type = new TypeToken<List<ImitationChapterBean>>() {}.getType();
                List<ImitationChapterBean> beans = new Gson().fromJson(response, type);
                // Gson returns null for an empty body, so both a missing body and an empty array
                // show the placeholder empty view.
                if (beans == null || beans.isEmpty()) {
                    mView.onShowEmptyView("暂无内容");
                } else {
                    mView.loadChapterSuccess(beans);
                }

            }

            @Override
            public void onFailed(String errMsg) {
                // A network failure reuses the empty view, showing the error text where the
                // placeholder would be.
                mView.onShowEmptyView(errMsg);
            }
        });
    }

    @Override
    public void loadBookDetail(Context context, long id) {
        HttpParams params = new HttpParams();
        params.put("id", id);
        HttpUtils.getInstance().get(context, HttpApi.LOAD_IMITATION_APART_DETAIL, params, "", new HttpListener() {
            @Override
            public void onSuccess(String response) {
                ImitationRecordBean bean = new Gson().fromJson(response, ImitationRecordBean.class);
                // A null result is dropped without any callback, so the view gets neither success
                // nor error.
                if (bean != null) {
                    mView.loadBookDetailSuccess(bean);
                }
            }

            @Override
            public void onFailed(String errMsg) {
                mView.showError(errMsg);
            }
        });
    }

    @Override
    public void imitationSubmit(Context context, long id) {
        HttpParams params = new HttpParams();
        params.put("id", id);
        HttpUtils.getInstance().post(context, HttpApi.LOAD_IMITATION_SUBMIT, params, "正在拆书..", new HttpListener() {
            @Override
            public void onSuccess(String response) {
                // The body is a bare JSON number, and that number is what the view receives as
                // asyncId.
                long asyncId = new Gson().fromJson(response, Long.class);
                mView.imitationSubmitSuccess(asyncId);
            }

            @Override
            public void onFailed(String errMsg) {
                // Only errors whose text contains 字符不足 go to imitationSubmitError, so the view can
                // handle that case apart from generic toasts.
                if (errMsg.contains("字符不足")) {
                    mView.imitationSubmitError(errMsg);
                } else {
                    mView.showError(errMsg);
                }
            }
        });
    }

    /**
     * Mirrors imitationSubmit but keys the request by resultId and hits a separate endpoint. Both
     * report through the same view callbacks, so the view cannot tell which submit succeeded.
     */
    @Override
    public void imitationOneSubmit(Context context, long resultId) {
        HttpParams params = new HttpParams();
        params.put("resultId", resultId);
        HttpUtils.getInstance().post(context, HttpApi.LOAD_IMITATION_ONE_SUBMIT, params, "正在仿写..", new HttpListener() {
            @Override
            public void onSuccess(String response) {
                long asyncId = new Gson().fromJson(response, Long.class);
                mView.imitationSubmitSuccess(asyncId);
            }

            @Override
            public void onFailed(String errMsg) {
                if (errMsg.contains("字符不足")) {
                    mView.imitationSubmitError(errMsg);
                } else {
                    mView.showError(errMsg);
                }
            }
        });
    }

    @Override
    public void loadParams(Context context, long id) {
        HttpParams params = new HttpParams();
        params.put("id", id);
        HttpUtils.getInstance().get(context, HttpApi.LOAD_IMITATION_PARAMS, params, "正在拼命查询中..", new HttpListener() {
            @Override
            public void onSuccess(String response) {
                // The body is parsed into the nested ImitationParams type. A null parse becomes a
                // retry message instead of a silent drop.
                ImitationRecordBean.ImitationParams data = new Gson().fromJson(response,ImitationRecordBean.ImitationParams.class);
                if (data != null) {
                    mView.loadParamsSuccess(data);
                } else {
                    mView.showError("没有获取到参数信息，请重试~");
                }
            }

            @Override
            public void onFailed(String errMsg) {
                mView.showError(errMsg);
            }
        });
    }

    /**
     * The caller builds the full parameter set and it is posted unchanged. The response body is
     * ignored, and any success simply calls updateParamsSuccess.
     */
    @Override
    public void updateParams(Context context, HttpParams params) {
        HttpUtils.getInstance().post(context, HttpApi.LOAD_IMITATION_PARAMS_UPDATE, params, "正在提交..", new HttpListener() {
            @Override
            public void onSuccess(String response) {
                mView.updateParamsSuccess();
            }

            @Override
            public void onFailed(String errMsg) {
                mView.showError(errMsg);
            }
        });
    }


}
