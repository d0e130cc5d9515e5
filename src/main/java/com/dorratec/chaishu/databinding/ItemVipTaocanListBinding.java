/*
 * Holds typed references to the views of the item_vip_taocan_list layout so callers can use them
 * without repeated lookups. Both inflate overloads create the view tree and pass its root to bind.
 * bind finds each required child by ID, stops at the first one that is absent, and otherwise
 * builds the binding through the private constructor. The root must be a FrameLayout, and every
 * field is final and set once.
 */
package com.dorratec.chaishu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.chaishu.R;

public final class ItemVipTaocanListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout lyParent;

  @NonNull
  public final TextView tvTaocanName;

  @NonNull
  public final TextView tvTaocanPrice;

  @NonNull
  public final TextView tvTaocanPriceUnit;

  @NonNull
  public final TextView tvTaocanWord;

  @NonNull
  public final TextView tvTaocanYuanjia;

  @NonNull
  public final TextView tvTopPrompt;

  private ItemVipTaocanListBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout lyParent,
      @NonNull TextView tvTaocanName, @NonNull TextView tvTaocanPrice,
      @NonNull TextView tvTaocanPriceUnit, @NonNull TextView tvTaocanWord,
      @NonNull TextView tvTaocanYuanjia, @NonNull TextView tvTopPrompt) {
    this.rootView = rootView;
    this.lyParent = lyParent;
    this.tvTaocanName = tvTaocanName;
    this.tvTaocanPrice = tvTaocanPrice;
    this.tvTaocanPriceUnit = tvTaocanPriceUnit;
    this.tvTaocanWord = tvTaocanWord;
    this.tvTaocanYuanjia = tvTaocanYuanjia;
    this.tvTopPrompt = tvTopPrompt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipTaocanListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is returned unattached, and the inflater gives it no layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipTaocanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout parameters for the root.
    // Attaching is left to addView below, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_vip_taocan_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipTaocanListBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is stored in id before its search, so breaking out of this labeled block leaves id
    // naming the first view that was not found. Later views are not checked.
    missingId: {
      id = R.id.ly_parent;
      LinearLayout lyParent = ViewBindings.findChildViewById(rootView, id);
      if (lyParent == null) {
        break missingId;
      }

      id = R.id.tv_taocan_name;
      TextView tvTaocanName = ViewBindings.findChildViewById(rootView, id);
      if (tvTaocanName == null) {
        break missingId;
      }

      id = R.id.tv_taocan_price;
      TextView tvTaocanPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTaocanPrice == null) {
        break missingId;
      }

      id = R.id.tv_taocan_price_unit;
      TextView tvTaocanPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTaocanPriceUnit == null) {
        break missingId;
      }

      id = R.id.tv_taocan_word;
      TextView tvTaocanWord = ViewBindings.findChildViewById(rootView, id);
      if (tvTaocanWord == null) {
        break missingId;
      }

      id = R.id.tv_taocan_yuanjia;
      TextView tvTaocanYuanjia = ViewBindings.findChildViewById(rootView, id);
      if (tvTaocanYuanjia == null) {
        break missingId;
      }

      id = R.id.tv_top_prompt;
      TextView tvTopPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvTopPrompt == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root class fails here with
      // a ClassCastException.
      return new ItemVipTaocanListBinding((FrameLayout) rootView, lyParent, tvTaocanName,
          tvTaocanPrice, tvTaocanPriceUnit, tvTaocanWord, tvTaocanYuanjia, tvTopPrompt);
    }
    // This line is reached only through a break. For example, if tv_taocan_price is absent, id
    // still holds R.id.tv_taocan_price, and getResourceName turns it into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
