/*
 * Binds each example course row. The first three rows show a rank medal image and later rows show
 * a text rank; the cover, title, mentor, tags and a summary line are then filled from the
 * ExampleBean.
 */
package com.dorratec.chaishu.ui.main.example;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dorratec.chaishu.R;
import com.dorratec.chaishu.base.BaseRecyclerAdapter;
import com.dorratec.chaishu.base.RecyclerViewHolder;
import com.dorratec.chaishu.bean.ExampleBean;
import com.dorratec.chaishu.databinding.ItemExampleContentListBinding;
import com.dorratec.chaishu.util.GlideUtils;

public class ExampleListAdapter extends BaseRecyclerAdapter<ExampleBean> {
    public ExampleListAdapter(Context context) {
        super(context, null);
    }

    @Override
    public ViewBinding getItemLayoutId(ViewGroup parent) {
        return ItemExampleContentListBinding.inflate(LayoutInflater.from(getmContext()), parent, false);
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, ExampleBean data) {

        ImageView imageView = holder.getImageView(R.id.img_sort);
        TextView textView = holder.getTextView(R.id.tv_sort);

        // Positions 0 to 2 load medals sort1 to sort3. From position 3 on, the text shows the
        // one-based rank, so position 3 gives "NO.4".
        if (position < 3) {
            imageView.setVisibility(View.VISIBLE);
            textView.setVisibility(View.GONE);
            if (position == 0) {
                GlideUtils.loadLocalImage(getmContext(), R.mipmap.icon_example_sort1, imageView);
            } else if (position == 1) {
                GlideUtils.loadLocalImage(getmContext(), R.mipmap.icon_example_sort2, imageView);
            } else if (position == 2) {
                GlideUtils.loadLocalImage(getmContext(), R.mipmap.icon_example_sort3, imageView);
            }

        } else {
            imageView.setVisibility(View.GONE);
            textView.setVisibility(View.VISIBLE);
            textView.setText("NO." + (position + 1));
        }
        // The cover is loaded with a corner radius of 30.
        GlideUtils.loadRadiusImage(getmContext(), data.getCover(), holder.getImageView(R.id.img_cover),30);
        holder.setText(R.id.tv_name,data.getTitle());
        holder.setText(R.id.tv_user_name,data.getMentor());
        // Commas in the tags become full-width commas; getTags must not return null, since replace
        // is called on it.
        holder.setText(R.id.tv_tag,data.getTags().replace(",","，"));
        // The summary joins audience, type and chapter count with "・" and ends in "章".
        holder.setText(R.id.tv_info,data.getAudience()+"・"+data.getType()+"・"+data.getChapters()+"章");
        // The divider view_solid is hidden only on the last row.
        holder.getView(R.id.view_solid).setVisibility(position == getItemCount()-1 ? View.GONE : View.VISIBLE);
    }
}
