/*
 * Sends the detail screen's network requests through the shared HttpUtils singleton and turns each
 * reply into a call on the view held as mView. Write actions go out as POSTs: chapter delete,
 * whole-book split, single-chapter split, custom split and rename. The chapter list and the book
 * detail are fetched with GET. Replies are read with Gson: split requests return a bare long, the
 * chapter list a JSON array and the detail a single object. No fields are kept, so each request
 * stands alone and may be issued in any order.
 */
package com.dorratec.chaishu.ui.chaishu.detail;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.HttpParams;
import com.dorratec.chaishu.base.BasePresenter;
import com.dorratec.chaishu.bean.ChaiShuChapterBean;
import com.dorratec.chaishu.bean.ChaiShuListBean;
import com.dorratec.chaishu.http.HttpApi;
import com.dorratec.chaishu.http.HttpListener;
import com.dorratec.chaishu.http.HttpUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChaiShuDetailPresenter extends BasePresenter<ChaiShuDetailContract.View> implements ChaiShuDetailContract.Presenter{

    public ChaiShuDetailPresenter(ChaiShuDetailContract.View view) {
        super(view);
    }

    @Override
    public void delete(Context context, long id,int position) {
        HttpParams params = new HttpParams();
        // The chapter's id goes under chapterId; position is never sent and is only handed back
        // unchanged to deleteSuccess.
        params.put("chapterId",id);
        HttpUtils.getInstance().post(context, HttpApi.LOAD_CHAI_SHU_CHAPTER_DELETE, params, "正在删除数据..", new HttpListener() {
            @Override
            public void onSuccess(String result) {
                mView.deleteSuccess(position);
            }

            @Override
            public void onFailed(String message) {
                mView.showError(message);
            }
        });
    }

    @Override
    public void chaiShuSubmit(Context context, long id) {
        HttpParams params = new HttpParams();
        params.put("id",id);
        HttpUtils.getInstance().post(context, HttpApi.LOAD_CHAI_SHU_WHOLE, params, "正在拆书..", new HttpListener() {
            @Override
            public void onSuccess(String result) {
                // The body is parsed as a bare JSON number into a long, and that value is what
                // chaiShuSubmitSuccess receives.
                long id = new Gson().fromJson(result, Long.class);
                mView.chaiShuSubmitSuccess(id);
            }

            @Override
            public void onFailed(String message) {
                // Messages containing 字符不足 (not enough characters) go to chaiShuSubmitError so the
                // view can treat that case apart from other failures, which use showError.
                if(message.contains("字符不足"))
                    mView.chaiShuSubmitError(message);
                else
                    mView.showError(message);
            }
        });
    }

    @Override
    public void chaiShuOneSubmit(Context context, long id) {
        HttpParams params = new HttpParams();
        // Unlike chaiShuSubmit, the id here is sent as chapterId, but success and failure are
        // handled the same way.
        params.put("chapterId",id);
        HttpUtils.getInstance().post(context, HttpApi.LOAD_CHAI_SHU_ONE_SUBMIT, params, "正在拆书..", new HttpListener() {
            @Override
            public void onSuccess(String result) {
                long ids = new Gson().fromJson(result, Long.class);
                mView.chaiShuSubmitSuccess(ids);
            }

            @Override
            public void onFailed(String message) {
                if(message.contains("字符不足"))
                    mView.chaiShuSubmitError(message);
                else
                    mView.showError(message);
            }
        });
    }

    @Override
    public void chaiShuCustomizeSubmit(Context context, Map parameters) {
        // The caller-built map is posted as it is, so its keys must already match what this
        // endpoint expects.
        HttpUtils.getInstance().post(context, HttpApi.LOAD_CHAI_SHU_CUSTOMIZE_SUBMIT, parameters, "正在拆书..", new HttpListener() {
            @Override
            public void onSuccess(String result) {
                long id = new Gson().fromJson(result, Long.class);
                mView.chaiShuSubmitSuccess(id);
            }

            @Override
            public void onFailed(String message) {
                if(message.contains("字符不足"))
                    mView.chaiShuSubmitError(message);
                else
                    mView.showError(message);
            }
        });
    }

    @Override
    public void updateName(Context context, long id, String title) {
        Map parameters = new HashMap();
        parameters.put("id",id);
        parameters.put("title",title);
        HttpUtils.getInstance().post(context, HttpApi.LOAD_CHAI_SHU_NAME_UPDATE, parameters, "正在修改..", new HttpListener() {
            @Override
            public void onSuccess(String result) {
                // On success the view gets back the title that was sent, not a value read from the
                // reply.
                mView.updateNameSuccess(title);
            }

            @Override
            public void onFailed(String message) {
                mView.showError(message);
            }
        });
    }

    @Override
    public void loadChapter(Context context, long id, int status) {
        HttpParams params = new HttpParams();
        params.put("id",id);
        // Page 1 with a page size of Integer.MAX_VALUE asks for every chapter in a single page.
        params.put("pageNum",1);
        params.put("pageSize",Integer.MAX_VALUE);
        // A status of -2 means no filter: loadChapter(ctx, 5, -2) sends only id, pageNum and
        // pageSize, while a status of 1 also adds status=1.
        if(status != -2)
            params.put("status",status);
        HttpUtils.getInstance().get(context, HttpApi.LOAD_CHAI_SHU_CHAPTER_LIST, params, "", new HttpListener() {
            @Override
            public void onSuccess(String result) {
                List<ChaiShuChapterBean> list = new Gson().fromJson(result, new TypeToken<List<ChaiShuChapterBean>>() {
                }.getType());
                // A null or empty array shows the empty view rather than an empty list; a failed
                // request also ends in the empty view, carrying its message.
                if(list != null && !list.isEmpty())
                    mView.loadChapterSuccess(list);
                else
                    mView.onShowEmptyView("暂无内容");
            }

            @Override
            public void onFailed(String message) {
                mView.onShowEmptyView(message);
            }
        });
    }

    @Override
    public void loadBookDetail(Context context, long id) {
        HttpParams params = new HttpParams();
        params.put("id",id);
        HttpUtils.getInstance().get(context, HttpApi.LOAD_CHAI_SHU_APART_DETAIL, params, "", new HttpListener() {
            @Override
            public void onSuccess(String result) {
                ChaiShuListBean bean = new Gson().fromJson(result, ChaiShuListBean.class);
                // A null parse result is dropped, so the view gets neither success nor error for
                // it.
                if(bean != null)
                    mView.loadBookDetailSuccess(bean);
            }

            @Override
            public void onFailed(String message) {
                mView.showError(message);
            }
        });
    }
}
