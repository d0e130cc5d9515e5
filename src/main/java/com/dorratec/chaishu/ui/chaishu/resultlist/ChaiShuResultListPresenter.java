/*
 * Sends the result-list and imitate-all requests through HttpUtils and turns their JSON replies
 * into view callbacks. List replies that are null or empty go to loadEmpty, and non-empty ones go
 * to loadResultListSuccess. Each callback carries the requested page number back to the view.
 */
package com.dorratec.chaishu.ui.chaishu.resultlist;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.HttpParams;
import com.dorratec.chaishu.base.BasePresenter;
import com.dorratec.chaishu.bean.ChaiShuChapterBean;
import com.dorratec.chaishu.http.HttpApi;
import com.dorratec.chaishu.http.HttpListener;
import com.dorratec.chaishu.http.HttpUtils;

import java.util.List;

/**
 * 拆书结果列表 MVP
 */
public class ChaiShuResultListPresenter extends BasePresenter<ChaiShuResultListContract.View> implements ChaiShuResultListContract.Presenter {
    public ChaiShuResultListPresenter(ChaiShuResultListContract.View view) {
        super(view);
    }

    @Override
    public void loadResultList(Context context, long id, int pageNum) {
        HttpParams params = new HttpParams();
        params.put("id", id);
        // Status is fixed at 1 and pageSize at 16. The activity's no-more check also assumes 16
        // per page.
        params.put("status", 1);
        params.put("pageNum", pageNum);
        params.put("pageSize", 16);
        HttpUtils.getInstance().get(context, HttpApi.LOAD_CHAI_SHU_RESULT_LIST, params, "正在查询详情...", new HttpListener() {
            @Override
            public void onSuccess(String data) {
                List<ChaiShuChapterBean> list = new Gson().fromJson(data, new TypeToken<List<ChaiShuChapterBean>>() {
                }.getType());
                // Gson yields null for an absent body, so both null and an empty array count as no
                // content for this page.
                if (list == null || list.isEmpty()) {
                    mView.loadEmpty("暂无内容", pageNum);
                } else {
                    mView.loadResultListSuccess(list, pageNum);
                }
            }

            @Override
            public void onFailed(String msg) {
                // A failed request also goes to loadEmpty, so a failed page 1 shows the error text
                // in the empty view.
                mView.loadEmpty(msg, pageNum);
            }
        });
    }

    @Override
    public void imitationAll(Context context, HttpParams body) {
        HttpUtils.getInstance().post(context, HttpApi.LOAD_CHAI_SHU_IMITATION_ALL, body, "正在提交...", new HttpListener() {
            @Override
            public void onSuccess(String data) {
                // The reply body is read as a bare JSON number: the id of the new imitation
                // record.
                long id = new Gson().fromJson(data, long.class);
                mView.imitationAllSuccess(id);
            }

            @Override
            public void onFailed(String msg) {
                // On failure only a message is shown; the popup and list state are left as they
                // were.
                mView.showError(msg);
            }
        });
    }
}
