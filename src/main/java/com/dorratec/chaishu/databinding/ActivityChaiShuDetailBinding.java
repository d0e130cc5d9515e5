/*
 * Binds the activity_chai_shu_detail layout. Both inflate overloads build the view tree and pass
 * its root to bind, which looks up fifteen required ids in order and throws at the first one that
 * is absent. The ids list and title mark included sections. Their views are wrapped in
 * ActivityShareListViewBinding and LayoutCommonBtnTitleBinding objects, and the views nested
 * inside are reached through those fields. Instances come only from bind and hold final references
 * into one tree rooted at a CoordinatorLayout.
 */
package com.dorratec.chaishu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.chaishu.R;

public final class ActivityChaiShuDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView btnSplitCustomize;

  @NonNull
  public final TextView btnSplitSubmit;

  @NonNull
  public final Button btnTask;

  /**
   * A binding object built over the view with id list, not a view itself. Views inside that
   * section are reached through this object's own fields.
   */
  @NonNull
  public final ActivityShareListViewBinding list;

  @NonNull
  public final FrameLayout lyNameEdit;

  @NonNull
  public final LinearLayout lyOpera;

  /**
   * Also a binding, built over the view with id title.
   */
  @NonNull
  public final LayoutCommonBtnTitleBinding title;

  /**
   * Like tvChai, tvChaiError and tvUnChai, this field depends on the cast in bind, so the matching
   * view in the layout must be a CheckBox.
   */
  @NonNull
  public final CheckBox tvAll;

  @NonNull
  public final CheckBox tvChai;

  @NonNull
  public final CheckBox tvChaiError;

  @NonNull
  public final TextView tvNovelChapter;

  @NonNull
  public final TextView tvNovelName;

  @NonNull
  public final TextView tvNovelSplitChapter;

  @NonNull
  public final TextView tvNovelWordNum;

  @NonNull
  public final CheckBox tvUnChai;

  /**
   * Private. bind calls it only after every lookup has succeeded and both nested bindings have
   * been built.
   */
  private ActivityChaiShuDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView btnSplitCustomize, @NonNull TextView btnSplitSubmit,
      @NonNull Button btnTask, @NonNull ActivityShareListViewBinding list,
      @NonNull FrameLayout lyNameEdit, @NonNull LinearLayout lyOpera,
      @NonNull LayoutCommonBtnTitleBinding title, @NonNull CheckBox tvAll,
      @NonNull CheckBox tvChai, @NonNull CheckBox tvChaiError, @NonNull TextView tvNovelChapter,
      @NonNull TextView tvNovelName, @NonNull TextView tvNovelSplitChapter,
      @NonNull TextView tvNovelWordNum, @NonNull CheckBox tvUnChai) {
    this.rootView = rootView;
    this.btnSplitCustomize = btnSplitCustomize;
    this.btnSplitSubmit = btnSplitSubmit;
    this.btnTask = btnTask;
    this.list = list;
    this.lyNameEdit = lyNameEdit;
    this.lyOpera = lyOpera;
    this.title = title;
    this.tvAll = tvAll;
    this.tvChai = tvChai;
    this.tvChaiError = tvChaiError;
    this.tvNovelChapter = tvNovelChapter;
    this.tvNovelName = tvNovelName;
    this.tvNovelSplitChapter = tvNovelSplitChapter;
    this.tvNovelWordNum = tvNovelWordNum;
    this.tvUnChai = tvUnChai;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChaiShuDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it without
   * a check. Otherwise parent is used only to size the root's layout params.
   */
  @NonNull
  public static ActivityChaiShuDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_chai_shu_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChaiShuDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is not found.
    int id;
    missingId: {
      id = R.id.btn_split_customize;
      TextView btnSplitCustomize = ViewBindings.findChildViewById(rootView, id);
      if (btnSplitCustomize == null) {
        break missingId;
      }

      id = R.id.btn_split_submit;
      TextView btnSplitSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSplitSubmit == null) {
        break missingId;
      }

      id = R.id.btn_task;
      Button btnTask = ViewBindings.findChildViewById(rootView, id);
      if (btnTask == null) {
        break missingId;
      }

      id = R.id.list;
      // Only a plain View is requested here. Its typed children are left to
      // ActivityShareListViewBinding.bind.
      View list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }
      // The nested bind runs before the later lookups, so if it throws, that happens before
      // ly_name_edit and the ids after it are checked.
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
      // Fetched as a plain View for the same reason as list.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      LayoutCommonBtnTitleBinding binding_title = LayoutCommonBtnTitleBinding.bind(title);

      id = R.id.tv_all;
      CheckBox tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_chai;
      CheckBox tvChai = ViewBindings.findChildViewById(rootView, id);
      if (tvChai == null) {
        break missingId;
      }

      id = R.id.tv_chai_error;
      CheckBox tvChaiError = ViewBindings.findChildViewById(rootView, id);
      if (tvChaiError == null) {
        break missingId;
      }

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

      id = R.id.tv_novel_split_chapter;
      TextView tvNovelSplitChapter = ViewBindings.findChildViewById(rootView, id);
      if (tvNovelSplitChapter == null) {
        break missingId;
      }

      id = R.id.tv_novel_word_num;
      TextView tvNovelWordNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNovelWordNum == null) {
        break missingId;
      }

      id = R.id.tv_un_chai;
      CheckBox tvUnChai = ViewBindings.findChildViewById(rootView, id);
      if (tvUnChai == null) {
        break missingId;
      }

      // The nested binding objects, not the raw list and title views, are stored in the fields.
      return new ActivityChaiShuDetailBinding((CoordinatorLayout) rootView, btnSplitCustomize,
          btnSplitSubmit, btnTask, binding_list, lyNameEdit, lyOpera, binding_title, tvAll, tvChai,
          tvChaiError, tvNovelChapter, tvNovelName, tvNovelSplitChapter, tvNovelWordNum, tvUnChai);
    }
    // For example, if tv_all is missing, the seven lookups before it, including both nested binds,
    // succeed and the message names tv_all.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
