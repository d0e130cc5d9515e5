/*
 * Sends feedback for the report screen: uploadImage posts one picture file and hands the returned
 * URL back through uploadSuccess, and addReport posts the text, the contact phone and an optional
 * images value. Both requests go through HttpUtils, and each failure ends in showError on the
 * view.
 */
package com.dorratec.chaishu.ui.user.report;

import android.content.Context;
import android.text.TextUtils;

import com.dorratec.chaishu.base.BasePresenter;
import com.dorratec.chaishu.http.HttpApi;
import com.dorratec.chaishu.http.HttpListener;
import com.dorratec.chaishu.http.HttpUtils;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;

import java.io.File;

/**
 * 意见反馈：上传图片（FILE_UPLOAD），提交反馈（ADD_REPORT）。
 */
public class ReportPresenter extends BasePresenter<ReportContract.View> implements ReportContract.Presenter {

    public ReportPresenter(ReportContract.View view) {
        super(view);
    }

    @Override
    public void uploadImage(Context context, File file) {
        HttpUtils.getInstance().upload(context, HttpApi.FILE_UPLOAD, file, "正在上传图片...", new HttpListener() {
            @Override
            public void onSuccess(String result) {
                String url;
                try {
                    // The answer is read as a JSON string holding the URL; a parse error becomes
                    // null, so it is reported the same way as an empty URL.
                    url = new Gson().fromJson(result, String.class);
                } catch (RuntimeException e) {
                    url = null;
                }
                if (TextUtils.isEmpty(url)) {
                    mView.showError("图片上传失败，请重试");
                } else {
                    mView.uploadSuccess(url);
                }
            }

            @Override
            public void onFailed(String msg) {
                mView.showError(msg);
            }
        });
    }

    @Override
    public void addReport(Context context, String content, String phone, String images) {
        HttpParams params = new HttpParams();
        params.put("content", content);
        params.put("phone", phone);
        // An empty or null images value leaves the key out, so a report without pictures sends
        // only content and phone.
        if (!TextUtils.isEmpty(images)) {
            params.put("images", images);
        }
        HttpUtils.getInstance().post(context, HttpApi.ADD_REPORT, params, "正在提交...", new HttpListener() {
            @Override
            public void onSuccess(String result) {
                // The response body is not read; any success counts as submitted.
                mView.addReportSuccess();
            }

            @Override
            public void onFailed(String msg) {
                mView.showError(msg);
            }
        });
    }
}
