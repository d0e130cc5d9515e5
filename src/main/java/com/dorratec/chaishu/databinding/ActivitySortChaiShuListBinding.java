/*
 * Binds the activity_sort_chai_shu_list layout, a CoordinatorLayout root with one image view and
 * two included layouts, into typed fields. inflate produces the root and passes it to bind. bind
 * resolves img_create, recycler and title in that order, wraps the two includes in their own
 * binding classes, and throws naming the first ID it cannot find.
 */
package com.dorratec.chaishu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.chaishu.R;

public final class ActivitySortChaiShuListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView imgCreate;

  /**
   * The binding of the layout included under the recycler ID, not a view itself; its fields reach
   * the widgets inside that include.
   */
  @NonNull
  public final ActivityShareListViewBinding recycler;

  /**
   * Likewise the binding of the included title layout, created in bind from the view found under
   * the title ID.
   */
  @NonNull
  public final LayoutCommonTitleBinding title;

  private ActivitySortChaiShuListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView imgCreate, @NonNull ActivityShareListViewBinding recycler,
      @NonNull LayoutCommonTitleBinding title) {
    this.rootView = rootView;
    this.imgCreate = imgCreate;
    this.recycler = recycler;
    this.title = title;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySortChaiShuListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySortChaiShuListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params match it; attaching by hand below keeps the
    // inflated root as the object that gets bound.
    View root = inflater.inflate(R.layout.activity_sort_chai_shu_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySortChaiShuListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out leaves id at the lookup that failed. For example, a missing title view leaves
    // id equal to R.id.title after the first two lookups succeed.
    missingId: {
      id = R.id.img_create;
      ImageView imgCreate = ViewBindings.findChildViewById(rootView, id);
      if (imgCreate == null) {
        break missingId;
      }

      id = R.id.recycler;
      View recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }
      // Wrapped right after its lookup, so this nested bind runs before title is checked.
      ActivityShareListViewBinding binding_recycler = ActivityShareListViewBinding.bind(recycler);

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      LayoutCommonTitleBinding binding_title = LayoutCommonTitleBinding.bind(title);

      return new ActivitySortChaiShuListBinding((CoordinatorLayout) rootView, imgCreate,
          binding_recycler, binding_title);
    }
    // Converts the failing numeric ID into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
