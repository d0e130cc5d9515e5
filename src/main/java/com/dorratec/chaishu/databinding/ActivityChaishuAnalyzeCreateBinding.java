/*
 * Holds typed references to the views of the activity_chaishu_analyze_create layout, including six
 * Guideline objects and a ConstraintLayout nested inside the root. The inflate overloads build the
 * tree and hand its root to bind. bind looks up fourteen child views by id in a fixed order and
 * calls the private constructor only once all of them are found. Any absent id ends the lookups
 * and surfaces as a NullPointerException naming that id.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.chaishu.R;

public final class ActivityChaishuAnalyzeCreateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guidelines are ConstraintLayout helpers but are looked up like any other view, so removing one
   * from the layout makes bind fail.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final ImageView imgHead;

  @NonNull
  public final FrameLayout lyBack;

  /**
   * Typed as ConstraintLayout, a second one besides the root; bind finds it by id among the root's
   * descendants.
   */
  @NonNull
  public final ConstraintLayout lyJqfx;

  @NonNull
  public final LinearLayout lyJqfxSubmit;

  @NonNull
  public final LinearLayout lyLgfxSubmit;

  @NonNull
  public final LinearLayout lyTitle;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvZnzjx;

  /**
   * Only bind calls this, after each argument has passed its null check, which keeps every public
   * field non-null as the annotations state.
   */
  private ActivityChaishuAnalyzeCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline1, @NonNull Guideline guideline2, @NonNull Guideline guideline3,
      @NonNull Guideline guideline4, @NonNull Guideline guideline5, @NonNull Guideline guideline6,
      @NonNull ImageView imgHead, @NonNull FrameLayout lyBack, @NonNull ConstraintLayout lyJqfx,
      @NonNull LinearLayout lyJqfxSubmit, @NonNull LinearLayout lyLgfxSubmit,
      @NonNull LinearLayout lyTitle, @NonNull TextView tvRecord, @NonNull TextView tvZnzjx) {
    this.rootView = rootView;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.guideline5 = guideline5;
    this.guideline6 = guideline6;
    this.imgHead = imgHead;
    this.lyBack = lyBack;
    this.lyJqfx = lyJqfx;
    this.lyJqfxSubmit = lyJqfxSubmit;
    this.lyLgfxSubmit = lyLgfxSubmit;
    this.lyTitle = lyTitle;
    this.tvRecord = tvRecord;
    this.tvZnzjx = tvZnzjx;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChaishuAnalyzeCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root gets no layout params from a container, and
    // the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChaishuAnalyzeCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attachment happens separately below so that
    // bind sees the layout's root rather than the parent.
    View root = inflater.inflate(R.layout.activity_chaishu_analyze_create, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChaishuAnalyzeCreateBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.guideline1;
      // The generic result is cast to the variable's type, so a view of another class under
      // guideline1 fails with ClassCastException rather than the missing-view error.
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.guideline6;
      Guideline guideline6 = ViewBindings.findChildViewById(rootView, id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.img_head;
      ImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.ly_back;
      FrameLayout lyBack = ViewBindings.findChildViewById(rootView, id);
      if (lyBack == null) {
        break missingId;
      }

      id = R.id.ly_jqfx;
      ConstraintLayout lyJqfx = ViewBindings.findChildViewById(rootView, id);
      if (lyJqfx == null) {
        break missingId;
      }

      id = R.id.ly_jqfx_submit;
      LinearLayout lyJqfxSubmit = ViewBindings.findChildViewById(rootView, id);
      if (lyJqfxSubmit == null) {
        break missingId;
      }

      id = R.id.ly_lgfx_submit;
      LinearLayout lyLgfxSubmit = ViewBindings.findChildViewById(rootView, id);
      if (lyLgfxSubmit == null) {
        break missingId;
      }

      id = R.id.ly_title;
      LinearLayout lyTitle = ViewBindings.findChildViewById(rootView, id);
      if (lyTitle == null) {
        break missingId;
      }

      id = R.id.tv_record;
      TextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tv_znzjx;
      TextView tvZnzjx = ViewBindings.findChildViewById(rootView, id);
      if (tvZnzjx == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed; the cast requires the inflated root to be
      // a ConstraintLayout.
      return new ActivityChaishuAnalyzeCreateBinding((ConstraintLayout) rootView, guideline1,
          guideline2, guideline3, guideline4, guideline5, guideline6, imgHead, lyBack, lyJqfx,
          lyJqfxSubmit, lyLgfxSubmit, lyTitle, tvRecord, tvZnzjx);
    }
    // Example: with guideline1 to guideline4 found and guideline5 absent, the break leaves id
    // equal to R.id.guideline5. The message then ends with a name of the form
    // package:id/guideline5, even if tv_znzjx is absent as well.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
