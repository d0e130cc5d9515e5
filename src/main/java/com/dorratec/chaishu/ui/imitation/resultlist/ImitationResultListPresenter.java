/*
 * Requests one page of chapter results for the given id, with the page size taken from the list
 * activity, and parses the JSON reply into a list. A non-empty list goes to loadResultListSuccess;
 * an empty or null list and a failed request both go to loadEmpty with the same page number, the
 * notice being a fixed message or the error text.
 */
package com.dorratec.chaishu.ui.imitation.resultlist;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.HttpParams;
import com.dorratec.chaishu.base.BasePresenter;
import com.dorratec.chaishu.bean.ImitationChapterBean;
import com.dorratec.chaishu.http.HttpApi;
import com.dorratec.chaishu.http.HttpListener;
import com.dorratec.chaishu.http.HttpUtils;

import java.util.List;

public class ImitationResultListPresenter extends BasePresenter<ImitationResultListContract.View> implements ImitationResultListContract.Presenter {

    public ImitationResultListPresenter(ImitationResultListContract.View mView) {
        super(mView);
    }

    @Override
    public void loadResultList(Context mContext, long chapterId, int pageNum) {
        HttpParams params = new HttpParams();
        params.put("id", chapterId);
        params.put("pageNum", pageNum);
        // Reading the activity's constant keeps the request size and the activity's no-more test
        // in step.
        params.put("pageSize", ImitationResultListActivity.IMITATION_RESULT_PAGE_SIZE);
        HttpUtils.getInstance().get(mContext, HttpApi.LOAD_IMITATION_CHAPTER_RESULT_LIST, params, "正在查询详情...", new HttpListener() {
            @Override
            public void onSuccess(String json) {
                List<ImitationChapterBean> imitationList = new Gson().fromJson(json, new TypeToken<List<ImitationChapterBean>>() {
                }.getType());
                if (imitationList != null && !imitationList.isEmpty()) {
                    mView.loadResultListSuccess(imitationList,pageNum);
                } else {
                    mView.loadEmpty("暂无内容",pageNum);
                }
            }

            @Override
            public void onFailed(String errorMsg) {
                mView.loadEmpty(errorMsg,pageNum);
            }
        });
    }
}
