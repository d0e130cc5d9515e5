/*
 * Binds each ImitationQuestionBean's title and content into a row inflated from
 * ItemImitationQuestionBinding. It starts with no data, and the home activity supplies the list
 * through update().
 */
package com.dorratec.chaishu.ui.imitation.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.dorratec.chaishu.R;
import com.dorratec.chaishu.base.BaseRecyclerAdapter;
import com.dorratec.chaishu.base.RecyclerViewHolder;
import com.dorratec.chaishu.bean.ImitationQuestionBean;
import com.dorratec.chaishu.databinding.ItemImitationQuestionBinding;

public class ImitationQuestionListAdapter extends BaseRecyclerAdapter<ImitationQuestionBean> {

    public ImitationQuestionListAdapter(Context mContext) {
        // Passing null starts the adapter empty until update() is called.
        super(mContext, null);
    }

    @Override
    public ViewBinding getItemLayoutId(ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the row itself; passing parent still
        // lets the row's layout params resolve.
        return ItemImitationQuestionBinding.inflate(LayoutInflater.from(getmContext()), parent, false);
    }

    @Override
    public void bindData(RecyclerViewHolder viewHolder, int position, ImitationQuestionBean item) {
        viewHolder.setText(R.id.tv_title, item.getTitle());
        viewHolder.setText(R.id.tv_content, item.getContent());
    }
}
