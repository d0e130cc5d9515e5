/*
 * Binds VIP package beans into list rows, painting the row at currentIndex with selected colours
 * and backgrounds and every other row with normal ones. Row 0's top label shows a 30-minute
 * countdown. Its start timestamp is stored through CommonUtils under "system_coupon_time_start",
 * so reopening the screen within the window resumes the countdown instead of restarting it. Other
 * rows show the bean's tag in that label or hide it. The adapter keeps one timer and the label it
 * writes to, and cancels that timer before row 0 is rebound or when the label is reused for
 * another row. setCurrentIndex only stores the index; rows change only when they are rebound.
 */
package com.dorratec.chaishu.ui.user.vip;

import android.content.Context;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.dorratec.chaishu.R;
import com.dorratec.chaishu.base.BaseRecyclerAdapter;
import com.dorratec.chaishu.base.RecyclerViewHolder;
import com.dorratec.chaishu.bean.VipTaoCanBean;
import com.dorratec.chaishu.databinding.ItemVipTaocanListBinding;
import com.dorratec.chaishu.util.CommonUtils;

public class VipTaoCanAdapter extends BaseRecyclerAdapter<VipTaoCanBean> {

    /**
     * Selected row, compared with position in bindData and read by getCurrentType; the default 0
     * selects the first package.
     */
    private int currentIndex = 0;
    /**
     * Countdown start in epoch milliseconds, read from storage or replaced with the current time
     * when row 0 binds.
     */
    private long time;
    /**
     * The single running timer, kept so that a later bind can cancel it; otherwise two timers
     * would write into the same TextView.
     */
    private CountDownTimer mCountDownTimer;
    /**
     * The label the current timer writes to, compared against recycled labels to decide whether
     * the timer must stop.
     */
    private TextView mTimerView;
    public VipTaoCanAdapter(Context mContext) {
        super(mContext, null);
    }

