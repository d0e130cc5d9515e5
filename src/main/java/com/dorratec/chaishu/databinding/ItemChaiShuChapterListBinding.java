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
 * Chapter row of a split book: title, word count, status label, the split and result buttons
 * and the divider that the last row hides.
 */
public final class ItemChaiShuChapterListBinding implements ViewBinding {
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

  private ItemChaiShuChapterListBinding(@NonNull LinearLayout rootView,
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
  public static ItemChaiShuChapterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChaiShuChapterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by addView below, and a
    // null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.item_chai_shu_chapter_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChaiShuChapterListBinding bind(@NonNull View rootView) {
    // The first view not found breaks out of the block and is named in the exception.
    int id;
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

      // A layout root of any other type than LinearLayout throws ClassCastException here.
      return new ItemChaiShuChapterListBinding((LinearLayout) rootView, btnLoadResult,
          btnSplitSubmit, tvName, tvNovelNum, tvStatus, viewSolid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
