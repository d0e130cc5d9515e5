/*
 * Shows a centered popup with one text input capped at maxLength characters, which can also show a
 * title and start with some text. The constructor only stores its arguments. onCreate reads them
 * once the layout from getImplLayoutId has been inflated. Confirm passes the current text to the
 * listener and closes the popup; cancel only closes it.
 */
package com.dorratec.chaishu.widgets.pop.imitation;

import android.content.Context;
import android.text.TextUtils;

import com.lxj.xpopup.core.CenterPopupView;
import com.dorratec.chaishu.R;
import com.dorratec.chaishu.widgets.pop.listener.DictionInputListener;
import com.dorratec.chaishu.widgets.write.AiWriteInputTextView;

public class DictionInputCenterPopup extends CenterPopupView {
    private String title;
    private String mContent;
    private int maxLength;
    private AiWriteInputTextView mTvContent;
    private DictionInputListener dictionInputListener;
    public DictionInputCenterPopup(Context context, String title,String content, int maxLength,DictionInputListener dictionInputListener) {
        super(context);
        this.dictionInputListener = dictionInputListener;
        this.mContent = content;
        this.title = title;
        this.maxLength = maxLength;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_diction_input_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mTvContent = (AiWriteInputTextView) findViewById(R.id.tv_content);
        mTvContent.setInputMaxLength(maxLength);
        // The title and hint are set only for a non-empty title; otherwise the layout's own
        // defaults remain.
        if (!TextUtils.isEmpty(title)){
            mTvContent.setTitle(title);
            // A title containing "类型" gets a plain prompt; any other title also gets an
            // instruction to separate multiple entries with a comma.
            if (title.contains("类型")){
                mTvContent.setHint("请输入" + title);
            }else {
                mTvContent.setHint("请输入" + title + "，多个内容之间用逗号\",\"隔开");
            }
        }
        if (!TextUtils.isEmpty(mContent)){
            mTvContent.setText(mContent);
            // Moves the cursor to the end of the prefilled text, so content of length 5 gives
            // selection index 5.
            mTvContent.getContentView().setSelection(mContent.length());
        }
        // The listener receives the text as it is at tap time, before dismiss; with a null
        // listener the popup just closes.
        findViewById(R.id.tv_confirm).setOnClickListener((v)->{
            if (dictionInputListener != null){
                dictionInputListener.onConfirm(mTvContent.getText());
            }
            dismiss();
        });
        findViewById(R.id.tv_cancel).setOnClickListener((v)->{
            dismiss();
        });
    }
}
