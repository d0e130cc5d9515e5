/*
 * Contract between the writing screen and its presenter. The Presenter loads a function type's
 * parameter definitions, that type's demo samples, and one demo's content by id. The View receives
 * each of these through its own success callback.
 */
package com.dorratec.chaishu.ui.write;

import android.content.Context;

import com.dorratec.chaishu.base.IPresenter;
import com.dorratec.chaishu.base.IView;
import com.dorratec.chaishu.bean.AiWriteParamsBean;
import com.dorratec.chaishu.bean.WriteDemoBean;

import java.util.List;

public interface WriteBaseContract  {
    interface View extends IView{
        void loadParamsSuccess(List<AiWriteParamsBean> list);

        void loadDemoListSuccess(List<WriteDemoBean> list);

        void loadContentSuccess(String content);
    }

    interface Presenter extends IPresenter{
        void loadParams(Context context, String type);

        void loadDemoList(Context context, String type);

        void loadContent(Context context,long id);
    }
}
