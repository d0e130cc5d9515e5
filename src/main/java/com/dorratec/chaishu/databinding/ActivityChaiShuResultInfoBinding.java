/*
 * Binds the activity_chai_shu_result_info layout. Both inflate overloads build the tree and pass
 * its root to bind, which looks up ten required ids in order and throws at the first one missing.
 * The ids ly_content and ly_stop mark included sections, which are wrapped in
 * LayoutContentInputShareViewBinding and LayoutShareAiStopBinding objects rather than stored as
 * views. Instances come only from bind, so all fields are set and point into one tree rooted at a
 * CoordinatorLayout.
 */
package com.dorratec.chaishu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.chaishu.R;

public final class ActivityChaiShuResultInfoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView btnImitation;

  @NonNull
  public final TextView btnRewrite;

  @NonNull
  public final Toolbar commonToolbar;

  /**
   * A binding object over the view with id ly_content, through which that section's inner views
   * are reached.
   */
  @NonNull
  public final LayoutContentInputShareViewBinding lyContent;

  /**
   * A plain LinearLayout, separate from the lyStop binding below, which covers the view with id
   * ly_stop.
   */
  @NonNull
  public final LinearLayout lyContentStop;

  @NonNull
  public final LinearLayout lyOperaView;

  @NonNull
  public final LayoutShareAiStopBinding lyStop;

  @NonNull
  public final TextView titleName;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvShare;

  /**
   * Private, so every instance comes from bind with all ten references resolved.
   */
  private ActivityChaiShuResultInfoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView btnImitation, @NonNull TextView btnRewrite,
      @NonNull Toolbar commonToolbar, @NonNull LayoutContentInputShareViewBinding lyContent,
      @NonNull LinearLayout lyContentStop, @NonNull LinearLayout lyOperaView,
      @NonNull LayoutShareAiStopBinding lyStop, @NonNull TextView titleName,
      @NonNull TextView tvCopy, @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.btnImitation = btnImitation;
    this.btnRewrite = btnRewrite;
    this.commonToolbar = commonToolbar;
    this.lyContent = lyContent;
    this.lyContentStop = lyContentStop;
    this.lyOperaView = lyOperaView;
    this.lyStop = lyStop;
    this.titleName = titleName;
    this.tvCopy = tvCopy;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChaiShuResultInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityChaiShuResultInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_chai_shu_result_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChaiShuResultInfoBinding bind(@NonNull View rootView) {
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

      id = R.id.common_toolbar;
      Toolbar commonToolbar = ViewBindings.findChildViewById(rootView, id);
      if (commonToolbar == null) {
        break missingId;
      }

      id = R.id.ly_content;
      // Fetched as a plain View, then passed on whole to the nested binding.
      View lyContent = ViewBindings.findChildViewById(rootView, id);
      if (lyContent == null) {
        break missingId;
      }
      // Built before the later lookups run, so if this throws, ids from ly_content_stop onward are
      // not checked.
      LayoutContentInputShareViewBinding binding_lyContent = LayoutContentInputShareViewBinding.bind(lyContent);

      id = R.id.ly_content_stop;
      LinearLayout lyContentStop = ViewBindings.findChildViewById(rootView, id);
      if (lyContentStop == null) {
        break missingId;
      }

      id = R.id.ly_opera_view;
      LinearLayout lyOperaView = ViewBindings.findChildViewById(rootView, id);
      if (lyOperaView == null) {
        break missingId;
      }

      id = R.id.ly_stop;
      View lyStop = ViewBindings.findChildViewById(rootView, id);
      if (lyStop == null) {
        break missingId;
      }
      // Same pattern for ly_stop: the view becomes the root of a LayoutShareAiStopBinding.
      LayoutShareAiStopBinding binding_lyStop = LayoutShareAiStopBinding.bind(lyStop);

      id = R.id.title_name;
      TextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a CoordinatorLayout, or ClassCastException
      // is thrown.
      return new ActivityChaiShuResultInfoBinding((CoordinatorLayout) rootView, btnImitation,
          btnRewrite, commonToolbar, binding_lyContent, lyContentStop, lyOperaView, binding_lyStop,
          titleName, tvCopy, tvShare);
    }
    // For example, if tv_copy is missing, the eight lookups before it succeed and the message
    // names tv_copy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
