/*
 * Fills each row of the split-book list from a ChaiShuListBean. Title, chapter count, formatted
 * word count and upload time are shown as text, and ver and status each switch one view's
 * visibility.
 */
package com.dorratec.chaishu.ui.chaishu.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.dorratec.chaishu.R;
import com.dorratec.chaishu.base.BaseRecyclerAdapter;
import com.dorratec.chaishu.base.RecyclerViewHolder;
import com.dorratec.chaishu.bean.ChaiShuListBean;
import com.dorratec.chaishu.databinding.ItemChaiShuListBinding;
import com.dorratec.chaishu.ui.write.UserWriteCountUtils;

/**
 * 拆书列表适配器
 */
public class ChaiShuAdapter extends BaseRecyclerAdapter<ChaiShuListBean> {

    public ChaiShuAdapter(Context context) {
        super(context, null);
    }

    @Override
    public ViewBinding getItemLayoutId(ViewGroup parent) {
        return ItemChaiShuListBinding.inflate(LayoutInflater.from(getmContext()),parent,false);
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, ChaiShuListBean item) {
        holder.setText(R.id.tv_name,item.getTitle());
        holder.setText(R.id.tv_chapter,"总章节："+item.getChapter()+"章");
        holder.setText(R.id.tv_word_count,"总字数："+ UserWriteCountUtils.getCountFormatNum(item.getTotalWord()) +"字");
        holder.setText(R.id.tv_time,"上传时间："+item.getUploadTime());
        // The prompt is shown only when ver is 0.
        holder.getTextView(R.id.tv_prompt).setVisibility(item.getVer() == 0 ? View.VISIBLE : View.GONE);
        holder.setText(R.id.tv_status,"拆书中");
        // The badge, whose text is always 拆书中 (splitting), shows only for status 0; a null status
        // hides it instead of failing when unboxed.
        holder.getView(R.id.ly_status).setVisibility(null == item.getStatus() || item.getStatus() != 0 ? View.GONE : View.VISIBLE);
    }
}
