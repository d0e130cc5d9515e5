/*
 * Backs the horizontal strip of category tabs, binding each category name and marking one selected
 * tab by its index. The selected tab gets a bold name, the title colour and a visible indicator
 * view; every other tab gets a normal weight, a sub-content colour and an invisible indicator. The
 * fragment changes the index on a tap, and the presenter reads the selected category through the
 * fragment.
 */
package com.dorratec.chaishu.ui.main.trend;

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
import com.dorratec.chaishu.bean.TrendTypeBean;
import com.dorratec.chaishu.databinding.ItemTrendTypeBinding;

public class TrendTypeAdapter extends BaseRecyclerAdapter<TrendTypeBean> {

    /**
     * Index of the selected tab. It starts at 0, so the first category is selected as soon as data
     * arrives.
     */
    private int currentIndex = 0;

    protected TrendTypeAdapter(Context context) {
        super(context, null);
    }

    @Override
    public ViewBinding getItemLayoutId(ViewGroup parent) {
        return ItemTrendTypeBinding.inflate(LayoutInflater.from(getmContext()), parent, false);
    }

    @Override
    public void bindData(final RecyclerViewHolder holder, int position, TrendTypeBean item) {
        TextView tvName = holder.getTextView(R.id.tv_name);
        tvName.setText(item.getName());
        // Both typefaces are rebuilt on every bind, and the position comparison picks one of them.
        Typeface boldTypeface = Typeface.create(Typeface.DEFAULT_BOLD, Typeface.BOLD);
        Typeface normalTypeface = Typeface.create(Typeface.DEFAULT_BOLD, Typeface.NORMAL);
        tvName.setTypeface(position == currentIndex ? boldTypeface : normalTypeface);
        tvName.setTextColor(ContextCompat.getColor(getmContext(), position == currentIndex ? R.color.colorTitle : R.color.text_color_sub_content));
        // INVISIBLE rather than GONE keeps the indicator's space, so tab heights do not change
        // with the selection.
        holder.getView(R.id.view).setVisibility(position == currentIndex ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Only stores the index; the caller must call postChange for the highlight to move.
     */
    public void setCurrentIndex(int index) {
        this.currentIndex = index;
    }

    /**
     * Requires a non-empty data set and an index within it, otherwise getItem has no item to
     * return.
     */
    public String getCurrentType() {
        return getItem(currentIndex).getCategory();
    }

    public int getCurrentIndex() {
        return currentIndex;
    }
}
