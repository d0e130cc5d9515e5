/*
 * Shows a centered confirm/cancel popup whose text view can be preset with HTML content. On
 * confirm it passes the view's current text to the listener. Each button calls the optional
 * listener first and then dismisses.
 */
package com.dorratec.chaishu.widgets.pop;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.dorratec.chaishu.R;
import com.dorratec.chaishu.widgets.pop.listener.SwitchListener;

public class SwitchCenterPopup extends CenterPopupView {

    private SwitchListener switchListener;

    /**
     * Optional HTML; null or empty keeps the text the layout already defines.
     */
    private String content;

    public SwitchCenterPopup(@NonNull Context context, SwitchListener confirmlListener) {
        super(context);
        this.switchListener = confirmlListener;
    }

    public SwitchCenterPopup(@NonNull Context context, String content, SwitchListener confirmlListener) {
        super(context);
        this.switchListener = confirmlListener;
        this.content = content;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_switch_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        // Read again on confirm, so the callback gets the text as displayed: the parsed HTML, or
        // the layout default when no content was given.
        TextView eventView = findViewById(R.id.ev_content);
        if (!TextUtils.isEmpty(content)) {
            // Html.fromHtml turns markup into styled text, and the later toString drops the
            // styling, so "<b>A</b>" reaches onConfirm as "A".
            eventView.setText(Html.fromHtml(content));
        }

        //确定
        findViewById(R.id.tv_switch).setOnClickListener(view -> {
            if (switchListener != null) {
                switchListener.onConfirm(eventView.getText().toString());
            }
            this.dismiss();
        });
        //取消
        findViewById(R.id.tv_cancel).setOnClickListener(view -> {
            if (switchListener != null) {
                switchListener.onCancel();
            }
            this.dismiss();
        });


    }
}
