/*
 * Wraps the item_ai_write_style layout, whose root view is itself the CheckedTextView, so bind
 * looks nothing up. tvName and getRoot return the same object.
 */
package com.dorratec.chaishu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorratec.chaishu.R;

public final class ItemAiWriteStyleBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  @NonNull
  public final CheckedTextView tvName;

  private ItemAiWriteStyleBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiWriteStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiWriteStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ai_write_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiWriteStyleBinding bind(@NonNull View rootView) {
    // Casting null would not fail, so without this check a null root would yield a binding whose
    // fields are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the only view, so tvName is the root cast to CheckedTextView; a root of another
    // type throws ClassCastException here.
    CheckedTextView tvName = (CheckedTextView) rootView;

    return new ItemAiWriteStyleBinding((CheckedTextView) rootView, tvName);
  }
}
