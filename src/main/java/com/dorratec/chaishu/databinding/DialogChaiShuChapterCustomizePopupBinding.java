/*
 * Wraps the dialog_chai_shu_chapter_customize_popup layout, rooted in a FrameLayout, with fields
 * for its cancel and confirm TextViews and two EditTexts for the chapter start and end. inflate
 * builds the tree and passes its root to bind. bind resolves every field by id before any binding
 * object exists, so a returned binding never holds a null field, and a layout lacking one of the
 * ids makes bind throw instead.
 */
package com.dorratec.chaishu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.chaishu.R;

public final class DialogChaiShuChapterCustomizePopupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvCancel;

  /**
   * Both chapter fields are EditTexts; nothing in this class parses or checks their text.
   */
  @NonNull
  public final EditText tvChapterEnd;

  @NonNull
  public final EditText tvChapterStart;

  @NonNull
  public final TextView tvConfirm;

  private DialogChaiShuChapterCustomizePopupBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvCancel, @NonNull EditText tvChapterEnd, @NonNull EditText tvChapterStart,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvChapterEnd = tvChapterEnd;
    this.tvChapterStart = tvChapterStart;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChaiShuChapterCustomizePopupBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChaiShuChapterCustomizePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the inflater returns the layout's own root; the parent, if given,
    // only supplies layout params until addView below.
    View root = inflater.inflate(R.layout.dialog_chai_shu_chapter_customize_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChaiShuChapterCustomizePopupBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a failure can name the missing view.
    int id;
    // Checks run in the order cancel, end, start, confirm, so if both tv_chapter_end and
    // tv_chapter_start are missing, the message names tv_chapter_end.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_chapter_end;
      EditText tvChapterEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterEnd == null) {
        break missingId;
      }

      id = R.id.tv_chapter_start;
      EditText tvChapterStart = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterStart == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a layout with a different root type throws
      // ClassCastException here.
      return new DialogChaiShuChapterCustomizePopupBinding((FrameLayout) rootView, tvCancel,
          tvChapterEnd, tvChapterStart, tvConfirm);
    }
    // id still holds the failed lookup's id, because each assignment comes before its null check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
