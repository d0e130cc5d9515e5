/*
 * Shows a first-use notice with the number of gifted characters taken from a UserInfoBean, and
 * closes without a callback when the confirm area is tapped.
 */
package com.dorratec.chaishu.widgets.pop;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.dorratec.chaishu.R;
import com.dorratec.chaishu.bean.UserInfoBean;

public class UserWordCenterPopup extends CenterPopupView {

    private UserInfoBean userInfoBean;

    public UserWordCenterPopup(@NonNull Context context, UserInfoBean userInfoBean) {
        super(context);
        this.userInfoBean = userInfoBean;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_user_word_view;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        // A null bean leaves the layout's default text. Otherwise 500 gift tokens give a line
        // break followed by "赠送您500字符".
        if (userInfoBean != null) {
            ((TextView) findViewById(R.id.tv_word_num)).setText("首次使用\n赠送您" + userInfoBean.getGiveTokens() + "字符");
        }

        findViewById(R.id.ly_confirm).setOnClickListener(view -> {
            this.dismiss();
        });

    }
}
