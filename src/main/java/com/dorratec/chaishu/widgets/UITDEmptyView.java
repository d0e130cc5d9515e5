package com.dorratec.chaishu.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dorratec.chaishu.R;

/**
 * Empty or error state of a list: a message, and a tap anywhere on it reports to the listener
 * (the lists reload). The attribute app:empty sets the starting message.
 */
public class UITDEmptyView extends FrameLayout {
    private TextView mTvEmptyText;
    private OnEmptyViewClickListener mOnEmptyViewClickListener;

    public interface OnEmptyViewClickListener {
        void onEmptyViewClick();
    }

    public UITDEmptyView(Context context) {
        this(context, null);
    }

    public UITDEmptyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UITDEmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_uitd_empty, this, true);
        mTvEmptyText = findViewById(R.id.tv_uitd_empty_text);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.UITDEmptyView);
        String empty = array.getString(R.styleable.UITDEmptyView_empty);
        array.recycle();
        if (!TextUtils.isEmpty(empty)) {
            mTvEmptyText.setText(empty);
        }
        findViewById(R.id.rl_empty_container).setOnClickListener(v -> {
            if (mOnEmptyViewClickListener != null) {
                mOnEmptyViewClickListener.onEmptyViewClick();
            }
        });
    }

    public void setEmptyContent(String content) {
        mTvEmptyText.setText(content);
    }

    public void setOnEmptyViewClickListener(OnEmptyViewClickListener listener) {
        this.mOnEmptyViewClickListener = listener;
    }
}
