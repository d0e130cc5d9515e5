/*
 * Shows a bottom sheet for entering plot text, which can start from a previous value. Submitting
 * with the field empty shows its hint as a toast and keeps the sheet open. Otherwise the text goes
 * to SortImitationParamsListener.onConfirm and the sheet closes.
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

public class SortImitationOutlineBottomPopup extends BottomPopupView {

    private Context mContext;
    private SortImitationParamsListener imitationParamsListener;
    private String plot;

    public SortImitationOutlineBottomPopup(@NonNull Context context, SortImitationParamsListener listener) {
        super(context);
        this.mContext = context;
        this.imitationParamsListener = listener;
    }

    public SortImitationOutlineBottomPopup(@NonNull Context context, String plot, SortImitationParamsListener listener) {
        super(context);
        this.mContext = context;
        this.imitationParamsListener = listener;
        this.plot = plot;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_sort_imitation_outline_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.ly_close).setOnClickListener(v -> dismiss());

        AiWriteInputTextView tvPlot = findViewById(R.id.tv_plot);

        // With an existing plot, the caret is placed after the last character.
        if(!TextUtils.isEmpty(plot)){
            tvPlot.setText(plot);
            tvPlot.getContentView().setSelection(plot.length());
        }
        findViewById(R.id.tv_submit).setOnClickListener(v -> {
            // Validation happens before the listener, so onConfirm never receives empty plot text
            // from this sheet.
            if (tvPlot.isEmpty()) {
                ToastUtils.showShort(tvPlot.getHint());
                return;
            }
            if (imitationParamsListener != null) {
                imitationParamsListener.onConfirm(tvPlot.getText());
            }
            dismiss();

        });
    }

}
