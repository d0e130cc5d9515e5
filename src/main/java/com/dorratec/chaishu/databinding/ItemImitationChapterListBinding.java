/*
 * Holds typed references to the item_imitation_chapter_list layout: a LinearLayout root with five
 * text views, two of them named as buttons, and a plain View. Both inflate overloads build the
 * tree and call bind. bind searches for each of the six children by id, in a fixed order, and only
 * then calls the private constructor. Callers therefore get either a holder whose fields are all
 * non-null, or a NullPointerException naming the first missing id.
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

public final class ItemImitationChapterListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnLoadResult;

  @NonNull
  public final TextView btnSplitSubmit;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNovelNum;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final View viewSolid;

  /**
   * Private, so instances come only from bind, after all six children have been found.
   */
  private ItemImitationChapterListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnLoadResult, @NonNull TextView btnSplitSubmit, @NonNull TextView tvName,
      @NonNull TextView tvNovelNum, @NonNull TextView tvStatus, @NonNull View viewSolid) {
    this.rootView = rootView;
    this.btnLoadResult = btnLoadResult;
    this.btnSplitSubmit = btnSplitSubmit;
    this.tvName = tvName;
    this.tvNovelNum = tvNovelNum;
    this.tvStatus = tvStatus;
    this.viewSolid = viewSolid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImitationChapterListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root params are not applied and the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImitationChapterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only provides layout params and attaching happens
    // below. A true attachToParent therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.item_imitation_chapter_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImitationChapterListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // The six lookups run in field order. For a layout lacking btn_split_submit and tv_status, the
    // second check breaks out and only btn_split_submit is named.
    missingId: {
      id = R.id.btn_load_result;
      TextView btnLoadResult = ViewBindings.findChildViewById(rootView, id);
      if (btnLoadResult == null) {
        break missingId;
      }

      id = R.id.btn_split_submit;
      TextView btnSplitSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSplitSubmit == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_novel_num;
      TextView tvNovelNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNovelNum == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.view_solid;
      View viewSolid = ViewBindings.findChildViewById(rootView, id);
      if (viewSolid == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ItemImitationChapterListBinding((LinearLayout) rootView, btnLoadResult,
          btnSplitSubmit, tvName, tvNovelNum, tvStatus, viewSolid);
    }
    // id still holds the failing value, so getResourceName yields the view's full name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
