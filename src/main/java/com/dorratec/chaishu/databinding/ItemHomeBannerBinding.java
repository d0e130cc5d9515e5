/*
 * Wraps the item_home_banner layout, whose root is itself the only view. There is therefore no
 * child lookup: bind casts the root to ImageView and stores that single view in both fields.
 */
package com.dorratec.chaishu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorratec.chaishu.R;

public final class ItemHomeBannerBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView imgBanner;

  private ItemHomeBannerBinding(@NonNull ImageView rootView, @NonNull ImageView imgBanner) {
    this.rootView = rootView;
    this.imgBanner = imgBanner;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. attachToParent true needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.item_home_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeBannerBinding bind(@NonNull View rootView) {
    // With no id lookup to fail, a null root is reported here, as a NullPointerException whose
    // text is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // imgBanner is the same object as rootView. The cast throws ClassCastException if the inflated
    // root is not an ImageView.
    ImageView imgBanner = (ImageView) rootView;

    return new ItemHomeBannerBinding((ImageView) rootView, imgBanner);
  }
}
