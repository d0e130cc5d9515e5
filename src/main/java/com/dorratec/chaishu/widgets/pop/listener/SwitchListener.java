package com.dorratec.chaishu.widgets.pop.listener;

/**
 * Called by SwitchCenterPopup: onConfirm with the text the user entered, or onCancel.
 */
public interface SwitchListener {
    void onConfirm(String key);

    void onCancel();
}
