/*
 * Turns a list of local photo paths into grid cells; the item count, the add-cell position and the
 * remaining slots all come from the list size, and each photo cell's delete button removes its
 * photo.
 */
package com.dorratec.chaishu.ui.user.report;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dorratec.chaishu.R;
import com.dorratec.chaishu.base.BaseRecyclerAdapter;
import com.dorratec.chaishu.base.RecyclerViewHolder;
import com.dorratec.chaishu.databinding.ItemEditNineImageBinding;
import com.dorratec.chaishu.util.GlideUtils;

/**
 * 反馈图片九宫格：已选图片（本地路径）加一个添加按钮。The add cell follows the photos while
 * fewer than MAX_COUNT are chosen; isAddPosition tells it apart in the click listener.
 */
public class ReportImageAdapter extends BaseRecyclerAdapter<String> {

    public static final int MAX_COUNT = 9;

    public ReportImageAdapter(Context context) {
        super(context, null);
    }

    @Override
    public ViewBinding getItemLayoutId(ViewGroup parent) {
        return ItemEditNineImageBinding.inflate(LayoutInflater.from(getmContext()), parent, false);
    }

    @Override
    public int getItemCount() {
        int count = getDataSet().size();
        // 3 photos give 4 cells with the add cell at index 3; 9 photos give 9 cells and no add
        // cell.
        return count < MAX_COUNT ? count + 1 : count;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
        // The add cell has no list item, so it is drawn here with the add icon and a hidden delete
        // button instead of going to the base binding.
        if (isAddPosition(position)) {
            GlideUtils.loadLocalImageNoWH(getmContext(), R.mipmap.ic_add_image_logo, holder.getImageView(R.id.iv_edit_nine_image));
            holder.getView(R.id.iv_edit_nine_image_delete).setVisibility(View.GONE);
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, String item) {
        GlideUtils.loadNineImage(getmContext(), holder.getImageView(R.id.iv_edit_nine_image), item);
        View delete = holder.getView(R.id.iv_edit_nine_image_delete);
        delete.setVisibility(View.VISIBLE);
        delete.setOnClickListener(v -> {
            // The position is read at click time because a value captured at bind time goes stale
            // once an earlier photo is removed; the range check ignores any position outside the
            // photo list.
            int pos = holder.getLayoutPosition();
            if (pos >= 0 && pos < getDataSet().size()) {
                remove(pos);
            }
        });
    }

    public boolean isAddPosition(int position) {
        return position == getDataSet().size() && getDataSet().size() < MAX_COUNT;
    }

    /**
     * How many more photos may be added.
     */
    public int getRemainCount() {
        return MAX_COUNT - getDataSet().size();
    }
}
