// Stand-in for XPopup (com.lxj.xpopup, a JitPack popup library): a popup whose content sits in the
// middle of the screen. See BasePopupView for how it is shown.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class CenterPopupView extends BasePopupView {

    public CenterPopupView(Context context) {
        super(context);
    }

    @Override
    FrameLayout.LayoutParams contentLayoutParams() {
        return params(ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }
}
