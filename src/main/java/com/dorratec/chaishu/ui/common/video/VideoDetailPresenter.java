package com.dorratec.chaishu.ui.common.video;

import android.content.Context;

import com.dorratec.chaishu.base.BasePresenter;
import com.dorratec.chaishu.http.HttpApi;
import com.dorratec.chaishu.http.HttpListener;
import com.dorratec.chaishu.http.HttpUtils;
import com.lzy.okgo.model.HttpParams;

/**
 * 教程视频：打开时记录一次浏览（与网页教程同一接口）。
 */
public class VideoDetailPresenter extends BasePresenter<VideoDetailContract.View> implements VideoDetailContract.Presenter {

    public VideoDetailPresenter(VideoDetailContract.View view) {
        super(view);
    }

    /**
     * id -1 means the screen was opened without a tutorial id: nothing is sent. Otherwise the view
     * is counted and the answer (the view count as text) goes to loadDetailSuccess.
     */
    @Override
    public void loadDetail(Context context, long id) {
        if (id == -1) {
            return;
        }
        HttpParams params = new HttpParams();
        params.put("id", id);
        HttpUtils.getInstance().get(context, HttpApi.LOAD_AI_CHUANG_YE_RECORD_ADD, params, "", new HttpListener() {
            @Override
            public void onSuccess(String result) {
                mView.loadDetailSuccess(result);
            }

            @Override
            public void onFailed(String msg) {
                mView.showError(msg);
            }
        });
    }
}
