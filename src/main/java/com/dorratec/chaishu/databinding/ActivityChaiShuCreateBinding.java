/*
 * Holds typed references to the views of the activity_chai_shu_create layout, so callers reach
 * them as fields instead of looking up ids again. Both inflate overloads build the layout and then
 * pass its root to bind. Bind resolves every required id in a fixed order and throws at the first
 * one it cannot find. Only bind calls the private constructor, so every instance has all fields
 * set to views from one tree rooted at a CoordinatorLayout. The fields are final and the class
 * keeps no other state.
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

public final class ActivityChaiShuCreateBinding implements ViewBinding {
  /**
   * Root of the tree. The cast in bind means the layout's top view must be a CoordinatorLayout.
   */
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
   * Declared as a Button despite its name. The view with id tv_submit must therefore be a Button
   * or a subclass, because the assignment in bind casts the lookup result and throws
   * ClassCastException otherwise.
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
   * Private, so bind is the only way to create an instance, and bind reaches this point only after
   * all twenty-two lookups returned non-null views.
   */
  private ActivityChaiShuCreateBinding(@NonNull CoordinatorLayout rootView,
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
   * Returns the same CoordinatorLayout that bind received, not a wrapper around it.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater cannot turn the root's layout_ attributes into
   * LayoutParams until the root is added to a container.
   */
  @NonNull
  public static ActivityChaiShuCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to LayoutInflater with attach set to false, so it only supplies layout
   * params. When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityChaiShuCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_chai_shu_create, parent, false);
    // Appends the root as the last child of parent. This runs before bind, so a missing id still
    // throws after the root has already been added.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a tree that is already inflated. rootView must be a CoordinatorLayout and must
   * contain all twenty-two ids checked below, each with a view of the matching class.
   */
  @NonNull
  public static ActivityChaiShuCreateBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is not found.
    int id;
    // For example, if ly_clear is absent, the lookups for common_toolbar and ev_content succeed,
    // the third sets id to R.id.ly_clear and breaks, and the exception names ly_clear. Ids later
    // in the list are never checked.
    missingId: {
      id = R.id.common_toolbar;
      // findChildViewById searches below rootView and returns null when nothing matches. Its
      // generic result is cast to the declared local type, so a view of the wrong class fails with
      // ClassCastException rather than null.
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

      // Reached only when no lookup broke out of the block. The cast throws ClassCastException if
      // rootView is another kind of view.
      return new ActivityChaiShuCreateBinding((CoordinatorLayout) rootView, commonToolbar,
          evContent, lyClear, lyFile, lyFileUpload, lyFileUploadChoose, lyInput, lyText,
          nestedScroll, recycler, titleName, tvDemo, tvFile, tvFileInfo, tvFormat, tvSubmit,
          tvSwitch, tvText, tvTip, tvWordNum, viewSolidFile, viewSolidText);
    }
    // getResourceName gives the full package:type/entry name, so the message says exactly which id
    // was missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as a NullPointerException when bind runs, not later when
    // a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
