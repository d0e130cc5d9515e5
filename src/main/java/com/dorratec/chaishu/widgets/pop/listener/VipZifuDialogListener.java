package com.dorratec.chaishu.widgets.pop.listener;

/**
 * Called by VipZiFuCenterPopup: onPay with the chosen package id and the pay type ("wx" or
 * "zfb"), or onCancel when the popup is closed.
 */
public interface VipZifuDialogListener {
    void onPay(long itemId, String payType);

    void onCancel();
}
