/*
 * Binds one row per chapter, showing its name, word count and a status tag. For records whose
 * version is not 0 it adds a submit button and a result button, chosen by the chapter status. The
 * submit button only passes the chapter id to the listener when the chapter before it has status
 * 1, so chapters are imitated in order. The activity passes in the record and the listener and
 * handles both callbacks.
 */
package com.dorratec.chaishu.ui.imitation.chapter;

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
import com.dorratec.chaishu.bean.ImitationChapterBean;
import com.dorratec.chaishu.bean.ImitationRecordBean;
import com.dorratec.chaishu.databinding.ItemImitationChapterListBinding;
import com.dorratec.chaishu.util.ActivityUtility;
import com.dorratec.chaishu.widgets.pop.ConfirmCenterPopup;

//仿写章节列表
public class ImitationChapterListAdapter extends BaseRecyclerAdapter<ImitationChapterBean> {

    private OnImitationListener onImitationListener;
    private ImitationRecordBean mImitation;

    public ImitationChapterListAdapter(Context context, ImitationRecordBean mImitation, OnImitationListener onImitationListener) {
        // Starts with no items; the activity fills the adapter with update after each load.
        super(context, null);
        this.onImitationListener = onImitationListener;
        this.mImitation = mImitation;
    }

    @Override
    public ViewBinding getItemLayoutId(ViewGroup parent) {
        return ItemImitationChapterListBinding.inflate(LayoutInflater.from(getmContext()), parent, false);
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, ImitationChapterBean item) {
        holder.setText(R.id.tv_name, item.getChapterChange());
        holder.setText(R.id.tv_novel_num, item.getWords() + "字");
        TextView tv_status = holder.getTextView(R.id.tv_status);
        setStatusName(item.getStatus(), tv_status);
        TextView btn_split_submit = holder.getTextView(R.id.btn_split_submit);

        // For version 0 both buttons are hidden and get no click listeners.
        if (mImitation.getVer() == 0) {
            btn_split_submit.setVisibility(View.GONE);
        } else {
            //状态：2仿写中  1已仿写  0未仿写  -1仿写异常 -2已终止
            if (item.getStatus() == 1 || item.getStatus() == 0 || item.getStatus() == -1 || item.getStatus() == -2) {
                // Status 0 labels the button as a first run and 1, -1 and -2 as a re-run; status 2
                // and any other value hide it.
                btn_split_submit.setVisibility(View.VISIBLE);
                btn_split_submit.setText(item.getStatus() == 0 ? "开始仿写" : "重新仿写");
            } else {
                btn_split_submit.setVisibility(View.GONE);
            }
            // Position is the item index here, so the first chapter submits at once while, for
            // example, position 2 submits only if item 1 has status 1, otherwise a warning dialog
            // appears.
            btn_split_submit.setOnClickListener(view -> {
                //第一章可以直接
                if (position > 0) {
                    ImitationChapterBean imitationChapterBean = getItem(position - 1);
                    if (imitationChapterBean.getStatus() == 1) {
                        if (onImitationListener != null) {
                            onImitationListener.imitationSubmit(item.getId());
                        }
                    } else {
                        ActivityUtility.showDialog(getmContext(), new ConfirmCenterPopup(getmContext(), "上一章还未仿写，请按顺序仿写！", null));
                    }
                } else {
                    if (onImitationListener != null) {
                        onImitationListener.imitationSubmit(item.getId());
                    }
                }

            });
        }

        TextView btn_load_result = holder.getTextView(R.id.btn_load_result);
        if (mImitation.getVer() == 0) {
            btn_load_result.setVisibility(View.GONE);
        } else {
            // A result exists to view for statuses 1, -1 and -2, but not for 0 or 2.
            btn_load_result.setVisibility(item.getStatus() == 1 || item.getStatus() == -1 || item.getStatus() == -2 ? View.VISIBLE : View.GONE);
            btn_load_result.setOnClickListener(view -> {
                if (onImitationListener != null) {
                    onImitationListener.loadResul(item.getId());
                }
            });
        }
        // The divider is hidden under the last row only.
        holder.getView(R.id.view_solid).setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);


    }

    /**
     * Maps each status code to a label, a background and a text colour; any unlisted code shows
     * "未知" in red.
     */
    private void setStatusName(int status, TextView tv_status) {
        switch (status) {
            case -2://已终止
                tv_status.setText("已终止");
                tv_status.setBackground(ContextCompat.getDrawable(getmContext(), R.drawable.res_shape_alpha_7_red_radio_5));
                tv_status.setTextColor(ContextCompat.getColor(getmContext(), R.color.red));
                break;
            case -1://仿写异常
                tv_status.setText("仿写异常");
                tv_status.setBackground(ContextCompat.getDrawable(getmContext(), R.drawable.res_shape_alpha_7_red_radio_5));
                tv_status.setTextColor(ContextCompat.getColor(getmContext(), R.color.red));
                break;
            case 0:
                tv_status.setText("未仿写");
                tv_status.setBackground(ContextCompat.getDrawable(getmContext(), R.drawable.res_shape_alpha_7_888888_radius_5_bg));
                tv_status.setTextColor(ContextCompat.getColor(getmContext(), R.color.text_color_content));
                break;
            case 1:
                tv_status.setText("已仿写");
                tv_status.setBackground(ContextCompat.getDrawable(getmContext(), R.drawable.res_shape_alpha_7_008aff_radio_5));
                tv_status.setTextColor(ContextCompat.getColor(getmContext(), R.color.text_color1));
                break;
            case 2://仿写中
                tv_status.setText("仿写中");
                tv_status.setBackground(ContextCompat.getDrawable(getmContext(), R.drawable.res_shape_alpha_7_008aff_radio_5));
                tv_status.setTextColor(ContextCompat.getColor(getmContext(), R.color.text_color1));
                break;
            default:
                tv_status.setText("未知");
                tv_status.setBackground(ContextCompat.getDrawable(getmContext(), R.drawable.res_shape_alpha_7_red_radio_5));
                tv_status.setTextColor(ContextCompat.getColor(getmContext(), R.color.red));
                break;

        }
    }

    /**
     * Implemented by the activity: imitationSubmit asks for confirmation and submits one chapter,
     * and loadResul opens that chapter's result.
     */
    public interface OnImitationListener {
        void imitationSubmit(long id);

        void loadResul(long id);
    }
}
