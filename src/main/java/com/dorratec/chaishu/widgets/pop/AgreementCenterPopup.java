/*
 * Shows the first-start agreement popup, whose body text carries clickable red spans over the two
 * agreement names. Tapping a span opens WebViewActivity with a fixed page title and a URL made of
 * HttpApi.APART_PUBLIC_PROTOCOL plus a type code. Confirm and cancel each dismiss the popup and
 * then pass the choice to the listener.
 */
package com.dorratec.chaishu.widgets.pop;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.lxj.xpopup.core.CenterPopupView;
import com.dorratec.chaishu.R;
import com.dorratec.chaishu.http.HttpApi;
import com.dorratec.chaishu.ui.common.web.WebViewActivity;
import com.dorratec.chaishu.util.ActivityUtility;
import com.dorratec.chaishu.util.Params;
import com.dorratec.chaishu.widgets.pop.listener.ConfirmCancelListener;

/**
 * 用户协议与隐私政策弹窗，shown on the first start. The agreement names in the text open the
 * protocol pages; confirm is consent, cancel declines.
 */
public class AgreementCenterPopup extends CenterPopupView {
    /**
     * May be null; both buttons then only dismiss.
     */
    private ConfirmCancelListener mConfirmCancelListener;

    public AgreementCenterPopup(@NonNull Context context, ConfirmCancelListener listener) {
        super(context);
        this.mConfirmCancelListener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.base_agreement_center_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tvContent = findViewById(R.id.tv_content);
        // A SpannableStringBuilder lets addLink both attach spans and append a name the text
        // lacks.
        SpannableStringBuilder content = new SpannableStringBuilder(getContext().getString(R.string.app_splash_prompt_tip));
        // The page title is this fixed text, not the resource string, and the type code is
        // appended to the protocol URL.
        addLink(content, getContext().getString(R.string.user_agreement), "用户协议", "yhxy");
        addLink(content, getContext().getString(R.string.privacy_policy), "隐私协议", "yszc");
        tvContent.setText(content);
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans, and
        // the names would not open anything.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        //同意
        findViewById(R.id.tv_confirm).setOnClickListener(view -> {
            // Dismisses before the callback, so the listener runs with the popup already closing.
            dismiss();
            if (mConfirmCancelListener != null) {
                mConfirmCancelListener.onConfirm();
            }
        });
        //不同意
        findViewById(R.id.tv_cancel).setOnClickListener(view -> {
            dismiss();
            if (mConfirmCancelListener != null) {
                mConfirmCancelListener.onCancel();
            }
        });
    }

    /**
     * Makes the first occurrence of name in content open the protocol page of the given type. A
     * name the text does not contain is appended on a new line.
     */
    private void addLink(SpannableStringBuilder content, String name, String title, String type) {
        // Searches a plain copy of the text, so only the first match gets the link.
        int start = content.toString().indexOf(name);
        if (start < 0) {
            // The new line keeps an appended name apart from the text before it. For example, with
            // 20 characters of text, start becomes 21, and a four-character name is linked over 21
            // to 25.
            content.append("\n");
            start = content.length();
            content.append(name);
        }
        // The span covers exactly start to start plus the name's length, whether the name was
        // found or appended.
        content.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Params params = new Params(WebViewActivity.KEY_LOAD_TITLE, title);
                params.put(WebViewActivity.KEY_LOAD_URL, HttpApi.APART_PUBLIC_PROTOCOL + type);
                ActivityUtility.switchTo(getContext(), WebViewActivity.class, params);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Replaces the default link colour with R.color.red and removes the underline.
                ds.setColor(ContextCompat.getColor(getContext(), R.color.red));
                ds.setUnderlineText(false);
            }
        }, start, start + name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
