/*
 * Gives typed access to 24 child views of the dialog_imitation_params_popup layout, whose root is
 * a LinearLayout: five AiWriteInputTextView inputs, eight TextViews, two RadioGroups, four
 * RadioButtons, three LinearLayouts, one FrameLayout and one included section wrapped in
 * LayoutShareAiStopBinding. Both inflate overloads end in bind, which resolves the children in a
 * fixed order, wraps the included section in its own binding, and builds an instance only when
 * nothing is missing. The input fields and ly_back and ly_type use the same ids and field names as
 * in DialogImitationInfoPopupBinding.
 */
package com.dorratec.chaishu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.dorratec.chaishu.widgets.write.AiWriteInputTextView;

public final class DialogImitationParamsPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout lyBack;

  @NonNull
  public final LinearLayout lyContentStop;

  @NonNull
  public final LinearLayout lyIsEnd;

  /**
   * Holds a binding, not a View, so the included section's own views are reached through that
   * binding rather than directly.
   */
  @NonNull
  public final LayoutShareAiStopBinding lyStop;

  @NonNull
  public final LinearLayout lyType;

  /**
   * radioEnd and radioModeGroup are RadioGroups. Which of the four RadioButton fields sits in
   * which group is set by the layout, not by this class.
   */
  @NonNull
  public final RadioGroup radioEnd;

  @NonNull
  public final RadioButton radioIsEnd;

  @NonNull
  public final RadioGroup radioModeGroup;

  @NonNull
  public final RadioButton radioModeJzfx;

  @NonNull
  public final RadioButton radioModeLgfx;

  @NonNull
  public final RadioButton radioNoEnd;

  @NonNull
  public final AiWriteInputTextView tvChapterNum;

  @NonNull
  public final TextView tvMode;

  @NonNull
  public final TextView tvModeHint;

  @NonNull
  public final TextView tvModePrompt;

  @NonNull
  public final AiWriteInputTextView tvName;

  @NonNull
  public final AiWriteInputTextView tvPlot;

  @NonNull
  public final TextView tvPrecautions;

  @NonNull
  public final TextView tvPrecautionsHint;

  @NonNull
  public final AiWriteInputTextView tvRequirement;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final AiWriteInputTextView tvWorldview;

  private DialogImitationParamsPopupBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout lyBack, @NonNull LinearLayout lyContentStop,
      @NonNull LinearLayout lyIsEnd, @NonNull LayoutShareAiStopBinding lyStop,
      @NonNull LinearLayout lyType, @NonNull RadioGroup radioEnd,
      @NonNull RadioButton radioIsEnd, @NonNull RadioGroup radioModeGroup,
      @NonNull RadioButton radioModeJzfx, @NonNull RadioButton radioModeLgfx,
      @NonNull RadioButton radioNoEnd, @NonNull AiWriteInputTextView tvChapterNum,
      @NonNull TextView tvMode, @NonNull TextView tvModeHint, @NonNull TextView tvModePrompt,
      @NonNull AiWriteInputTextView tvName, @NonNull AiWriteInputTextView tvPlot,
      @NonNull TextView tvPrecautions, @NonNull TextView tvPrecautionsHint,
      @NonNull AiWriteInputTextView tvRequirement, @NonNull TextView tvSubmit,
      @NonNull TextView tvTitle, @NonNull TextView tvType,
      @NonNull AiWriteInputTextView tvWorldview) {
    this.rootView = rootView;
    this.lyBack = lyBack;
    this.lyContentStop = lyContentStop;
    this.lyIsEnd = lyIsEnd;
    this.lyStop = lyStop;
    this.lyType = lyType;
    this.radioEnd = radioEnd;
    this.radioIsEnd = radioIsEnd;
    this.radioModeGroup = radioModeGroup;
    this.radioModeJzfx = radioModeJzfx;
    this.radioModeLgfx = radioModeLgfx;
    this.radioNoEnd = radioNoEnd;
    this.tvChapterNum = tvChapterNum;
    this.tvMode = tvMode;
    this.tvModeHint = tvModeHint;
    this.tvModePrompt = tvModePrompt;
    this.tvName = tvName;
    this.tvPlot = tvPlot;
    this.tvPrecautions = tvPrecautions;
    this.tvPrecautionsHint = tvPrecautionsHint;
    this.tvRequirement = tvRequirement;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
    this.tvWorldview = tvWorldview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImitationParamsPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImitationParamsPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params for the
    // root, and any attaching happens just below. When attachToParent is true, parent must be
    // non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_imitation_params_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImitationParamsPopupBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the exception can name the missing view.
    int id;
    // A null result breaks past the constructor to the code after this block. With 24 lookups in
    // fixed order, only the first missing view is reported, e.g. if both radio_no_end and
    // tv_submit are absent, the message names radio_no_end.
    missingId: {
      id = R.id.ly_back;
      FrameLayout lyBack = ViewBindings.findChildViewById(rootView, id);
      if (lyBack == null) {
        break missingId;
      }

      id = R.id.ly_content_stop;
      LinearLayout lyContentStop = ViewBindings.findChildViewById(rootView, id);
      if (lyContentStop == null) {
        break missingId;
      }

      id = R.id.ly_is_end;
      LinearLayout lyIsEnd = ViewBindings.findChildViewById(rootView, id);
      if (lyIsEnd == null) {
        break missingId;
      }

      id = R.id.ly_stop;
      // Looked up as a plain View because it is the root of an included layout;
      // LayoutShareAiStopBinding.bind below receives it as such.
      View lyStop = ViewBindings.findChildViewById(rootView, id);
      if (lyStop == null) {
        break missingId;
      }
      // The nested binding is built as soon as its root is found, before ly_type and the later ids
      // are checked. If one of those is then missing, this nested binding is dropped along with
      // the thrown exception.
      LayoutShareAiStopBinding binding_lyStop = LayoutShareAiStopBinding.bind(lyStop);

      id = R.id.ly_type;
      LinearLayout lyType = ViewBindings.findChildViewById(rootView, id);
      if (lyType == null) {
        break missingId;
      }

      id = R.id.radio_end;
      RadioGroup radioEnd = ViewBindings.findChildViewById(rootView, id);
      if (radioEnd == null) {
        break missingId;
      }

      id = R.id.radio_is_end;
      RadioButton radioIsEnd = ViewBindings.findChildViewById(rootView, id);
      if (radioIsEnd == null) {
        break missingId;
      }

      id = R.id.radio_mode_group;
      RadioGroup radioModeGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioModeGroup == null) {
        break missingId;
      }

      id = R.id.radio_mode_jzfx;
      RadioButton radioModeJzfx = ViewBindings.findChildViewById(rootView, id);
      if (radioModeJzfx == null) {
        break missingId;
      }

      id = R.id.radio_mode_lgfx;
      RadioButton radioModeLgfx = ViewBindings.findChildViewById(rootView, id);
      if (radioModeLgfx == null) {
        break missingId;
      }

      id = R.id.radio_no_end;
      RadioButton radioNoEnd = ViewBindings.findChildViewById(rootView, id);
      if (radioNoEnd == null) {
        break missingId;
      }

      id = R.id.tv_chapter_num;
      AiWriteInputTextView tvChapterNum = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterNum == null) {
        break missingId;
      }

      id = R.id.tv_mode;
      TextView tvMode = ViewBindings.findChildViewById(rootView, id);
      if (tvMode == null) {
        break missingId;
      }

      id = R.id.tv_mode_hint;
      TextView tvModeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvModeHint == null) {
        break missingId;
      }

      id = R.id.tv_mode_prompt;
      TextView tvModePrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvModePrompt == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AiWriteInputTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_plot;
      AiWriteInputTextView tvPlot = ViewBindings.findChildViewById(rootView, id);
      if (tvPlot == null) {
        break missingId;
      }

      id = R.id.tv_precautions;
      TextView tvPrecautions = ViewBindings.findChildViewById(rootView, id);
      if (tvPrecautions == null) {
        break missingId;
      }

      id = R.id.tv_precautions_hint;
      TextView tvPrecautionsHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPrecautionsHint == null) {
        break missingId;
      }

      id = R.id.tv_requirement;
      AiWriteInputTextView tvRequirement = ViewBindings.findChildViewById(rootView, id);
      if (tvRequirement == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_worldview;
      AiWriteInputTextView tvWorldview = ViewBindings.findChildViewById(rootView, id);
      if (tvWorldview == null) {
        break missingId;
      }

      // The cast needs rootView to be a LinearLayout, or it throws ClassCastException. lyStop
      // receives the nested binding, not the raw included view.
      return new DialogImitationParamsPopupBinding((LinearLayout) rootView, lyBack, lyContentStop,
          lyIsEnd, binding_lyStop, lyType, radioEnd, radioIsEnd, radioModeGroup, radioModeJzfx,
          radioModeLgfx, radioNoEnd, tvChapterNum, tvMode, tvModeHint, tvModePrompt, tvName, tvPlot,
          tvPrecautions, tvPrecautionsHint, tvRequirement, tvSubmit, tvTitle, tvType, tvWorldview);
    }
    // Reached only through a break. getResourceName gives a package:type/entry string, so a
    // missing tv_mode_hint yields a message ending in id/tv_mode_hint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
