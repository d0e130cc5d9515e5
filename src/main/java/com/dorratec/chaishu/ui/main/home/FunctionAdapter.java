/*
 * Adapter that shows home-screen function entries, each row inflated from
 * ItemHomeFunctionListBinding and filled with the entry's icon and name. The base adapter calls
 * getItemLayoutId to create a row and bindData to fill it for a position.
 */
package com.dorratec.chaishu.ui.main.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dorratec.chaishu.R;
import com.dorratec.chaishu.base.BaseRecyclerAdapter;
import com.dorratec.chaishu.base.RecyclerViewHolder;
import com.dorratec.chaishu.bean.AiWriteFunctionContentBean;
import com.dorratec.chaishu.databinding.ItemHomeFunctionListBinding;
import com.dorratec.chaishu.util.GlideUtils;

public class FunctionAdapter extends BaseRecyclerAdapter<AiWriteFunctionContentBean> {

    protected FunctionAdapter(@NonNull Context mContext) {
        // The second constructor argument is null, so this adapter passes no initial items to the
        // base adapter.
        super(mContext, null);
    }

    @Override
    public ViewBinding getItemLayoutId(@NonNull ViewGroup parent) {
        return ItemHomeFunctionListBinding.inflate(LayoutInflater.from(getmContext()), parent, false);
    }

    @Override
    public void bindData(@NonNull RecyclerViewHolder holder, final int position, AiWriteFunctionContentBean data) {
        // The icon is fetched by GlideUtils from the value returned by getIcon, and the name goes
        // into tv_name.
        GlideUtils.loadImage(getmContext(), data.getIcon(), holder.getImageView(R.id.img_pic));
        holder.setText(R.id.tv_name, data.getName());
    }
}
