/*
 * Binds each record to a row: its title, its length formatted and followed by "字", its start time,
 * a fixed type label, and a status badge that shows only while status is 0.
 */
package com.dorratec.chaishu.ui.chaishu.record;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dorratec.chaishu.R;
import com.dorratec.chaishu.base.BaseRecyclerAdapter;
import com.dorratec.chaishu.base.RecyclerViewHolder;
import com.dorratec.chaishu.bean.ChaiShuRecordBean;
import com.dorratec.chaishu.databinding.ItemChaiShuRecordBinding;
import com.dorratec.chaishu.ui.write.UserWriteCountUtils;

/**
 * 数据列表适配器
 */
public class ChaiShuRecordAdapter extends BaseRecyclerAdapter<ChaiShuRecordBean> {

    public ChaiShuRecordAdapter(Context context) {
        super(context, null);
    }

    @Override
    public ViewBinding getItemLayoutId(ViewGroup parent) {
        return ItemChaiShuRecordBinding.inflate(LayoutInflater.from(getmContext()), parent, false);
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, ChaiShuRecordBean item) {
        holder.setText(R.id.tv_title, item.getTitle());
        holder.setText(R.id.tv_num, UserWriteCountUtils.getCountFormatNum(item.getLength()) + "字");
        holder.setText(R.id.tv_time, item.getStartTime());
        holder.setText(R.id.tv_type, "整本拆书");
        TextView tvStatus = holder.getTextView(R.id.tv_status);
        // The badge is hidden first so that a recycled row from an in-progress record does not
        // keep it.
        tvStatus.setVisibility(View.GONE);
        // A null status counts as not in progress, so the badge stays hidden.
        if (item.getStatus() != null && item.getStatus() == 0) {
            tvStatus.setVisibility(View.VISIBLE);
            tvStatus.setText("拆书中");
        }
    }
}
