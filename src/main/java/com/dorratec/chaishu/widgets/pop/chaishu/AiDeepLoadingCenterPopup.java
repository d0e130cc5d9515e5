/*
 * Shows a centered popup whose content comes from the dialog_ai_deep_loading_popup layout, adding
 * no behavior beyond the CenterPopupView defaults.
 */
package com.dorratec.chaishu.widgets.pop.chaishu;

import android.content.Context;

import com.lxj.xpopup.core.CenterPopupView;
import com.dorratec.chaishu.R;

public class AiDeepLoadingCenterPopup extends CenterPopupView {
    public AiDeepLoadingCenterPopup(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_ai_deep_loading_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
    }
}
