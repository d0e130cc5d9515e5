/*
 * Turns the activity_imitation_extract layout into one object whose public final fields point at
 * its views, so callers skip their own view lookups. Control runs one way: either inflate builds
 * the view tree and passes its root to bind, or a caller hands bind a root it already has. bind
 * looks up each id in a fixed order and wraps the two included sub-layouts found at ly_content and
 * ly_stop in their own binding classes. It calls the private constructor only once every lookup
 * has succeeded; if any id is absent it throws instead, naming the first absent one, so a
 * half-filled instance never exists.
 */
package com.dorratec.chaishu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.chaishu.R;
import com.dorratec.chaishu.widgets.write.AiWriteInputTextView;

public final class ActivityImitationExtractBinding implements ViewBinding {
  /**
   * The layout's root as returned by getRoot; bind casts the passed view to CoordinatorLayout, so
   * a root of another type fails there with ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar commonToolbar;

  /**
   * Holds the binding object of the included sub-layout rather than its container view, so its
   * inner views are reached through this field.
   */
  @NonNull
  public final LayoutContentInputShareViewBinding lyContent;

  @NonNull
  public final LinearLayout lyContentStop;

  @NonNull
  public final LinearLayout lyParams;

  /**
   * Like lyContent, this is the binding of the included sub-layout found at ly_stop; the container
   * view itself is not kept.
   */
  @NonNull
  public final LayoutShareAiStopBinding lyStop;

  @NonNull
  public final TextView titleName;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final AiWriteInputTextView tvGold;

  @NonNull
  public final AiWriteInputTextView tvLabel;

  @NonNull
  public final AiWriteInputTextView tvName;

  @NonNull
  public final AiWriteInputTextView tvPrompt;

  @NonNull
  public final AiWriteInputTextView tvSex;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final AiWriteInputTextView tvStoryline;

  /**
   * Typed as Button, unlike the other tv-prefixed fields, which are TextView or
   * AiWriteInputTextView.
   */
  @NonNull
  public final Button tvSubmit;

  @NonNull
  public final AiWriteInputTextView tvType;

  @NonNull
  public final AiWriteInputTextView tvUser;

  @NonNull
  public final AiWriteInputTextView tvWord;

  /**
   * Private and called only from bind after every lookup has passed, so none of the stored
   * references is null.
   */
  private ActivityImitationExtractBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Toolbar commonToolbar, @NonNull LayoutContentInputShareViewBinding lyContent,
      @NonNull LinearLayout lyContentStop, @NonNull LinearLayout lyParams,
      @NonNull LayoutShareAiStopBinding lyStop, @NonNull TextView titleName,
      @NonNull TextView tvCopy, @NonNull AiWriteInputTextView tvGold,
      @NonNull AiWriteInputTextView tvLabel, @NonNull AiWriteInputTextView tvName,
      @NonNull AiWriteInputTextView tvPrompt, @NonNull AiWriteInputTextView tvSex,
      @NonNull TextView tvShare, @NonNull AiWriteInputTextView tvStoryline,
      @NonNull Button tvSubmit, @NonNull AiWriteInputTextView tvType,
      @NonNull AiWriteInputTextView tvUser, @NonNull AiWriteInputTextView tvWord) {
    this.rootView = rootView;
    this.commonToolbar = commonToolbar;
    this.lyContent = lyContent;
    this.lyContentStop = lyContentStop;
    this.lyParams = lyParams;
    this.lyStop = lyStop;
    this.titleName = titleName;
    this.tvCopy = tvCopy;
    this.tvGold = tvGold;
    this.tvLabel = tvLabel;
    this.tvName = tvName;
    this.tvPrompt = tvPrompt;
    this.tvSex = tvSex;
    this.tvShare = tvShare;
    this.tvStoryline = tvStoryline;
    this.tvSubmit = tvSubmit;
    this.tvType = tvType;
    this.tvUser = tvUser;
    this.tvWord = tvWord;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching; the returned root is then free for the caller to
   * place, for example with setContentView.
   */
  @NonNull
  public static ActivityImitationExtractBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImitationExtractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it; attaching is
    // always false here and is done by hand below.
    View root = inflater.inflate(R.layout.activity_imitation_extract, parent, false);
    // Precondition: attachToParent true needs a non-null parent, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImitationExtractBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // A break out of this labeled block skips the constructor call and lands on the throw below,
    // with id left at the failing lookup.
    missingId: {
      id = R.id.common_toolbar;
      Toolbar commonToolbar = ViewBindings.findChildViewById(rootView, id);
      if (commonToolbar == null) {
        break missingId;
      }

      id = R.id.ly_content;
      View lyContent = ViewBindings.findChildViewById(rootView, id);
      if (lyContent == null) {
        break missingId;
      }
      // Only the container's presence is checked here; the views inside it are left to
      // LayoutContentInputShareViewBinding.bind.
      LayoutContentInputShareViewBinding binding_lyContent = LayoutContentInputShareViewBinding.bind(lyContent);

      id = R.id.ly_content_stop;
      LinearLayout lyContentStop = ViewBindings.findChildViewById(rootView, id);
      if (lyContentStop == null) {
        break missingId;
      }

      id = R.id.ly_params;
      LinearLayout lyParams = ViewBindings.findChildViewById(rootView, id);
      if (lyParams == null) {
        break missingId;
      }

      id = R.id.ly_stop;
      View lyStop = ViewBindings.findChildViewById(rootView, id);
      if (lyStop == null) {
        break missingId;
      }
      LayoutShareAiStopBinding binding_lyStop = LayoutShareAiStopBinding.bind(lyStop);

      id = R.id.title_name;
      TextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_gold;
      AiWriteInputTextView tvGold = ViewBindings.findChildViewById(rootView, id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.tv_label;
      AiWriteInputTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AiWriteInputTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_prompt;
      AiWriteInputTextView tvPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvPrompt == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      AiWriteInputTextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_storyline;
      AiWriteInputTextView tvStoryline = ViewBindings.findChildViewById(rootView, id);
      if (tvStoryline == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      Button tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_type;
      AiWriteInputTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_user;
      AiWriteInputTextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      id = R.id.tv_word;
      AiWriteInputTextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      return new ActivityImitationExtractBinding((CoordinatorLayout) rootView, commonToolbar,
          binding_lyContent, lyContentStop, lyParams, binding_lyStop, titleName, tvCopy, tvGold,
          tvLabel, tvName, tvPrompt, tvSex, tvShare, tvStoryline, tvSubmit, tvType, tvUser, tvWord);
    }
    // Reached only by a break. Example: if ly_params is absent, common_toolbar, ly_content and
    // ly_content_stop pass first, id still holds R.id.ly_params, and getResourceName yields a name
    // in the package:type/entry form ending in id/ly_params, which goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
