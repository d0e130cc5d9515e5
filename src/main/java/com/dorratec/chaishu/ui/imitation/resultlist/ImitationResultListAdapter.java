/*
 * Binds each imitated chapter to a list row, showing only its result text.
 */
package com.dorratec.chaishu.ui.imitation.resultlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.dorratec.chaishu.R;
import com.dorratec.chaishu.base.BaseRecyclerAdapter;
import com.dorratec.chaishu.base.RecyclerViewHolder;
import com.dorratec.chaishu.bean.ImitationChapterBean;
import com.dorratec.chaishu.databinding.ItemImitationResultListBinding;

public class ImitationResultListAdapter extends BaseRecyclerAdapter<ImitationChapterBean> {
    protected ImitationResultListAdapter(Context context) {
        // Passes null as the initial list; the activity supplies items later through update or
        // add.
        super(context, null);
    }

    @Override
    public ViewBinding getItemLayoutId(ViewGroup parent) {
        // Inflated against the parent without attaching, leaving attachment to the RecyclerView.
        return ItemImitationResultListBinding.inflate(LayoutInflater.from(getmContext()),parent,false);
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, ImitationChapterBean item) {
        holder.setText(R.id.tv_content,item.getResult());
    }
}
