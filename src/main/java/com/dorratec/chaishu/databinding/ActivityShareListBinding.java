package com.dorratec.chaishu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.chaishu.R;

/**
 * Binds activity_share_list, the plain list screen: a common title bar over the shared list
 * view. Both fields are included layouts exposed as their own bindings.
 */
public final class ActivityShareListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ActivityShareListViewBinding recycler;

  @NonNull
  public final LayoutCommonTitleBinding title;

  private ActivityShareListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ActivityShareListViewBinding recycler, @NonNull LayoutCommonTitleBinding title) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.title = title;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by addView below, and a
    // null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_share_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareListBinding bind(@NonNull View rootView) {
    // The first view not found breaks out of the block and is named in the exception.
    int id;
    missingId: {
      // Found as a plain View because the id marks an include; the nested bind does the typed
      // lookups and may throw for its own missing children.
      id = R.id.recycler;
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

      // A layout root of any other type than CoordinatorLayout throws ClassCastException here.
      return new ActivityShareListBinding((CoordinatorLayout) rootView, binding_recycler,
          binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
