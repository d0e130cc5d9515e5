/*
 * Binds each LocalVo to a grid cell showing its local drawable and its title. The constructor
 * passes no initial list, and the fragment supplies entries later through update().
 */
package com.dorratec.chaishu.ui.main.person;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.dorratec.chaishu.R;
import com.dorratec.chaishu.base.BaseRecyclerAdapter;
import com.dorratec.chaishu.base.RecyclerViewHolder;
import com.dorratec.chaishu.bean.LocalVo;
import com.dorratec.chaishu.databinding.ItemPersonSettingBinding;
import com.dorratec.chaishu.util.GlideUtils;

public class PersonSettingAdapter extends BaseRecyclerAdapter<LocalVo> {
    public PersonSettingAdapter(Context context) {
        super(context, null);
    }

    @Override
    public ViewBinding getItemLayoutId(ViewGroup parent) {
        return ItemPersonSettingBinding.inflate(LayoutInflater.from(getmContext()), parent, false);
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, LocalVo item) {
        GlideUtils.loadLocalImage(getmContext(), item.getDrawableId(), holder.getImageView(R.id.img_pic));
        // This title is the same string the fragment matches to decide what a tap does.
        holder.setText(R.id.tv_name, item.getString());
    }

}