    @Override
    public ViewBinding getItemLayoutId(ViewGroup viewGroup) {
        return ItemVipTaocanListBinding.inflate(LayoutInflater.from(getmContext()), viewGroup, false);
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, VipTaoCanBean item) {
        // Every styled view below picks its selected or normal resource from this flag.
        final boolean isSel = position == currentIndex;

        holder.getView(R.id.ly_parent).setBackgroundResource(isSel ? R.drawable.res_vip_taocan_sel_bg : R.drawable.res_vip_taocan_nor_bg);
        holder.getTextView(R.id.tv_taocan_name).setTextColor(ContextCompat.getColor(getmContext(),isSel ? R.color.vip_taocan_name_sel_color : R.color.vip_taocan_name_nor_color));
        holder.getTextView(R.id.tv_taocan_price).setTextColor(ContextCompat.getColor(getmContext(),isSel ? R.color.vip_taocan_name_sel_color : R.color.vip_taocan_name_nor_color));
        holder.getTextView(R.id.tv_taocan_price_unit).setTextColor(ContextCompat.getColor(getmContext(),isSel ? R.color.vip_taocan_name_sel_color : R.color.vip_taocan_name_nor_color));
        holder.getTextView(R.id.tv_taocan_yuanjia).setTextColor(ContextCompat.getColor(getmContext(),isSel ? R.color.vip_taocan_old_price_sel_color : R.color.vip_taocan_old_price_nor_color));
        holder.getTextView(R.id.tv_taocan_word).setTextColor(ContextCompat.getColor(getmContext(),isSel ? R.color.vip_taocan_name_sel_color : R.color.vip_taocan_name_nor_color));


        holder.setText(R.id.tv_taocan_name,item.getTypeName());
        // stripTrailingZeros with toPlainString turns 30.00 into "30" and 19.90 into "19.9"; plain
        // toString would print the stripped 30 as "3E+1".
        holder.setText(R.id.tv_taocan_price,item.getPrice().stripTrailingZeros().toPlainString());
        holder.setText(R.id.tv_taocan_word,item.getDescription());


        TextView textView = holder.getTextView(R.id.tv_taocan_yuanjia);

        // INVISIBLE rather than GONE keeps the original-price view's layout space when there is no
        // original cost.
        textView.setVisibility(item.getOriginalCost() != null ?
                View.VISIBLE : View.INVISIBLE);
        textView.setText(item.getOriginalCost() != null ? "原价" + item.getOriginalCost().stripTrailingZeros().toPlainString() : "");
        // The strike-through flag is OR-ed in on every bind, so recycled rows keep it and every
        // original price is shown struck through.
        textView.setPaintFlags(textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        TextView mTvTopPrompt = holder.getTextView(R.id.tv_top_prompt);
        if (position == 0) {
            mTvTopPrompt.setVisibility(View.VISIBLE);
            mTvTopPrompt.setBackground(ContextCompat.getDrawable(getmContext(), R.drawable.res_vip_taocan_time_bg));

            // A default of 0 means no start time has been stored yet.
            time = CommonUtils.getLong("system_coupon_time_start", 0);
            // Example: a start stored 10 minutes ago gives 600000 < 1800000, so it is kept and the
            // timer runs for the remaining 1200000 ms; a start 40 minutes old is replaced, giving
            // a full 30 minutes.
            if (time == 0 || (System.currentTimeMillis() - time) >= (1000 * 60 * 30)) {
                // 大于半个小时，重新计算 30 分钟 存储时间戳
                time = System.currentTimeMillis();
                CommonUtils.put("system_coupon_time_start", time);
            }

            if (mCountDownTimer != null) {
                mCountDownTimer.cancel();
            }
            mTimerView = mTvTopPrompt;
            // The duration is what is left of the 30 minutes since time. Ticks come every 10 ms so
            // that the hundredths field moves.
            mCountDownTimer = new CountDownTimer((1000 * 60 * 30) - (System.currentTimeMillis() - time), 10) {
                @Override
                public void onTick(long millisUntilFinished) {
                    int seconds = (int) (millisUntilFinished / 1000);
                    int HH = seconds / 3600;// 计算小时
                    int mm = (seconds % 3600) / 60;// 计算分钟
                    int ss = seconds % 60;// 计算秒数
                    // us is the milliseconds left after whole seconds. Example: 125430 ms gives
                    // seconds 125, HH 0, mm 2, ss 5 and us 430, then 43 after dividing by 10, so
                    // the label reads "剩 02:05:43". Hours are not printed, since the duration
                    // never exceeds 30 minutes.
                    int us = (int) (millisUntilFinished - HH * 60 * 60 * 1000 - mm * 60 * 1000 - ss * 1000);
                    us = us / 10;

                    // This local StringBuilder shadows the time field inside onTick.
                    StringBuilder time = new StringBuilder();
                    time.append("剩 ");

                    time.append(mm < 10 ? "0" + mm : mm);
                    time.append(":");
                    time.append(ss < 10 ? "0" + ss : ss);
                    time.append(":");
                    time.append(us < 10 ? "0" + us : us);

                    mTvTopPrompt.setText(time.toString());

                }

                @Override
                public void onFinish() {

                }
            }.start();

        } else {
            // A recycled label that last showed the countdown must stop receiving ticks before it
            // shows a tag; otherwise the timer would overwrite the tag text.
            if (mCountDownTimer != null && mTimerView == mTvTopPrompt) {
                mCountDownTimer.cancel();
            }
            // A null or empty tag hides the label with GONE, so it takes no space.
            if (!TextUtils.isEmpty(item.getTag())) {
                mTvTopPrompt.setVisibility(View.VISIBLE);
                mTvTopPrompt.setBackground(ContextCompat.getDrawable(getmContext(), R.drawable.res_vip_taocan_type_bg));
                mTvTopPrompt.setText(item.getTag());
            } else {
                mTvTopPrompt.setVisibility(View.GONE);
            }
        }
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }
    /**
     * Returns "" when there is no data; otherwise returns the selected package's type.
     * currentIndex must be within the data set.
     */
    public String getCurrentType(){
        if(getDataSet().isEmpty()){
            return "";
        }

        return getItem(currentIndex).getType();
    }
}
