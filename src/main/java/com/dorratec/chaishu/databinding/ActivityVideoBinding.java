/*
 * Gives typed access to the activity_video layout, whose root must be a CoordinatorLayout, holding
 * a nested title binding and an ExoPlayer StyledPlayerView. Both inflate methods finish in bind,
 * which finds the title include, wraps it with LayoutCommonTitleBinding.bind, then finds the
 * player view and fails with the first missing id.
 */
package com.dorratec.chaishu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.dorratec.chaishu.R;

public final class ActivityVideoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Nested binding for the included layout at the title id; the views inside that layout are
   * reached through it.
   */
  @NonNull
  public final LayoutCommonTitleBinding title;

  @NonNull
  public final StyledPlayerView videoView;

  private ActivityVideoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LayoutCommonTitleBinding title, @NonNull StyledPlayerView videoView) {
    this.rootView = rootView;
    this.title = title;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Uses parent only for layout params, then adds the root by hand when attachToParent is true,
   * which needs a non-null parent.
   */
  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The title include is checked and bound before video_view is looked up, so a missing title is
   * reported even when video_view is also absent.
   */
  @NonNull
  public static ActivityVideoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The found view is handed to LayoutCommonTitleBinding.bind, which builds the nested binding
      // from it.
      LayoutCommonTitleBinding binding_title = LayoutCommonTitleBinding.bind(title);

      id = R.id.video_view;
      StyledPlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CoordinatorLayout.
      return new ActivityVideoBinding((CoordinatorLayout) rootView, binding_title, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
