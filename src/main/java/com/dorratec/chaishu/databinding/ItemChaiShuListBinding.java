/*
 * Gives a row of the split book list typed, final references to the seven child views of
 * item_chai_shu_list. inflate creates one row and hands its root to bind. bind confirms every id
 * in turn and wraps the views with the LinearLayout root; a missing id stops with a
 * NullPointerException naming it. Calling the three-argument inflate with the list as parent and
 * false lets a row take the list's layout params without being added to it.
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

/**
 * Row of the split book list. lyStatus wraps the in-progress badge, whose visibility follows the
 * book's status.
 */
public final class ItemChaiShuListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout rather than a text view, so changing its visibility shows or hides everything
   * it contains at once.
   */
  @NonNull
  public final LinearLayout lyStatus;

  @NonNull
  public final TextView tvChapter;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrompt;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWordCount;

  private ItemChaiShuListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lyStatus,
      @NonNull TextView tvChapter, @NonNull TextView tvName, @NonNull TextView tvPrompt,
      @NonNull TextView tvStatus, @NonNull TextView tvTime, @NonNull TextView tvWordCount) {
    this.rootView = rootView;
    this.lyStatus = lyStatus;
    this.tvChapter = tvChapter;
    this.tvName = tvName;
    this.tvPrompt = tvPrompt;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvWordCount = tvWordCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChaiShuListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the row's root layout_ attributes are not applied; passing the list as
    // parent to the three-argument form applies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChaiShuListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by addView below, and a
    // null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.item_chai_shu_list, parent, false);
    if (attachToParent) {
      // Attachment happens before bind, which searches only the row root, so the parent's other
      // children never match these ids.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChaiShuListBinding bind(@NonNull View rootView) {
    // The first view not found breaks out of the block and is named in the exception.
    int id;
    missingId: {
      // Ids are checked in field order. With ly_status and tv_time both absent, only ly_status
      // appears in the exception.
      id = R.id.ly_status;
      LinearLayout lyStatus = ViewBindings.findChildViewById(rootView, id);
      if (lyStatus == null) {
        break missingId;
      }

      id = R.id.tv_chapter;
      TextView tvChapter = ViewBindings.findChildViewById(rootView, id);
      if (tvChapter == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_prompt;
      TextView tvPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvPrompt == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_word_count;
      TextView tvWordCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWordCount == null) {
        break missingId;
      }

      // A layout root of any other type than LinearLayout throws ClassCastException here.
      return new ItemChaiShuListBinding((LinearLayout) rootView, lyStatus, tvChapter, tvName,
          tvPrompt, tvStatus, tvTime, tvWordCount);
    }
    // Resolves the failed id to a name such as package:id/tv_word_count for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
