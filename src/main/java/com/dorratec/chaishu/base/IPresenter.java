package com.dorratec.chaishu.base;

/**
 * Marker base of every MVP contract's Presenter.
 */
public interface IPresenter {
}
