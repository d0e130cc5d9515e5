/*
 * Lists writing functions by category, binding icon, name and remark for each
 * AiWriteFunctionContentBean. Where the item has a tag, a "hot" badge is also shown with that
 * tag's text. Layout inflation and view lookup come from BaseRecyclerAdapter.
 */
package com.dorratec.chaishu.ui.main.home;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.dorratec.chaishu.R;
import com.dorratec.chaishu.base.BaseRecyclerAdapter;
import com.dorratec.chaishu.base.RecyclerViewHolder;
import com.dorratec.chaishu.bean.AiWriteFunctionContentBean;
import com.dorratec.chaishu.databinding.ItemHomeFunctionSortBinding;
import com.dorratec.chaishu.util.GlideUtils;

public class FunctionSortAdapter extends BaseRecyclerAdapter<AiWriteFunctionContentBean> {
    protected FunctionSortAdapter(Context mContext) {
        // Passes null as the initial item list.
        super(mContext, null);
    }

    @Override
    public ViewBinding getItemLayoutId(ViewGroup parent) {
        return ItemHomeFunctionSortBinding.inflate(LayoutInflater.from(getmContext()), parent, false);
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, AiWriteFunctionContentBean item) {
        GlideUtils.loadImage(getmContext(), item.getIcon(), holder.getImageView(R.id.img_pic));
        holder.setText(R.id.tv_title, item.getName());
        // The remark fills the subtitle.
        holder.setText(R.id.tv_sub_title, item.getRemark());

        LinearLayout lyHot = (LinearLayout) holder.getView(R.id.ly_hot);
        // An empty or null tag hides the badge.
        if (!TextUtils.isEmpty(item.getTag())) {
            lyHot.setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_hot_name, item.getTag());
        } else {
            // INVISIBLE keeps the badge's space so row heights stay even.
            lyHot.setVisibility(View.INVISIBLE);
            // Clearing the text stops a recycled holder from keeping the previous item's tag.
            holder.setText(R.id.tv_hot_name, "");
        }
    }
}
