/*
 * Centered popup for editing a work's name: the field starts with the given name when it is
 * non-empty, confirm passes the text to ChaiShuNameEditListener and dismisses, and empty text only
 * shows a toast.
 */
package com.dorratec.chaishu.widgets.pop.chaishu;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;

import com.lxj.xpopup.core.CenterPopupView;
import com.dorratec.chaishu.R;
import com.dorratec.chaishu.util.ToastUtils;
import com.dorratec.chaishu.widgets.pop.listener.ChaiShuNameEditListener;

public class ChaiShuNameEditCenterPopup extends CenterPopupView {
    private String name;
    private ChaiShuNameEditListener chaiShuNameEditListener;

    public ChaiShuNameEditCenterPopup(Context context, String name, ChaiShuNameEditListener chaiShuNameEditListener) {
        super(context);
        this.chaiShuNameEditListener = chaiShuNameEditListener;
        this.name = name;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_chai_shu_name_edit_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        EditText mEvName = findViewById(R.id.tv_name);
        // A null or empty name leaves the layout's own initial text in place.
        if (!TextUtils.isEmpty(name)) {
            mEvName.setText(name);
        }
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            // Only zero-length text is refused; text made of spaces passes through unchanged.
            if (TextUtils.isEmpty(mEvName.getText())) {
                ToastUtils.showShort("请输入作品名");
            } else {
                if (chaiShuNameEditListener != null) {
                    chaiShuNameEditListener.onConfirm(mEvName.getText().toString());
                }
                dismiss();
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }
}
