/*
 * Binds the views of the fragment_home_new layout, whose root is a NestedScrollView, to typed
 * final fields. Both inflate methods inflate the layout and pass the result to bind. bind can also
 * be called on its own with a root inflated elsewhere. bind fetches thirteen child views by ID in
 * a fixed order, leaves at the first missing one and throws, and builds the binding only when
 * every lookup succeeded. Several IDs, such as banner_home_top, img_task and tv_notification, have
 * the same names as in fragment_home, but each lookup is made only under the root passed to bind.
 */
package com.dorratec.chaishu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youth.banner.Banner;
import com.dorratec.chaishu.R;

public final class FragmentHomeNewBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Banner bannerHomeTop;

  @NonNull
  public final ImageView imgAics;

  @NonNull
  public final ImageView imgAifx;

  @NonNull
  public final ImageView imgJjfx;

  @NonNull
  public final ImageView imgQsm;

  @NonNull
  public final ImageView imgSmfx;

  @NonNull
  public final ImageView imgTask;

  @NonNull
  public final ImageView imgTctj;

  @NonNull
  public final RecyclerView recyclerCommonlyUsed;

  @NonNull
  public final RecyclerView recyclerPlot;

  @NonNull
  public final RecyclerView recyclerPrologue;

  @NonNull
  public final RecyclerView recyclerSort;

  @NonNull
  public final TextView tvNotification;

  /**
   * Private, so a binding exists only after bind has found all thirteen views; the fields are
   * final and are set here once.
   */
  private FragmentHomeNewBinding(@NonNull NestedScrollView rootView,
      @NonNull Banner bannerHomeTop, @NonNull ImageView imgAics, @NonNull ImageView imgAifx,
      @NonNull ImageView imgJjfx, @NonNull ImageView imgQsm, @NonNull ImageView imgSmfx,
      @NonNull ImageView imgTask, @NonNull ImageView imgTctj,
      @NonNull RecyclerView recyclerCommonlyUsed, @NonNull RecyclerView recyclerPlot,
      @NonNull RecyclerView recyclerPrologue, @NonNull RecyclerView recyclerSort,
      @NonNull TextView tvNotification) {
    this.rootView = rootView;
    this.bannerHomeTop = bannerHomeTop;
    this.imgAics = imgAics;
    this.imgAifx = imgAifx;
    this.imgJjfx = imgJjfx;
    this.imgQsm = imgQsm;
    this.imgSmfx = imgSmfx;
    this.imgTask = imgTask;
    this.imgTctj = imgTctj;
    this.recyclerCommonlyUsed = recyclerCommonlyUsed;
    this.recyclerPlot = recyclerPlot;
    this.recyclerPrologue = recyclerPrologue;
    this.recyclerSort = recyclerSort;
    this.tvNotification = tvNotification;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: nothing is attached and the root gets no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent provide layout params without adding the
    // view; addView then attaches it when attachToParent is true, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_home_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every binding made by inflate has passed the same checks as one made directly by bind.
    return bind(root);
  }

  @NonNull
  public static FragmentHomeNewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its ID left in id.
    int id;
    missingId: {
      // Lookups run in this order, and the first failure wins: if img_qsm and recycler_sort are
      // both missing, the message names img_qsm, because the block is left before recycler_sort is
      // tried.
      id = R.id.banner_home_top;
      Banner bannerHomeTop = ViewBindings.findChildViewById(rootView, id);
      if (bannerHomeTop == null) {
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

      id = R.id.img_jjfx;
      ImageView imgJjfx = ViewBindings.findChildViewById(rootView, id);
      if (imgJjfx == null) {
        break missingId;
      }

      id = R.id.img_qsm;
      ImageView imgQsm = ViewBindings.findChildViewById(rootView, id);
      if (imgQsm == null) {
        break missingId;
      }

      id = R.id.img_smfx;
      ImageView imgSmfx = ViewBindings.findChildViewById(rootView, id);
      if (imgSmfx == null) {
        break missingId;
      }

      id = R.id.img_task;
      ImageView imgTask = ViewBindings.findChildViewById(rootView, id);
      if (imgTask == null) {
        break missingId;
      }

      id = R.id.img_tctj;
      ImageView imgTctj = ViewBindings.findChildViewById(rootView, id);
      if (imgTctj == null) {
        break missingId;
      }

      id = R.id.recycler_commonly_used;
      // The four RecyclerView fields are all plain RecyclerView; if the layout used a subclass, it
      // would still bind but be seen here only as RecyclerView.
      RecyclerView recyclerCommonlyUsed = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCommonlyUsed == null) {
        break missingId;
      }

      id = R.id.recycler_plot;
      RecyclerView recyclerPlot = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPlot == null) {
        break missingId;
      }

      id = R.id.recycler_prologue;
      RecyclerView recyclerPrologue = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPrologue == null) {
        break missingId;
      }

      id = R.id.recycler_sort;
      RecyclerView recyclerSort = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSort == null) {
        break missingId;
      }

      id = R.id.tv_notification;
      TextView tvNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvNotification == null) {
        break missingId;
      }

      // Runs only after all thirteen views are found; a root that is not a NestedScrollView fails
      // at this cast with ClassCastException, not with the missing-view message.
      return new FragmentHomeNewBinding((NestedScrollView) rootView, bannerHomeTop, imgAics, imgAifx,
          imgJjfx, imgQsm, imgSmfx, imgTask, imgTctj, recyclerCommonlyUsed, recyclerPlot,
          recyclerPrologue, recyclerSort, tvNotification);
    }
    // id holds the ID of the first lookup that returned null; getResourceName gives its full name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
