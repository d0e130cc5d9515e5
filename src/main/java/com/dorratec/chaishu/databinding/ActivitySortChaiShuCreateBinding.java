/*
 * Binds the activity_sort_chai_shu_create layout, rooted at a CoordinatorLayout, to final fields
 * for its required children. These are an EditText, a RecyclerView, a Button, linear layouts, text
 * views and two plain views. The flow matches ActivitySortChaiShuContentBinding: inflate builds
 * the root detached and optionally adds it to a parent. Then bind resolves every id in a fixed
 * order and either constructs the holder or throws, naming the first id it could not find. No
 * included layout is bound here, so every field is a direct view reference.
 */
package com.dorratec.chaishu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.chaishu.R;

public final class ActivitySortChaiShuCreateBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar commonToolbar;

  @NonNull
  public final EditText evContent;

  @NonNull
  public final LinearLayout lyClear;

  @NonNull
  public final LinearLayout lyFile;

  @NonNull
  public final LinearLayout lyFileUpload;

  @NonNull
  public final LinearLayout lyFileUploadChoose;

  @NonNull
  public final LinearLayout lyInput;

  @NonNull
  public final LinearLayout lyText;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView titleName;

  @NonNull
  public final TextView tvDemo;

  @NonNull
  public final TextView tvFile;

  @NonNull
  public final TextView tvFileInfo;

  @NonNull
  public final TextView tvFormat;

  /**
   * Typed as Button, unlike the TextView fields; bind requires the view under R.id.tv_submit to be
   * a Button or a subclass of it.
   */
  @NonNull
  public final Button tvSubmit;

  @NonNull
  public final TextView tvSwitch;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvWordNum;

  @NonNull
  public final View viewSolidFile;

  @NonNull
  public final View viewSolidText;

  /**
   * Only bind calls this, after every lookup succeeded. Keep the parameter order in step with the
   * argument list in bind: many adjacent parameters share a type, so a swap would still compile
   * and silently mix up fields.
   */
  private ActivitySortChaiShuCreateBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Toolbar commonToolbar, @NonNull EditText evContent, @NonNull LinearLayout lyClear,
      @NonNull LinearLayout lyFile, @NonNull LinearLayout lyFileUpload,
      @NonNull LinearLayout lyFileUploadChoose, @NonNull LinearLayout lyInput,
      @NonNull LinearLayout lyText, @NonNull NestedScrollView nestedScroll,
      @NonNull RecyclerView recycler, @NonNull TextView titleName, @NonNull TextView tvDemo,
      @NonNull TextView tvFile, @NonNull TextView tvFileInfo, @NonNull TextView tvFormat,
      @NonNull Button tvSubmit, @NonNull TextView tvSwitch, @NonNull TextView tvText,
      @NonNull TextView tvTip, @NonNull TextView tvWordNum, @NonNull View viewSolidFile,
      @NonNull View viewSolidText) {
    this.rootView = rootView;
    this.commonToolbar = commonToolbar;
    this.evContent = evContent;
    this.lyClear = lyClear;
    this.lyFile = lyFile;
    this.lyFileUpload = lyFileUpload;
    this.lyFileUploadChoose = lyFileUploadChoose;
    this.lyInput = lyInput;
    this.lyText = lyText;
    this.nestedScroll = nestedScroll;
    this.recycler = recycler;
    this.titleName = titleName;
    this.tvDemo = tvDemo;
    this.tvFile = tvFile;
    this.tvFileInfo = tvFileInfo;
    this.tvFormat = tvFormat;
    this.tvSubmit = tvSubmit;
    this.tvSwitch = tvSwitch;
    this.tvText = tvText;
    this.tvTip = tvTip;
    this.tvWordNum = tvWordNum;
    this.viewSolidFile = viewSolidFile;
    this.viewSolidText = viewSolidText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySortChaiShuCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the inflated root keeps no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySortChaiShuCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; attachToParent only controls the addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_sort_chai_shu_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySortChaiShuCreateBinding bind(@NonNull View rootView) {
    // The last looked-up id names the missing view in the exception.
    int id;
    // Each step sets id before its lookup, so a break leaves it naming the failed view. If
    // ev_content is absent, id equals R.id.ev_content when the throw runs, and none of the later
    // ids are checked.
    missingId: {
      id = R.id.common_toolbar;
      Toolbar commonToolbar = ViewBindings.findChildViewById(rootView, id);
      if (commonToolbar == null) {
        break missingId;
      }

      id = R.id.ev_content;
      EditText evContent = ViewBindings.findChildViewById(rootView, id);
      if (evContent == null) {
        break missingId;
      }

      id = R.id.ly_clear;
      LinearLayout lyClear = ViewBindings.findChildViewById(rootView, id);
      if (lyClear == null) {
        break missingId;
      }

      id = R.id.ly_file;
      LinearLayout lyFile = ViewBindings.findChildViewById(rootView, id);
      if (lyFile == null) {
        break missingId;
      }

      id = R.id.ly_file_upload;
      LinearLayout lyFileUpload = ViewBindings.findChildViewById(rootView, id);
      if (lyFileUpload == null) {
        break missingId;
      }

      id = R.id.ly_file_upload_choose;
      LinearLayout lyFileUploadChoose = ViewBindings.findChildViewById(rootView, id);
      if (lyFileUploadChoose == null) {
        break missingId;
      }

      id = R.id.ly_input;
      LinearLayout lyInput = ViewBindings.findChildViewById(rootView, id);
      if (lyInput == null) {
        break missingId;
      }

      id = R.id.ly_text;
      LinearLayout lyText = ViewBindings.findChildViewById(rootView, id);
      if (lyText == null) {
        break missingId;
      }

      // This id is R.id.nestedScroll, in camel case, unlike the snake-case ids around it.
      id = R.id.nestedScroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.title_name;
      TextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      id = R.id.tv_demo;
      TextView tvDemo = ViewBindings.findChildViewById(rootView, id);
      if (tvDemo == null) {
        break missingId;
      }

      id = R.id.tv_file;
      TextView tvFile = ViewBindings.findChildViewById(rootView, id);
      if (tvFile == null) {
        break missingId;
      }

      id = R.id.tv_file_info;
      TextView tvFileInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvFileInfo == null) {
        break missingId;
      }

      id = R.id.tv_format;
      TextView tvFormat = ViewBindings.findChildViewById(rootView, id);
      if (tvFormat == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      // Assigned to Button, so a non-Button view under this id fails with ClassCastException on
      // assignment, not with the missing-view exception.
      Button tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_switch;
      TextView tvSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitch == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_word_num;
      TextView tvWordNum = ViewBindings.findChildViewById(rootView, id);
      if (tvWordNum == null) {
        break missingId;
      }

      id = R.id.view_solid_file;
      View viewSolidFile = ViewBindings.findChildViewById(rootView, id);
      if (viewSolidFile == null) {
        break missingId;
      }

      // Last lookup; passing it means every required child exists.
      id = R.id.view_solid_text;
      View viewSolidText = ViewBindings.findChildViewById(rootView, id);
      if (viewSolidText == null) {
        break missingId;
      }

      // The cast holds only if the layout root is a CoordinatorLayout, the type getRoot returns.
      return new ActivitySortChaiShuCreateBinding((CoordinatorLayout) rootView, commonToolbar,
          evContent, lyClear, lyFile, lyFileUpload, lyFileUploadChoose, lyInput, lyText,
          nestedScroll, recycler, titleName, tvDemo, tvFile, tvFileInfo, tvFormat, tvSubmit,
          tvSwitch, tvText, tvTip, tvWordNum, viewSolidFile, viewSolidText);
    }
    // Reached only through a break; for example, a missing ly_file yields a message ending in
    // id/ly_file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
