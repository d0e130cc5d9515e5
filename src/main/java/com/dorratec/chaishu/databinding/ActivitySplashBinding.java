/*
 * Gives typed access to the three required views of the activity_splash layout, whose root must be
 * a ConstraintLayout. Both inflate methods finish in bind, which finds guideline1, tv_switch_now
 * and tv_time by id and fails on the first one that is absent.
 */
package com.dorratec.chaishu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.chaishu.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final TextView tvSwitchNow;

  @NonNull
  public final TextView tvTime;

  /**
   * Stores views already found by bind; only bind calls it.
   */
  private ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline1,
      @NonNull TextView tvSwitchNow, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.guideline1 = guideline1;
    this.tvSwitchNow = tvSwitchNow;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root unattached for the caller to place.
   */
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Uses parent only for layout params, then adds the root by hand when attachToParent is true,
   * which needs a non-null parent.
   */
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ids in the order guideline1, tv_switch_now, tv_time, so if both text views are
   * missing, the message names tv_switch_now. The cast in the final constructor call throws
   * ClassCastException if the root is not a ConstraintLayout.
   */
  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.tv_switch_now;
      TextView tvSwitchNow = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchNow == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ActivitySplashBinding((ConstraintLayout) rootView, guideline1, tvSwitchNow,
          tvTime);
    }
    // id still holds the last id tried, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
