/*
 * Binds the activity_sort_chai_shu_content layout, rooted at a CoordinatorLayout, to one final
 * field per required child. These are a toolbar, image views, linear layouts, three scroll
 * containers, text views, three plain views and a nested binding for an included stop section.
 * inflate always inflates detached, optionally adds the root to a parent, and hands it to bind.
 * bind resolves the ids one by one in a fixed order and stops at the first absent one, throwing
 * with that id's name. Only when all are found does it pass them to the private constructor in
 * field order.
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

public final class ActivitySortChaiShuContentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Found under R.id.common_toolbar, the same id ActivitySortChaiShuCreateBinding looks up for its
   * toolbar.
   */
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
  public final LinearLayout lyOld;

  @NonNull
  public final LinearLayout lyOpera;

  @NonNull
  public final LinearLayout lyOriginal;

  @NonNull
  public final LinearLayout lyResult;

  /**
   * Unlike every other field this holds a binding object, not a view; it comes from
   * LayoutShareAiStopBinding.bind applied to the view found under R.id.ly_stop.
   */
  @NonNull
  public final LayoutShareAiStopBinding lyStop;

  @NonNull
  public final NestedScrollView nestedContent;

  @NonNull
  public final NestedScrollView nestedOldContent;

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
  public final TextView tvOld;

  @NonNull
  public final TextView tvOldContent;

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
   * Typed as plain View, so any view class under these ids is accepted without a cast failure.
   */
  @NonNull
  public final View viewSolidOld;

  @NonNull
  public final View viewSolidOriginal;

  @NonNull
  public final View viewSolidResult;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the body just stores each reference.
   */
  private ActivitySortChaiShuContentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Toolbar commonToolbar, @NonNull ImageView imgInfo, @NonNull ImageView imgLoad,
      @NonNull LinearLayout lyContentStop, @NonNull LinearLayout lyInfo,
      @NonNull LinearLayout lyOld, @NonNull LinearLayout lyOpera, @NonNull LinearLayout lyOriginal,
      @NonNull LinearLayout lyResult, @NonNull LayoutShareAiStopBinding lyStop,
      @NonNull NestedScrollView nestedContent, @NonNull NestedScrollView nestedOldContent,
      @NonNull NestedScrollView nestedOriginal, @NonNull TextView titleName,
      @NonNull TextView tvCheck, @NonNull TextView tvContent, @NonNull TextView tvCopy,
      @NonNull TextView tvName, @NonNull TextView tvNum, @NonNull TextView tvOld,
      @NonNull TextView tvOldContent, @NonNull TextView tvOriginal,
      @NonNull TextView tvOriginalContent, @NonNull TextView tvResult, @NonNull TextView tvRewrite,
      @NonNull TextView tvShare, @NonNull TextView tvSuccess, @NonNull TextView tvWordNum,
      @NonNull View viewSolidOld, @NonNull View viewSolidOriginal, @NonNull View viewSolidResult) {
    this.rootView = rootView;
    this.commonToolbar = commonToolbar;
    this.imgInfo = imgInfo;
    this.imgLoad = imgLoad;
    this.lyContentStop = lyContentStop;
    this.lyInfo = lyInfo;
    this.lyOld = lyOld;
    this.lyOpera = lyOpera;
    this.lyOriginal = lyOriginal;
    this.lyResult = lyResult;
    this.lyStop = lyStop;
    this.nestedContent = nestedContent;
    this.nestedOldContent = nestedOldContent;
    this.nestedOriginal = nestedOriginal;
    this.titleName = titleName;
    this.tvCheck = tvCheck;
    this.tvContent = tvContent;
    this.tvCopy = tvCopy;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvOld = tvOld;
    this.tvOldContent = tvOldContent;
    this.tvOriginal = tvOriginal;
    this.tvOriginalContent = tvOriginalContent;
    this.tvResult = tvResult;
    this.tvRewrite = tvRewrite;
    this.tvShare = tvShare;
    this.tvSuccess = tvSuccess;
    this.tvWordNum = tvWordNum;
    this.viewSolidOld = viewSolidOld;
    this.viewSolidOriginal = viewSolidOriginal;
    this.viewSolidResult = viewSolidResult;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Narrows ViewBinding's View return type to CoordinatorLayout, so callers get the concrete
    // root without casting.
    return rootView;
  }

  @NonNull
  public static ActivitySortChaiShuContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent-derived layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySortChaiShuContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the addView below is the only attach
    // path, so a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.activity_sort_chai_shu_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySortChaiShuContentBinding bind(@NonNull View rootView) {
    // The last looked-up id names the missing view in the exception.
    int id;
    // Any break skips the constructor call and falls through to the throw below, with id still
    // holding the lookup that failed. For example, if both R.id.img_load and R.id.tv_name are
    // absent, the sequence stops at img_load, so only that name is reported.
    missingId: {
      id = R.id.common_toolbar;
      // The generic result of findChildViewById is cast to Toolbar on assignment, so a view of
      // another class under this id throws ClassCastException here instead of taking the
      // missing-view path.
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

      id = R.id.ly_old;
      LinearLayout lyOld = ViewBindings.findChildViewById(rootView, id);
      if (lyOld == null) {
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
      // Fetched as a plain View because what gets stored is the included layout's binding, not
      // this view.
      View lyStop = ViewBindings.findChildViewById(rootView, id);
      if (lyStop == null) {
        break missingId;
      }
      // Wrapped right away, before nested_content is looked up; the constructor receives this
      // binding in place of the raw view.
      LayoutShareAiStopBinding binding_lyStop = LayoutShareAiStopBinding.bind(lyStop);

      id = R.id.nested_content;
      NestedScrollView nestedContent = ViewBindings.findChildViewById(rootView, id);
      if (nestedContent == null) {
        break missingId;
      }

      id = R.id.nested_old_content;
      NestedScrollView nestedOldContent = ViewBindings.findChildViewById(rootView, id);
      if (nestedOldContent == null) {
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

      id = R.id.tv_old;
      TextView tvOld = ViewBindings.findChildViewById(rootView, id);
      if (tvOld == null) {
        break missingId;
      }

      id = R.id.tv_old_content;
      TextView tvOldContent = ViewBindings.findChildViewById(rootView, id);
      if (tvOldContent == null) {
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

      id = R.id.view_solid_old;
      View viewSolidOld = ViewBindings.findChildViewById(rootView, id);
      if (viewSolidOld == null) {
        break missingId;
      }

      id = R.id.view_solid_original;
      View viewSolidOriginal = ViewBindings.findChildViewById(rootView, id);
      if (viewSolidOriginal == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every id in the block was found.
      id = R.id.view_solid_result;
      View viewSolidResult = ViewBindings.findChildViewById(rootView, id);
      if (viewSolidResult == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CoordinatorLayout; any other root class throws
      // ClassCastException even after all lookups succeeded. The arguments must follow the
      // constructor's parameter order, which matches the field declarations.
      return new ActivitySortChaiShuContentBinding((CoordinatorLayout) rootView, commonToolbar,
          imgInfo, imgLoad, lyContentStop, lyInfo, lyOld, lyOpera, lyOriginal, lyResult,
          binding_lyStop, nestedContent, nestedOldContent, nestedOriginal, titleName, tvCheck,
          tvContent, tvCopy, tvName, tvNum, tvOld, tvOldContent, tvOriginal, tvOriginalContent,
          tvResult, tvRewrite, tvShare, tvSuccess, tvWordNum, viewSolidOld, viewSolidOriginal,
          viewSolidResult);
    }
    // Runs only after a break; getResourceName expands the int id to its full package:id/entry
    // name, for example ending in id/tv_word_num when that view is the first missing one.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller gets either a complete binding or this exception, never a partly filled one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
