/*
 * Sends three server requests for the imitation-create screen and hands each parsed reply to the
 * view. A POST submits the form and returns a numeric id, one GET loads a demo's text by id, and
 * another GET loads the demo list for the type "mimic_outline". Each request goes through the
 * HttpUtils singleton with its own progress text. Each failure reaches the view as a plain string.
 */
package com.dorratec.chaishu.ui.imitation.create;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.HttpParams;
import com.dorratec.chaishu.base.BasePresenter;
import com.dorratec.chaishu.bean.WriteDemoBean;
import com.dorratec.chaishu.http.HttpApi;
import com.dorratec.chaishu.http.HttpListener;
import com.dorratec.chaishu.http.HttpUtils;

import java.util.List;

public class ImitationCreatePresenter extends BasePresenter<ImitationCreateContract.View>
        implements ImitationCreateContract.Presenter {

    public ImitationCreatePresenter(ImitationCreateContract.View mView) {
        super(mView);
    }

    @Override
    public void uploadBooks(Context context, HttpParams httpParams) {
        HttpUtils.getInstance().post(context
                , HttpApi.LOAD_IMITATION_CREATE
                , httpParams
                , "正在提交..."
                , new HttpListener() {
                    @Override
                    public void onSuccess(String jsonData) {
                        // The reply body is parsed as a bare JSON number, so a body of 42 yields
                        // id 42. A non-numeric body makes Gson throw inside this callback instead
                        // of reaching uploadBooksError.
                        long id = new Gson().fromJson(jsonData, long.class);
                        mView.uploadBooksSuccess(id);
                    }

                    @Override
                    public void onFailed(String err) {
                        mView.uploadBooksError(err);
                    }
                });
    }

    @Override
    public void loadContent(Context context, long id) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("id", id);
        HttpUtils.getInstance().get(context
                , HttpApi.LOAD_BOOK_DEMO_CONTENT
                , httpParams
                , "正在加载.."
                , new HttpListener() {
                    @Override
                    public void onSuccess(String jsonData) {
                        // The body is parsed as a JSON string. When the result is null or empty it
                        // is dropped silently, so the view gets neither a success nor an error
                        // call.
                        String mContent = new Gson().fromJson(jsonData, String.class);
                        if (!TextUtils.isEmpty(mContent)) mView.loadContentSuccess(mContent);
                    }

                    @Override
                    public void onFailed(String err) {
                        mView.showError(err);
                    }
                });
    }

    @Override
    public void loadDemoList(Context context) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("type", "mimic_outline");
        HttpUtils.getInstance().get(context
                , HttpApi.LOAD_BOOK_DEMO_LIST
                , httpParams
                , ""
                , new HttpListener() {
                    @Override
                    public void onSuccess(String jsonData) {
                        // The TypeToken subclass keeps the generic List<WriteDemoBean> type, which
                        // a plain class literal cannot carry because of type erasure.
                        List<WriteDemoBean> mList = new Gson().fromJson(jsonData
                                , new TypeToken<List<WriteDemoBean>>() {
                                }.getType());
                        // Gson returns null for an empty body or a JSON null, and in that case
                        // loadDemoListSuccess is skipped with no error shown.
                        if (mList != null) {
                            mView.loadDemoListSuccess(mList);
                        }
                    }

                    @Override
                    public void onFailed(String err) {
                        mView.showError(err);
                    }
                });
    }
}
