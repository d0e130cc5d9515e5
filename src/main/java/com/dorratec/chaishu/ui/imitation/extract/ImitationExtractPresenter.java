/*
 * Sends the extraction screen's three requests through the HttpUtils singleton and passes parsed
 * replies to the view. All three report failures through showDialogError. Extraction returns a
 * numeric id that the activity passes to WriteCommonUtils.submitQuestionById. The authorization
 * check returns a boolean, and creation posts the form map without reading the reply.
 */
package com.dorratec.chaishu.ui.imitation.extract;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.dorratec.chaishu.base.BasePresenter;
import com.dorratec.chaishu.http.HttpApi;
import com.dorratec.chaishu.http.HttpListener;
import com.dorratec.chaishu.http.HttpUtils;

import java.util.Map;

public class ImitationExtractPresenter extends BasePresenter<ImitationExtractContract.View>
        implements ImitationExtractContract.Presenter {

    public ImitationExtractPresenter(ImitationExtractContract.View mView) {
        super(mView);
    }

    @Override
    public void extract(Context context, long bookId) {
        HttpParams params = new HttpParams();
        params.put("id", bookId);
        HttpUtils.getInstance().get(context
                , HttpApi.LOAD_IMITATION_EXTRACT
                , params
                , "正在提取信息..."
                , new HttpListener() {
                    @Override
                    public void onSuccess(String jsonData) {
                        // The reply is parsed as a bare JSON number, so 42 gives id 42. A
                        // non-numeric body throws inside this callback instead of reaching
                        // showDialogError.
                        long id = new Gson().fromJson(jsonData, long.class);
                        mView.extractSuccess(id);
                    }

                    @Override
                    public void onFailed(String err) {
                        mView.showDialogError(err);
                    }
                });
    }

    @Override
    public void loadRemote(Context context) {
        // The check sends no parameters, only an empty HttpParams.
        HttpUtils.getInstance().get(context
                , HttpApi.LOAD_IMITATION_USER_REMOTE
                , new HttpParams()
                , "正在查询信息..."
                , new HttpListener() {
                    @Override
                    public void onSuccess(String jsonData) {
                        // A body of true or false becomes the flag that loadRemoteSuccess branches
                        // on.
                        boolean authenImitation = new Gson().fromJson(jsonData, boolean.class);
                        mView.loadRemoteSuccess(authenImitation);
                    }

                    @Override
                    public void onFailed(String err) {
                        mView.showDialogError(err);
                    }
                });
    }

    @Override
    public void create(Context context, Map<String, Object> objectMap) {
        // The map is posted as built by the activity, including its id entry.
        HttpUtils.getInstance().post(context
                , HttpApi.LOAD_IMITATION_REMOTE_CREATE
                , objectMap
                , "正在提交信息..."
                , new HttpListener() {
                    @Override
                    public void onSuccess(String jsonData) {
                        // The reply body is not read, so any successful response counts as a
                        // created work.
                        mView.createSuccess();
                    }

                    @Override
                    public void onFailed(String err) {
                        mView.showDialogError(err);
                    }
                });
    }
}
