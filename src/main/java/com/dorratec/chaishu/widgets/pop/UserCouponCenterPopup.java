/*
 * Shows a coupon notice from a UserInfoBean: the coupon's validity text and amount when a coupon
 * exists, plus the count of bonus characters. Tapping the confirm area only closes it.
 */
package com.dorratec.chaishu.widgets.pop;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.dorratec.chaishu.R;
import com.dorratec.chaishu.bean.UserInfoBean;

public class UserCouponCenterPopup extends CenterPopupView {
    private UserInfoBean userInfoBean;

    public UserCouponCenterPopup(@NonNull Context context, UserInfoBean userInfoBean) {
        super(context);
        this.userInfoBean = userInfoBean;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_user_coupon_view;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        // With a null bean all three texts keep their layout defaults; a bean without a coupon
        // still fills the bonus line.
        if (userInfoBean != null) {
            if (userInfoBean.getCoupon() != null) {
                ((TextView) findViewById(R.id.tv_time)).setText("使用时间：" + userInfoBean.getCoupon().getVld());
                ((TextView) findViewById(R.id.tv_price)).setText("" + userInfoBean.getCoupon().getAmount());

            }
            ((TextView) findViewById(R.id.tv_word_num)).setText("再赠送" + userInfoBean.getGiveTokens() + "字符");
        }

        // No callback; the caller learns of the close only through the popup's own dismiss
        // handling.
        findViewById(R.id.ly_confirm).setOnClickListener(view -> {
            this.dismiss();
        });

    }
}
