/*
 * Binds the layout_share_ai_stop layout, a LinearLayout root with one TextView. lyContentStop is
 * the root itself rather than a looked-up child. bind needs only tv_stop to be present.
 */
package com.dorratec.chaishu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.chaishu.R;

public final class LayoutShareAiStopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind assigns it from the root.
   */
  @NonNull
  public final LinearLayout lyContentStop;

  @NonNull
  public final TextView tvStop;

  private LayoutShareAiStopBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lyContentStop, @NonNull TextView tvStop) {
    this.rootView = rootView;
    this.lyContentStop = lyContentStop;
    this.tvStop = tvStop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShareAiStopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareAiStopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_share_ai_stop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShareAiStopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root needs no lookup, so id is first assigned for tv_stop. The only break follows that
      // assignment, so id is set whenever the error path runs.
      LinearLayout lyContentStop = (LinearLayout) rootView;

      id = R.id.tv_stop;
      TextView tvStop = ViewBindings.findChildViewById(rootView, id);
      if (tvStop == null) {
        break missingId;
      }

      // The root is cast to LinearLayout again for rootView, so both fields hold the same object.
      return new LayoutShareAiStopBinding((LinearLayout) rootView, lyContentStop, tvStop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
