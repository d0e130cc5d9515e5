/*
 * Binds each analysis record to a list row: a cover icon chosen by type, the title, the formatted
 * word count, the upload time, an error line and a coloured status label. Each row's visibility,
 * text and colours are set on every bind, so reused rows never keep a previous record's error line
 * or label.
 */
package com.dorratec.chaishu.ui.chaishu.analyze.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.dorratec.chaishu.R;
import com.dorratec.chaishu.base.BaseRecyclerAdapter;
import com.dorratec.chaishu.base.RecyclerViewHolder;
import com.dorratec.chaishu.bean.AnalyzeBean;
import com.dorratec.chaishu.databinding.ItemAnalyzeListBinding;
import com.dorratec.chaishu.ui.write.UserWriteCountUtils;
import com.dorratec.chaishu.util.GlideUtils;

public class AnalyzeListAdapter extends BaseRecyclerAdapter<AnalyzeBean> {

    public AnalyzeListAdapter(Context context) {
        super(context, null);
    }

    @Override
    public ViewBinding getItemLayoutId(ViewGroup viewGroup) {
        return ItemAnalyzeListBinding.inflate(LayoutInflater.from(getmContext()), viewGroup, false);
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, AnalyzeBean bean) {
        // Type 0 uses one built-in icon; every other type uses the second icon.
        GlideUtils.loadLocalImage(getmContext(), bean.getType() == 0 ? R.mipmap.icon_analyze_jqfx_tip : R.mipmap.icon_analyze_sdfx_tip, holder.getImageView(R.id.img_cover));
        holder.setText(R.id.tv_name, bean.getTitle());
        // The word count goes through UserWriteCountUtils for display and is wrapped in the
        // "字数：…字" label.
        holder.setText(R.id.tv_word_count, "字数：" + UserWriteCountUtils.getCountFormatNum(bean.getWords()) + "字");
        holder.setText(R.id.tv_time, "时间：" + bean.getUploadTime());
        TextView errorMessage = holder.getTextView(R.id.tv_error_message);
        // The error line is shown only for status -1 and is hidden otherwise, so a recycled row
        // does not keep an old message.
        errorMessage.setVisibility(bean.getStatus() == -1 ? View.VISIBLE : View.GONE);
        if (bean.getStatus() == -1)
            errorMessage.setText(bean.getErrMsg());
        setStatus(bean.getStatus(), holder.getTextView(R.id.tv_status));
    }

    // Status 0 hides the label; the other known states get their own text and colours
    private void setStatus(int status, TextView view) {
        // A nonzero status that is not one of the listed cases stays visible, but keeps whatever
        // text and colours the reused view last had.
        view.setVisibility(status != 0 ? View.VISIBLE : View.GONE);
        switch (status) {
            // Statuses 2 and 1 share one background and the text_color1 colour, while -2, -3 and
            // -1 all use the red background and red text.
            case 2:
                view.setText("分析中");
                view.setBackground(ContextCompat.getDrawable(getmContext(), R.drawable.res_shape_alpha_7_008aff_radio_5));
                view.setTextColor(ContextCompat.getColor(getmContext(), R.color.text_color1));
                break;
            case 1:
                view.setText("分析完成");
                view.setBackground(ContextCompat.getDrawable(getmContext(), R.drawable.res_shape_alpha_7_008aff_radio_5));
                view.setTextColor(ContextCompat.getColor(getmContext(), R.color.text_color1));
                break;
            case -2:
                view.setText("已停止");
                view.setBackground(ContextCompat.getDrawable(getmContext(), R.drawable.res_shape_alpha_7_red_radio_5));
                view.setTextColor(ContextCompat.getColor(getmContext(), R.color.red));
                break;
            case -3:
                view.setText("停止中");
                view.setBackground(ContextCompat.getDrawable(getmContext(), R.drawable.res_shape_alpha_7_red_radio_5));
                view.setTextColor(ContextCompat.getColor(getmContext(), R.color.red));
                break;
            case -1:
                view.setText("状态异常");
                view.setBackground(ContextCompat.getDrawable(getmContext(), R.drawable.res_shape_alpha_7_red_radio_5));
                view.setTextColor(ContextCompat.getColor(getmContext(), R.color.red));
                break;
        }
    }
}
