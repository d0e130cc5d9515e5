/*
 * Binds each chapter's result text into tv_content of the item layout. The activity supplies the
 * rows page by page through clear, update and add.
 */
package com.dorratec.chaishu.ui.chaishu.resultlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.dorratec.chaishu.R;
import com.dorratec.chaishu.base.BaseRecyclerAdapter;
import com.dorratec.chaishu.base.RecyclerViewHolder;
import com.dorratec.chaishu.bean.ChaiShuChapterBean;
import com.dorratec.chaishu.databinding.ItemChaiShuResultListBinding;

/**
 * 拆书结果列表 内部Adapter
 */
public class ChaiShuResultListAdapter extends BaseRecyclerAdapter<ChaiShuChapterBean> {

    protected ChaiShuResultListAdapter(Context context) {
        // No initial data is passed; rows arrive later from loadResultListSuccess.
        super(context, null);
    }

    @Override
    public ViewBinding getItemLayoutId(ViewGroup viewGroup) {
        return ItemChaiShuResultListBinding.inflate(LayoutInflater.from(getmContext()), viewGroup, false);
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, ChaiShuChapterBean item) {
        holder.setText(R.id.tv_content, item.getResult());
    }
}
