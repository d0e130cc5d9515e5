/*
 * Binds the chapter result detail layout to typed fields under a CoordinatorLayout root. inflate
 * builds the tree from R.layout.activity_chai_shu_chapter_result_detail, and bind resolves five
 * required children by id, then hands them to the private constructor. Three of them are includes
 * (ly_content, ly_stop and title), each wrapped in its own binding class as soon as its root is
 * found. The other two, ly_content_stop and tv_submit, are plain views. The first lookup that
 * fails ends construction and is named in the exception.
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

public final class ActivityChaiShuChapterResultDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Binding of the include under ly_content, not a raw view.
   */
  @NonNull
  public final LayoutContentInputShareViewBinding lyContent;

  @NonNull
  public final LinearLayout lyContentStop;

  /**
   * Binding for ly_stop, distinct from lyContentStop, which is a plain LinearLayout with its own
   * id.
   */
  @NonNull
  public final LayoutShareAiStopBinding lyStop;

  @NonNull
  public final LayoutCommonBtnTitleBinding title;

  @NonNull
  public final Button tvSubmit;

  private ActivityChaiShuChapterResultDetailBinding(@NonNull CoordinatorLayout rootView,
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
  public static ActivityChaiShuChapterResultDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no container-derived layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChaiShuChapterResultDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs layout params here; the branch below attaches the view, and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_chai_shu_chapter_result_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChaiShuChapterResultDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.ly_content;
      View lyContent = ViewBindings.findChildViewById(rootView, id);
      if (lyContent == null) {
        break missingId;
      }
      // Only the include's root is checked here; its contents are resolved by
      // LayoutContentInputShareViewBinding.bind.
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
      Button tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The cast assumes a CoordinatorLayout root; any other root type throws ClassCastException
      // here.
      return new ActivityChaiShuChapterResultDetailBinding((CoordinatorLayout) rootView,
          binding_lyContent, lyContentStop, binding_lyStop, binding_title, tvSubmit);
    }
    // If ly_content through title are found but tv_submit is not, id still holds R.id.tv_submit,
    // and the message ends in a name of the form package:id/tv_submit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
