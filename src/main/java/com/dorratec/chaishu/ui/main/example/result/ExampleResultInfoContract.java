/*
 * Declares empty View and Presenter contracts that pair the result screen with its presenter.
 */
package com.dorratec.chaishu.ui.main.example.result;

import com.dorratec.chaishu.base.IPresenter;
import com.dorratec.chaishu.base.IView;

public interface ExampleResultInfoContract {
    interface View extends IView {

    }

    interface Presenter extends IPresenter {

    }
}
