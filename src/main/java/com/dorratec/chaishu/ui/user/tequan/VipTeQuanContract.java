/*
 * Defines the two sides of the benefit-list screen: the presenter is asked to load, and the view
 * receives the parsed rows or an error.
 */
package com.dorratec.chaishu.ui.user.tequan;

import android.content.Context;

import com.dorratec.chaishu.base.IPresenter;
import com.dorratec.chaishu.base.IView;
import com.dorratec.chaishu.bean.VipTeQuanContentBean;

import java.util.List;

public interface VipTeQuanContract {

    interface Presenter extends IPresenter {

        void loadTeQuan(Context context);
    }

    interface View extends IView {

        void loadTeQuanSuccess(List<VipTeQuanContentBean> data);

    }
}
