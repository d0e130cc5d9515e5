/*
 * Lists the commonly used writing functions in a recycler view, one row per
 * AiWriteFunctionContentBean with an icon and a name. Row inflation and holder lookups come from
 * BaseRecyclerAdapter.
 */
package com.dorratec.chaishu.ui.main.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.dorratec.chaishu.R;
import com.dorratec.chaishu.base.BaseRecyclerAdapter;
import com.dorratec.chaishu.base.RecyclerViewHolder;
import com.dorratec.chaishu.bean.AiWriteFunctionContentBean;
import com.dorratec.chaishu.databinding.ItemHomeFunctionCommonlyBinding;
import com.dorratec.chaishu.util.GlideUtils;

public class FunctionCommonlyAdapter extends BaseRecyclerAdapter<AiWriteFunctionContentBean> {
    protected FunctionCommonlyAdapter(Context mContext) {
        // Passes null as the initial item list.
        super(mContext, null);
    }

    @Override
    public ViewBinding getItemLayoutId(ViewGroup parent) {
        // attachToParent is false because the RecyclerView adds the row itself.
        return ItemHomeFunctionCommonlyBinding.inflate(LayoutInflater.from(getmContext()), parent, false);
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, AiWriteFunctionContentBean item) {
        // Icon URL goes into img_pic, and the name into tv_name.
        GlideUtils.loadImage(getmContext(), item.getIcon(), holder.getImageView(R.id.img_pic));
        holder.setText(R.id.tv_name, item.getName());
    }
}
