/*
 * Binds the content input screen's layout to typed fields under a CoordinatorLayout root. inflate
 * builds the tree from R.layout.activity_chai_shu_content, and bind resolves five required
 * children by id before the private constructor stores them. ly_content and title are includes and
 * are exposed as their own binding classes. The other three, nestedScroll, tv_submit and tv_title,
 * are plain views. Any failed lookup stops construction and reports that id.
 */
package com.dorratec.chaishu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.chaishu.R;

public final class ActivityChaiShuContentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Binding of the include under ly_content; its inner views are reached through this binding.
   */
  @NonNull
  public final LayoutContentInputShareViewBinding lyContent;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final LayoutCommonBtnTitleBinding title;

  @NonNull
  public final Button tvSubmit;

  /**
   * An editable field despite the tv prefix: the lookup below types it as EditText.
   */
  @NonNull
  public final EditText tvTitle;

  private ActivityChaiShuContentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LayoutContentInputShareViewBinding lyContent,
      @NonNull NestedScrollView nestedScroll, @NonNull LayoutCommonBtnTitleBinding title,
      @NonNull Button tvSubmit, @NonNull EditText tvTitle) {
    this.rootView = rootView;
    this.lyContent = lyContent;
    this.nestedScroll = nestedScroll;
    this.title = title;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChaiShuContentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no layout params are resolved from a container and the root is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChaiShuContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent for layout params only; attaching happens below and then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_chai_shu_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChaiShuContentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its resource name.
    int id;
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
      // The title include is wrapped in its binding before tv_submit and tv_title are looked up.
      LayoutCommonBtnTitleBinding binding_title = LayoutCommonBtnTitleBinding.bind(title);

      id = R.id.tv_submit;
      Button tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      EditText tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes a CoordinatorLayout root; another root type fails with
      // ClassCastException.
      return new ActivityChaiShuContentBinding((CoordinatorLayout) rootView, binding_lyContent,
          nestedScroll, binding_title, tvSubmit, tvTitle);
    }
    // A layout lacking only tv_title produces a message ending in a name of the form
    // package:id/tv_title, since id holds the last value tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
