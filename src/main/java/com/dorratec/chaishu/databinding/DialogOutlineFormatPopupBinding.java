/*
 * Gives typed access to the two child views of the dialog_outline_format_popup layout: a
 * LinearLayout and a TextView under a LinearLayout root. Both inflate overloads end in bind, which
 * builds an instance only after both children are found.
 */
package com.dorratec.chaishu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.chaishu.R;

public final class DialogOutlineFormatPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lyTip;

  @NonNull
  public final TextView tvConfirm;

  private DialogOutlineFormatPopupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lyTip, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.lyTip = lyTip;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOutlineFormatPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOutlineFormatPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root, and attaching happens below. With
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_outline_format_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOutlineFormatPopupBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the exception can name the missing view.
    int id;
    // If ly_tip is missing, the break skips the tv_confirm check entirely, so the message names
    // ly_tip even if both are absent.
    missingId: {
      id = R.id.ly_tip;
      LinearLayout lyTip = ViewBindings.findChildViewById(rootView, id);
      if (lyTip == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The cast needs rootView to be a LinearLayout, or it throws ClassCastException.
      return new DialogOutlineFormatPopupBinding((LinearLayout) rootView, lyTip, tvConfirm);
    }
    // getResourceName gives a package:type/entry string, e.g. ending in id/tv_confirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
