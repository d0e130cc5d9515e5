package com.dorratec.chaishu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.chaishu.R;

/**
 * Binds layout_write_bottom_share, the action bar under a finished AI text: copy, share and
 * the two follow-up actions that the detail screen shows only for some tool types.
 */
public final class LayoutWriteBottomShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCopy;

  @NonNull
  public final ImageView imgFxcc;

  @NonNull
  public final ImageView imgFxyh;

  @NonNull
  public final ImageView imgShare;

  private LayoutWriteBottomShareBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgCopy,
      @NonNull ImageView imgFxcc, @NonNull ImageView imgFxyh, @NonNull ImageView imgShare) {
    this.rootView = rootView;
    this.imgCopy = imgCopy;
    this.imgFxcc = imgFxcc;
    this.imgFxyh = imgFxyh;
    this.imgShare = imgShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWriteBottomShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWriteBottomShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by addView below, and a
    // null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_write_bottom_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWriteBottomShareBinding bind(@NonNull View rootView) {
    // The first view not found breaks out of the block and is named in the exception.
    int id;
    missingId: {
      id = R.id.img_copy;
      ImageView imgCopy = ViewBindings.findChildViewById(rootView, id);
      if (imgCopy == null) {
        break missingId;
      }

      id = R.id.img_fxcc;
      ImageView imgFxcc = ViewBindings.findChildViewById(rootView, id);
      if (imgFxcc == null) {
        break missingId;
      }

      id = R.id.img_fxyh;
      ImageView imgFxyh = ViewBindings.findChildViewById(rootView, id);
      if (imgFxyh == null) {
        break missingId;
      }

      id = R.id.img_share;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      // A layout root of any other type than LinearLayout throws ClassCastException here.
      return new LayoutWriteBottomShareBinding((LinearLayout) rootView, imgCopy, imgFxcc, imgFxyh,
          imgShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
