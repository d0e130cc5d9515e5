/*
 * Holds typed references to the root RelativeLayout of the activity_share_list_view layout and to
 * its two required children, an empty-state view and a list. Both inflate overloads lead into
 * bind. bind looks up each child by id and either builds the holder or throws, naming the first id
 * it could not find.
 */
package com.dorratec.chaishu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.chaishu.R;
import com.dorratec.chaishu.widgets.UITDEmptyView;
import com.dorratec.chaishu.widgets.XRecyclerView;

public final class ActivityShareListViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final UITDEmptyView emptyList;

  @NonNull
  public final XRecyclerView xrvList;

  private ActivityShareListViewBinding(@NonNull RelativeLayout rootView,
      @NonNull UITDEmptyView emptyList, @NonNull XRecyclerView xrvList) {
    this.rootView = rootView;
    this.emptyList = emptyList;
    this.xrvList = xrvList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the addView below does any attaching. Passing
    // parent still lets it supply layout params, but parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_share_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareListViewBinding bind(@NonNull View rootView) {
    // The last looked-up id names the missing view in the exception.
    int id;
    missingId: {
      id = R.id.empty_list;
      UITDEmptyView emptyList = ViewBindings.findChildViewById(rootView, id);
      if (emptyList == null) {
        break missingId;
      }

      id = R.id.xrv_list;
      XRecyclerView xrvList = ViewBindings.findChildViewById(rootView, id);
      if (xrvList == null) {
        break missingId;
      }

      return new ActivityShareListViewBinding((RelativeLayout) rootView, emptyList, xrvList);
    }
    // getResourceName expands the int id to its full package:id/entry form, so the message ends in
    // id/xrv_list when the list is the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
