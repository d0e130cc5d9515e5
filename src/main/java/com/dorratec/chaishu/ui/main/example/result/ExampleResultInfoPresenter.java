/*
 * Presenter for the result screen. It only passes the view to BasePresenter and adds no requests
 * of its own.
 */
package com.dorratec.chaishu.ui.main.example.result;

import com.dorratec.chaishu.base.BasePresenter;

public class ExampleResultInfoPresenter extends BasePresenter<ExampleResultInfoContract.View> implements ExampleResultInfoContract.Presenter {

    public ExampleResultInfoPresenter(ExampleResultInfoContract.View view) {
        super(view);
    }
}
