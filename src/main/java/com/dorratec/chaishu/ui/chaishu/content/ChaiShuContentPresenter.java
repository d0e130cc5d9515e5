/*
 * Handles the network side of the chapter-content screen through HttpUtils. loadDetail sends
 * chapterId as a GET parameter, parses the response into a ChaiShuChapterBean with Gson and passes
 * it to the view. uploadContent posts the activity's map unchanged and reports success without
 * reading the response. Failures in either call reach the view as an error string through
 * showError.
 */
package com.dorratec.chaishu.ui.chaishu.content;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.dorratec.chaishu.base.BasePresenter;
import com.dorratec.chaishu.bean.ChaiShuChapterBean;
import com.dorratec.chaishu.http.HttpApi;
import com.dorratec.chaishu.http.HttpListener;
import com.dorratec.chaishu.http.HttpUtils;

import java.util.Map;

/**
 * 功能：正文内容
 */
public class ChaiShuContentPresenter extends BasePresenter<ChaiShuContentContract.View> implements ChaiShuContentContract.Presenter {

    public ChaiShuContentPresenter(ChaiShuContentContract.View mView) {
        super(mView);
    }

    @Override
    public void loadDetail(Context mContext, long id) {
        HttpParams params = new HttpParams();
        params.put("chapterId", id);

        HttpUtils.getInstance().get(mContext, HttpApi.LOAD_CHAI_SHU_CONTENT_DETAIL, params, "正在查询", new HttpListener() {
            @Override
            public void onSuccess(String data) {
                ChaiShuChapterBean bean = new Gson().fromJson(data, ChaiShuChapterBean.class);
                // The parsed bean is passed on as is, with no null check here.
                mView.loadDetailSuccess(bean);
            }

            @Override
            public void onFailed(String error) {
                mView.showError(error);
            }
        });
    }

    @Override
    public void uploadContent(Context mContext, Map map) {
        HttpUtils.getInstance().post(mContext, HttpApi.LOAD_CHAI_SHU_CONTENT_UPDATE, map, "正在提交",
                new HttpListener() {
                    @Override
                    public void onSuccess(String data) {
                        // Only success is signalled; the response body is not read.
                        mView.uploadContentSuccess();
                    }

                    @Override
                    public void onFailed(String error) {
                        mView.showError(error);
                    }
                });
    }
}
