/*
 * Declares the extraction screen's presenter and view. Each of the three requests (extraction,
 * authorization check, creation) has a matching success callback on the view, and showDialogError
 * carries the failures.
 */
package com.dorratec.chaishu.ui.imitation.extract;

import android.content.Context;

import com.dorratec.chaishu.base.IPresenter;
import com.dorratec.chaishu.base.IView;

import java.util.Map;

public interface ImitationExtractContract {

    interface View extends IView {

        void extractSuccess(long id);

        void loadRemoteSuccess(boolean authType);

        void createSuccess();

        void showDialogError(String err);
    }

    interface Presenter extends IPresenter {

        void extract(Context context, long id);

        void loadRemote(Context context);

        void create(Context context, Map<String, Object> objectMap);
    }
}
