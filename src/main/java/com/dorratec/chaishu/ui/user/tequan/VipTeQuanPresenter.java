/*
 * Fetches the benefit rows with a GET request, parses the JSON array with Gson and hands the list
 * to the view. A request failure becomes an error message.
 */
package com.dorratec.chaishu.ui.user.tequan;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.HttpParams;
import com.dorratec.chaishu.base.BasePresenter;
import com.dorratec.chaishu.bean.VipTeQuanContentBean;
import com.dorratec.chaishu.http.HttpApi;
import com.dorratec.chaishu.http.HttpListener;
import com.dorratec.chaishu.http.HttpUtils;

import java.util.List;

public class VipTeQuanPresenter extends BasePresenter<VipTeQuanContract.View> implements VipTeQuanContract.Presenter {

    public VipTeQuanPresenter(VipTeQuanContract.View mView) {
        super(mView);
    }

    @Override
    public void loadTeQuan(Context context) {
        HttpUtils.getInstance().get(context, HttpApi.QUERY_VIP_TEQUAN_LIST, new HttpParams(), "正在拼命加载中...", new HttpListener() {
            @Override
            public void onSuccess(String result) {
                List<VipTeQuanContentBean> data = new Gson().fromJson(result, new TypeToken<List<VipTeQuanContentBean>>() {
                }.getType());
                // A null or empty result triggers no callback at all, so the screen keeps its
                // empty list and shows no error.
                if (data != null && !data.isEmpty()) {
                    mView.loadTeQuanSuccess(data);
                }
            }

            @Override
            public void onFailed(String msg) {
                // The failure text goes to the view unchanged and is shown as a toast there.
                mView.showError(msg);
            }
        });
    }
}
