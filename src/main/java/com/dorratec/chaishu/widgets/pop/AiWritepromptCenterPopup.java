package com.dorratec.chaishu.widgets.pop;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.dorratec.chaishu.R;
import com.dorratec.chaishu.util.ToastUtils;

/**
 * AI帮写要求弹窗：the user types what the AI should write for one field. The hint is the field's
 * own hint; confirm hands the typed requirement to the listener.
 */
public class AiWritepromptCenterPopup extends CenterPopupView {
    private String mTitle;
    private String mHint;
    private OnPromptListener mOnPromptListener;

    /**
     * Receives the requirement the user typed, trimmed and never empty.
     */
    public interface OnPromptListener {
        void onPrompt(String prompt);
    }

    public AiWritepromptCenterPopup(@NonNull Context context, String title, String hint, OnPromptListener listener) {
        super(context);
        this.mTitle = title;
        this.mHint = hint;
        this.mOnPromptListener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_ai_write_prompt_center_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        EditText tvContent = findViewById(R.id.tv_content);
        ((TextView) findViewById(R.id.tv_title)).setText(mTitle);
        tvContent.setHint(mHint);
        findViewById(R.id.img_close).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            String prompt = tvContent.getText().toString().trim();
            // An empty requirement is not sent; the popup stays open.
            if (TextUtils.isEmpty(prompt)) {
                ToastUtils.showShort("请输入" + mTitle + "要求");
                return;
            }
            dismiss();
            if (mOnPromptListener != null) {
                mOnPromptListener.onPrompt(prompt);
            }
        });
    }
}
