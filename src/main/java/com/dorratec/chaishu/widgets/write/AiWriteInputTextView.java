package com.dorratec.chaishu.widgets.write;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorratec.chaishu.R;

/**
 * 写作输入框：a titled text input with optional character count, clear button and "AI帮写"
 * button. Used from XML (attributes in R.styleable.AiWriteInputTextView) and built in code by
 * WriteViewUtils.
 */
public class AiWriteInputTextView extends LinearLayout {
    /**
     * setInputType value for a number-only field; any other value is free text.
     */
    private static final int INPUT_TYPE_NUMBER = 1;

    private TextView mTvTitle;
    private TextView mTvTitleTip;
    private TextView mTvBangXie;
    private TextView mTvTextNum;
    private EditText mEvContent;
    private ImageView mImgClear;
    private ImageView mImgLoading;

    private String mHint = "";
    private int mMaxLength;
    private boolean mShowTextNum;
    private boolean mShowClear;
    private boolean mShowBangXie;
    private boolean mEditEnable = true;
    private boolean mLoading;
    private OnBangXieClickListener mOnBangXieClickListener;

    /**
     * Called when the "AI帮写" button is tapped.
     */
    public interface OnBangXieClickListener {
        void onBangXieClick();
    }

    public AiWriteInputTextView(Context context) {
        this(context, null);
    }

    public AiWriteInputTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AiWriteInputTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.layout_write_input_view, this, true);
        mTvTitle = findViewById(R.id.tv_title);
        mTvTitleTip = findViewById(R.id.tv_tip);
        mTvBangXie = findViewById(R.id.tv_bangxie);
        mTvTextNum = findViewById(R.id.tv_text_content_num);
        mEvContent = findViewById(R.id.ev_content);
        mImgClear = findViewById(R.id.img_clear);
        mImgLoading = findViewById(R.id.img_loading);

        mEvContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateTextNum();
                updateClear();
            }
        });
        mImgClear.setOnClickListener(v -> mEvContent.setText(""));
        mTvBangXie.setOnClickListener(v -> {
            if (mOnBangXieClickListener != null) {
                mOnBangXieClickListener.onBangXieClick();
            }
        });

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.AiWriteInputTextView);
        setTitle(array.getString(R.styleable.AiWriteInputTextView_title));
        setTitleTip(array.getString(R.styleable.AiWriteInputTextView_titleTip));
        setHint(array.getString(R.styleable.AiWriteInputTextView_hint));
        setInputType(array.getInt(R.styleable.AiWriteInputTextView_inputType, 0));
        setInputMaxLength(array.getInt(R.styleable.AiWriteInputTextView_maxLength, 0));
        int minHeight = array.getDimensionPixelSize(R.styleable.AiWriteInputTextView_tvMinHeight, -1);
        if (minHeight > 0) {
            setInputMinHeight(minHeight);
        }
        int maxHeight = array.getDimensionPixelSize(R.styleable.AiWriteInputTextView_tvMaxHeight, -1);
        if (maxHeight > 0) {
            mEvContent.setMaxHeight(maxHeight);
        }
        setTextNum(array.getBoolean(R.styleable.AiWriteInputTextView_tvShowTextNum, false));
        setClear(array.getBoolean(R.styleable.AiWriteInputTextView_tvShowClear, false));
        mShowBangXie = array.getBoolean(R.styleable.AiWriteInputTextView_tvShowBangXie, false);
        setEditEnable(array.getBoolean(R.styleable.AiWriteInputTextView_enabled, true));
        setText(array.getString(R.styleable.AiWriteInputTextView_text));
        array.recycle();
        updateBangXie();
    }

    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    /**
     * A small note after the title; an empty tip hides it.
     */
    private void setTitleTip(String tip) {
        mTvTitleTip.setText(tip);
        mTvTitleTip.setVisibility(TextUtils.isEmpty(tip) ? View.GONE : View.VISIBLE);
    }

    /**
     * The hint doubles as the message shown when a required field is empty.
     */
    public void setHint(String hint) {
        mHint = hint == null ? "" : hint;
        mEvContent.setHint(mHint);
    }

    public String getHint() {
        return mHint;
    }

    /**
     * INPUT_TYPE_NUMBER (1) accepts digits only; anything else accepts multi-line text.
     */
    public void setInputType(int type) {
        if (type == INPUT_TYPE_NUMBER) {
            mEvContent.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else {
            mEvContent.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        }
    }

    /**
     * A positive maxLength caps the input and shows as the count's limit; 0 or less removes the cap.
     */
    public void setInputMaxLength(int maxLength) {
        mMaxLength = maxLength;
        mEvContent.setFilters(maxLength > 0 ? new InputFilter[]{new InputFilter.LengthFilter(maxLength)} : new InputFilter[0]);
        updateTextNum();
    }

    public void setInputMinHeight(int minHeightPx) {
        mEvContent.setMinHeight(minHeightPx);
    }

    /**
     * Shows or hides the character count ("12/300", or "12" without a limit).
     */
    public void setTextNum(boolean show) {
        mShowTextNum = show;
        updateTextNum();
    }

    /**
     * Shows or hides the clear button. It appears only while the field is editable and not empty.
     */
    public void setClear(boolean show) {
        mShowClear = show;
        updateClear();
    }

    /**
     * A locked field keeps its text but cannot be edited or cleared.
     */
    public void setEditEnable(boolean enable) {
        mEditEnable = enable;
        mEvContent.setEnabled(enable);
        updateClear();
    }

    /**
     * While loading, the loading mark shows and the "AI帮写" button is hidden.
     */
    public void setLoading(boolean loading) {
        mLoading = loading;
        mImgLoading.setVisibility(loading ? View.VISIBLE : View.GONE);
        Drawable drawable = mImgLoading.getDrawable();
        if (drawable instanceof AnimationDrawable) {
            if (loading) {
                ((AnimationDrawable) drawable).start();
            } else {
                ((AnimationDrawable) drawable).stop();
            }
        }
        updateBangXie();
    }

    /**
     * Shows or hides the "AI帮写" button and sets what a tap on it does.
     */
    public void setTvBangXie(boolean show, OnBangXieClickListener listener) {
        mShowBangXie = show;
        mOnBangXieClickListener = listener;
        updateBangXie();
    }

    /**
     * The text without surrounding white space.
     */
    public String getText() {
        return mEvContent.getText().toString().trim();
    }

    /**
     * null sets an empty text.
     */
    public void setText(String text) {
        mEvContent.setText(text == null ? "" : text);
    }

    public boolean isEmpty() {
        return TextUtils.isEmpty(getText());
    }

    /**
     * The input itself, for cursor moves, appending streamed text and text watchers.
     */
    public EditText getContentView() {
        return mEvContent;
    }

    private void updateTextNum() {
        mTvTextNum.setVisibility(mShowTextNum ? View.VISIBLE : View.GONE);
        int length = mEvContent.getText().length();
        mTvTextNum.setText(mMaxLength > 0 ? length + "/" + mMaxLength : String.valueOf(length));
    }

    private void updateClear() {
        boolean visible = mShowClear && mEditEnable && mEvContent.getText().length() > 0;
        mImgClear.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void updateBangXie() {
        mTvBangXie.setVisibility(mShowBangXie && !mLoading ? View.VISIBLE : View.GONE);
    }
}
