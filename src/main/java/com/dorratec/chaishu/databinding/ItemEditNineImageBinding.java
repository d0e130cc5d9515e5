package com.dorratec.chaishu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.chaishu.R;

/**
 * One cell of the feedback photo grid: the photo (or the add button) and its delete badge.
 * flNineImageFrame is the root; getRoot() returns the same FrameLayout.
 */
public final class ItemEditNineImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flNineImageFrame;

  @NonNull
  public final ImageView ivEditNineImage;

  @NonNull
  public final ImageView ivEditNineImageDelete;

  private ItemEditNineImageBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flNineImageFrame, @NonNull ImageView ivEditNineImage,
      @NonNull ImageView ivEditNineImageDelete) {
    this.rootView = rootView;
    this.flNineImageFrame = flNineImageFrame;
    this.ivEditNineImage = ivEditNineImage;
    this.ivEditNineImageDelete = ivEditNineImageDelete;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditNineImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditNineImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by addView below, and a null
    // parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.item_edit_nine_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditNineImageBinding bind(@NonNull View rootView) {
    // The first view not found breaks out of the block and is named in the exception.
    int id;
    missingId: {
      // flNineImageFrame is the layout root itself, so it is cast rather than looked up.
      FrameLayout flNineImageFrame = (FrameLayout) rootView;

      id = R.id.iv_edit_nine_image;
      ImageView ivEditNineImage = ViewBindings.findChildViewById(rootView, id);
      if (ivEditNineImage == null) {
        break missingId;
      }

      id = R.id.iv_edit_nine_image_delete;
      ImageView ivEditNineImageDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivEditNineImageDelete == null) {
        break missingId;
      }

      return new ItemEditNineImageBinding((FrameLayout) rootView, flNineImageFrame, ivEditNineImage,
          ivEditNineImageDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
