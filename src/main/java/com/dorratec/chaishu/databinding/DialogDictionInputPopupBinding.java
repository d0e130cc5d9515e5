/*
 * Binds the dialog_diction_input_popup layout: a LinearLayout root with cancel and confirm
 * TextViews and a content view of the app's own AiWriteInputTextView type. inflate builds the
 * tree, attaches it only on request, then calls bind. bind finds all three views by id before it
 * constructs the binding, and it throws naming the first id not found.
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
import com.dorratec.chaishu.widgets.write.AiWriteInputTextView;

public final class DialogDictionInputPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  /**
   * The view at tv_content must be an AiWriteInputTextView; any other class makes the assignment
   * in bind throw ClassCastException.
   */
  @NonNull
  public final AiWriteInputTextView tvContent;

  private DialogDictionInputPopupBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull AiWriteInputTextView tvContent) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDictionInputPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDictionInputPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout's own root because attaching is done separately below, so
    // bind always receives the LinearLayout root.
    View root = inflater.inflate(R.layout.dialog_diction_input_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDictionInputPopupBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a failure can name the missing view.
    int id;
    // Lookups run cancel, confirm, content; a break from the first failure skips the remaining
    // checks.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      // findChildViewById is generic, so the result is assigned as AiWriteInputTextView without an
      // explicit cast.
      AiWriteInputTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new DialogDictionInputPopupBinding((LinearLayout) rootView, tvCancel, tvConfirm,
          tvContent);
    }
    // Reached only by a break, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
