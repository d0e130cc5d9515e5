/*
 * Wraps the item_example_chapter layout in an object that holds typed references to its root
 * LinearLayout and five child views. Both inflate overloads build the view tree and pass it to
 * bind, which is the only place the children are looked up. Callers may also call bind on a tree
 * they inflated themselves. The fields are final, so a row's views are found once and then read
 * directly.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.chaishu.R;

public final class ItemExampleChapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnReadContent;

  @NonNull
  public final ImageView imgVip;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNovelNum;

  @NonNull
  public final View viewSolid;

  /**
   * Private, so every instance comes from bind, which has already checked that each child is
   * non-null.
   */
  private ItemExampleChapterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnReadContent, @NonNull ImageView imgVip, @NonNull TextView tvName,
      @NonNull TextView tvNovelNum, @NonNull View viewSolid) {
    this.rootView = rootView;
    this.btnReadContent = btnReadContent;
    this.imgVip = imgVip;
    this.tvName = tvName;
    this.tvNovelNum = tvNovelNum;
    this.viewSolid = viewSolid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExampleChapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExampleChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params and attaching
    // happens below. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_example_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExampleChapterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // The ids are tried in the order below. If both img_vip and tv_name are absent, only img_vip
    // is reported, because the first miss breaks out.
    missingId: {
      id = R.id.btn_read_content;
      TextView btnReadContent = ViewBindings.findChildViewById(rootView, id);
      if (btnReadContent == null) {
        break missingId;
      }

      id = R.id.img_vip;
      ImageView imgVip = ViewBindings.findChildViewById(rootView, id);
      if (imgVip == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_novel_num;
      TextView tvNovelNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNovelNum == null) {
        break missingId;
      }

      id = R.id.view_solid;
      View viewSolid = ViewBindings.findChildViewById(rootView, id);
      if (viewSolid == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new ItemExampleChapterBinding((LinearLayout) rootView, btnReadContent, imgVip, tvName,
          tvNovelNum, viewSolid);
    }
    // id still holds the value that caused the break, so the message carries that view's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
