/*
 * Shows a bottom sheet for entering a requirement text, optionally prefilled. On submit it rejects
 * empty input by showing the field's hint as a toast. Otherwise it passes the text to
 * SortImitationParamsListener.onConfirm and closes.
 */
package com.dorratec.chaishu.widgets.pop.imitation;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.dorratec.chaishu.R;
import com.dorratec.chaishu.util.ToastUtils;
import com.dorratec.chaishu.widgets.pop.listener.SortImitationParamsListener;
import com.dorratec.chaishu.widgets.write.AiWriteInputTextView;

public class SortImitationContentBottomPopup extends BottomPopupView {

    private Context mContext;
    private SortImitationParamsListener imitationParamsListener;
    private String requirement;

    public SortImitationContentBottomPopup(@NonNull Context context, SortImitationParamsListener listener) {
        super(context);
        this.mContext = context;
        this.imitationParamsListener = listener;
    }

    public SortImitationContentBottomPopup(@NonNull Context context, String requirement, SortImitationParamsListener listener) {
        super(context);
        this.mContext = context;
        this.imitationParamsListener = listener;
        this.requirement = requirement;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_sort_imitation_content_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.ly_close).setOnClickListener(v -> dismiss());

        AiWriteInputTextView tvRequirement = findViewById(R.id.tv_requirement);
        // Prefilled text puts the cursor at its end so the user can keep typing.
        if(!TextUtils.isEmpty(requirement)){
            tvRequirement.setText(requirement);
            tvRequirement.getContentView().setSelection(requirement.length());
        }
        findViewById(R.id.tv_submit).setOnClickListener(v -> {
            // Empty input keeps the sheet open; the listener is not called and the hint shows as
            // the message.
            if (tvRequirement.isEmpty()) {
                ToastUtils.showShort(tvRequirement.getHint());
                return;
            }
            if (imitationParamsListener != null) {
                imitationParamsListener.onConfirm(tvRequirement.getText());
            }
            dismiss();

        });
    }

}
