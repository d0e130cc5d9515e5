/*
 * Presenter behind the result screen, making two independent requests whose outcomes reach the
 * view through mView. loadDetail sends a GET keyed by taskId and parses the body into an
 * ImitationChapterBean. A non-null bean goes to loadDetailSuccess, and a null one becomes a "no
 * content" message. chapterContentUpdate posts whatever map the caller built and calls
 * chapterContentUpdateSuccess without reading the body. Any failure for either request goes to
 * showError.
 */
package com.dorratec.chaishu.ui.imitation.chapterresult;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.dorratec.chaishu.base.BasePresenter;
import com.dorratec.chaishu.bean.ImitationChapterBean;
import com.dorratec.chaishu.http.HttpApi;
import com.dorratec.chaishu.http.HttpListener;
import com.dorratec.chaishu.http.HttpUtils;

import java.util.Map;

public class ImitationChapterResultPresenter extends BasePresenter<ImitationChapterResultContract.View>
        implements ImitationChapterResultContract.Presenter {

    public ImitationChapterResultPresenter(ImitationChapterResultContract.View view) {
        super(view);
    }

    @Override
    public void loadDetail(Context context, long taskId) {
        HttpParams params = new HttpParams();
        // The activity passes the id it was opened with as taskId.
        params.put("taskId", taskId);

        HttpUtils.getInstance().get(context, HttpApi.LOAD_IMITATION_ONE_RESULT, params, "正在查询详情...", new HttpListener() {
            @Override
            public void onSuccess(String response) {
                ImitationChapterBean bean = new Gson().fromJson(response, ImitationChapterBean.class);
                if (bean != null) {
                    mView.loadDetailSuccess(bean);
                } else {
                    mView.showError("暂无内容");
                }

            }

            @Override
            public void onFailed(String errMsg) {
                mView.showError(errMsg);
            }
        });
    }

    @Override
    public void chapterContentUpdate(Context context, Map map) {
        // The map is posted as given. The activity fills it with the keys id and result.
        HttpUtils.getInstance().post(context,HttpApi.LOAD_IMITATION_RESULT_UPDATE,map,"正在修改...",new HttpListener(){

            @Override
            public void onSuccess(String response) {
                mView.chapterContentUpdateSuccess();
            }

            @Override
            public void onFailed(String errMsg) {
                mView.showError(errMsg);
            }
        });
    }
}
