/*
 * Wraps Glide so that callers can load an image URL or a resource id into an ImageView with one
 * call. The variants differ in a shared placeholder, a circle crop, a center crop with rounded
 * corners, and whether the image is decoded at SIZE_ORIGINAL or at the view's size. Every method
 * catches any exception thrown while the request is built and only prints it, so a failed load
 * never reaches the caller.
 */
package com.dorratec.chaishu.util;

import static com.bumptech.glide.request.target.Target.SIZE_ORIGINAL;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.dorratec.chaishu.R;

/**
 * GLIDE工具类
 */
public class GlideUtils {

    //加载圆形头像
    public static void loadUserHeader(Context context, String url, ImageView iconIv) {
        try {
            Glide.with(context).load(url)
                    .placeholder(R.mipmap.icon_common_holder)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop())).into(iconIv);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //加载圆形头像
    public static void loadUserHeader(Context context, int id, ImageView iconIv) {
        try {
            // Unlike the URL version, this sets no placeholder.
            Glide.with(context).load(id)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop())).into(iconIv);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //加载图片
    public static void loadImage(Context context, String url, ImageView iconIv) {
        try {
            Glide.with(context).load(url)
                    .placeholder(R.mipmap.icon_common_holder)
                    .override(SIZE_ORIGINAL, SIZE_ORIGINAL).into(iconIv);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //加载图片
    public static void loadImageNoWH(Context context, String url, ImageView iconIv) {
        try {
            // Without override, Glide sizes the image to fit the target view.
            Glide.with(context).load(url)
                    .placeholder(R.mipmap.icon_common_holder)
                    .into(iconIv);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //加载图片 带圆角
    public static void loadRadiusImage(Context context, String url, ImageView iconIv, int intDp) {
        try {
            Glide.with(context).load(url)
                    .placeholder(R.mipmap.icon_common_holder)
                    .override(SIZE_ORIGINAL, SIZE_ORIGINAL)
                    .transform(new CenterCrop(), new RoundedCorners(intDp))
                    .into(iconIv);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //加载图片 带圆角
    public static void loadRadiusImageNoWH(Context context, String url, ImageView iconIv, int intDp) {
        try {
            // Same transforms as loadRadiusImage but decoded at the view's size rather than at
            // SIZE_ORIGINAL.
            Glide.with(context).load(url)
                    .placeholder(R.mipmap.icon_common_holder)
                    .transform(new CenterCrop(), new RoundedCorners(intDp))
                    .into(iconIv);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //九宫格图片回显
    public static void loadNineImage(Context context, ImageView iconIv, String picUrl) {
        try {

            // Loads in the same way as loadImageNoWH, with the URL given as the last argument.
            Glide.with(context).load(picUrl)
                    .placeholder(R.mipmap.icon_common_holder)
                    .into(iconIv);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //加载图片
    public static void loadLocalImage(Context context, int id, ImageView iconIv) {
        try {
            // Resource-id load at SIZE_ORIGINAL with no placeholder.
            Glide.with(context).load(id)
                    .override(SIZE_ORIGINAL, SIZE_ORIGINAL).into(iconIv);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //加载图片
    public static void loadLocalImageNoWH(Context context, int id, ImageView iconIv) {
        try {
            // The plainest load, with no placeholder, transform or size override.
            Glide.with(context).load(id).into(iconIv);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
