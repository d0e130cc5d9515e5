/*
 * Binds each LocalVo to a row of the fragment's one-column menu, showing an icon, a title, an
 * optional value text and a divider. The constructor passes no initial list; entries arrive
 * through update().
 */
package com.dorratec.chaishu.ui.main.person;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.dorratec.chaishu.R;
import com.dorratec.chaishu.base.BaseRecyclerAdapter;
import com.dorratec.chaishu.base.RecyclerViewHolder;
import com.dorratec.chaishu.bean.LocalVo;
import com.dorratec.chaishu.databinding.ItemPersonSubSettingBinding;
import com.dorratec.chaishu.util.GlideUtils;

public class PersonSubSettingAdapter extends BaseRecyclerAdapter<LocalVo> {

    public PersonSubSettingAdapter(Context context) {
        super(context, null);
    }

    @Override
    public ViewBinding getItemLayoutId(ViewGroup parent) {
        return ItemPersonSubSettingBinding.inflate(LayoutInflater.from(getmContext()), parent, false);
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, LocalVo item) {
        GlideUtils.loadLocalImage(getmContext(), item.getDrawableId(), holder.getImageView(R.id.img_pic));
        holder.setText(R.id.tv_name, item.getString());

        // TextUtils.isEmpty is true for both null and empty strings, so the value text is hidden
        // unless the entry carries a non-empty value.
        holder.getTextView(R.id.tv_value).setVisibility(TextUtils.isEmpty(item.getValue()) ? View.GONE : View.VISIBLE);
        holder.setText(R.id.tv_value, item.getValue());

        // Only the last row drops its divider: with three items, position 2 equals 3 - 1 and hides
        // it, while positions 0 and 1 keep theirs.
        holder.getView(R.id.view_solid).setVisibility(position == (getItemCount() - 1) ? View.GONE : View.VISIBLE);
    }

}
