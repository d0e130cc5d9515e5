package com.dorratec.chaishu.widgets.pop.listener;

/**
 * Called when the user confirms a popup that has only a confirm action.
 */
public interface ConfirmListener {
    void onConfirm();
}
