/*
 * Gives the chapter result detail screen typed access to the views of
 * activity_imitation_chapter_result_detail. inflate creates the tree and passes its root to bind,
 * which finds five required children. The three included layouts, at ly_content, ly_stop and
 * title, are wrapped in their own bindings, while ly_content_stop and tv_submit stay plain views.
 * The instance exists only if every lookup succeeds; otherwise bind throws, naming the first
 * missing ID.
 */
package com.dorratec.chaishu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.chaishu.R;

public final class ActivityImitationChapterResultDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LayoutContentInputShareViewBinding lyContent;

  @NonNull
  public final LinearLayout lyContentStop;

  /**
   * lyStop wraps an included layout, whereas lyContentStop is a plain LinearLayout under a
   * separate ID; bind finds the two independently.
   */
  @NonNull
  public final LayoutShareAiStopBinding lyStop;

  @NonNull
  public final LayoutCommonBtnTitleBinding title;

  @NonNull
  public final Button tvSubmit;

  private ActivityImitationChapterResultDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LayoutContentInputShareViewBinding lyContent,
      @NonNull LinearLayout lyContentStop, @NonNull LayoutShareAiStopBinding lyStop,
      @NonNull LayoutCommonBtnTitleBinding title, @NonNull Button tvSubmit) {
    this.rootView = rootView;
    this.lyContent = lyContent;
    this.lyContentStop = lyContentStop;
    this.lyStop = lyStop;
    this.title = title;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImitationChapterResultDetailBinding inflate(@NonNull LayoutInflater inflater
      ) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImitationChapterResultDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the new root as the returned view so bind can
    // search it; attachToParent true needs a non-null parent or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_imitation_chapter_result_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImitationChapterResultDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one ends the block
    // and its ID is reported.
    int id;
    // Suppose ly_content and ly_content_stop are found but ly_stop is not. id still holds
    // R.id.ly_stop at the break, so the message names ly_stop, and the content binding already
    // built is dropped.
    missingId: {
      id = R.id.ly_content;
      View lyContent = ViewBindings.findChildViewById(rootView, id);
      if (lyContent == null) {
        break missingId;
      }
      LayoutContentInputShareViewBinding binding_lyContent = LayoutContentInputShareViewBinding.bind(lyContent);

      id = R.id.ly_content_stop;
      LinearLayout lyContentStop = ViewBindings.findChildViewById(rootView, id);
      if (lyContentStop == null) {
        break missingId;
      }

      id = R.id.ly_stop;
      View lyStop = ViewBindings.findChildViewById(rootView, id);
      if (lyStop == null) {
        break missingId;
      }
      LayoutShareAiStopBinding binding_lyStop = LayoutShareAiStopBinding.bind(lyStop);

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      LayoutCommonBtnTitleBinding binding_title = LayoutCommonBtnTitleBinding.bind(title);

      id = R.id.tv_submit;
      // A view of another class under tv_submit fails this assignment with ClassCastException
      // rather than reaching the missing-view path.
      Button tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      return new ActivityImitationChapterResultDetailBinding((CoordinatorLayout) rootView,
          binding_lyContent, lyContentStop, binding_lyStop, binding_title, tvSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception at bind time surfaces a layout mismatch at once, instead of as a null
    // field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
