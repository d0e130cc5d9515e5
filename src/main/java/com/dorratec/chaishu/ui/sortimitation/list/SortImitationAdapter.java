/*
 * Shows each split-book record in the sort-imitation grid as a card. getItemLayoutId inflates the
 * row binding for each new view holder. bindData then fills the row from one ChaiShuListBean: it
 * loads the cover through GlideUtils and writes the title, status text and creation time.
 * getStatusName turns the numeric status into text before it reaches the view.
 */
package com.dorratec.chaishu.ui.sortimitation.list;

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

/**
 * @Description: 拆书列表适配器
 */
public class SortImitationAdapter extends BaseRecyclerAdapter<ChaiShuListBean> {


    public SortImitationAdapter(Context mContext) {
        super(mContext, null);
    }

    @Override
    public ViewBinding getItemLayoutId(ViewGroup parent) {
        // Inflating with attachToRoot false leaves adding the row view to parent to the
        // RecyclerView itself.
        return ItemSortChaiShuListBinding.inflate(LayoutInflater.from(getmContext()), parent, false);
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, ChaiShuListBean model) {
        GlideUtils.loadImage(getmContext(), model.getCover(), holder.getImageView(R.id.img_pic));

        holder.setText(R.id.tv_title, model.getTitle());
        // The status code is mapped to text, e.g. 2 becomes "已仿写细纲". A code outside the switch
        // shows as an empty string.
        holder.setText(R.id.tv_status, getStatusName(model.getStatus()));
        holder.setText(R.id.tv_time, model.getCreateTime());
    }



    //-1状态异常 1已拆书 2已仿写细纲 3已仿写正文
    private String getStatusName(Integer status) {
        String value = "";
        // The switch unboxes the Integer, so status must be non-null here.
        switch (status) {
            case -1:
                value = "状态异常";
                break;
            case 1:
                value = "已拆书";
                break;
            case 2:
                value = "已仿写细纲";
                break;
            case 3:
                value = "已仿写正文";
                break;
        }
        return value;
    }
}
