/*
 * Performs the purchase screen's network calls and turns JSON responses into beans for the view.
 * Plan and coupon lists come from GET requests parsed as typed lists. Payments are POSTed to the
 * endpoint the caller passes in and parsed as one PayResultEntity. Each request failure is passed
 * to showError.
 */
package com.dorratec.chaishu.ui.user.vip;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.HttpParams;
import com.dorratec.chaishu.base.BasePresenter;
import com.dorratec.chaishu.bean.PayResultEntity;
import com.dorratec.chaishu.bean.UserInfoBean;
import com.dorratec.chaishu.bean.VipTaoCanBean;
import com.dorratec.chaishu.http.HttpApi;
import com.dorratec.chaishu.http.HttpListener;
import com.dorratec.chaishu.http.HttpUtils;

import java.util.List;
import java.util.Map;

public class VipPresenter extends BasePresenter<VipContract.View> implements VipContract.Presenter {

    public VipPresenter(VipContract.View mView) {
        super(mView);
    }

    @Override
    public void loadTaoCan(Context context) {
        HttpUtils.getInstance().get(context, HttpApi.QUERY_VIP_TAOCAN_LIST, new HttpParams(), "正在拼命加载中...", new HttpListener() {
            @Override
            public void onSuccess(String result) {
                List<VipTaoCanBean> taoCanList = new Gson().fromJson(result, new TypeToken<List<VipTaoCanBean>>() {
                }.getType());
                // Unlike the coupon load, an empty or null plan list is reported as an error, so
                // the view only ever receives a non-empty list.
                if (taoCanList != null && !taoCanList.isEmpty()) {
                    mView.loadTaoCanSuccess(taoCanList);
                } else {
                    mView.showError("未查询到套餐数据");
                }
            }

            @Override
            public void onFailed(String msg) {
                mView.showError(msg);
            }
        });
    }

    @Override
    public void loadCoupon(Context context) {
        // An empty loading text is passed here instead of the message the other requests use.
        HttpUtils.getInstance().get(context, HttpApi.QUERY_VIP_COUPON_LIST, new HttpParams(), "", new HttpListener() {
            @Override
            public void onSuccess(String result) {
                List<UserInfoBean.Coupon> couponList = new Gson().fromJson(result, new TypeToken<List<UserInfoBean.Coupon>>() {
                }.getType());
                if (couponList != null && !couponList.isEmpty()) {
                    // Only the first coupon is used. With none, no callback runs and the view's
                    // coupon stays null.
                    mView.loadCouponSuccess(couponList.get(0));
                }
            }

            @Override
            public void onFailed(String msg) {
                mView.showError(msg);
            }
        });
    }

    @Override
    public void paySubmit(Context context, Map<String, Object> params, String url) {
        HttpUtils.getInstance().post(context, url, params, "正在提交...", new HttpListener() {
            @Override
            public void onSuccess(String result) {
                PayResultEntity payResultBean = new Gson().fromJson(result, PayResultEntity.class);
                // Gson returns null for an empty body, which is reported as a parameter error
                // instead of starting payment.
                if (payResultBean != null) {
                    mView.paySubmitSuccess(payResultBean);
                } else {
                    mView.showError("参数错误，请联系客服!");
                }
            }

            @Override
            public void onFailed(String msg) {
                mView.showError(msg);
            }
        });
    }
}
