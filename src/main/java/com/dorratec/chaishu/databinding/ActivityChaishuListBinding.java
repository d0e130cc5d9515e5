/*
 * Holds typed references to the activity_chaishu_list layout under a CoordinatorLayout root: one
 * ImageView plus two included subtrees, each exposed as its own binding object. bind looks up
 * img_create, recycler and title by id in that order and converts the last two with their binding
 * classes' bind methods. It throws a NullPointerException naming the first absent id.
 */
package com.dorratec.chaishu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.chaishu.R;

public final class ActivityChaishuListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView imgCreate;

  /**
   * Holds the binding built from the view found at the recycler id, rather than that view.
   */
  @NonNull
  public final ActivityShareListViewBinding recycler;

  @NonNull
  public final LayoutCommonTitleBinding title;

  private ActivityChaishuListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView imgCreate, @NonNull ActivityShareListViewBinding recycler,
      @NonNull LayoutCommonTitleBinding title) {
    this.rootView = rootView;
    this.imgCreate = imgCreate;
    this.recycler = recycler;
    this.title = title;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChaishuListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChaishuListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_chaishu_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChaishuListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img_create;
      ImageView imgCreate = ViewBindings.findChildViewById(rootView, id);
      if (imgCreate == null) {
        break missingId;
      }

      id = R.id.recycler;
      // Looked up as a plain View because only ActivityShareListViewBinding.bind needs it. A
      // failure inside that call propagates as-is instead of producing the missing-id message
      // below.
      View recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }
      ActivityShareListViewBinding binding_recycler = ActivityShareListViewBinding.bind(recycler);

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      LayoutCommonTitleBinding binding_title = LayoutCommonTitleBinding.bind(title);

      // Casts the root to CoordinatorLayout; any other root class raises ClassCastException.
      return new ActivityChaishuListBinding((CoordinatorLayout) rootView, imgCreate,
          binding_recycler, binding_title);
    }
    // Example: if title is absent after the other two are found, id is R.id.title and the message
    // names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
