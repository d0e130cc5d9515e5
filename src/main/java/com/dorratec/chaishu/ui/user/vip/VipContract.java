/*
 * Defines the purchase screen's presenter calls and view callbacks: plans, a coupon, and payment
 * submission whose endpoint is chosen by the caller.
 */
package com.dorratec.chaishu.ui.user.vip;

import android.content.Context;

import com.dorratec.chaishu.base.IPresenter;
import com.dorratec.chaishu.base.IView;
import com.dorratec.chaishu.bean.PayResultEntity;
import com.dorratec.chaishu.bean.UserInfoBean;
import com.dorratec.chaishu.bean.VipTaoCanBean;

import java.util.List;
import java.util.Map;

public interface VipContract {

    interface Presenter extends IPresenter {

        void loadTaoCan(Context context);

        void loadCoupon(Context context);

        /**
         * The url picks the endpoint, so plan and character-pack purchases share one request and
         * one success callback.
         */
        void paySubmit(Context context, Map<String, Object> params, String url);
    }

    interface View extends IView {

        void loadTaoCanSuccess(List<VipTaoCanBean> data);

        void loadCouponSuccess(UserInfoBean.Coupon couponList);

        void paySubmitSuccess(PayResultEntity payResultBean);
    }
}
