/*
 * Lists plot-related writing functions in a recycler view, binding each
 * AiWriteFunctionContentBean's icon and name into its own row layout through BaseRecyclerAdapter.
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
import com.dorratec.chaishu.databinding.ItemHomeFunctionPlotBinding;
import com.dorratec.chaishu.util.GlideUtils;

public class FunctionPlotAdapter extends BaseRecyclerAdapter<AiWriteFunctionContentBean> {
    protected FunctionPlotAdapter(Context mContext) {
        // Passes null as the initial item list.
        super(mContext, null);
    }

    @Override
    public ViewBinding getItemLayoutId(ViewGroup parent) {
        // attachToParent is false because the RecyclerView adds the row itself.
        return ItemHomeFunctionPlotBinding.inflate(LayoutInflater.from(getmContext()), parent, false);
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, AiWriteFunctionContentBean item) {
        // Binds the same two fields as FunctionCommonlyAdapter, only with this adapter's row
        // layout.
        GlideUtils.loadImage(getmContext(), item.getIcon(), holder.getImageView(R.id.img_pic));
        holder.setText(R.id.tv_name, item.getName());
    }
}
