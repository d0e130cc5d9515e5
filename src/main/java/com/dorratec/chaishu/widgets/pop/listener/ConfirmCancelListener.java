package com.dorratec.chaishu.widgets.pop.listener;

/**
 * Called with the user's choice in a popup that has a confirm and a cancel action.
 */
public interface ConfirmCancelListener {
    void onConfirm();

    void onCancel();
}
