/*
 * Binds the layout_common_btn_title layout, an AppBarLayout root holding a Toolbar and two
 * TextViews. It uses the same common_toolbar and title_name IDs as LayoutCommonTitleBinding, plus
 * tv_menu. Both inflate overloads go through bind, which requires all three children to exist.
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

public final class LayoutCommonBtnTitleBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final Toolbar commonToolbar;

  @NonNull
  public final TextView titleName;

  @NonNull
  public final TextView tvMenu;

  private LayoutCommonBtnTitleBinding(@NonNull AppBarLayout rootView,
      @NonNull Toolbar commonToolbar, @NonNull TextView titleName, @NonNull TextView tvMenu) {
    this.rootView = rootView;
    this.commonToolbar = commonToolbar;
    this.titleName = titleName;
    this.tvMenu = tvMenu;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonBtnTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonBtnTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached by addView, not by the inflater, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_common_btn_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonBtnTitleBinding bind(@NonNull View rootView) {
    int id;
    // The order of the checks is common_toolbar, title_name, tv_menu. The first view not found
    // decides the exception message.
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

      id = R.id.tv_menu;
      TextView tvMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvMenu == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout's root is an AppBarLayout.
      return new LayoutCommonBtnTitleBinding((AppBarLayout) rootView, commonToolbar, titleName,
          tvMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
