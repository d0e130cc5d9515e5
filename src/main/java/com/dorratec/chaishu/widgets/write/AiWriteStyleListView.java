/*
 * Shows a grid of options and a free-text input for an option of the user's own. A tap on a cell
 * toggles its position in the adapter's checked set, and in single-choice mode any other checked
 * position is cleared first. The choice is kept as positions, not texts, so setStyleData clears it
 * before new options come in. getChooseStyle joins the checked options with the trimmed typed
 * text, and what it returns depends on the choice mode.
 */
package com.dorratec.chaishu.widgets.write;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorratec.chaishu.R;
import com.dorratec.chaishu.base.BaseRecyclerAdapter;
import com.dorratec.chaishu.base.RecyclerViewHolder;
import com.dorratec.chaishu.databinding.ItemAiWriteStyleBinding;
import com.dorratec.chaishu.util.ActivityUtility;
import com.dorratec.chaishu.widgets.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * 写作选项列表：a titled grid of options plus a free-text input for an option of the user's own.
 * Single choice by default; setChoose(true) allows several.
 */
public class AiWriteStyleListView extends LinearLayout {
    /**
     * Used for both the grid and its spacing decoration, so the spacing matches the number of
     * columns.
     */
    private static final int SPAN_COUNT = 3;
    /**
     * Caps the free-text input and is the limit shown in the counter.
     */
    private static final int CUSTOM_MAX_LENGTH = 50;

    private TextView mTvTitle;
    private TextView mTvTitleTip;
    private TextView mTvTextNum;
    private EditText mEvTextStyle;
    private StyleAdapter mAdapter;

    public AiWriteStyleListView(Context context) {
        this(context, null);
    }

