/*
 * Shows a list of VIP privilege beans, loading each row's picture through
 * GlideUtils.loadLocalImage and setting its title and subtitle. It keeps no selection or other
 * state.
 */
package com.dorratec.chaishu.ui.user.vip;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.dorratec.chaishu.R;
import com.dorratec.chaishu.base.BaseRecyclerAdapter;
import com.dorratec.chaishu.base.RecyclerViewHolder;
import com.dorratec.chaishu.bean.VipTeQuanBean;
import com.dorratec.chaishu.databinding.ItemVipTequanBinding;
import com.dorratec.chaishu.util.GlideUtils;

public class VipYouShiAdapter extends BaseRecyclerAdapter<VipTeQuanBean> {

    public VipYouShiAdapter(Context mContext) {
        super(mContext, null);
    }

    @Override
    public ViewBinding getItemLayoutId(ViewGroup viewGroup) {
        return ItemVipTequanBinding.inflate(LayoutInflater.from(getmContext()), viewGroup, false);
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, VipTeQuanBean item) {
        GlideUtils.loadLocalImage(getmContext(),item.getPic(), holder.getImageView(R.id.img_pic));
        // Both texts are rewritten on every bind, so a recycled row never keeps the previous
        // item's strings.
        holder.setText(R.id.tv_title,item.getTitle());
        holder.setText(R.id.tv_sub_title,item.getSubTitle());
    }


}
