/*
 * Binds each trend entry to a row showing its title, its last-update time and an optional cover
 * image.
 */
package com.dorratec.chaishu.ui.main.trend;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.dorratec.chaishu.R;
import com.dorratec.chaishu.base.BaseRecyclerAdapter;
import com.dorratec.chaishu.base.RecyclerViewHolder;
import com.dorratec.chaishu.bean.TrendsBean;
import com.dorratec.chaishu.databinding.ItemTrendsListBinding;
import com.dorratec.chaishu.util.GlideUtils;

public class TrendsListAdapter extends BaseRecyclerAdapter<TrendsBean> {

    public TrendsListAdapter(Context context) {
        super(context, null);
    }

    @Override
    public ViewBinding getItemLayoutId(ViewGroup parent) {
        return ItemTrendsListBinding.inflate(LayoutInflater.from(getmContext()), parent, false);
    }

    @Override
    public void bindData(final RecyclerViewHolder holder, int position, TrendsBean item) {
        holder.setText(R.id.tv_title, item.getTitle());
        holder.setText(R.id.tv_time, item.getLastUpdate());
        ImageView img = holder.getImageView(R.id.img_icon);
        // An empty cover hides the image, but GlideUtils is still called with that empty value, so
        // the hidden view is handed to the loader either way.
        img.setVisibility(TextUtils.isEmpty(item.getCover()) ? View.GONE : View.VISIBLE);
        GlideUtils.loadImage(getmContext(), item.getCover(), img);
    }
}
