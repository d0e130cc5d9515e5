/*
 * Renders the horizontal filter chips for example types and tracks the selected one in
 * currentIndex, which starts at 0. The selected chip is bold in colorTitle with its indicator
 * visible. The others use normal weight and the sub-content colour, with the indicator invisible
 * but still taking space. setCurrentIndex only stores the index, so callers must trigger a redraw
 * themselves.
 */
package com.dorratec.chaishu.ui.main.example;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.dorratec.chaishu.R;
import com.dorratec.chaishu.base.BaseRecyclerAdapter;
import com.dorratec.chaishu.base.RecyclerViewHolder;
import com.dorratec.chaishu.bean.LocalVo;
import com.dorratec.chaishu.databinding.ItemExampleTypeListBinding;

public class ExampleTypeAdapter extends BaseRecyclerAdapter<LocalVo> {

    private int currentIndex = 0;

    /**
     * Protected, so only this package or subclasses can create it.
     */
    protected ExampleTypeAdapter(Context context) {
        super(context, null);
    }

    @Override
    public ViewBinding getItemLayoutId(ViewGroup parent) {
        return ItemExampleTypeListBinding.inflate(LayoutInflater.from(getmContext()), parent, false);
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, LocalVo data) {

        TextView textView = holder.getTextView(R.id.tv_name);
        textView.setText(data.getString());

        Typeface bold = Typeface.create(Typeface.DEFAULT_BOLD, Typeface.BOLD);
        Typeface light = Typeface.create(Typeface.DEFAULT_BOLD, Typeface.NORMAL);
        textView.setTypeface(position==currentIndex ? bold : light);
        textView.setTextColor(ContextCompat.getColor(getmContext(), position==currentIndex ? R.color.colorTitle : R.color.text_color_sub_content));
        holder.getView(R.id.view).setVisibility(position==currentIndex ? View.VISIBLE : View.INVISIBLE);
    }

    public void setCurrentIndex(int position) {
        currentIndex = position;
    }

    public String getCurrentType() {
        // Needs an item at currentIndex, so the list must be non-empty and the index in range.
        return getItem(currentIndex).getString();
    }

    public int getCurrentIndex() {
        return currentIndex;
    }
}
