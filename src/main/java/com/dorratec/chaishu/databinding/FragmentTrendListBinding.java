/*
 * Binds the fragment_trend_list layout, whose root is a LinearLayout, to two fields. One field is
 * a horizontal-style list view looked up directly. The other is a nested
 * ActivityShareListViewBinding built from the view with ID recycler. inflate inflates the layout
 * and passes it to bind, which resolves the included part first, then recycler_type. bind throws
 * at the first ID it cannot find.
 */
package com.dorratec.chaishu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.chaishu.R;

public final class FragmentTrendListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a view but a whole binding for the included view, built by
   * ActivityShareListViewBinding.bind; its own views are reached through its fields.
   */
  @NonNull
  public final ActivityShareListViewBinding recycler;

  @NonNull
  public final RecyclerView recyclerType;

  private FragmentTrendListBinding(@NonNull LinearLayout rootView,
      @NonNull ActivityShareListViewBinding recycler, @NonNull RecyclerView recyclerType) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.recyclerType = recyclerType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrendListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent only provides layout params; addView attaches the root
    // when attachToParent is true, so the parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_trend_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrendListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its ID left in id.
    int id;
    missingId: {
      id = R.id.recycler;
      // Fetched as a plain View because it is handed whole to the child binding's bind instead of
      // being stored here.
      View recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }
      // This runs before recycler_type is looked up, so the nested binding is built even when the
      // next check then fails.
      ActivityShareListViewBinding binding_recycler = ActivityShareListViewBinding.bind(recycler);

      id = R.id.recycler_type;
      RecyclerView recyclerType = ViewBindings.findChildViewById(rootView, id);
      if (recyclerType == null) {
        break missingId;
      }

      return new FragmentTrendListBinding((LinearLayout) rootView, binding_recycler, recyclerType);
    }
    // id names whichever of the two lookups came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
