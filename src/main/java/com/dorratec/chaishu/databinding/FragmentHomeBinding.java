/*
 * Binds the views of the fragment_home layout to typed final fields, so callers reach them without
 * repeated lookups. A caller either inflates the layout through one of the inflate methods, which
 * end in bind, or passes an already inflated root straight to bind. bind looks up eleven child IDs
 * in a fixed order and stops at the first one that is absent, throwing with that ID's resource
 * name. Only when all eleven are found does it call the private constructor. The object keeps no
 * other state, and getRoot returns the FrameLayout root.
 */
package com.dorratec.chaishu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youth.banner.Banner;
import com.dorratec.chaishu.R;
import com.dorratec.chaishu.widgets.UITDEmptyView;
import com.dorratec.chaishu.widgets.XRecyclerView;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Banner bannerHomeTop;

  @NonNull
  public final ImageView btnToTop;

  @NonNull
  public final UITDEmptyView emptyList;

  @NonNull
  public final ImageView imgAics;

  @NonNull
  public final ImageView imgAifx;

  @NonNull
  public final ImageView imgJqsj;

  @NonNull
  public final ImageView imgTask;

  @NonNull
  public final ImageView imgXgsc;

  @NonNull
  public final RecyclerView recyclerHotFunction;

  @NonNull
  public final XRecyclerView recyclerListFunction;

  @NonNull
  public final TextView tvNotification;

  private FragmentHomeBinding(@NonNull FrameLayout rootView, @NonNull Banner bannerHomeTop,
      @NonNull ImageView btnToTop, @NonNull UITDEmptyView emptyList, @NonNull ImageView imgAics,
      @NonNull ImageView imgAifx, @NonNull ImageView imgJqsj, @NonNull ImageView imgTask,
      @NonNull ImageView imgXgsc, @NonNull RecyclerView recyclerHotFunction,
      @NonNull XRecyclerView recyclerListFunction, @NonNull TextView tvNotification) {
    this.rootView = rootView;
    this.bannerHomeTop = bannerHomeTop;
    this.btnToTop = btnToTop;
    this.emptyList = emptyList;
    this.imgAics = imgAics;
    this.imgAifx = imgAifx;
    this.imgJqsj = imgJqsj;
    this.imgTask = imgTask;
    this.imgXgsc = imgXgsc;
    this.recyclerHotFunction = recyclerHotFunction;
    this.recyclerListFunction = recyclerListFunction;
    this.tvNotification = tvNotification;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root gets no layout params from a container; callers
    // that need them use the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attachToRoot false, so it can supply layout params for
    // the root without adding it; attaching, when asked for, is done next by addView. With
    // attachToParent true the parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so an inflated layout that lacks a required ID throws from
    // inflate as well.
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its ID left in id.
    int id;
    missingId: {
      // IDs are checked in this order, so when several are missing the error names the first: with
      // both btn_to_top and empty_list absent, the block is left at btn_to_top and the message
      // names that one.
      id = R.id.banner_home_top;
      Banner bannerHomeTop = ViewBindings.findChildViewById(rootView, id);
      if (bannerHomeTop == null) {
        break missingId;
      }

      id = R.id.btn_to_top;
      ImageView btnToTop = ViewBindings.findChildViewById(rootView, id);
      if (btnToTop == null) {
        break missingId;
      }

      id = R.id.empty_list;
      UITDEmptyView emptyList = ViewBindings.findChildViewById(rootView, id);
      if (emptyList == null) {
        break missingId;
      }

      id = R.id.img_aics;
      ImageView imgAics = ViewBindings.findChildViewById(rootView, id);
      if (imgAics == null) {
        break missingId;
      }

      id = R.id.img_aifx;
      ImageView imgAifx = ViewBindings.findChildViewById(rootView, id);
      if (imgAifx == null) {
        break missingId;
      }

      id = R.id.img_jqsj;
      ImageView imgJqsj = ViewBindings.findChildViewById(rootView, id);
      if (imgJqsj == null) {
        break missingId;
      }

      id = R.id.img_task;
      ImageView imgTask = ViewBindings.findChildViewById(rootView, id);
      if (imgTask == null) {
        break missingId;
      }

      id = R.id.img_xgsc;
      ImageView imgXgsc = ViewBindings.findChildViewById(rootView, id);
      if (imgXgsc == null) {
        break missingId;
      }

      id = R.id.recycler_hot_function;
      RecyclerView recyclerHotFunction = ViewBindings.findChildViewById(rootView, id);
      if (recyclerHotFunction == null) {
        break missingId;
      }

      id = R.id.recycler_list_function;
      XRecyclerView recyclerListFunction = ViewBindings.findChildViewById(rootView, id);
      if (recyclerListFunction == null) {
        break missingId;
      }

      id = R.id.tv_notification;
      TextView tvNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvNotification == null) {
        break missingId;
      }

      // Reached only when all eleven lookups gave views; the cast assumes the layout's root is a
      // FrameLayout and throws ClassCastException otherwise.
      return new FragmentHomeBinding((FrameLayout) rootView, bannerHomeTop, btnToTop, emptyList,
          imgAics, imgAifx, imgJqsj, imgTask, imgXgsc, recyclerHotFunction, recyclerListFunction,
          tvNotification);
    }
    // id still holds the ID whose lookup failed, and getResourceName turns it into the
    // package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
