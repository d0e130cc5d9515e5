/*
 * Binds the layout_common_title layout, an AppBarLayout root with a Toolbar and a TextView. The
 * inflate overloads create the views and call bind, which finds both children by ID or throws with
 * the missing ID's resource name.
 */
package com.dorratec.chaishu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.dorratec.chaishu.R;

public final class LayoutCommonTitleBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final Toolbar commonToolbar;

  @NonNull
  public final TextView titleName;

  private LayoutCommonTitleBinding(@NonNull AppBarLayout rootView,
      @NonNull Toolbar commonToolbar, @NonNull TextView titleName) {
    this.rootView = rootView;
    this.commonToolbar = commonToolbar;
    this.titleName = titleName;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout parameters come from parent here; attaching happens in the next step and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_common_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonTitleBinding bind(@NonNull View rootView) {
    int id;
    // common_toolbar is checked before title_name; a break leaves id at whichever one was missing
    // first.
    missingId: {
      id = R.id.common_toolbar;
      Toolbar commonToolbar = ViewBindings.findChildViewById(rootView, id);
      if (commonToolbar == null) {
        break missingId;
      }

      id = R.id.title_name;
      TextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      // The root must be an AppBarLayout, or the cast fails.
      return new LayoutCommonTitleBinding((AppBarLayout) rootView, commonToolbar, titleName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
