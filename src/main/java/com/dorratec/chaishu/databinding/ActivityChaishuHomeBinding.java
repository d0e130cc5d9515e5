/*
 * Holds typed references to four views of the activity_chaishu_home layout: three ImageViews and a
 * FrameLayout under a ConstraintLayout root. inflate builds the tree and passes its root to bind,
 * which finds the four views by id in order. The binding is built only when all of them exist;
 * otherwise bind throws a NullPointerException that names the first absent id.
 */
package com.dorratec.chaishu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.chaishu.R;

public final class ActivityChaishuHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgCreate;

  @NonNull
  public final ImageView imgRecord;

  @NonNull
  public final ImageView imgTopTip;

  @NonNull
  public final FrameLayout lyBack;

  /**
   * Private, so instances come only from bind, which checks each argument for null first.
   */
  private ActivityChaishuHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgCreate, @NonNull ImageView imgRecord, @NonNull ImageView imgTopTip,
      @NonNull FrameLayout lyBack) {
    this.rootView = rootView;
    this.imgCreate = imgCreate;
    this.imgRecord = imgRecord;
    this.imgTopTip = imgTopTip;
    this.lyBack = lyBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChaishuHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChaishuHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so bind gets the layout's root and not the parent. The parent, if
    // any, still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_chaishu_home, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChaishuHomeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img_create;
      ImageView imgCreate = ViewBindings.findChildViewById(rootView, id);
      if (imgCreate == null) {
        break missingId;
      }

      id = R.id.img_record;
      ImageView imgRecord = ViewBindings.findChildViewById(rootView, id);
      if (imgRecord == null) {
        break missingId;
      }

      id = R.id.img_top_tip;
      ImageView imgTopTip = ViewBindings.findChildViewById(rootView, id);
      if (imgTopTip == null) {
        break missingId;
      }

      id = R.id.ly_back;
      FrameLayout lyBack = ViewBindings.findChildViewById(rootView, id);
      if (lyBack == null) {
        break missingId;
      }

      return new ActivityChaishuHomeBinding((ConstraintLayout) rootView, imgCreate, imgRecord,
          imgTopTip, lyBack);
    }
    // Example: if img_record alone is absent, img_create passes and id becomes R.id.img_record.
    // The thrown message then ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
