/*
 * Gives the imitation content screen typed access to the views of activity_imitation_content.
 * inflate creates the tree, and bind resolves four required children: the included content input
 * layout and the included title layout, each wrapped in its own binding, plus a NestedScrollView
 * and a submit Button. Lookups run in field order and stop at the first missing ID, which bind
 * reports in a NullPointerException.
 */
package com.dorratec.chaishu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.chaishu.R;

public final class ActivityImitationContentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LayoutContentInputShareViewBinding lyContent;

  /**
   * Typed as the AndroidX NestedScrollView, so the layout must use that class under nestedScroll
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final LayoutCommonBtnTitleBinding title;

  @NonNull
  public final Button tvSubmit;

  private ActivityImitationContentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LayoutContentInputShareViewBinding lyContent,
      @NonNull NestedScrollView nestedScroll, @NonNull LayoutCommonBtnTitleBinding title,
      @NonNull Button tvSubmit) {
    this.rootView = rootView;
    this.lyContent = lyContent;
    this.nestedScroll = nestedScroll;
    this.title = title;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImitationContentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is returned unattached and its XML layout params are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImitationContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_imitation_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImitationContentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one ends the block
    // and its ID is reported.
    int id;
    // For a layout lacking only tv_submit, the three earlier lookups succeed and id ends as
    // R.id.tv_submit. Both nested bindings already built are then discarded.
    missingId: {
      id = R.id.ly_content;
      View lyContent = ViewBindings.findChildViewById(rootView, id);
      if (lyContent == null) {
        break missingId;
      }
      LayoutContentInputShareViewBinding binding_lyContent = LayoutContentInputShareViewBinding.bind(lyContent);

      id = R.id.nestedScroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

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

      // The root is cast to CoordinatorLayout only here, after all four children are found.
      return new ActivityImitationContentBinding((CoordinatorLayout) rootView, binding_lyContent,
          nestedScroll, binding_title, tvSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
