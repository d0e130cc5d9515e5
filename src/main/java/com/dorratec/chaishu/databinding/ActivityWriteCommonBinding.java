/*
 * Gives the AI writing form typed, final references to the eight required views of
 * activity_write_common. inflate creates the layout and passes its root to bind. bind checks the
 * ids in a fixed order and builds the binding only once all are present; the first absent id ends
 * in a NullPointerException carrying its resource name. The binding is tied to the one view tree
 * it was built from and holds no other state.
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
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.chaishu.R;

/**
 * Binds activity_write_common, the shared AI writing form. lyRoot receives one input view per
 * parameter at run time, so its child indices follow the parameter list; recycler holds the demo
 * texts.
 */
public final class ActivityWriteCommonBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView btnSubmit;

  /**
   * This is the androidx Toolbar type, so a platform android.widget.Toolbar with this id would
   * fail the assignment in bind.
   */
  @NonNull
  public final Toolbar commonToolbar;

  @NonNull
  public final ImageView imgMenu;

  /**
   * Only the container is held. The input views added to it at run time have no fields here and
   * are reached through lyRoot's children.
   */
  @NonNull
  public final LinearLayout lyRoot;

  /**
   * Here the recycler id is a RecyclerView in this layout itself, unlike ActivityShareListBinding,
   * where the same id marks an include. Each bind searches only its own root.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView titleName;

  @NonNull
  public final TextView tvAnswerCount;

  @NonNull
  public final TextView tvTip;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private ActivityWriteCommonBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView btnSubmit, @NonNull Toolbar commonToolbar, @NonNull ImageView imgMenu,
      @NonNull LinearLayout lyRoot, @NonNull RecyclerView recycler, @NonNull TextView titleName,
      @NonNull TextView tvAnswerCount, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.commonToolbar = commonToolbar;
    this.imgMenu = imgMenu;
    this.lyRoot = lyRoot;
    this.recycler = recycler;
    this.titleName = titleName;
    this.tvAnswerCount = tvAnswerCount;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWriteCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWriteCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by addView below, and a
    // null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_write_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWriteCommonBinding bind(@NonNull View rootView) {
    // The first view not found breaks out of the block and is named in the exception.
    int id;
    missingId: {
      // Lookups run in field order, so if btn_submit and tv_tip are both absent, only btn_submit
      // is reported.
      id = R.id.btn_submit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.common_toolbar;
      Toolbar commonToolbar = ViewBindings.findChildViewById(rootView, id);
      if (commonToolbar == null) {
        break missingId;
      }

      id = R.id.img_menu;
      ImageView imgMenu = ViewBindings.findChildViewById(rootView, id);
      if (imgMenu == null) {
        break missingId;
      }

      id = R.id.ly_root;
      LinearLayout lyRoot = ViewBindings.findChildViewById(rootView, id);
      if (lyRoot == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.title_name;
      TextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      id = R.id.tv_answer_count;
      TextView tvAnswerCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerCount == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // A layout root of any other type than CoordinatorLayout throws ClassCastException here.
      return new ActivityWriteCommonBinding((CoordinatorLayout) rootView, btnSubmit, commonToolbar,
          imgMenu, lyRoot, recycler, titleName, tvAnswerCount, tvTip);
    }
    // Reached only by a break, with id still holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
