/*
 * Binds VIP package beans as title tabs, showing each type name and styling the one at
 * currentIndex bold, with the selected colour and background, and the rest at normal weight.
 * getCurrentData hands the selected bean's rights text to the host.
 */
package com.dorratec.chaishu.ui.user.vip;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.dorratec.chaishu.R;
import com.dorratec.chaishu.base.BaseRecyclerAdapter;
import com.dorratec.chaishu.base.RecyclerViewHolder;
import com.dorratec.chaishu.bean.VipTaoCanBean;
import com.dorratec.chaishu.databinding.ItemVipTequanTitleBinding;

public class VipTeQuanTitleAdapter extends BaseRecyclerAdapter<VipTaoCanBean> {
    /**
     * Selected position, 0 by default; setCurrentIndex only stores it, so titles restyle only when
     * they are rebound.
     */
    private int currentIndex = 0;

    public VipTeQuanTitleAdapter(Context mContext) {
        super(mContext, null);
    }

    @Override
    public ViewBinding getItemLayoutId(ViewGroup viewGroup) {
        return ItemVipTequanTitleBinding.inflate(LayoutInflater.from(getmContext()), viewGroup, false);
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, VipTaoCanBean item) {

        TextView mTvName = holder.getTextView(R.id.tv_name);
        mTvName.setText(item.getTypeName());

        // Both typefaces start from the bold default, and the style argument makes the selected
        // one BOLD and the others NORMAL weight.
        Typeface tf2 = Typeface.create(Typeface.DEFAULT_BOLD, Typeface.BOLD);
        Typeface tf3 = Typeface.create(Typeface.DEFAULT_BOLD, Typeface.NORMAL);

        mTvName.setTypeface(position == currentIndex ? tf2 : tf3);
        mTvName.setTextColor(ContextCompat.getColor(getmContext(),position == currentIndex ? R.color.vip_tequan_sel_color : R.color.vip_tequan_nor_color));
        mTvName.setBackground(ContextCompat.getDrawable(getmContext(), position == currentIndex ?
                R.drawable.res_vip_tequan_title_sel_bg :
                R.drawable.res_vip_tequan_title_nor_bg
        ));

    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;


    }

    /**
     * Needs an item at currentIndex, because getItem is called without the empty-list check that
     * VipTaoCanAdapter.getCurrentType has.
     */
    public String getCurrentData() {
        return getItem(currentIndex).getRights();
    }


}
