/*
 * Builds in code one vertical row: a bold 15sp title above a 14sp content text that the user can
 * select. The row has 8dp of padding above and below, and 4dp between the two texts. The two
 * setters only replace the texts.
 */
package com.dorratec.chaishu.widgets.write;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dorratec.chaishu.R;
import com.dorratec.chaishu.util.ActivityUtility;

/**
 * One read-only row of the parameters a result was written from: the parameter name above its
 * value. Built in code, it needs no layout.
 */
public class AiWriteParamView extends LinearLayout {
    private TextView mTvTitle;
    private TextView mTvContent;

    public AiWriteParamView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // dip2px turns dp into pixels for the screen density, so the spacing looks the same on
        // every display.
        int padding = ActivityUtility.dip2px(context, 8);
        setPadding(0, padding, 0, padding);

        mTvTitle = new TextView(context);
        mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mTvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        mTvTitle.setTextColor(ContextCompat.getColor(context, R.color.text_color1));
        addView(mTvTitle, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mTvContent = new TextView(context);
        mTvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mTvContent.setTextColor(ContextCompat.getColor(context, R.color.text_color_content));
        // Selectable, so the user can copy the parameter value.
        mTvContent.setTextIsSelectable(true);
        LayoutParams contentParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The gap goes on the content only, so nothing is added above the title.
        contentParams.topMargin = ActivityUtility.dip2px(context, 4);
        addView(mTvContent, contentParams);
    }

    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    public void setContent(String content) {
        mTvContent.setText(content);
    }
}
