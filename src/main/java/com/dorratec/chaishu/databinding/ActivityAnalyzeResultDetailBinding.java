/*
 * Binds the analysis result detail layout to typed fields. inflate builds the tree from
 * R.layout.activity_analyze_result_detail, and bind looks up twelve required children by id before
 * passing them to the private constructor. All twelve are plain views (images, layouts and text
 * views), so no nested binding is built. The root must be a ConstraintLayout. Lookups run in field
 * order and stop at the first absent one, which is the only id named in the resulting
 * NullPointerException.
 */
package com.dorratec.chaishu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.chaishu.R;

public final class ActivityAnalyzeResultDetailBinding implements ViewBinding {
  /**
   * Private and returned by getRoot typed as ConstraintLayout, so callers can use
   * constraint-specific APIs without casting.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgHead;

  @NonNull
  public final ImageView imgLoad;

  @NonNull
  public final FrameLayout lyBack;

  /**
   * Field named after the ly_opear id, as the layout spells it.
   */
  @NonNull
  public final LinearLayout lyOpear;

  @NonNull
  public final LinearLayout lyTitle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvRewrite;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvStatus;

  private ActivityAnalyzeResultDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgHead, @NonNull ImageView imgLoad, @NonNull FrameLayout lyBack,
      @NonNull LinearLayout lyOpear, @NonNull LinearLayout lyTitle, @NonNull TextView tvContent,
      @NonNull TextView tvCopy, @NonNull TextView tvNum, @NonNull TextView tvRecord,
      @NonNull TextView tvRewrite, @NonNull TextView tvShare, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.imgHead = imgHead;
    this.imgLoad = imgLoad;
    this.lyBack = lyBack;
    this.lyOpear = lyOpear;
    this.lyTitle = lyTitle;
    this.tvContent = tvContent;
    this.tvCopy = tvCopy;
    this.tvNum = tvNum;
    this.tvRecord = tvRecord;
    this.tvRewrite = tvRewrite;
    this.tvShare = tvShare;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnalyzeResultDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form passes no parent, so the root's layout params are not resolved
    // against any container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnalyzeResultDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; attaching waits for the flag check below, which
    // requires a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.activity_analyze_result_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnalyzeResultDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its resource name.
    int id;
    // Lookup order matters for diagnostics. If both img_load and tv_status are absent, only
    // img_load is reported, because the block exits at the first failure.
    missingId: {
      id = R.id.img_head;
      ImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.img_load;
      ImageView imgLoad = ViewBindings.findChildViewById(rootView, id);
      if (imgLoad == null) {
        break missingId;
      }

      id = R.id.ly_back;
      FrameLayout lyBack = ViewBindings.findChildViewById(rootView, id);
      if (lyBack == null) {
        break missingId;
      }

      id = R.id.ly_opear;
      LinearLayout lyOpear = ViewBindings.findChildViewById(rootView, id);
      if (lyOpear == null) {
        break missingId;
      }

      id = R.id.ly_title;
      LinearLayout lyTitle = ViewBindings.findChildViewById(rootView, id);
      if (lyTitle == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_record;
      TextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tv_rewrite;
      TextView tvRewrite = ViewBindings.findChildViewById(rootView, id);
      if (tvRewrite == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; a layout with another root type fails here with
      // ClassCastException, not with the missing-view message.
      return new ActivityAnalyzeResultDetailBinding((ConstraintLayout) rootView, imgHead, imgLoad,
          lyBack, lyOpear, lyTitle, tvContent, tvCopy, tvNum, tvRecord, tvRewrite, tvShare,
          tvStatus);
    }
    // For example, with every lookup succeeding except tv_share, id holds R.id.tv_share. The
    // thrown message then ends in a name of the form package:id/tv_share.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
