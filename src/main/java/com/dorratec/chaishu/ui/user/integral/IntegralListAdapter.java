/*
 * Binds each purchase record row. getItemLayoutId inflates the row layout, and bindData writes the
 * item's title, purchase time and expiry time into it.
 */
package com.dorratec.chaishu.ui.user.integral;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.dorratec.chaishu.R;
import com.dorratec.chaishu.base.BaseRecyclerAdapter;
import com.dorratec.chaishu.base.RecyclerViewHolder;
import com.dorratec.chaishu.bean.IntegralListBean;
import com.dorratec.chaishu.databinding.ItemUserIntegralListBinding;

/**
 * @Description: 购买记录列表适配器
 */
public class IntegralListAdapter extends BaseRecyclerAdapter<IntegralListBean> {


    public IntegralListAdapter(Context mContext) {
        super(mContext, null);
    }

    @Override
    public ViewBinding getItemLayoutId(ViewGroup parent) {
        return ItemUserIntegralListBinding.inflate(LayoutInflater.from(getmContext()), parent, false);
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, IntegralListBean model) {
        holder.setText(R.id.tv_name, model.getTitle());
        // Both times are shown as the bean holds them, after the fixed labels "购买时间：" and "过期时间：".
        holder.setText(R.id.tv_buy_time, "购买时间：" + model.getPayTime());
        holder.setText(R.id.tv_gq_time, "过期时间：" + model.getExpirationDate());
    }
}
