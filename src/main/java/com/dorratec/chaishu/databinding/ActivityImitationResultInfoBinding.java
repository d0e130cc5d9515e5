/*
 * Maps the activity_imitation_result_info layout onto typed fields: a toolbar, five text views,
 * two LinearLayout rows, and the bindings of two included sub-layouts. inflate creates the tree
 * and passes the root to bind, or a caller gives bind an existing root. bind searches for each id
 * in a fixed order, starting with btn_extract and ending with tv_share, and wraps the views found
 * at ly_content and ly_stop in LayoutContentInputShareViewBinding and LayoutShareAiStopBinding. It
 * constructs the instance only when every lookup succeeds; the first absent id aborts with an
 * exception naming it.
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

public final class ActivityImitationResultInfoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView btnExtract;

  @NonNull
  public final TextView btnParam;

  @NonNull
  public final Toolbar commonToolbar;

  /**
   * Stores the sub-layout's binding, not the container view found at ly_content.
   */
  @NonNull
  public final LayoutContentInputShareViewBinding lyContent;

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
   * Private, so instances come only from bind, which passes the already-wrapped sub-layout
   * bindings rather than raw views.
   */
  private ActivityImitationResultInfoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView btnExtract, @NonNull TextView btnParam, @NonNull Toolbar commonToolbar,
      @NonNull LayoutContentInputShareViewBinding lyContent, @NonNull LinearLayout lyContentStop,
      @NonNull LinearLayout lyOperaView, @NonNull LayoutShareAiStopBinding lyStop,
      @NonNull TextView titleName, @NonNull TextView tvCopy, @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.btnExtract = btnExtract;
    this.btnParam = btnParam;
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
  public static ActivityImitationResultInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImitationResultInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the parent only supplies layout params; attaching
    // happens below and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_imitation_result_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImitationResultInfoBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // Leaving this labeled block by break skips the return and reaches the throw, with id set to
    // the view that was not found.
    missingId: {
      id = R.id.btn_extract;
      TextView btnExtract = ViewBindings.findChildViewById(rootView, id);
      if (btnExtract == null) {
        break missingId;
      }

      id = R.id.btn_param;
      TextView btnParam = ViewBindings.findChildViewById(rootView, id);
      if (btnParam == null) {
        break missingId;
      }

      id = R.id.common_toolbar;
      Toolbar commonToolbar = ViewBindings.findChildViewById(rootView, id);
      if (commonToolbar == null) {
        break missingId;
      }

      id = R.id.ly_content;
      View lyContent = ViewBindings.findChildViewById(rootView, id);
      if (lyContent == null) {
        break missingId;
      }
      // Only the container is checked here; validating its children is left to the sub-layout
      // binding's bind.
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

      // Reached only when all ten lookups succeed; the cast requires the layout root to be a
      // CoordinatorLayout.
      return new ActivityImitationResultInfoBinding((CoordinatorLayout) rootView, btnExtract,
          btnParam, commonToolbar, binding_lyContent, lyContentStop, lyOperaView, binding_lyStop,
          titleName, tvCopy, tvShare);
    }
    // Example: with ly_opera_view absent, the five lookups before it pass, id equals
    // R.id.ly_opera_view, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
