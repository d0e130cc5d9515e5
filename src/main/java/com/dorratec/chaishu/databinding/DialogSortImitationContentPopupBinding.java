/*
 * Gives typed access to the three child views of the dialog_sort_imitation_content_popup layout: a
 * FrameLayout, an AiWriteInputTextView and a Button under a LinearLayout root. Both inflate
 * overloads end in bind, which finds the three children in a fixed order and only then calls the
 * private constructor, so every public field of an instance is non-null.
 */
package com.dorratec.chaishu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.chaishu.R;
import com.dorratec.chaishu.widgets.write.AiWriteInputTextView;

public final class DialogSortImitationContentPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout lyClose;

  @NonNull
  public final AiWriteInputTextView tvRequirement;

  /**
   * Declared as a Button despite its tv prefix, and bind looks it up as a Button, matching this
   * field.
   */
  @NonNull
  public final Button tvSubmit;

  private DialogSortImitationContentPopupBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout lyClose, @NonNull AiWriteInputTextView tvRequirement,
      @NonNull Button tvSubmit) {
    this.rootView = rootView;
    this.lyClose = lyClose;
    this.tvRequirement = tvRequirement;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSortImitationContentPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSortImitationContentPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root, and any attaching happens below. With
    // attachToParent true, a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_sort_imitation_content_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSortImitationContentPopupBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the exception can name the missing view.
    int id;
    // A null result breaks past the constructor. The order is ly_close, tv_requirement, then
    // tv_submit, so only the first missing one is reported.
    missingId: {
      id = R.id.ly_close;
      FrameLayout lyClose = ViewBindings.findChildViewById(rootView, id);
      if (lyClose == null) {
        break missingId;
      }

      id = R.id.tv_requirement;
      AiWriteInputTextView tvRequirement = ViewBindings.findChildViewById(rootView, id);
      if (tvRequirement == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      Button tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The cast needs rootView to be a LinearLayout, or it throws ClassCastException.
      return new DialogSortImitationContentPopupBinding((LinearLayout) rootView, lyClose,
          tvRequirement, tvSubmit);
    }
    // Reached only through a break. getResourceName gives a package:type/entry string, e.g. ending
    // in id/ly_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
