/*
 * Gives typed access to the nine child views of the dialog_imitation_info_popup layout, whose root
 * is a LinearLayout: five AiWriteInputTextView inputs, two TextViews, one FrameLayout and one
 * LinearLayout. Both inflate overloads end in bind, which looks up each child by id and calls the
 * private constructor only after all nine are found, so every public field of an instance is
 * non-null. A caller either inflates through this class or hands bind a root already inflated from
 * the same layout, then shows getRoot and works through the fields.
 */
package com.dorratec.chaishu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.chaishu.R;
import com.dorratec.chaishu.widgets.write.AiWriteInputTextView;

public final class DialogImitationInfoPopupBinding implements ViewBinding {
  /**
   * Kept private and handed out by getRoot as a LinearLayout rather than a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout lyBack;

  @NonNull
  public final LinearLayout lyType;

  @NonNull
  public final AiWriteInputTextView tvChapterNum;

  @NonNull
  public final AiWriteInputTextView tvName;

  @NonNull
  public final AiWriteInputTextView tvPlot;

  @NonNull
  public final AiWriteInputTextView tvRequirement;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final AiWriteInputTextView tvWorldview;

  private DialogImitationInfoPopupBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout lyBack, @NonNull LinearLayout lyType,
      @NonNull AiWriteInputTextView tvChapterNum, @NonNull AiWriteInputTextView tvName,
      @NonNull AiWriteInputTextView tvPlot, @NonNull AiWriteInputTextView tvRequirement,
      @NonNull TextView tvTitle, @NonNull TextView tvType,
      @NonNull AiWriteInputTextView tvWorldview) {
    this.rootView = rootView;
    this.lyBack = lyBack;
    this.lyType = lyType;
    this.tvChapterNum = tvChapterNum;
    this.tvName = tvName;
    this.tvPlot = tvPlot;
    this.tvRequirement = tvRequirement;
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
  public static DialogImitationInfoPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImitationInfoPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only lets it build layout params for
    // the root, and any attaching is done just below. When attachToParent is true, parent must be
    // non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_imitation_info_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a root inflated elsewhere from this layout. ViewBindings.findChildViewById
   * searches the views beneath rootView, not rootView itself.
   */
  @NonNull
  public static DialogImitationInfoPopupBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the exception can name the missing view.
    int id;
    // A null result breaks past the constructor call to the code after this block. The checks run
    // in this fixed order, so with several views missing the message names only the first, e.g.
    // with tv_name and tv_plot both gone it names tv_name.
    missingId: {
      id = R.id.ly_back;
      FrameLayout lyBack = ViewBindings.findChildViewById(rootView, id);
      if (lyBack == null) {
        break missingId;
      }

      id = R.id.ly_type;
      LinearLayout lyType = ViewBindings.findChildViewById(rootView, id);
      if (lyType == null) {
        break missingId;
      }

      id = R.id.tv_chapter_num;
      AiWriteInputTextView tvChapterNum = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterNum == null) {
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

      id = R.id.tv_requirement;
      AiWriteInputTextView tvRequirement = ViewBindings.findChildViewById(rootView, id);
      if (tvRequirement == null) {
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

      // The cast needs rootView to be a LinearLayout; any other root type throws
      // ClassCastException even when all nine children were found.
      return new DialogImitationInfoPopupBinding((LinearLayout) rootView, lyBack, lyType,
          tvChapterNum, tvName, tvPlot, tvRequirement, tvTitle, tvType, tvWorldview);
    }
    // Reached only through a break. getResourceName turns the int id into a package:type/entry
    // string, so a missing tv_plot gives a message ending in id/tv_plot.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
