/*
 * Turns a list of NewsBannerBean entries into banner pages, each an image loaded through
 * GlideUtils. A tap is routed by the entry's slide type. "article" opens WebViewActivity with a
 * title and a URL built from HttpApi constants plus the entry's domain. "domain" does not launch a
 * screen, and any other type is ignored.
 */
package com.dorratec.chaishu.ui.main.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.dorratec.chaishu.R;
import com.dorratec.chaishu.bean.NewsBannerBean;
import com.dorratec.chaishu.http.HttpApi;
import com.dorratec.chaishu.ui.common.web.WebViewActivity;
import com.dorratec.chaishu.util.ActivityUtility;
import com.dorratec.chaishu.util.GlideUtils;
import com.dorratec.chaishu.util.Params;

import java.util.List;
import java.util.Objects;

public class BannerImageAdapter extends BannerAdapter<NewsBannerBean, BannerImageHolder> {
    /**
     * Used to inflate page layouts, load images and start the web view activity.
     */
    protected Context mContext;

    public BannerImageAdapter(Context mContext, List<NewsBannerBean> mData) {
        super(mData);
        this.mContext = mContext;
    }

    @Override
    public BannerImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The item layout's root view is cast to ImageView in onBindView, so the root must be an
        // ImageView.
        return new BannerImageHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_banner, parent, false));
    }

    @Override
    public void onBindView(BannerImageHolder holder, NewsBannerBean data, int position, int size) {
        GlideUtils.loadImage(mContext,data.getImg(),(ImageView)holder.itemView);
        // The listener is set again on every bind, so a recycled page always opens its current
        // entry.
        holder.itemView.setOnClickListener(view -> startClick(data));
    }

    private void startClick(NewsBannerBean bean) {
        // equals is called on getSlideType(), so the slide type must not be null for any entry.
        if (bean.getSlideType().equals("domain")) {
            String domain = bean.getDomain();
            Objects.requireNonNull(domain);
        } else if (bean.getSlideType().equals("article")) {
            Params params = new Params("system_webview_load_title", bean.getTitle());
            // For a domain of "42", the URL is BASE_URL + AI_TRENDS_DETAIL + "42".
            params.put("system_webview_load_url", HttpApi.BASE_URL + HttpApi.AI_TRENDS_DETAIL + bean.getDomain());
            // The same domain string is also passed under "param_bean".
            params.put("param_bean", bean.getDomain());
            ActivityUtility.switchTo(mContext, WebViewActivity.class, params);
        }
    }
}
