/*
 * Gives typed access to the seven child views of the dialog_imitation_type_popup layout, whose
 * root is a LinearLayout: an ImageView, two FrameLayouts, three TextViews and a RecyclerView. Both
 * inflate overloads end in bind, which finds every child by id in a fixed order and only then
 * calls the private constructor, so each public field is non-null. A caller inflates through this
 * class or binds an existing root, then shows getRoot.
 */
package com.dorratec.chaishu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.chaishu.R;

public final class DialogImitationTypePopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgPrompt;

  @NonNull
  public final FrameLayout lyBack;

  @NonNull
  public final FrameLayout lyCustomizeParent;

  @NonNull
  public final TextView tvCustomize;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only the RecyclerView itself is bound here. No adapter or layout manager is set, so the caller
   * must attach both before any items appear.
   */
  @NonNull
  public final RecyclerView xrvParentList;

  private DialogImitationTypePopupBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgPrompt, @NonNull FrameLayout lyBack,
      @NonNull FrameLayout lyCustomizeParent, @NonNull TextView tvCustomize,
      @NonNull TextView tvSubmit, @NonNull TextView tvTitle,
      @NonNull RecyclerView xrvParentList) {
    this.rootView = rootView;
    this.imgPrompt = imgPrompt;
    this.lyBack = lyBack;
    this.lyCustomizeParent = lyCustomizeParent;
    this.tvCustomize = tvCustomize;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
    this.xrvParentList = xrvParentList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImitationTypePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImitationTypePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, since parent is only used for the root's layout
    // params. With attachToParent true, a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_imitation_type_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImitationTypePopupBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the exception can name the missing view.
    int id;
    // A null result breaks past the constructor. Because the checks run in this order, if
    // img_prompt and xrv_parent_list are both missing only img_prompt is named.
    missingId: {
      id = R.id.img_prompt;
      ImageView imgPrompt = ViewBindings.findChildViewById(rootView, id);
      if (imgPrompt == null) {
        break missingId;
      }

      id = R.id.ly_back;
      FrameLayout lyBack = ViewBindings.findChildViewById(rootView, id);
      if (lyBack == null) {
        break missingId;
      }

      id = R.id.ly_customize_parent;
      FrameLayout lyCustomizeParent = ViewBindings.findChildViewById(rootView, id);
      if (lyCustomizeParent == null) {
        break missingId;
      }

      id = R.id.tv_customize;
      TextView tvCustomize = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomize == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.xrv_parent_list;
      RecyclerView xrvParentList = ViewBindings.findChildViewById(rootView, id);
      if (xrvParentList == null) {
        break missingId;
      }

      // The cast needs rootView to be a LinearLayout, or it throws ClassCastException.
      return new DialogImitationTypePopupBinding((LinearLayout) rootView, imgPrompt, lyBack,
          lyCustomizeParent, tvCustomize, tvSubmit, tvTitle, xrvParentList);
    }
    // Reached only through a break. getResourceName gives a package:type/entry string, e.g. ending
    // in id/xrv_parent_list when the list is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
