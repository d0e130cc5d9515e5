/*
 * Gives typed, non-null access to the views of the activity_sort_imitation_create layout, whose
 * root must be a CoordinatorLayout. Both inflate methods end in bind, which finds every required
 * view by id and only then calls the private constructor. Unlike the content screen, this layout
 * has no nested binding, and every view is looked up directly under the root. Fields are final and
 * all set together, so a held instance never changes which views it points to.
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

/**
 * Instances can only come from bind, so a binding never exists with any of its fields left unset.
 */
public final class ActivitySortImitationCreateBinding implements ViewBinding {
  /**
   * Root passed to bind, kept private and reached only through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar commonToolbar;

  /**
   * The text input view, typed as EditText so its editable text can be read or set without a cast.
   */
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

  /**
   * Typed as RecyclerView, so a caller still has to give it a layout manager and an adapter before
   * it shows any items.
   */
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
   * Despite its prefix, this field is typed as Button, and the view at tv_submit must be a Button
   * for the assignment in bind to succeed.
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

  /**
   * Typed only as View; a cast is needed for anything beyond the View methods, as with
   * viewSolidText.
   */
  @NonNull
  public final View viewSolidFile;

  @NonNull
  public final View viewSolidText;

  /**
   * Stores the views that bind has already found, without any lookups or checks of its own.
   */
  private ActivitySortImitationCreateBinding(@NonNull CoordinatorLayout rootView,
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

  /**
   * Returns the same object that bind received, already cast to CoordinatorLayout there.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and gets no layout params from a
   * container; the caller must attach getRoot() itself.
   */
  @NonNull
  public static ActivitySortImitationCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Gives parent to the inflater only for layout params, always with attach set to false, then
   * adds the root by hand when attachToParent is true. That case needs a non-null parent, because
   * addView is called on it.
   */
  @NonNull
  public static ActivitySortImitationCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sort_imitation_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each id under rootView in the order written and stops at the first miss, so when
   * several views are missing, only the earliest one, for example ev_content before ly_clear, is
   * named in the error. The cast in the final constructor call throws ClassCastException if
   * rootView is not a CoordinatorLayout.
   */
  @NonNull
  public static ActivitySortImitationCreateBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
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
      // The view at tv_submit is assigned to a Button variable, so a view there that is not a
      // Button fails at this assignment with a ClassCastException, not with the missing-view
      // error.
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

      id = R.id.view_solid_text;
      View viewSolidText = ViewBindings.findChildViewById(rootView, id);
      if (viewSolidText == null) {
        break missingId;
      }

      // Reached only after all lookups succeed. Arguments must keep the constructor's parameter
      // order, since neighbouring parameters of the same type could be swapped without a compile
      // error.
      return new ActivitySortImitationCreateBinding((CoordinatorLayout) rootView, commonToolbar,
          evContent, lyClear, lyFile, lyFileUpload, lyFileUploadChoose, lyInput, lyText,
          nestedScroll, recycler, titleName, tvDemo, tvFile, tvFileInfo, tvFormat, tvSubmit,
          tvSwitch, tvText, tvTip, tvWordNum, viewSolidFile, viewSolidText);
    }
    // id holds the value set just before the failed lookup, and it is turned into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
