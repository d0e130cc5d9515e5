/*
 * Renders each chapter of an example novel as one list row: the title with line breaks removed,
 * the word count followed by "字", a VIP badge, and a divider line. The adapter starts with a null
 * data set, and rows appear once the detail screen hands it the chapter list.
 */
package com.dorratec.chaishu.ui.main.example.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.dorratec.chaishu.R;
import com.dorratec.chaishu.base.BaseRecyclerAdapter;
import com.dorratec.chaishu.base.RecyclerViewHolder;
import com.dorratec.chaishu.bean.ExampleChapterBean;
import com.dorratec.chaishu.databinding.ItemExampleChapterBinding;

public class ExampleChapterAdapter extends BaseRecyclerAdapter<ExampleChapterBean> {

    public ExampleChapterAdapter(Context mContext) {
        // The second argument is the initial data set, left null here.
        super(mContext, null);
    }

    @Override
    public ViewBinding getItemLayoutId(ViewGroup parent) {
        return ItemExampleChapterBinding.inflate(LayoutInflater.from(getmContext()), parent, false);
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, ExampleChapterBean item) {
        holder.setText(R.id.tv_name, item.getTitle().replace("\n", ""));
        holder.setText(R.id.tv_novel_num, item.getWords() + "字");
        // Positions 0 to 2 carry no badge and position 3 onward does, which matches the detail
        // screen opening only the first three chapters for non-VIP users.
        holder.getView(R.id.img_vip).setVisibility(position > 2 ? View.VISIBLE : View.GONE);
        // Only the last row hides its divider. With 5 chapters, position 4 hides it and positions
        // 0 to 3 show it.
        holder.getView(R.id.view_solid).setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);
    }


}
