/*
 * Gives typed access to the activity_vip_tequan layout: a LinearLayout root with a back container,
 * a RecyclerView and a TextView. inflate builds the layout and passes it to bind, which requires
 * all three children and throws naming the first one it cannot find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.chaishu.R;

public final class ActivityVipTequanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout lyBack;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvTequanTip;

  /**
   * Only bind calls this, after all three lookups have succeeded.
   */
  private ActivityVipTequanBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout lyBack,
      @NonNull RecyclerView recycler, @NonNull TextView tvTequanTip) {
    this.rootView = rootView;
    this.lyBack = lyBack;
    this.recycler = recycler;
    this.tvTequanTip = tvTequanTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipTequanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipTequanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because the view is added to it right
    // after inflation.
    View root = inflater.inflate(R.layout.activity_vip_tequan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipTequanBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A break skips the return, leaving id set to the first of ly_back, recycler and tv_tequan_tip
    // that was not found.
    missingId: {
      id = R.id.ly_back;
      FrameLayout lyBack = ViewBindings.findChildViewById(rootView, id);
      if (lyBack == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_tequan_tip;
      TextView tvTequanTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTequanTip == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityVipTequanBinding((LinearLayout) rootView, lyBack, recycler, tvTequanTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
