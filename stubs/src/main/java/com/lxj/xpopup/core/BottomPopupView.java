// Stand-in for XPopup (com.lxj.xpopup, a JitPack popup library): a popup whose content fills the
// width at the bottom of the screen. See BasePopupView for how it is shown.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BottomPopupView extends BasePopupView {

    public BottomPopupView(Context context) {
        super(context);
    }

    @Override
    FrameLayout.LayoutParams contentLayoutParams() {
        return params(ViewGroup.LayoutParams.MATCH_PARENT, Gravity.BOTTOM);
    }
}
