/*
 * Binds each benefit row to three text cells (name, ordinary user, VIP) and draws the first row in
 * bold so it reads as the table header.
 */
package com.dorratec.chaishu.ui.user.tequan;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dorratec.chaishu.R;
import com.dorratec.chaishu.base.BaseRecyclerAdapter;
import com.dorratec.chaishu.base.RecyclerViewHolder;
import com.dorratec.chaishu.bean.VipTeQuanContentBean;
import com.dorratec.chaishu.databinding.ItemVipTequanDuibiContentBinding;

public class VipTeQuanDuiBiContentAdapter extends BaseRecyclerAdapter<VipTeQuanContentBean> {

    public VipTeQuanDuiBiContentAdapter(Context mContext) {
        super(mContext, null);
    }

    @Override
    public ViewBinding getItemLayoutId(ViewGroup parent) {
        return ItemVipTequanDuibiContentBinding.inflate(LayoutInflater.from(getmContext()), parent, false);
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, VipTeQuanContentBean item) {
        TextView tvName = holder.getTextView(R.id.tv_name);
        tvName.setText(item.getName());
        // Position 0 is the header row the activity inserts, and all other rows get the normal
        // weight.
        setTextViewStyle(tvName, position == 0);

        TextView tvCommon = holder.getTextView(R.id.tv_common);
        tvCommon.setText(item.getCommon());
        setTextViewStyle(tvCommon, position == 0);

        TextView tvVip = holder.getTextView(R.id.tv_vip);
        tvVip.setText(item.getMember());
        setTextViewStyle(tvVip, position == 0);
    }

    /**
     * The typeface is set on every bind, not only for the header, because recycled views keep
     * their last typeface. A view reused from row 0 would otherwise stay bold.
     */
    private void setTextViewStyle(TextView textView, boolean isbold) {
        Typeface boldTypeface = Typeface.defaultFromStyle(Typeface.BOLD);
        Typeface normalTypeface = Typeface.defaultFromStyle(Typeface.NORMAL);
        textView.setTypeface(isbold ? boldTypeface : normalTypeface);
    }

}
