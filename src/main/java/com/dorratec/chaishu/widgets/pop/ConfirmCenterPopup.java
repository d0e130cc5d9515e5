package com.dorratec.chaishu.widgets.pop;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.dorratec.chaishu.R;
import com.dorratec.chaishu.widgets.pop.listener.ConfirmListener;

/**
 * 提示弹窗：a message with one confirm button. An empty message shows the user oath
 * (R.string.home_oath), which MainActivity asks for on the first start.
 */
public class ConfirmCenterPopup extends CenterPopupView {
    private String mMessage;
    private ConfirmListener mConfirmListener;

    /**
     * The listener may be null; confirm then only dismisses.
     */
    public ConfirmCenterPopup(@NonNull Context context, String message, ConfirmListener confirmListener) {
        super(context);
        this.mMessage = message;
        this.mConfirmListener = confirmListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.base_confirm_center_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tvContent = findViewById(R.id.tv_content);
        tvContent.setText(TextUtils.isEmpty(mMessage) ? getContext().getString(R.string.home_oath) : mMessage);
        //确定
        findViewById(R.id.tv_confirm).setOnClickListener(view -> {
            // Dismisses first, so a listener that finishes the activity does not leave the popup
            // behind.
            dismiss();
            if (mConfirmListener != null) {
                mConfirmListener.onConfirm();
            }
        });
    }
}
