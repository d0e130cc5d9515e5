/*
 * Binds the activity_chai_shu_result_list layout. Both inflate overloads build the tree and pass
 * its root to bind, which looks up six required ids in order and throws at the first one missing.
 * The ids list and title mark included sections, which are kept as ActivityShareListViewBinding
 * and LayoutCommonBtnTitleBinding objects rather than as views. Only bind creates instances, so
 * every field is set.
 */
package com.dorratec.chaishu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.chaishu.R;

public final class ActivityChaiShuResultListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView btnImitation;

  @NonNull
  public final TextView btnRewrite;

  /**
   * A binding over the view with id list. The items inside that section are reached through its
   * fields.
   */
  @NonNull
  public final ActivityShareListViewBinding list;

  @NonNull
  public final LinearLayout lyOperaView;

  @NonNull
  public final LinearLayout lyZnfx;

  /**
   * A binding over the view with id title, of the same type ActivityChaiShuDetailBinding uses.
   */
  @NonNull
  public final LayoutCommonBtnTitleBinding title;

  /**
   * Private. bind is the only caller, and it calls here only after every lookup has succeeded.
   */
  private ActivityChaiShuResultListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView btnImitation, @NonNull TextView btnRewrite,
      @NonNull ActivityShareListViewBinding list, @NonNull LinearLayout lyOperaView,
      @NonNull LinearLayout lyZnfx, @NonNull LayoutCommonBtnTitleBinding title) {
    this.rootView = rootView;
    this.btnImitation = btnImitation;
    this.btnRewrite = btnRewrite;
    this.list = list;
    this.lyOperaView = lyOperaView;
    this.lyZnfx = lyZnfx;
    this.title = title;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChaiShuResultListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because addView is called on it without a
   * check.
   */
  @NonNull
  public static ActivityChaiShuResultListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_chai_shu_result_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChaiShuResultListBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is not found.
    int id;
    missingId: {
      id = R.id.btn_imitation;
      TextView btnImitation = ViewBindings.findChildViewById(rootView, id);
      if (btnImitation == null) {
        break missingId;
      }

      id = R.id.btn_rewrite;
      TextView btnRewrite = ViewBindings.findChildViewById(rootView, id);
      if (btnRewrite == null) {
        break missingId;
      }

      id = R.id.list;
      View list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }
      // Runs before ly_opera_view is looked up, so if the nested bind throws, the later ids go
      // unchecked.
      ActivityShareListViewBinding binding_list = ActivityShareListViewBinding.bind(list);

      id = R.id.ly_opera_view;
      LinearLayout lyOperaView = ViewBindings.findChildViewById(rootView, id);
      if (lyOperaView == null) {
        break missingId;
      }

      id = R.id.ly_znfx;
      LinearLayout lyZnfx = ViewBindings.findChildViewById(rootView, id);
      if (lyZnfx == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The raw title view becomes the root of its own binding, which is what the field stores.
      LayoutCommonBtnTitleBinding binding_title = LayoutCommonBtnTitleBinding.bind(title);

      // The cast requires rootView to be a CoordinatorLayout, or ClassCastException is thrown.
      return new ActivityChaiShuResultListBinding((CoordinatorLayout) rootView, btnImitation,
          btnRewrite, binding_list, lyOperaView, lyZnfx, binding_title);
    }
    // For example, if ly_znfx is missing, the four lookups before it succeed and the message names
    // ly_znfx.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
