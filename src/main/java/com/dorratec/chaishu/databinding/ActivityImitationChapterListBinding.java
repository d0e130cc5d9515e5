/*
 * Gives the chapter-list screen typed access to the views of activity_imitation_chapter_list. Both
 * inflate overloads create the view tree and pass its root to bind. bind looks up nine required
 * children by ID and wraps the two included layouts, at list and title, in their own binding
 * objects. It builds the instance only when every child is present, so the caller never gets a
 * null field.
 */
package com.dorratec.chaishu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.chaishu.R;

public final class ActivityImitationChapterListBinding implements ViewBinding {
  /**
   * Private and typed as CoordinatorLayout because bind casts the passed root to that class;
   * callers reach it only through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final Button btnTask;

  /**
   * A nested binding rather than a View: the included layout's own children are reached through
   * this object's fields, and its root through its getRoot.
   */
  @NonNull
  public final ActivityShareListViewBinding list;

  @NonNull
  public final FrameLayout lyNameEdit;

  @NonNull
  public final LinearLayout lyOpera;

  @NonNull
  public final LayoutCommonBtnTitleBinding title;

  @NonNull
  public final TextView tvNovelChapter;

  @NonNull
  public final TextView tvNovelName;

  @NonNull
  public final TextView tvNovelWordNum;

  private ActivityImitationChapterListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView btnSubmit, @NonNull Button btnTask,
      @NonNull ActivityShareListViewBinding list, @NonNull FrameLayout lyNameEdit,
      @NonNull LinearLayout lyOpera, @NonNull LayoutCommonBtnTitleBinding title,
      @NonNull TextView tvNovelChapter, @NonNull TextView tvNovelName,
      @NonNull TextView tvNovelWordNum) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.btnTask = btnTask;
    this.list = list;
    this.lyNameEdit = lyNameEdit;
    this.lyOpera = lyOpera;
    this.title = title;
    this.tvNovelChapter = tvNovelChapter;
    this.tvNovelName = tvNovelName;
    this.tvNovelWordNum = tvNovelWordNum;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImitationChapterListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout params are not resolved against any container, and
    // the root comes back unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImitationChapterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be built for the root, and attaching is done
    // below instead. Because of that, attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_imitation_chapter_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImitationChapterListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one ends the block
    // and its ID is reported.
    int id;
    // id is set before each lookup, so after a break it still holds the failing ID; for example,
    // if btn_submit is found but btn_task is not, the exception names btn_task.
    missingId: {
      id = R.id.btn_submit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btn_task;
      Button btnTask = ViewBindings.findChildViewById(rootView, id);
      if (btnTask == null) {
        break missingId;
      }

      id = R.id.list;
      View list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }
      // The nested binding is built as soon as its root is found, so it is simply discarded if a
      // later child turns out to be missing.
      ActivityShareListViewBinding binding_list = ActivityShareListViewBinding.bind(list);

      id = R.id.ly_name_edit;
      FrameLayout lyNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (lyNameEdit == null) {
        break missingId;
      }

      id = R.id.ly_opera;
      LinearLayout lyOpera = ViewBindings.findChildViewById(rootView, id);
      if (lyOpera == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      LayoutCommonBtnTitleBinding binding_title = LayoutCommonBtnTitleBinding.bind(title);

      id = R.id.tv_novel_chapter;
      TextView tvNovelChapter = ViewBindings.findChildViewById(rootView, id);
      if (tvNovelChapter == null) {
        break missingId;
      }

      id = R.id.tv_novel_name;
      TextView tvNovelName = ViewBindings.findChildViewById(rootView, id);
      if (tvNovelName == null) {
        break missingId;
      }

      id = R.id.tv_novel_word_num;
      TextView tvNovelWordNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNovelWordNum == null) {
        break missingId;
      }

      // The root is cast only after all nine children are found, so a missing child is reported
      // before a root of the wrong class would raise ClassCastException.
      return new ActivityImitationChapterListBinding((CoordinatorLayout) rootView, btnSubmit,
          btnTask, binding_list, lyNameEdit, lyOpera, binding_title, tvNovelChapter, tvNovelName,
          tvNovelWordNum);
    }
    // getResourceName yields the full package:type/entry form, ending here in id/tv_novel_name for
    // example, which reads better in a crash log than the raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
