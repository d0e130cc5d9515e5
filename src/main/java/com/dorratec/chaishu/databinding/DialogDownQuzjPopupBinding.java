/*
 * Wraps the dialog_down_quzj_popup layout, rooted in a ConstraintLayout, and exposes a FrameLayout
 * lyClose and a Button tvSubmit. inflate builds the tree and passes its root to bind. bind
 * resolves both ids and returns a binding only when both views are present; otherwise it throws
 * with the missing id's resource name.
 */
package com.dorratec.chaishu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.chaishu.R;

public final class DialogDownQuzjPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A FrameLayout rather than a single widget, so click handling for closing is attached to a
   * container.
   */
  @NonNull
  public final FrameLayout lyClose;

  /**
   * Declared as Button, a TextView subclass, so it also supports the TextView API.
   */
  @NonNull
  public final Button tvSubmit;

  private DialogDownQuzjPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout lyClose, @NonNull Button tvSubmit) {
    this.rootView = rootView;
    this.lyClose = lyClose;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDownQuzjPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownQuzjPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false returns the ConstraintLayout root itself; the parent only supplies
    // layout params until addView attaches it.
    View root = inflater.inflate(R.layout.dialog_down_quzj_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDownQuzjPopupBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a failure can name the missing view.
    int id;
    // ly_close is checked before tv_submit, so it is the one reported when both are missing.
    missingId: {
      id = R.id.ly_close;
      FrameLayout lyClose = ViewBindings.findChildViewById(rootView, id);
      if (lyClose == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      Button tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The cast expects a ConstraintLayout root and throws ClassCastException for any other type.
      return new DialogDownQuzjPopupBinding((ConstraintLayout) rootView, lyClose, tvSubmit);
    }
    // id holds the failed lookup's id, since each assignment precedes its null check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
