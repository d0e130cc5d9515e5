/*
 * Gives typed access to the feedback layout: both inflate methods inflate activity_report and hand
 * the root to bind, which finds six views in a fixed order and builds the binding. The title bar
 * is not kept as a plain view but as a nested LayoutCommonTitleBinding made from the included
 * title view. A missing view stops bind with an exception naming it.
 */
package com.dorratec.chaishu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.chaishu.R;

/**
 * Feedback screen: text, contact phone, the photo grid and the submit button.
 */
public final class ActivityReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final EditText evContent;

  @NonNull
  public final RelativeLayout rlNineImageContainer;

  @NonNull
  public final RecyclerView rvCommonNineImage;

  /**
   * Holds the binding built from the view under R.id.title, not that view itself, so the title
   * bar's children are reached through it.
   */
  @NonNull
  public final LayoutCommonTitleBinding title;

  /**
   * Typed as EditText, so the phone field takes input like evContent.
   */
  @NonNull
  public final EditText tvPhone;

  private ActivityReportBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSubmit,
      @NonNull EditText evContent, @NonNull RelativeLayout rlNineImageContainer,
      @NonNull RecyclerView rvCommonNineImage, @NonNull LayoutCommonTitleBinding title,
      @NonNull EditText tvPhone) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.evContent = evContent;
    this.rlNineImageContainer = rlNineImageContainer;
    this.rvCommonNineImage = rvCommonNineImage;
    this.title = title;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by addView below, and a null
    // parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportBinding bind(@NonNull View rootView) {
    // The first view not found breaks out of the block and is named in the exception.
    int id;
    // id is set before each lookup, so at a break it names the failed view; if ev_content is
    // absent, id stays R.id.ev_content and the four later lookups are skipped.
    missingId: {
      id = R.id.btn_submit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.ev_content;
      EditText evContent = ViewBindings.findChildViewById(rootView, id);
      if (evContent == null) {
        break missingId;
      }

      id = R.id.rl_nine_image_container;
      RelativeLayout rlNineImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlNineImageContainer == null) {
        break missingId;
      }

      id = R.id.rv_common_nine_image;
      RecyclerView rvCommonNineImage = ViewBindings.findChildViewById(rootView, id);
      if (rvCommonNineImage == null) {
        break missingId;
      }

      id = R.id.title;
      // Found as a plain View, since only the nested binding below needs its concrete type.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Runs before the tv_phone lookup, so any exception from this nested bind propagates before
      // tv_phone is checked.
      LayoutCommonTitleBinding binding_title = LayoutCommonTitleBinding.bind(title);

      id = R.id.tv_phone;
      EditText tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // A layout root of any type other than LinearLayout throws ClassCastException at this cast.
      return new ActivityReportBinding((LinearLayout) rootView, btnSubmit, evContent,
          rlNineImageContainer, rvCommonNineImage, binding_title, tvPhone);
    }
    // The numeric id becomes its resource name for the message; Resources.NotFoundException is
    // thrown instead if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
