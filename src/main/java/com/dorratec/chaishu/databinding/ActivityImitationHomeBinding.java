/*
 * Gives typed access to the five views of the activity_imitation_home layout: three images, a
 * FrameLayout and a RecyclerView. inflate builds the tree and passes the root to bind, or a caller
 * passes an existing root straight to bind; bind checks each id in turn and builds the instance
 * only when all five are present, otherwise it throws naming the missing one.
 */
package com.dorratec.chaishu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.chaishu.R;

public final class ActivityImitationHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgCreate;

  @NonNull
  public final ImageView imgRecord;

  @NonNull
  public final ImageView imgTopTip;

  @NonNull
  public final FrameLayout lyBack;

  @NonNull
  public final RecyclerView recyclerQuestion;

  private ActivityImitationHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgCreate, @NonNull ImageView imgRecord, @NonNull ImageView imgTopTip,
      @NonNull FrameLayout lyBack, @NonNull RecyclerView recyclerQuestion) {
    this.rootView = rootView;
    this.imgCreate = imgCreate;
    this.imgRecord = imgRecord;
    this.imgTopTip = imgTopTip;
    this.lyBack = lyBack;
    this.recyclerQuestion = recyclerQuestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImitationHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImitationHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only shapes the layout params; with attachToParent
    // true the parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_imitation_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImitationHomeBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // Ids are checked in the order img_create, img_record, img_top_tip, ly_back,
    // recycler_question, and the first absent one stops the search.
    missingId: {
      id = R.id.img_create;
      ImageView imgCreate = ViewBindings.findChildViewById(rootView, id);
      if (imgCreate == null) {
        break missingId;
      }

      id = R.id.img_record;
      ImageView imgRecord = ViewBindings.findChildViewById(rootView, id);
      if (imgRecord == null) {
        break missingId;
      }

      id = R.id.img_top_tip;
      ImageView imgTopTip = ViewBindings.findChildViewById(rootView, id);
      if (imgTopTip == null) {
        break missingId;
      }

      id = R.id.ly_back;
      FrameLayout lyBack = ViewBindings.findChildViewById(rootView, id);
      if (lyBack == null) {
        break missingId;
      }

      id = R.id.recycler_question;
      RecyclerView recyclerQuestion = ViewBindings.findChildViewById(rootView, id);
      if (recyclerQuestion == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, the type getRoot declares.
      return new ActivityImitationHomeBinding((ConstraintLayout) rootView, imgCreate, imgRecord,
          imgTopTip, lyBack, recyclerQuestion);
    }
    // Example: if only recycler_question is absent, the four earlier lookups pass, id holds
    // R.id.recycler_question, and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
