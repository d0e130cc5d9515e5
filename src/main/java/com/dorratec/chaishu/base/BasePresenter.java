package com.dorratec.chaishu.base;

/**
 * Holds the view the presenter reports to. The view is kept for the presenter's whole life.
 */
public class BasePresenter<V extends IView> implements IPresenter {

    protected V mView;

    public BasePresenter(V view) {
        this.mView = view;
    }
}
