/*
 * Maps the item_vip_tequan_duibi_content layout to three TextViews and a plain View, all found
 * under a LinearLayout root. Lookups happen only in bind; both inflate overloads end by calling
 * it, and the private constructor just stores what bind found. A layout missing any of the four
 * IDs produces a NullPointerException instead of a binding.
 */
package com.dorratec.chaishu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.chaishu.R;

public final class ItemVipTequanDuibiContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCommon;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvVip;

  /**
   * This field is typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewSolid;

  private ItemVipTequanDuibiContentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCommon, @NonNull TextView tvName, @NonNull TextView tvVip,
      @NonNull View viewSolid) {
    this.rootView = rootView;
    this.tvCommon = tvCommon;
    this.tvName = tvName;
    this.tvVip = tvVip;
    this.viewSolid = viewSolid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipTequanDuibiContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipTequanDuibiContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately with addView, so a true attachToParent with a null parent
    // cannot work; parent is used here only for layout parameters.
    View root = inflater.inflate(R.layout.item_vip_tequan_duibi_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipTequanDuibiContentBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order tv_common, tv_name, tv_vip, view_solid. If two views are
    // missing, only the first one reached is reported, because the block is left at the first
    // null.
    missingId: {
      id = R.id.tv_common;
      TextView tvCommon = ViewBindings.findChildViewById(rootView, id);
      if (tvCommon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_vip;
      TextView tvVip = ViewBindings.findChildViewById(rootView, id);
      if (tvVip == null) {
        break missingId;
      }

      id = R.id.view_solid;
      View viewSolid = ViewBindings.findChildViewById(rootView, id);
      if (viewSolid == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemVipTequanDuibiContentBinding((LinearLayout) rootView, tvCommon, tvName, tvVip,
          viewSolid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
