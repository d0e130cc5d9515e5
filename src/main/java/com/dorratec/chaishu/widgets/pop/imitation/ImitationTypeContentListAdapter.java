/*
 * Fills a grid with the child names of one parent and highlights each name found in the selection
 * list currentText. The parent adapter installs the click handling and edits that same list
 * through getCurrentText.
 */
package com.dorratec.chaishu.widgets.pop.imitation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.dorratec.chaishu.R;
import com.dorratec.chaishu.base.BaseRecyclerAdapter;
import com.dorratec.chaishu.base.RecyclerViewHolder;
import com.dorratec.chaishu.databinding.ItemDictionContentBinding;

import java.util.ArrayList;
import java.util.List;

public class ImitationTypeContentListAdapter extends BaseRecyclerAdapter<String> {

    /**
     * This is the list object stored in the parent adapter's map for this parent. A null list
     * passed in is replaced by a fresh empty one, which joins the map only when the parent adapter
     * puts it there.
     */
    private List<String> currentText = new ArrayList<>();

    public ImitationTypeContentListAdapter(Context context, List<String> tempList) {
        super(context, null);
        if (tempList != null) {
            currentText = tempList;
        }
    }

    @Override
    public ViewBinding getItemLayoutId(ViewGroup parent) {
        return ItemDictionContentBinding.inflate(LayoutInflater.from(getmContext()), parent, false);
    }

    @Override
    public void bindData(RecyclerViewHolder holder, final int position, String info) {
        holder.setText(R.id.tv_content, info);
        // Text colour and background both come from the same membership test, so a selected cell
        // changes both at once.
        holder.getTextView(R.id.tv_content).setTextColor(ContextCompat.getColor(getmContext(), currentText.contains(info) ? R.color.text_color1 : R.color.colorTitle));
        holder.getView(R.id.ly_base).setBackground(getmContext().getDrawable(currentText.contains(info) ? R.drawable.res_shape_alpha_7_008aff_stroke_radio_5 : R.drawable.res_shape_alpha_7_888888_radius_5_bg));
    }

    public List<String> getCurrentText() {
        return currentText;
    }

    public void setCurrentText(List<String> currentText) {
        this.currentText = currentText;
    }
}
