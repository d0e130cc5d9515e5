/*
 * Binds each saved writing work into a list row: a title with a fallback name, a plain-text
 * preview of the Markdown result and the creation time, which is hidden when empty. Click handling
 * and data loading belong to the screen that owns the adapter.
 */
package com.dorratec.chaishu.ui.write.list;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.dorratec.chaishu.R;
import com.dorratec.chaishu.base.BaseRecyclerAdapter;
import com.dorratec.chaishu.base.RecyclerViewHolder;
import com.dorratec.chaishu.bean.AiWriteWorkBean;
import com.dorratec.chaishu.databinding.ItemAiWriteWorkBinding;

/**
 * 作品列表适配器：标题、结果开头、创建时间。
 */
public class AiWriteWorkAdapter extends BaseRecyclerAdapter<AiWriteWorkBean> {

    public AiWriteWorkAdapter(Context context) {
        super(context, null);
    }

    @Override
    public ViewBinding getItemLayoutId(ViewGroup parent) {
        return ItemAiWriteWorkBinding.inflate(LayoutInflater.from(getmContext()), parent, false);
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, AiWriteWorkBean item) {
        // An empty or null title shows the fallback name.
        holder.setText(R.id.tv_title, TextUtils.isEmpty(item.getTitle()) ? "未命名作品" : item.getTitle());
        // The result is Markdown; the preview shows its text without the marks.
        String result = item.getResult() == null ? "" : item.getResult().replaceAll("[#*>`]", "").trim();
        // For example, "## Plan" followed by "**Act 1**" becomes "Plan" and "Act 1"; the marks are
        // removed anywhere in the text.
        holder.setText(R.id.tv_content, result);
        // Visibility and text are set on every bind because rows are reused: a row that last
        // showed a dated work must be hidden again for one without a date.
        holder.getTextView(R.id.tv_time).setVisibility(TextUtils.isEmpty(item.getCreateTime()) ? View.GONE : View.VISIBLE);
        holder.setText(R.id.tv_time, item.getCreateTime());
    }
}
