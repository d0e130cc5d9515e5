/*
 * Holds typed references to the activity_example_chapter_content layout under a CoordinatorLayout
 * root: a Toolbar, three TextViews, and the included ly_content subtree wrapped in its own
 * binding. The inflate overloads create the tree and pass its root to bind. bind resolves the five
 * ids in a fixed order and calls the private constructor only when each one is found. The first
 * absent id stops the lookups and is reported by name in a NullPointerException.
 */
package com.dorratec.chaishu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.chaishu.R;

public final class ActivityExampleChapterContentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar commonToolbar;

  /**
   * Holds the binding produced from the view at ly_content, not the view itself.
   */
  @NonNull
  public final LayoutContentInputShareViewBinding lyContent;

  @NonNull
  public final TextView titleName;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvShare;

  private ActivityExampleChapterContentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Toolbar commonToolbar, @NonNull LayoutContentInputShareViewBinding lyContent,
      @NonNull TextView titleName, @NonNull TextView tvCopy, @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.commonToolbar = commonToolbar;
    this.lyContent = lyContent;
    this.titleName = titleName;
    this.tvCopy = tvCopy;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExampleChapterContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExampleChapterContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so this call returns the layout's own root for bind. When attaching
    // is requested, it is done by addView below.
    View root = inflater.inflate(R.layout.activity_example_chapter_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExampleChapterContentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.common_toolbar;
      Toolbar commonToolbar = ViewBindings.findChildViewById(rootView, id);
      if (commonToolbar == null) {
        break missingId;
      }

      id = R.id.ly_content;
      View lyContent = ViewBindings.findChildViewById(rootView, id);
      if (lyContent == null) {
        break missingId;
      }
      // Any exception from the nested bind leaves this method directly and skips the missing-id
      // message.
      LayoutContentInputShareViewBinding binding_lyContent = LayoutContentInputShareViewBinding.bind(lyContent);

      id = R.id.title_name;
      TextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      return new ActivityExampleChapterContentBinding((CoordinatorLayout) rootView, commonToolbar,
          binding_lyContent, titleName, tvCopy, tvShare);
    }
    // Example: with common_toolbar and ly_content found but title_name absent, id holds
    // R.id.title_name, and tv_copy and tv_share are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
