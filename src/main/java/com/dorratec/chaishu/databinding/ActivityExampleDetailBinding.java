/*
 * Holds typed references to fifteen views of the activity_example_detail layout under a
 * ConstraintLayout root, including a RecyclerView and two plain View fields. Either inflate
 * overload builds the tree and passes its root to bind. bind resolves the fifteen ids in a fixed
 * order, assigns each to a typed local, and only then calls the private constructor. Any absent id
 * cuts the sequence short and is reported as a NullPointerException carrying the id's resource
 * name, so each failure names exactly one missing view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.chaishu.R;

public final class ActivityExampleDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final ImageView imgTopBg;

  @NonNull
  public final LinearLayout lyImitation;

  @NonNull
  public final LinearLayout lyReadContent;

  /**
   * Typed as ConstraintLayout, the same class as the root, yet it is a separate descendant found
   * by id.
   */
  @NonNull
  public final ConstraintLayout lyTitle;

  /**
   * Bound directly as a RecyclerView; this class only hands out the reference and sets no adapter
   * or layout manager on it.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvNovelName;

  @NonNull
  public final TextView tvParams;

  @NonNull
  public final TextView tvPrompt;

  @NonNull
  public final TextView tvPromptContent;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvUserInfo;

  /**
   * Declared as a plain View, so bind accepts any view class under view_params and view_prompt
   * without a type check.
   */
  @NonNull
  public final View viewParams;

  @NonNull
  public final View viewPrompt;

  /**
   * Private; bind is the only caller, and it passes each of the fifteen arguments only after its
   * null check.
   */
  private ActivityExampleDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgBack, @NonNull ImageView imgCover, @NonNull ImageView imgTopBg,
      @NonNull LinearLayout lyImitation, @NonNull LinearLayout lyReadContent,
      @NonNull ConstraintLayout lyTitle, @NonNull RecyclerView recycler,
      @NonNull TextView tvNovelName, @NonNull TextView tvParams, @NonNull TextView tvPrompt,
      @NonNull TextView tvPromptContent, @NonNull TextView tvTag, @NonNull TextView tvUserInfo,
      @NonNull View viewParams, @NonNull View viewPrompt) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgCover = imgCover;
    this.imgTopBg = imgTopBg;
    this.lyImitation = lyImitation;
    this.lyReadContent = lyReadContent;
    this.lyTitle = lyTitle;
    this.recycler = recycler;
    this.tvNovelName = tvNovelName;
    this.tvParams = tvParams;
    this.tvPrompt = tvPrompt;
    this.tvPromptContent = tvPromptContent;
    this.tvTag = tvTag;
    this.tvUserInfo = tvUserInfo;
    this.viewParams = viewParams;
    this.viewPrompt = viewPrompt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExampleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no layout params for the root, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExampleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root, which bind needs for its
    // ConstraintLayout cast. Attaching is a separate addView step.
    View root = inflater.inflate(R.layout.activity_example_detail, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExampleDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_cover;
      ImageView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.img_top_bg;
      ImageView imgTopBg = ViewBindings.findChildViewById(rootView, id);
      if (imgTopBg == null) {
        break missingId;
      }

      id = R.id.ly_imitation;
      LinearLayout lyImitation = ViewBindings.findChildViewById(rootView, id);
      if (lyImitation == null) {
        break missingId;
      }

      id = R.id.ly_read_content;
      LinearLayout lyReadContent = ViewBindings.findChildViewById(rootView, id);
      if (lyReadContent == null) {
        break missingId;
      }

      id = R.id.ly_title;
      ConstraintLayout lyTitle = ViewBindings.findChildViewById(rootView, id);
      if (lyTitle == null) {
        break missingId;
      }

      id = R.id.recycler;
      // A view of another class under recycler fails here with ClassCastException from the generic
      // cast, not with the missing-view message.
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_novel_name;
      TextView tvNovelName = ViewBindings.findChildViewById(rootView, id);
      if (tvNovelName == null) {
        break missingId;
      }

      id = R.id.tv_params;
      TextView tvParams = ViewBindings.findChildViewById(rootView, id);
      if (tvParams == null) {
        break missingId;
      }

      id = R.id.tv_prompt;
      TextView tvPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvPrompt == null) {
        break missingId;
      }

      id = R.id.tv_prompt_content;
      TextView tvPromptContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPromptContent == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_user_info;
      TextView tvUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvUserInfo == null) {
        break missingId;
      }

      id = R.id.view_params;
      View viewParams = ViewBindings.findChildViewById(rootView, id);
      if (viewParams == null) {
        break missingId;
      }

      id = R.id.view_prompt;
      View viewPrompt = ViewBindings.findChildViewById(rootView, id);
      if (viewPrompt == null) {
        break missingId;
      }

      return new ActivityExampleDetailBinding((ConstraintLayout) rootView, imgBack, imgCover,
          imgTopBg, lyImitation, lyReadContent, lyTitle, recycler, tvNovelName, tvParams, tvPrompt,
          tvPromptContent, tvTag, tvUserInfo, viewParams, viewPrompt);
    }
    // Example: if everything up to tv_prompt is found but tv_prompt_content is absent, id holds
    // R.id.tv_prompt_content at the break. The message ends with that id's full resource name, and
    // tv_tag through view_prompt are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
