/*
 * Binds the layout_content_input_share_view layout, whose RelativeLayout root holds an ImageView,
 * two LinearLayouts, an EditText and three TextViews. Unlike the other children, lyContentBase is
 * not searched for: bind takes it from the root itself. Both inflate overloads end in bind, which
 * builds the binding only when all seven searched views are present.
 */
package com.dorratec.chaishu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.chaishu.R;

public final class LayoutContentInputShareViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgLoad;

  @NonNull
  public final LinearLayout lyClear;

  @NonNull
  public final LinearLayout lyContent;

  /**
   * Refers to the same object as rootView, because bind assigns it from the root.
   */
  @NonNull
  public final RelativeLayout lyContentBase;

  /**
   * Typed as EditText, so it takes user input even though its name starts with tv.
   */
  @NonNull
  public final EditText tvContent;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvSuccess;

  private LayoutContentInputShareViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgLoad, @NonNull LinearLayout lyClear, @NonNull LinearLayout lyContent,
      @NonNull RelativeLayout lyContentBase, @NonNull EditText tvContent, @NonNull TextView tvCopy,
      @NonNull TextView tvNum, @NonNull TextView tvSuccess) {
    this.rootView = rootView;
    this.imgLoad = imgLoad;
    this.lyClear = lyClear;
    this.lyContent = lyContent;
    this.lyContentBase = lyContentBase;
    this.tvContent = tvContent;
    this.tvCopy = tvCopy;
    this.tvNum = tvNum;
    this.tvSuccess = tvSuccess;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutContentInputShareViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContentInputShareViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout parameters; the addView below does the attaching and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_content_input_share_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutContentInputShareViewBinding bind(@NonNull View rootView) {
    int id;
    // The searched views are checked in a fixed order, from img_load to tv_success. The first one
    // not found is the one named in the exception.
    missingId: {
      id = R.id.img_load;
      ImageView imgLoad = ViewBindings.findChildViewById(rootView, id);
      if (imgLoad == null) {
        break missingId;
      }

      id = R.id.ly_clear;
      LinearLayout lyClear = ViewBindings.findChildViewById(rootView, id);
      if (lyClear == null) {
        break missingId;
      }

      id = R.id.ly_content;
      LinearLayout lyContent = ViewBindings.findChildViewById(rootView, id);
      if (lyContent == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, so this field comes from the root
      // directly. It needs no null check, and the cast needs the root to be a RelativeLayout.
      RelativeLayout lyContentBase = (RelativeLayout) rootView;

      id = R.id.tv_content;
      EditText tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_success;
      TextView tvSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccess == null) {
        break missingId;
      }

      // The same RelativeLayout is passed twice, as rootView and as lyContentBase.
      return new LayoutContentInputShareViewBinding((RelativeLayout) rootView, imgLoad, lyClear,
          lyContent, lyContentBase, tvContent, tvCopy, tvNum, tvSuccess);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
