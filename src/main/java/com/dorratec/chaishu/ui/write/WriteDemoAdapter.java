/*
 * Shows demo entries as list rows, with each row's layout inflated through view binding and filled
 * with the entry's title and subtitle.
 */
package com.dorratec.chaishu.ui.write;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.dorratec.chaishu.R;
import com.dorratec.chaishu.base.BaseRecyclerAdapter;
import com.dorratec.chaishu.base.RecyclerViewHolder;
import com.dorratec.chaishu.bean.WriteDemoBean;
import com.dorratec.chaishu.databinding.ItemWriteDemoListBinding;

public class WriteDemoAdapter extends BaseRecyclerAdapter<WriteDemoBean> {

    public WriteDemoAdapter(Context context) {
        // No initial list is given to the base class; rows come only from data supplied to the
        // adapter later.
        super(context, null);
    }

    @Override
    public ViewBinding getItemLayoutId(ViewGroup parent) {
        return ItemWriteDemoListBinding.inflate(LayoutInflater.from(getmContext()), parent, false);
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, WriteDemoBean item) {
        // The view ids must exist in the item_write_demo_list layout inflated above.
        holder.setText(R.id.tv_title, item.getTitle());
        holder.setText(R.id.tv_content, item.getSubTitle());
    }

}
