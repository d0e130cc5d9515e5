/*
 * Runs the two network calls behind the chapter-result screen through HttpUtils and turns each
 * outcome into one call on the view. loadDetail sends chapterId as a GET parameter, parses the
 * response with Gson into a ChaiShuChapterBean and hands it over. chapterContentUpdate posts the
 * caller's map unchanged and reports success only. Every failure string goes straight to
 * showError.
 */
package com.dorratec.chaishu.ui.chaishu.chapterresult;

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
 * 功能：详情
 */
public class ChapterResultPresenter extends BasePresenter<ChapterResultContract.View> implements ChapterResultContract.Presenter {

    public ChapterResultPresenter(ChapterResultContract.View mView) {
        super(mView);
    }

    @Override
    public void loadDetail(Context mContext, long id) {
        HttpParams params = new HttpParams();
        params.put("chapterId", id);

        HttpUtils.getInstance().get(mContext, HttpApi.LOAD_CHAI_SHU_CHAPTER_DETAIL, params, "正在查询详情...", new HttpListener() {
            @Override
            public void onSuccess(String data) {
                // Gson returns null for empty input, which is the case the null check below
                // catches.
                ChaiShuChapterBean bean = new Gson().fromJson(data, ChaiShuChapterBean.class);
                if (bean != null) {
                    mView.loadDetailSuccess(bean);
                } else {
                    // An empty body is reported as having no content rather than as a failure.
                    mView.showError("暂无内容");
                }
            }

            @Override
            public void onFailed(String error) {
                mView.showError(error);
            }
        });
    }

    @Override
    public void chapterContentUpdate(Context mContext, Map map) {
        // The map is posted as built by the activity; nothing is added here.
        HttpUtils.getInstance().post(mContext, HttpApi.LOAD_CHAI_SHU_RESULT_UPDATE, map, "正在修改...",
                new HttpListener() {
                    @Override
                    public void onSuccess(String data) {
                        // The response body is ignored; only the success callback matters.
                        mView.chapterContentUpdateSuccess();
                    }

                    @Override
                    public void onFailed(String error) {
                        mView.showError(error);
                    }
                });
    }
}
