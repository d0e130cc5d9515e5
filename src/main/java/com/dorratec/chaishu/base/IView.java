package com.dorratec.chaishu.base;

/**
 * Base of every MVP contract's View. Presenters report errors through showError.
 */
public interface IView {

    void showError(String msg);
}
