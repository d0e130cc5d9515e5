/*
 * Binds the dialog_content_format_popup layout: a LinearLayout root holding the lyTip LinearLayout
 * and a confirm TextView. inflate creates the tree and passes its root to bind. bind requires both
 * ids and throws, naming the first one it cannot find.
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

public final class DialogContentFormatPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lyTip;

  @NonNull
  public final TextView tvConfirm;

  private DialogContentFormatPopupBinding(@NonNull LinearLayout rootView,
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
  public static DialogContentFormatPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContentFormatPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false makes the inflater return the layout root rather than the parent;
    // addView below attaches it only when requested.
    View root = inflater.inflate(R.layout.dialog_content_format_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContentFormatPopupBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a failure can name the missing view.
    int id;
    // ly_tip is checked before tv_confirm, so when both are missing the message names ly_tip.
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

      // The cast to LinearLayout throws ClassCastException if the layout root is another type.
      return new DialogContentFormatPopupBinding((LinearLayout) rootView, lyTip, tvConfirm);
    }
    // id holds the id of the lookup that returned null, turned into a resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
