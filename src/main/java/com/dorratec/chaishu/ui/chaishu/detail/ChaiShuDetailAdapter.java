/*
 * Binds each chapter row: title, word count and a status badge, plus split and view-result buttons
 * whose visibility depends on the book's ver and the chapter's status. Button taps carry only the
 * chapter id to the OnSplitListener supplied by the activity, which confirms and calls the
 * presenter. For ver 0 books both buttons are always hidden.
 */
package com.dorratec.chaishu.ui.chaishu.detail;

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
import com.dorratec.chaishu.bean.ChaiShuChapterBean;
import com.dorratec.chaishu.bean.ChaiShuListBean;
import com.dorratec.chaishu.databinding.ItemChaiShuChapterListBinding;

/**
 * 章节列表适配器
 */
public class ChaiShuDetailAdapter extends BaseRecyclerAdapter<ChaiShuChapterBean> {

    /**
     * May be null; every click checks it before calling it.
     */
    private OnSplitListener onSplitListener;

    /**
     * Read only for getVer(), which decides whether row buttons exist.
     */
    private ChaiShuListBean mChaiShuBean;

    public ChaiShuDetailAdapter(Context context, ChaiShuListBean mChaiShuBean, OnSplitListener onSplitListener) {
        // No initial rows are passed; the activity supplies rows through update() after each load.
        super(context, null);
        this.onSplitListener = onSplitListener;
        this.mChaiShuBean = mChaiShuBean;
    }

    @Override
    public ViewBinding getItemLayoutId(ViewGroup parent) {
        return ItemChaiShuChapterListBinding.inflate(LayoutInflater.from(getmContext()), parent, false);
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, ChaiShuChapterBean bean) {
        holder.setText(R.id.tv_name, bean.getTitle());
        holder.setText(R.id.tv_novel_num, bean.getWordCount() + "字");
        TextView tv_status = holder.getTextView(R.id.tv_status);
        setStatusName(bean.getStatus(), tv_status);

        TextView btn_split_submit = holder.getTextView(R.id.btn_split_submit);
        if (mChaiShuBean.getVer() == 0) {
            btn_split_submit.setVisibility(View.GONE);
        } else {
            // Status 0, 1 or -1 shows the button, labelled "拆书" only for 0 and "重新拆书" otherwise;
            // status 2 and unknown codes hide it. Example: status -1 gives a visible "重新拆书" button
            // and also a visible result button below.
            if (bean.getStatus() == 1 || bean.getStatus() == 0 || bean.getStatus() == -1) {
                btn_split_submit.setVisibility(View.VISIBLE);
                btn_split_submit.setText(bean.getStatus() == 0 ? "拆书" : "重新拆书");
            } else {
                btn_split_submit.setVisibility(View.GONE);
            }
            // The listener is set even when the button is hidden, which is harmless because hidden
            // views get no taps.
            btn_split_submit.setOnClickListener(v -> {
                if (onSplitListener != null) onSplitListener.splitSubmit(bean.getId());
            });
        }

        TextView btn_load_result = holder.getTextView(R.id.btn_load_result);
        if (mChaiShuBean.getVer() == 0) {
            btn_load_result.setVisibility(View.GONE);
        } else {
            // A result exists only for split (1) or failed (-1) chapters, so status 0 and 2 hide
            // this button.
            btn_load_result.setVisibility(bean.getStatus() == 1 || bean.getStatus() == -1 ? View.VISIBLE : View.GONE);
            btn_load_result.setOnClickListener(v -> {
                if (onSplitListener != null) onSplitListener.loadResul(bean.getId());
            });
        }
        // Hides the divider under the last row; for 5 items only position 4 loses it.
        holder.getView(R.id.view_solid).setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);
    }

    /**
     * Maps a chapter status to a label and colors. Codes 1 and 2 share the blue style, and -1
     * shares the red style with any unlisted code.
     */
    private void setStatusName(int statusCode, TextView tv_status) {
        switch (statusCode) {
            case -1: //拆书异常
                tv_status.setText("拆书异常");
                tv_status.setBackground(ContextCompat.getDrawable(getmContext(), R.drawable.res_shape_alpha_7_red_radio_5));
                tv_status.setTextColor(ContextCompat.getColor(getmContext(), R.color.red));
                break;
            case 0://未拆书
                tv_status.setText("未拆书");
                tv_status.setBackground(ContextCompat.getDrawable(getmContext(), R.drawable.res_shape_alpha_7_888888_radius_5_bg));
                tv_status.setTextColor(ContextCompat.getColor(getmContext(), R.color.text_color_content));
                break;
            case 1: //已拆书
                tv_status.setText("已拆书");
                tv_status.setBackground(ContextCompat.getDrawable(getmContext(), R.drawable.res_shape_alpha_7_008aff_radio_5));
                tv_status.setTextColor(ContextCompat.getColor(getmContext(), R.color.text_color1));
                break;
            case 2: //拆书中
                tv_status.setText("拆书中");
                tv_status.setBackground(ContextCompat.getDrawable(getmContext(), R.drawable.res_shape_alpha_7_008aff_radio_5));
                tv_status.setTextColor(ContextCompat.getColor(getmContext(), R.color.text_color1));
                break;
            default: //未知
                tv_status.setText("未知");
                tv_status.setBackground(ContextCompat.getDrawable(getmContext(), R.drawable.res_shape_alpha_7_red_radio_5));
                tv_status.setTextColor(ContextCompat.getColor(getmContext(), R.color.red));
                break;

        }
    }


    /**
     * Both callbacks receive the chapter id. splitSubmit comes from the split button and loadResul
     * from the result button.
     */
    public interface OnSplitListener {
        void splitSubmit(long id);

        void loadResul(long id);

    }
}