    public AiWriteStyleListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AiWriteStyleListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.layout_write_style_list_view, this, true);
        mTvTitle = findViewById(R.id.tv_title);
        mTvTitleTip = findViewById(R.id.tv_tip);
        mTvTextNum = findViewById(R.id.tv_text_style_num);
        mEvTextStyle = findViewById(R.id.ev_text_style);
        RecyclerView recyclerStyle = findViewById(R.id.recycler_style);

        mAdapter = new StyleAdapter(context);
        recyclerStyle.setLayoutManager(new GridLayoutManager(context, SPAN_COUNT));
        // Puts 8dp of spacing, converted to pixels, between cells.
        recyclerStyle.addItemDecoration(new GridSpacingItemDecoration(SPAN_COUNT, ActivityUtility.dip2px(context, 8), false));
        // Turns off nested scrolling for the grid.
        recyclerStyle.setNestedScrollingEnabled(false);
        recyclerStyle.setAdapter(mAdapter);
        // Tapping a cell only toggles its position; the choice is read later through
        // getChooseStyle.
        mAdapter.setOnItemClickListener((itemView, position) -> mAdapter.toggle(position));

        mEvTextStyle.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CUSTOM_MAX_LENGTH)});
        mEvTextStyle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts raw characters, spaces included, while getChooseStyle trims. For example,
                // "  ab " shows 5/50 but is sent as "ab".
                mTvTextNum.setText(s.length() + "/" + CUSTOM_MAX_LENGTH);
            }
        });
        // Sets the counter at the start, because the watcher runs only when the text changes.
        mTvTextNum.setText("0/" + CUSTOM_MAX_LENGTH);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.AiWriteStyleListView);
        setTitle(array.getString(R.styleable.AiWriteStyleListView_title));
        String tip = array.getString(R.styleable.AiWriteStyleListView_titleTip);
        mTvTitleTip.setText(tip);
        mTvTitleTip.setVisibility(TextUtils.isEmpty(tip) ? View.GONE : View.VISIBLE);
        // Without the hint attribute the input gets a null hint and shows none.
        setHint(array.getString(R.styleable.AiWriteStyleListView_hint));
        array.recycle();
    }

    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    /**
     * The hint of the free-text input.
     */
    public void setHint(String hint) {
        mEvTextStyle.setHint(hint);
    }

    /**
     * Replaces the options; any earlier choice is cleared.
     */
    public void setStyleData(List<String> styles) {
        // Clears first, because the checked positions would otherwise mark whatever options sit at
        // the same indexes in the new list.
        mAdapter.clearChecked();
        mAdapter.update(styles);
    }

    /**
     * true allows several options at once; false keeps one. Clears the current choice.
     */
    public void setChoose(boolean multiChoice) {
        // The adapter clears the checked set when the mode changes, so a single choice never
        // carries several checks.
        mAdapter.setMultiChoice(multiChoice);
    }

    /**
     * True when there are no options to choose from.
     */
    public boolean isEmpty() {
        // Counts options only, so a view with typed text but no options still counts as empty.
        return mAdapter.getItemCount() == 0;
    }

    /**
     * The choice as sent to the server: with several allowed, the chosen options in list order
     * and then the typed text, joined by ","; with one allowed, the typed text if any, else the
     * chosen option. Empty when nothing is chosen or typed.
     */
    public String getChooseStyle() {
        // Trimmed, so typed text that is only white space counts as nothing typed.
        String custom = mEvTextStyle.getText().toString().trim();
        List<String> chosen = mAdapter.getChecked();
        if (!mAdapter.isMultiChoice()) {
            // In single-choice mode typed text takes the place of the cell. For example, with "A"
            // checked and "B" typed, the result is "B".
            if (!TextUtils.isEmpty(custom)) {
                return custom;
            }
            return chosen.isEmpty() ? "" : chosen.get(0);
        }
        if (!TextUtils.isEmpty(custom)) {
            // getChecked returns a new list, so adding the typed text does not change the adapter.
            // For example, with [A, B, C], positions 2 and 0 checked, and "D" typed, the result is
            // "A,C,D".
            chosen.add(custom);
        }
        return TextUtils.join(",", chosen);
    }

    /**
     * One checkable cell per option; the checked positions are kept in the adapter.
     */
    private static class StyleAdapter extends BaseRecyclerAdapter<String> {
        /**
         * Holds positions into the current list, which getChecked reads in list order.
         */
        private final Set<Integer> mChecked = new LinkedHashSet<>();
        private boolean mMultiChoice;

        StyleAdapter(Context context) {
            super(context, null);
        }

        @Override
        public ViewBinding getItemLayoutId(ViewGroup parent) {
            return ItemAiWriteStyleBinding.inflate(LayoutInflater.from(getmContext()), parent, false);
        }

        @Override
        public void bindData(RecyclerViewHolder holder, int position, String item) {
            // The cast needs the root of the item layout to be a CheckedTextView.
            CheckedTextView tvName = (CheckedTextView) holder.itemView;
            tvName.setText(item);
            // Reads the set on every bind, so a recycled cell shows the check state of its new
            // position.
            tvName.setChecked(mChecked.contains(position));
        }

        void toggle(int position) {
            if (mChecked.contains(position)) {
                // Set has no remove(int), so the position is boxed and the Integer value is
                // removed.
                mChecked.remove(position);
            } else {
                // Single choice keeps at most one position. Tapping the checked cell again
                // unchecks it, so the choice can become empty.
                if (!mMultiChoice) {
                    mChecked.clear();
                }
                mChecked.add(position);
            }
            postChange();
        }

        void clearChecked() {
            // Does not redraw; setStyleData calls update right after it.
            mChecked.clear();
        }

        void setMultiChoice(boolean multiChoice) {
            mMultiChoice = multiChoice;
            mChecked.clear();
            postChange();
        }

        boolean isMultiChoice() {
            return mMultiChoice;
        }

        /**
         * The checked options in list order, as a new list.
         */
        List<String> getChecked() {
            List<String> list = new ArrayList<>();
            // Walks the positions in order, so the result follows the list order and not the order
            // of the taps.
            for (int i = 0; i < getItemCount(); i++) {
                if (mChecked.contains(i)) {
                    list.add(getItem(i));
                }
            }
            return list;
        }
    }
}
