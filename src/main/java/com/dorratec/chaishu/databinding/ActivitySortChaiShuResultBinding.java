/*
 * Wraps the views of the activity_sort_chai_shu_result layout in typed fields; this layout exposes
 * the same twenty-six IDs and widget types as the imitation layout. Callers get an instance from
 * inflate, which inflates and then binds, or from bind on a root they already have. bind checks
 * each ID in a fixed order and wraps the ly_stop include in LayoutShareAiStopBinding. It creates
 * the object only when every lookup succeeds; otherwise it throws with the resource name of the
 * first missing ID.
 */
package com.dorratec.chaishu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.chaishu.R;

/**
 * Only bind can create an instance, through the private constructor, so every field of a returned
 * object refers to a view that was found.
 */
public final class ActivitySortChaiShuResultBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the incoming view to CoordinatorLayout, so a root of
   * any other class fails there with a ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar commonToolbar;

  @NonNull
  public final ImageView imgInfo;

  @NonNull
  public final ImageView imgLoad;

  @NonNull
  public final LinearLayout lyContentStop;

  @NonNull
  public final LinearLayout lyInfo;

  @NonNull
  public final LinearLayout lyOpera;

  @NonNull
  public final LinearLayout lyOriginal;

  @NonNull
  public final LinearLayout lyResult;

  /**
   * Holds the nested binding for the included stop layout rather than a view; bind creates it from
   * the view found under ly_stop.
   */
  @NonNull
  public final LayoutShareAiStopBinding lyStop;

  @NonNull
  public final NestedScrollView nestedContent;

  @NonNull
  public final NestedScrollView nestedOriginal;

  @NonNull
  public final TextView titleName;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvOriginal;

  @NonNull
  public final TextView tvOriginalContent;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvRewrite;

  @NonNull
  public final TextView tvShare;

  /**
   * Looked up as a Button in bind, so the widget under tv_submit must be a Button or a subclass,
   * or the assignment fails with a ClassCastException.
   */
  @NonNull
  public final Button tvSubmit;

  @NonNull
  public final TextView tvSuccess;

  @NonNull
  public final TextView tvWordNum;

  @NonNull
  public final View viewSolidOriginal;

  @NonNull
  public final View viewSolidResult;

  private ActivitySortChaiShuResultBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Toolbar commonToolbar, @NonNull ImageView imgInfo, @NonNull ImageView imgLoad,
      @NonNull LinearLayout lyContentStop, @NonNull LinearLayout lyInfo,
      @NonNull LinearLayout lyOpera, @NonNull LinearLayout lyOriginal,
      @NonNull LinearLayout lyResult, @NonNull LayoutShareAiStopBinding lyStop,
      @NonNull NestedScrollView nestedContent, @NonNull NestedScrollView nestedOriginal,
      @NonNull TextView titleName, @NonNull TextView tvContent, @NonNull TextView tvCopy,
      @NonNull TextView tvName, @NonNull TextView tvNum, @NonNull TextView tvOriginal,
      @NonNull TextView tvOriginalContent, @NonNull TextView tvResult, @NonNull TextView tvRewrite,
      @NonNull TextView tvShare, @NonNull Button tvSubmit, @NonNull TextView tvSuccess,
      @NonNull TextView tvWordNum, @NonNull View viewSolidOriginal, @NonNull View viewSolidResult) {
    this.rootView = rootView;
    this.commonToolbar = commonToolbar;
    this.imgInfo = imgInfo;
    this.imgLoad = imgLoad;
    this.lyContentStop = lyContentStop;
    this.lyInfo = lyInfo;
    this.lyOpera = lyOpera;
    this.lyOriginal = lyOriginal;
    this.lyResult = lyResult;
    this.lyStop = lyStop;
    this.nestedContent = nestedContent;
    this.nestedOriginal = nestedOriginal;
    this.titleName = titleName;
    this.tvContent = tvContent;
    this.tvCopy = tvCopy;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvOriginal = tvOriginal;
    this.tvOriginalContent = tvOriginalContent;
    this.tvResult = tvResult;
    this.tvRewrite = tvRewrite;
    this.tvShare = tvShare;
    this.tvSubmit = tvSubmit;
    this.tvSuccess = tvSuccess;
    this.tvWordNum = tvWordNum;
    this.viewSolidOriginal = viewSolidOriginal;
    this.viewSolidResult = viewSolidResult;
  }

  /**
   * Gives back the exact root passed to bind, so callers attach or detach the hierarchy these
   * fields point into.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, leaving the returned root unattached until the caller adds it
   * somewhere.
   */
  @NonNull
  public static ActivitySortChaiShuResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, since the root is added to it directly.
   */
  @NonNull
  public static ActivitySortChaiShuResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed on purpose: the parent only shapes the layout params, and attaching is done
    // separately below, so the inflated root stays the value that gets bound.
    View root = inflater.inflate(R.layout.activity_sort_chai_shu_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding right after inflation makes a layout missing any required ID fail here, at inflate
    // time.
    return bind(root);
  }

  /**
   * Expects a CoordinatorLayout whose descendants hold every required ID; the lookups search below
   * the root, never the root itself.
   */
  @NonNull
  public static ActivitySortChaiShuResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this labeled block with id set to the ID that failed; success
    // leaves through the return at the block's end instead.
    missingId: {
      id = R.id.common_toolbar;
      Toolbar commonToolbar = ViewBindings.findChildViewById(rootView, id);
      if (commonToolbar == null) {
        // Stops at the first absent view, so later IDs go unchecked and only one name appears in
        // the error.
        break missingId;
      }

      id = R.id.img_info;
      ImageView imgInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgInfo == null) {
        break missingId;
      }

      id = R.id.img_load;
      ImageView imgLoad = ViewBindings.findChildViewById(rootView, id);
      if (imgLoad == null) {
        break missingId;
      }

      id = R.id.ly_content_stop;
      LinearLayout lyContentStop = ViewBindings.findChildViewById(rootView, id);
      if (lyContentStop == null) {
        break missingId;
      }

      id = R.id.ly_info;
      LinearLayout lyInfo = ViewBindings.findChildViewById(rootView, id);
      if (lyInfo == null) {
        break missingId;
      }

      id = R.id.ly_opera;
      LinearLayout lyOpera = ViewBindings.findChildViewById(rootView, id);
      if (lyOpera == null) {
        break missingId;
      }

      id = R.id.ly_original;
      LinearLayout lyOriginal = ViewBindings.findChildViewById(rootView, id);
      if (lyOriginal == null) {
        break missingId;
      }

      id = R.id.ly_result;
      LinearLayout lyResult = ViewBindings.findChildViewById(rootView, id);
      if (lyResult == null) {
        break missingId;
      }

      id = R.id.ly_stop;
      // Kept as a plain View, since the included layout's own binding, created on the next line,
      // resolves its children.
      View lyStop = ViewBindings.findChildViewById(rootView, id);
      if (lyStop == null) {
        break missingId;
      }
      // This nested bind happens before the remaining lookups, so it runs even if a later ID in
      // this method is missing.
      LayoutShareAiStopBinding binding_lyStop = LayoutShareAiStopBinding.bind(lyStop);

      id = R.id.nested_content;
      NestedScrollView nestedContent = ViewBindings.findChildViewById(rootView, id);
      if (nestedContent == null) {
        break missingId;
      }

      id = R.id.nested_original;
      NestedScrollView nestedOriginal = ViewBindings.findChildViewById(rootView, id);
      if (nestedOriginal == null) {
        break missingId;
      }

      id = R.id.title_name;
      TextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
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

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_original;
      TextView tvOriginal = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginal == null) {
        break missingId;
      }

      id = R.id.tv_original_content;
      TextView tvOriginalContent = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalContent == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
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

      id = R.id.tv_submit;
      Button tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_success;
      TextView tvSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccess == null) {
        break missingId;
      }

      id = R.id.tv_word_num;
      TextView tvWordNum = ViewBindings.findChildViewById(rootView, id);
      if (tvWordNum == null) {
        break missingId;
      }

      id = R.id.view_solid_original;
      View viewSolidOriginal = ViewBindings.findChildViewById(rootView, id);
      if (viewSolidOriginal == null) {
        break missingId;
      }

      id = R.id.view_solid_result;
      View viewSolidResult = ViewBindings.findChildViewById(rootView, id);
      if (viewSolidResult == null) {
        break missingId;
      }

      // Only reached once all twenty-six lookups have succeeded; the root cast at this point is
      // where a non-CoordinatorLayout root would throw.
      return new ActivitySortChaiShuResultBinding((CoordinatorLayout) rootView, commonToolbar,
          imgInfo, imgLoad, lyContentStop, lyInfo, lyOpera, lyOriginal, lyResult, binding_lyStop,
          nestedContent, nestedOriginal, titleName, tvContent, tvCopy, tvName, tvNum, tvOriginal,
          tvOriginalContent, tvResult, tvRewrite, tvShare, tvSubmit, tvSuccess, tvWordNum,
          viewSolidOriginal, viewSolidResult);
    }
    // Turns the failing ID into its package:type/entry name. For example, a missing tv_word_num
    // after all earlier lookups succeed gives a name ending in ":id/tv_word_num".
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get either a fully populated binding or this exception naming the missing view,
    // never a partly filled object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
