/*
 * Renders each ImitationRecordBean as a list row showing title, chapter count, formatted original
 * word count, imitation time and a status badge. Only records with status 2 show the badge.
 */
package com.dorratec.chaishu.ui.imitation.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.dorratec.chaishu.R;
import com.dorratec.chaishu.base.BaseRecyclerAdapter;
import com.dorratec.chaishu.base.RecyclerViewHolder;
import com.dorratec.chaishu.bean.ImitationRecordBean;
import com.dorratec.chaishu.databinding.ItemImitationListBinding;
import com.dorratec.chaishu.ui.write.UserWriteCountUtils;

public class ImitationAdapter extends BaseRecyclerAdapter<ImitationRecordBean> {
    public ImitationAdapter(Context mContext) {
        super(mContext, null);
    }

    @Override
    public ViewBinding getItemLayoutId(ViewGroup parent) {
        return ItemImitationListBinding.inflate(LayoutInflater.from(getmContext()), parent, false);
    }

    @Override
    public void bindData(RecyclerViewHolder viewHolder, int position, ImitationRecordBean item) {
        viewHolder.setText(R.id.tv_name, item.getTitle());
        // Labels wrap the raw values; for example 12 chapters renders as "总章节：12章".
        viewHolder.setText(R.id.tv_chapter, "总章节：" + item.getChapters() + "章");
        // The word count goes through UserWriteCountUtils.getCountFormatNum before the "字" suffix
        // is added.
        viewHolder.setText(R.id.tv_word_count, "原文字数：" + UserWriteCountUtils.getCountFormatNum(item.getWordCount()) + "字");
        viewHolder.setText(R.id.tv_time, "仿写时间：" + item.getMimicTime());

        // The badge text is the same for every row; only its container's visibility changes.
        viewHolder.setText(R.id.tv_status, "仿写中");
        // getStatus is boxed and may be null, so it is checked before the comparison to avoid an
        // unboxing exception. Status 2 shows the badge; 0, 1 or null hide it. Setting GONE
        // explicitly also clears a badge left on a recycled row.
        viewHolder.getView(R.id.ly_status).setVisibility((item.getStatus() != null && item.getStatus() == 2) ? View.VISIBLE : View.GONE);
    }
}
