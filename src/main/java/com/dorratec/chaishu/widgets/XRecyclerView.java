package com.dorratec.chaishu.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.dorratec.chaishu.util.ActivityUtility;

/**
 * The app's pull-to-refresh list. Adds only a bottom margin to the library list, so the last rows
 * can scroll clear of a button bar laid over the list.
 */
public class XRecyclerView extends com.jcodecraeer.xrecyclerview.XRecyclerView {

    public XRecyclerView(Context context) {
        super(context);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Leaves marginDp (in dp) of free space below the last row; the rows still draw into it while
     * scrolling.
     */
    public void setBottomMargin(Context context, int marginDp) {
        setClipToPadding(false);
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), ActivityUtility.dip2px(context, marginDp));
    }
}
