/*
 * Gives typed access to the item_example_content_list layout: a LinearLayout root with two images,
 * five text views and a plain View. inflate creates the tree from the layout and hands it to bind.
 * bind looks up each child by id and is the only route to the private constructor, so an instance
 * exists only when all eight children were found. The references are final and are read directly
 * by whatever code fills the row.
 */
package com.dorratec.chaishu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.chaishu.R;

public final class ItemExampleContentListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final ImageView imgSort;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSort;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final View viewSolid;

  /**
   * Private, so an instance cannot be built with null children; bind has already checked all eight
   * before calling this.
   */
  private ItemExampleContentListBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgCover,
      @NonNull ImageView imgSort, @NonNull TextView tvInfo, @NonNull TextView tvName,
      @NonNull TextView tvSort, @NonNull TextView tvTag, @NonNull TextView tvUserName,
      @NonNull View viewSolid) {
    this.rootView = rootView;
    this.imgCover = imgCover;
    this.imgSort = imgSort;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
    this.tvSort = tvSort;
    this.tvTag = tvTag;
    this.tvUserName = tvUserName;
    this.viewSolid = viewSolid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExampleContentListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated without container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExampleContentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create layout params, since attachToRoot is false. Attaching is
    // done by hand below, so passing true with a null parent fails there.
    View root = inflater.inflate(R.layout.item_example_content_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExampleContentListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // The eight lookups run in field order. For a layout missing both tv_tag and view_solid, the
    // sixth check breaks out and the message names tv_tag alone.
    missingId: {
      id = R.id.img_cover;
      ImageView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.img_sort;
      ImageView imgSort = ViewBindings.findChildViewById(rootView, id);
      if (imgSort == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.view_solid;
      View viewSolid = ViewBindings.findChildViewById(rootView, id);
      if (viewSolid == null) {
        break missingId;
      }

      // Only reachable when every lookup returned a view. The root must really be a LinearLayout,
      // or the cast throws ClassCastException.
      return new ItemExampleContentListBinding((LinearLayout) rootView, imgCover, imgSort, tvInfo,
          tvName, tvSort, tvTag, tvUserName, viewSolid);
    }
    // id keeps the value from the failed check, so getResourceName turns it into the full name
    // shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
