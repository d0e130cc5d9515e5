/*
 * Defines the detail screen's exchange: the view calls loadDetail with a saved work id, then calls
 * loadParams with that work's tool type from loadDetailSuccess. Results come back through the two
 * View methods.
 */
package com.dorratec.chaishu.ui.write.detail;

import android.content.Context;

import com.dorratec.chaishu.base.IPresenter;
import com.dorratec.chaishu.base.IView;
import com.dorratec.chaishu.bean.AiWriteParamsBean;
import com.dorratec.chaishu.bean.AiWriteWorkBean;

import java.util.List;

public interface AiWriteWorkDetailContract {

    interface View extends IView {
        void loadDetailSuccess(AiWriteWorkBean detailInfo);

        void loadParamsSuccess(List<AiWriteParamsBean> params);
    }

    interface Presenter extends IPresenter {
        void loadDetail(Context mContext, long id);

        void loadParams(Context mContext, String input_key);
    }
}
