/*
 * Shows a popup with a message and confirm and cancel buttons. Three public constructors pass into
 * one private constructor, with null for any title or button text they do not take. onCreate sets
 * only non-empty texts, so the layout's own texts stay where nothing was given. Each button
 * dismisses the popup and then notifies the listener, if there is one.
 */
package com.dorratec.chaishu.widgets.pop;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.dorratec.chaishu.R;
import com.dorratec.chaishu.widgets.pop.listener.ConfirmCancelListener;

/**
 * 确认/取消弹窗。Title and button texts left null keep the layout's own texts.
 */
public class ConfirmCancelCenterPopup extends CenterPopupView {
    private String mTitle;
    private String mMessage;
    private String mConfirmText;
    private String mCancelText;
    /**
     * May be null, as the first constructor notes.
     */
    private ConfirmCancelListener mConfirmCancelListener;

    /**
     * The listener may be null; both buttons then only dismiss.
     */
    public ConfirmCancelCenterPopup(@NonNull Context context, String message, ConfirmCancelListener listener) {
        // With no title and no button texts given, the layout's defaults show.
        this(context, null, message, null, null, listener);
    }

    /**
     * Keeps the layout's button texts and sets only the title.
     */
    public ConfirmCancelCenterPopup(@NonNull Context context, String title, String message, ConfirmCancelListener listener) {
        this(context, title, message, null, null, listener);
    }

    /**
     * Takes the button texts but no title. It has one more String than the title constructor, so
     * the number of arguments picks the overload.
     */
    public ConfirmCancelCenterPopup(@NonNull Context context, String message, String confirmText, String cancelText,
                                    ConfirmCancelListener listener) {
        this(context, null, message, confirmText, cancelText, listener);
    }

    /**
     * Private, so callers can only use the three combinations above.
     */
    private ConfirmCancelCenterPopup(@NonNull Context context, String title, String message, String confirmText,
                                     String cancelText, ConfirmCancelListener listener) {
        super(context);
        this.mTitle = title;
        this.mMessage = message;
        this.mConfirmText = confirmText;
        this.mCancelText = cancelText;
        this.mConfirmCancelListener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.base_confirm_cancel_center_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tvTitle = findViewById(R.id.tv_title);
        TextView tvConfirm = findViewById(R.id.tv_confirm);
        TextView tvCancel = findViewById(R.id.tv_cancel);
        // TextUtils.isEmpty is true for both null and "", so an empty string also keeps the
        // layout's title.
        if (!TextUtils.isEmpty(mTitle)) {
            tvTitle.setText(mTitle);
        }
        ((TextView) findViewById(R.id.tv_content)).setText(mMessage);
        if (!TextUtils.isEmpty(mConfirmText)) {
            tvConfirm.setText(mConfirmText);
        }
        if (!TextUtils.isEmpty(mCancelText)) {
            tvCancel.setText(mCancelText);
        }
        //确定
        tvConfirm.setOnClickListener(view -> {
            // Dismisses before the callback, the same order as the cancel button.
            dismiss();
            if (mConfirmCancelListener != null) {
                mConfirmCancelListener.onConfirm();
            }
        });
        //取消
        tvCancel.setOnClickListener(view -> {
            dismiss();
            if (mConfirmCancelListener != null) {
                mConfirmCancelListener.onCancel();
            }
        });
    }
}
