/*
 * Gives typed, non-null access to the views of the activity_sort_imitation_content layout, whose
 * root must be a CoordinatorLayout. Callers either inflate the layout through one of the inflate
 * methods or pass an already inflated root to bind. Both paths end in bind, which looks up every
 * required view by id and builds the instance through the private constructor. The view at ly_stop
 * is wrapped in its own LayoutShareAiStopBinding instead of being stored as a raw view. Once an
 * instance exists, every field is set and never changes, so callers can read them without null
 * checks.
 */
package com.dorratec.chaishu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Instances can only come from bind, so a binding never exists with any of its fields left unset.
 */
public final class ActivitySortImitationContentBinding implements ViewBinding {
  /**
   * Root passed to bind, kept private and reached only through getRoot.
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
   * Nested binding for the included layout at ly_stop; the views inside that layout are reached
   * through this object, not through fields of this class.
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
  public final TextView tvCheck;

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

  @NonNull
  public final TextView tvSuccess;

  @NonNull
  public final TextView tvWordNum;

  /**
   * Typed only as View, so callers need a cast to use any widget-specific methods on it; the same
   * holds for viewSolidResult.
   */
  @NonNull
  public final View viewSolidOriginal;

  @NonNull
  public final View viewSolidResult;

  /**
   * Stores the views that bind has already found; it does no lookups or checks of its own, so it
   * relies on bind passing non-null values.
   */
  private ActivitySortImitationContentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Toolbar commonToolbar, @NonNull ImageView imgInfo, @NonNull ImageView imgLoad,
      @NonNull LinearLayout lyContentStop, @NonNull LinearLayout lyInfo,
      @NonNull LinearLayout lyOpera, @NonNull LinearLayout lyOriginal,
      @NonNull LinearLayout lyResult, @NonNull LayoutShareAiStopBinding lyStop,
      @NonNull NestedScrollView nestedContent, @NonNull NestedScrollView nestedOriginal,
      @NonNull TextView titleName, @NonNull TextView tvCheck, @NonNull TextView tvContent,
      @NonNull TextView tvCopy, @NonNull TextView tvName, @NonNull TextView tvNum,
      @NonNull TextView tvOriginal, @NonNull TextView tvOriginalContent, @NonNull TextView tvResult,
      @NonNull TextView tvRewrite, @NonNull TextView tvShare, @NonNull TextView tvSuccess,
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
    this.tvCheck = tvCheck;
    this.tvContent = tvContent;
    this.tvCopy = tvCopy;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvOriginal = tvOriginal;
    this.tvOriginalContent = tvOriginalContent;
    this.tvResult = tvResult;
    this.tvRewrite = tvRewrite;
    this.tvShare = tvShare;
    this.tvSuccess = tvSuccess;
    this.tvWordNum = tvWordNum;
    this.viewSolidOriginal = viewSolidOriginal;
    this.viewSolidResult = viewSolidResult;
  }

  /**
   * Returns the same object that bind received, already cast to CoordinatorLayout there.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere; the caller must attach getRoot() itself.
   */
  @NonNull
  public static ActivitySortImitationContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only so that the root's layout params are generated from it,
   * always with attach set to false, and then adds the root by hand when attachToParent is true.
   * That case needs a non-null parent, because addView is called on it.
   */
  @NonNull
  public static ActivitySortImitationContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sort_imitation_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required id under rootView in a fixed order and stops at the first one not
   * found, so the error names only that first id. For example, if tv_check and tv_copy are both
   * absent, the message names tv_check. The cast in the final constructor call throws
   * ClassCastException if rootView is not a CoordinatorLayout.
   */
  @NonNull
  public static ActivitySortImitationContentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.common_toolbar;
      Toolbar commonToolbar = ViewBindings.findChildViewById(rootView, id);
      if (commonToolbar == null) {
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
      View lyStop = ViewBindings.findChildViewById(rootView, id);
      if (lyStop == null) {
        break missingId;
      }
      // The included layout's root has to be found first; the view found here is then handed to
      // LayoutShareAiStopBinding.bind, which builds the nested binding from it.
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

      id = R.id.tv_check;
      TextView tvCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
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

      // Reached only when every lookup has succeeded. The argument order must match the
      // constructor's parameter order, because many neighbouring parameters share a type and a
      // swapped pair would still compile.
      return new ActivitySortImitationContentBinding((CoordinatorLayout) rootView, commonToolbar,
          imgInfo, imgLoad, lyContentStop, lyInfo, lyOpera, lyOriginal, lyResult, binding_lyStop,
          nestedContent, nestedOriginal, titleName, tvCheck, tvContent, tvCopy, tvName, tvNum,
          tvOriginal, tvOriginalContent, tvResult, tvRewrite, tvShare, tvSuccess, tvWordNum,
          viewSolidOriginal, viewSolidResult);
    }
    // id still holds the value assigned just before the failed lookup, and getResourceName turns
    // that int into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means a caller never receives a partly bound
    // instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
