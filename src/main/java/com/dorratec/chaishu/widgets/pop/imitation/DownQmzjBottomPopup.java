/*
 * Shows a bottom popup with a submit button and a close area. Submit notifies an optional confirm
 * listener and then dismisses; close only dismisses.
 */
package com.dorratec.chaishu.widgets.pop.imitation;

import android.content.Context;

import com.lxj.xpopup.core.BottomPopupView;
import com.dorratec.chaishu.R;
import com.dorratec.chaishu.widgets.pop.listener.ConfirmListener;

public class DownQmzjBottomPopup extends BottomPopupView {
    private ConfirmListener confirmListener;

    public DownQmzjBottomPopup(Context context, ConfirmListener confirmListener) {
        super(context);
        this.confirmListener = confirmListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_down_quzj_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The listener runs before dismiss, and the popup closes even when no listener was given.
        findViewById(R.id.tv_submit).setOnClickListener((v) -> {
            if (confirmListener != null) {
                confirmListener.onConfirm();
            }
            dismiss();
        });
        findViewById(R.id.ly_close).setOnClickListener((v) -> {
            dismiss();
        });
    }
}
