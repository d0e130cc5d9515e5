/*
 * Binds each list item to a grid cell: it inflates the item binding, loads the cover through
 * GlideUtils, and fills the title, status label and creation time. The integer status is mapped to
 * a fixed label, and any code without a label shows as an empty string.
 */
package com.dorratec.chaishu.ui.sortchaishu.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.dorratec.chaishu.R;
import com.dorratec.chaishu.base.BaseRecyclerAdapter;
import com.dorratec.chaishu.base.RecyclerViewHolder;
import com.dorratec.chaishu.bean.ChaiShuListBean;
import com.dorratec.chaishu.databinding.ItemSortChaiShuListBinding;
import com.dorratec.chaishu.util.GlideUtils;

public class SortChaiShuAdapter extends BaseRecyclerAdapter<ChaiShuListBean> {

    public SortChaiShuAdapter(Context context) {
        super(context, null);
    }

    @Override
    public ViewBinding getItemLayoutId(ViewGroup parent) {
        return ItemSortChaiShuListBinding.inflate(LayoutInflater.from(getmContext()), parent, false);
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, ChaiShuListBean data) {
        GlideUtils.loadImage(getmContext(), data.getCover(), holder.getImageView(R.id.img_pic));
        holder.setText(R.id.tv_title, data.getTitle());
        holder.setText(R.id.tv_status, getStatusName(data.getStatus()));
        holder.setText(R.id.tv_time, data.getCreateTime());
    }

    /**
     * Status codes -1, 1, 2 and 3 each have a label. Any other value, including 0, falls out of
     * the switch without a match.
     */
    private String getStatusName(int statusName) {
        switch (statusName) {
            case -1:
                return "状态异常";
            case 1:
                return "已拆书";
            case 2:
                return "已仿写细纲";
            case 3:
                return "已仿写正文";
        }
        // Reached for unmapped codes, so tv_status is set to empty text instead of keeping a
        // recycled cell's old label.
        return "";
    }
}
