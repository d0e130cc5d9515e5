/*
 * Binds package rows for the purchase popup and tracks the selected row by its position. The
 * selected row gets a different background image and price colour. Prices are shown without
 * trailing zeros, and the original price, when present, is shown struck through. getCurrentId
 * turns the selected position into the package id used for payment.
 */
package com.dorratec.chaishu.widgets.pop;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.dorratec.chaishu.R;
import com.dorratec.chaishu.base.BaseRecyclerAdapter;
import com.dorratec.chaishu.base.RecyclerViewHolder;
import com.dorratec.chaishu.bean.VipTaoCanBean;
import com.dorratec.chaishu.databinding.ItemVipZifuTaocanBinding;
import com.dorratec.chaishu.util.GlideUtils;

public class VipZiFuTaoCanAdapter extends BaseRecyclerAdapter<VipTaoCanBean> {
    /**
     * Starts at 0, so the first package counts as chosen before any tap. setCurrentIndex stores
     * the value without checking it against the data size.
     */
    private int currentIndex = 0;

    public VipZiFuTaoCanAdapter(Context context) {
        super(context, null);
    }

    @Override
    public ViewBinding getItemLayoutId(ViewGroup parent) {
        return ItemVipZifuTaocanBinding.inflate(LayoutInflater.from(getmContext()), parent, false);
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, VipTaoCanBean item) {
        // Selection is decided per row at bind time, so after setCurrentIndex the list must be
        // rebound, as postChange does in the popup, before the highlight moves.
        boolean isPosition = position == currentIndex;
        //背景
        GlideUtils.loadLocalImage(getmContext(), isPosition ? R.mipmap.icon_vip_zifu_sel_bg : R.mipmap.icon_vip_zifu_nor_bg, holder.getImageView(R.id.img_bg));
        //本次支付
        holder.getTextView(R.id.tv_taocan_price).setTextColor(ContextCompat.getColor(getmContext(), isPosition ? R.color.vip_zifu_tapcan_price_sel_color : R.color.vip_zifu_tapcan_price_nor_color));
        //套餐名
        holder.setText(R.id.tv_taocan_name, item.getName());
        //套餐价格
        holder.setText(R.id.tv_taocan_price, "￥" + item.getPrice().stripTrailingZeros().toPlainString());
        //原价
        TextView yuanjia = holder.getTextView(R.id.tv_taocan_yuanjia);
        // INVISIBLE keeps the row's space, so rows with and without an original price line up.
        // stripTrailingZeros().toPlainString() turns 19.90 into "19.9" and 20.00 into "20" instead
        // of "2E+1".
        yuanjia.setVisibility(item.getOriginalCost() == null ? View.INVISIBLE : View.VISIBLE);
        if (item.getOriginalCost() != null) {
            yuanjia.setText("原价" + item.getOriginalCost().stripTrailingZeros().toPlainString());
        }
        // The strike flag is OR-ed in on every bind whether the view is shown or not; setting it
        // again has no further effect.
        yuanjia.setPaintFlags(yuanjia.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    /**
     * Returns -1 when there are no packages; otherwise returns the id of the item at currentIndex.
     */
    public long getCurrentId() {
        if (getDataSet().isEmpty()) {
            return -1;
        }
        return getItem(currentIndex).getId();
    }

}
