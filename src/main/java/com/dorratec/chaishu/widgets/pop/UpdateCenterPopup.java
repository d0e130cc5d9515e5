/*
 * Shows a new-version prompt filled from an UpdateEntity: the title carries the version name and
 * the body the description. When the update is compulsory, the cancel button is hidden and
 * confirming does not close the popup. Confirm calls the listener's onConfirm, and cancel calls
 * onCancel and always dismisses.
 */
package com.dorratec.chaishu.widgets.pop;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.dorratec.chaishu.R;
import com.dorratec.chaishu.bean.UpdateEntity;
import com.dorratec.chaishu.util.ValidUtils;
import com.dorratec.chaishu.widgets.pop.listener.ConfirmCancelListener;

public class UpdateCenterPopup extends CenterPopupView {
    private ConfirmCancelListener mConfirmCancelListener;
    /**
     * Must not be null, since onCreate reads it without a check.
     */
    private UpdateEntity updateEntity;

    public UpdateCenterPopup(@NonNull Context context, UpdateEntity updateEntity, ConfirmCancelListener confirmlListener) {
        super(context);
        this.mConfirmCancelListener = confirmlListener;
        this.updateEntity = updateEntity;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.base_update_center_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ((TextView) findViewById(R.id.tv_title)).setText(String.format("发现新版本V%s", updateEntity.getVersionName()));
        ((TextView) findViewById(R.id.tv_content)).setText(updateEntity.getDescription());
        //强制升级时隐藏取消按钮
        findViewById(R.id.tv_cancel).setVisibility(updateEntity.isCompel() ? View.GONE : View.VISIBLE);
        //确定
        findViewById(R.id.tv_confirm).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback is skipped when ValidUtils.isValid rejects the listener, but the
                // dismiss rule below still applies.
                if (ValidUtils.isValid(mConfirmCancelListener)) {
                    mConfirmCancelListener.onConfirm();
                }
                // With isCompel true the prompt stays on screen after confirm; only optional
                // updates close here.
                if (!updateEntity.isCompel()) {
                    dismiss();
                }
            }
        });
        //取消
        findViewById(R.id.tv_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ValidUtils.isValid(mConfirmCancelListener)) {
                    mConfirmCancelListener.onCancel();
                }
                // Cancel can only be clicked while visible, which happens only for non-compulsory
                // updates, so it always closes.
                dismiss();
            }
        });
    }
}
