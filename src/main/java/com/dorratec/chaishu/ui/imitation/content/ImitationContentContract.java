/*
 * Declares the callbacks and requests for the chapter content screen: the view receives a loaded
 * chapter or an upload success, and the presenter loads a chapter by id and posts edited content
 * as a parameter map.
 */
package com.dorratec.chaishu.ui.imitation.content;

import android.content.Context;

import com.dorratec.chaishu.base.IPresenter;
import com.dorratec.chaishu.base.IView;
import com.dorratec.chaishu.bean.ImitationChapterBean;

import java.util.Map;

public interface ImitationContentContract {

    interface View extends IView {

        void loadDetailSuccess(ImitationChapterBean bean);

        void uploadContentSuccess();

    }

    interface Presenter extends IPresenter {

        void loadDetail(Context ctx, long chapterId);

        void uploadContent(Context ctx, Map<String, Object> param);

    }

}
