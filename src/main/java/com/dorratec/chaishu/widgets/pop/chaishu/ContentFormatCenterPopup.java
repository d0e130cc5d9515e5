/*
 * Shows a centered popup with a fixed layout and no fields, data or callbacks. The caller only
 * constructs it; the confirm view is the single action.
 */
package com.dorratec.chaishu.widgets.pop.chaishu;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.dorratec.chaishu.R;

/**
 * des  原文格式说明弹窗
 */
public class ContentFormatCenterPopup extends CenterPopupView {

    public ContentFormatCenterPopup (@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId () {
        return R.layout.dialog_content_format_popup;
    }

    @Override
    protected void onCreate () {
        super.onCreate();
        // No listener exists, so confirming just closes the popup and reports nothing back to the
        // caller.
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            dismiss();
        });

    }
}
