/*
 * Binds the dialog_chai_shu_imitation_customize_popup layout. Its FrameLayout root holds a
 * RadioGroup with two RadioButtons, a LinearLayout container lyCustomize, two chapter EditTexts,
 * and cancel and confirm TextViews. inflate creates the tree, attaches it only on request, and
 * calls bind. bind resolves all eight children by id in a fixed order and throws on the first one
 * that is absent. The binding keeps no state beyond these final references, so callers work
 * directly through the public fields.
 */
package com.dorratec.chaishu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.chaishu.R;

public final class DialogChaiShuImitationCustomizePopupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each option button is its own field, so callers can check or read either one directly instead
   * of going through radioGroup.
   */
  @NonNull
  public final RadioButton btnImitationAll;

  @NonNull
  public final RadioButton btnImitationCustomize;

  /**
   * Held as its own field, so the whole container can be shown or hidden through one reference.
   */
  @NonNull
  public final LinearLayout lyCustomize;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final EditText tvChapterEnd;

  @NonNull
  public final EditText tvChapterStart;

  @NonNull
  public final TextView tvConfirm;

  private DialogChaiShuImitationCustomizePopupBinding(@NonNull FrameLayout rootView,
      @NonNull RadioButton btnImitationAll, @NonNull RadioButton btnImitationCustomize,
      @NonNull LinearLayout lyCustomize, @NonNull RadioGroup radioGroup, @NonNull TextView tvCancel,
      @NonNull EditText tvChapterEnd, @NonNull EditText tvChapterStart,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.btnImitationAll = btnImitationAll;
    this.btnImitationCustomize = btnImitationCustomize;
    this.lyCustomize = lyCustomize;
    this.radioGroup = radioGroup;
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
  public static DialogChaiShuImitationCustomizePopupBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChaiShuImitationCustomizePopupBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the inflated root is returned either way and
    // is added to parent separately below.
    View root = inflater.inflate(R.layout.dialog_chai_shu_imitation_customize_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChaiShuImitationCustomizePopupBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a failure can name the missing view.
    int id;
    // The eight lookups run in field order, so a layout missing both radio_group and tv_cancel
    // reports radio_group, because its check comes first.
    missingId: {
      id = R.id.btn_imitation_all;
      RadioButton btnImitationAll = ViewBindings.findChildViewById(rootView, id);
      if (btnImitationAll == null) {
        break missingId;
      }

      id = R.id.btn_imitation_customize;
      RadioButton btnImitationCustomize = ViewBindings.findChildViewById(rootView, id);
      if (btnImitationCustomize == null) {
        break missingId;
      }

      id = R.id.ly_customize;
      LinearLayout lyCustomize = ViewBindings.findChildViewById(rootView, id);
      if (lyCustomize == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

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

      // All eight references are non-null at this point; the FrameLayout cast throws
      // ClassCastException if the layout root is another type.
      return new DialogChaiShuImitationCustomizePopupBinding((FrameLayout) rootView,
          btnImitationAll, btnImitationCustomize, lyCustomize, radioGroup, tvCancel, tvChapterEnd,
          tvChapterStart, tvConfirm);
    }
    // Reached only by a break, with id set to the lookup that returned null; the resource name
    // makes the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
