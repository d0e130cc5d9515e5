/*
 * Gives the imitation creation screen typed access to the views of activity_imitation_create.
 * inflate creates the tree, and bind resolves 22 required children by ID, all as direct views with
 * no included layout wrapped in a nested binding. Among them are a Toolbar, an EditText, a
 * RecyclerView and two children kept as plain View. The lookups run in the same order as the
 * constructor arguments, so the first absent ID in that order is the one bind reports in its
 * NullPointerException. The binding sets nothing on any view; it only holds final references, and
 * getRoot returns the CoordinatorLayout root.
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

public final class ActivityImitationCreateBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Typed as the AndroidX Toolbar, so a platform android.widget.Toolbar under common_toolbar would
   * fail the assignment in bind with ClassCastException.
   */
  @NonNull
  public final Toolbar commonToolbar;

  /**
   * The only EditText among the fields; every other text-bearing field is a TextView or a Button.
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
   * This binding sets no adapter or layout manager on the RecyclerView, and until both are set it
   * shows no items.
   */
  @NonNull
  public final RecyclerView recycler;

  /**
   * A plain TextView found directly, whereas the other bindings in this package wrap their title
   * in LayoutCommonBtnTitleBinding.
   */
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
   * Held as a Button, so the view under tv_submit must be a Button or a subclass of it.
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
   * Held as a plain View, so any view class under view_solid_file is accepted, and no cast in bind
   * can fail for it or for viewSolidText.
   */
  @NonNull
  public final View viewSolidFile;

  @NonNull
  public final View viewSolidText;

  /**
   * Private, so instances come only from bind, which passes a non-null value for every parameter.
   */
  private ActivityImitationCreateBinding(@NonNull CoordinatorLayout rootView,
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
  public static ActivityImitationCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root comes back unattached with its XML layout params
    // unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImitationCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is then called on it;
    // inflation itself never attaches.
    View root = inflater.inflate(R.layout.activity_imitation_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImitationCreateBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one ends the block
    // and its ID is reported.
    int id;
    // If both tv_tip and tv_word_num are absent, only tv_tip is reported because it is checked
    // first; the next run then reports tv_word_num.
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
      // A view under recycler that is not a RecyclerView fails here with ClassCastException, not
      // with the missing-view exception.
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
      // No narrowing happens for this lookup, so only an absent view can stop this step.
      View viewSolidFile = ViewBindings.findChildViewById(rootView, id);
      if (viewSolidFile == null) {
        break missingId;
      }

      id = R.id.view_solid_text;
      View viewSolidText = ViewBindings.findChildViewById(rootView, id);
      if (viewSolidText == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout only after all 22 lookups succeed, so a missing
      // child is reported before a root of the wrong class.
      return new ActivityImitationCreateBinding((CoordinatorLayout) rootView, commonToolbar,
          evContent, lyClear, lyFile, lyFileUpload, lyFileUploadChoose, lyInput, lyText,
          nestedScroll, recycler, titleName, tvDemo, tvFile, tvFileInfo, tvFormat, tvSubmit,
          tvSwitch, tvText, tvTip, tvWordNum, viewSolidFile, viewSolidText);
    }
    // For a missing tv_format, this gives the package:id/tv_format name, and the exception message
    // ends with that full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
