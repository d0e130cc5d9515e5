/*
 * Binds the activity_imitation_result_list layout: two text views, a LinearLayout, and the
 * bindings of two included sub-layouts found at list and title. inflate creates the tree and
 * passes its root to bind, or a caller passes an existing root. bind checks each id in order,
 * wraps the included containers in ActivityShareListViewBinding and LayoutCommonBtnTitleBinding,
 * and throws naming the first missing id.
 */
package com.dorratec.chaishu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.chaishu.R;

public final class ActivityImitationResultListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView btnExtract;

  @NonNull
  public final TextView btnRewrite;

  /**
   * A sub-layout binding, not a view; its own views are reached through it.
   */
  @NonNull
  public final ActivityShareListViewBinding list;

  @NonNull
  public final LinearLayout lyOperaView;

  /**
   * Also a sub-layout binding, built from the container found at title.
   */
  @NonNull
  public final LayoutCommonBtnTitleBinding title;

  private ActivityImitationResultListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView btnExtract, @NonNull TextView btnRewrite,
      @NonNull ActivityShareListViewBinding list, @NonNull LinearLayout lyOperaView,
      @NonNull LayoutCommonBtnTitleBinding title) {
    this.rootView = rootView;
    this.btnExtract = btnExtract;
    this.btnRewrite = btnRewrite;
    this.list = list;
    this.lyOperaView = lyOperaView;
    this.title = title;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImitationResultListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImitationResultListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only sets layout params; attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_imitation_result_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImitationResultListBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_extract;
      TextView btnExtract = ViewBindings.findChildViewById(rootView, id);
      if (btnExtract == null) {
        break missingId;
      }

      id = R.id.btn_rewrite;
      TextView btnRewrite = ViewBindings.findChildViewById(rootView, id);
      if (btnRewrite == null) {
        break missingId;
      }

      id = R.id.list;
      View list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }
      // Wrapping happens right after the container check, before ly_opera_view and title are
      // looked up.
      ActivityShareListViewBinding binding_list = ActivityShareListViewBinding.bind(list);

      id = R.id.ly_opera_view;
      LinearLayout lyOperaView = ViewBindings.findChildViewById(rootView, id);
      if (lyOperaView == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      LayoutCommonBtnTitleBinding binding_title = LayoutCommonBtnTitleBinding.bind(title);

      // Reached after all five lookups pass; the cast requires a CoordinatorLayout root.
      return new ActivityImitationResultListBinding((CoordinatorLayout) rootView, btnExtract,
          btnRewrite, binding_list, lyOperaView, binding_title);
    }
    // Example: if title is absent, the four earlier ids pass, id holds R.id.title, and the message
    // ends with the resource name id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
