/*
 * Binds the AI-written work detail layout to typed fields. inflate creates the tree from
 * R.layout.activity_ai_write_work_detail, and bind resolves nine required children by id before
 * the private constructor stores them. Three of those children are included layouts: ly_bottom,
 * ly_content and ly_stop. bind wraps each one's found root in its own binding class, and the
 * matching public fields expose those bindings instead of views. Construction completes only when
 * every lookup finds its view, and the first absent id, in lookup order, is the one reported.
 */
package com.dorratec.chaishu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.chaishu.R;

public final class ActivityAiWriteWorkDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as LinearLayout so callers
   * need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar commonToolbar;

  /**
   * Binding for the layout included under ly_bottom. lyBottomParent is a separate FrameLayout
   * found by its own id, not this binding's root.
   */
  @NonNull
  public final LayoutWriteBottomShareBinding lyBottom;

  @NonNull
  public final FrameLayout lyBottomParent;

  @NonNull
  public final LayoutWriteContentShareBinding lyContent;

  @NonNull
  public final LinearLayout lyContentStop;

  /**
   * Binding for the include under ly_stop. lyContentStop is a different LinearLayout looked up by
   * ly_content_stop.
   */
  @NonNull
  public final LayoutShareAiStopBinding lyStop;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final TextView titleName;

  @NonNull
  public final TextView tvMenu;

  private ActivityAiWriteWorkDetailBinding(@NonNull LinearLayout rootView,
      @NonNull Toolbar commonToolbar, @NonNull LayoutWriteBottomShareBinding lyBottom,
      @NonNull FrameLayout lyBottomParent, @NonNull LayoutWriteContentShareBinding lyContent,
      @NonNull LinearLayout lyContentStop, @NonNull LayoutShareAiStopBinding lyStop,
      @NonNull NestedScrollView nestedScroll, @NonNull TextView titleName,
      @NonNull TextView tvMenu) {
    this.rootView = rootView;
    this.commonToolbar = commonToolbar;
    this.lyBottom = lyBottom;
    this.lyBottomParent = lyBottomParent;
    this.lyContent = lyContent;
    this.lyContentStop = lyContentStop;
    this.lyStop = lyStop;
    this.nestedScroll = nestedScroll;
    this.titleName = titleName;
    this.tvMenu = tvMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiWriteWorkDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to resolve the root's layout params against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiWriteWorkDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater parent while passing false keeps parent-based layout params but leaves
    // attaching to the branch below. That branch needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_ai_write_work_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiWriteWorkDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.common_toolbar;
      Toolbar commonToolbar = ViewBindings.findChildViewById(rootView, id);
      if (commonToolbar == null) {
        break missingId;
      }

      id = R.id.ly_bottom;
      View lyBottom = ViewBindings.findChildViewById(rootView, id);
      if (lyBottom == null) {
        break missingId;
      }
      // Only the include's root is found here; resolving its contents is left to
      // LayoutWriteBottomShareBinding.bind.
      LayoutWriteBottomShareBinding binding_lyBottom = LayoutWriteBottomShareBinding.bind(lyBottom);

      id = R.id.ly_bottom_parent;
      FrameLayout lyBottomParent = ViewBindings.findChildViewById(rootView, id);
      if (lyBottomParent == null) {
        break missingId;
      }

      id = R.id.ly_content;
      View lyContent = ViewBindings.findChildViewById(rootView, id);
      if (lyContent == null) {
        break missingId;
      }
      // Same pattern as ly_bottom: the found root of the ly_content include is wrapped before the
      // next lookup.
      LayoutWriteContentShareBinding binding_lyContent = LayoutWriteContentShareBinding.bind(lyContent);

      id = R.id.ly_content_stop;
      LinearLayout lyContentStop = ViewBindings.findChildViewById(rootView, id);
      if (lyContentStop == null) {
        break missingId;
      }

      id = R.id.ly_stop;
      View lyStop = ViewBindings.findChildViewById(rootView, id);
      if (lyStop == null) {
        break missingId;
      }
      LayoutShareAiStopBinding binding_lyStop = LayoutShareAiStopBinding.bind(lyStop);

      id = R.id.nestedScroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.title_name;
      TextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      id = R.id.tv_menu;
      TextView tvMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvMenu == null) {
        break missingId;
      }

      // The cast assumes the inflated layout's root is a LinearLayout; any other root would throw
      // ClassCastException.
      return new ActivityAiWriteWorkDetailBinding((LinearLayout) rootView, commonToolbar,
          binding_lyBottom, lyBottomParent, binding_lyContent, lyContentStop, binding_lyStop,
          nestedScroll, titleName, tvMenu);
    }
    // If the first eight lookups succeed and tv_menu is absent, id still holds R.id.tv_menu, so
    // the message ends in a name of the form package:id/tv_menu.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
