/*
 * Gives the settings screen typed, final references to the views of activity_setting, so callers
 * don't do their own id lookups. inflate builds the layout and hands its root to bind. bind finds
 * each required child by id, wraps the included title bar in its own binding, and only then calls
 * the private constructor. If the layout lacks any of these ids, bind throws a
 * NullPointerException naming that id, so a binding never holds a null view.
 */
package com.dorratec.chaishu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.chaishu.R;

/**
 * Settings screen: push switch, cache size and clearing, version check, about, account deletion
 * and log-out.
 */
public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnLogout;

  @NonNull
  public final LinearLayout lyAbout;

  @NonNull
  public final LinearLayout lyCancelAccount;

  @NonNull
  public final LinearLayout lyClearCache;

  @NonNull
  public final LinearLayout lyVersion;

  /**
   * The included title bar is held as its own binding, so its child views are reached through
   * title rather than directly from this root.
   */
  @NonNull
  public final LayoutCommonTitleBinding title;

  @NonNull
  public final TextView tvCacheSize;

  /**
   * Declared as SwitchCompat despite the tv prefix. bind assigns the found view to this type, so a
   * view of another class with this id fails at that assignment.
   */
  @NonNull
  public final SwitchCompat tvSwitch;

  @NonNull
  public final TextView tvVersionNo;

  /**
   * Private, so instances come only from bind, after every argument has been found.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull TextView btnLogout,
      @NonNull LinearLayout lyAbout, @NonNull LinearLayout lyCancelAccount,
      @NonNull LinearLayout lyClearCache, @NonNull LinearLayout lyVersion,
      @NonNull LayoutCommonTitleBinding title, @NonNull TextView tvCacheSize,
      @NonNull SwitchCompat tvSwitch, @NonNull TextView tvVersionNo) {
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.lyAbout = lyAbout;
    this.lyCancelAccount = lyCancelAccount;
    this.lyClearCache = lyClearCache;
    this.lyVersion = lyVersion;
    this.title = title;
    this.tvCacheSize = tvCacheSize;
    this.tvSwitch = tvSwitch;
    this.tvVersionNo = tvVersionNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the root element of activity_setting are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by addView below, and a null
    // parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // The first view not found breaks out of the block and is named in the exception.
    int id;
    missingId: {
      id = R.id.btn_logout;
      TextView btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.ly_about;
      LinearLayout lyAbout = ViewBindings.findChildViewById(rootView, id);
      if (lyAbout == null) {
        break missingId;
      }

      id = R.id.ly_cancel_account;
      LinearLayout lyCancelAccount = ViewBindings.findChildViewById(rootView, id);
      if (lyCancelAccount == null) {
        break missingId;
      }

      id = R.id.ly_clear_cache;
      LinearLayout lyClearCache = ViewBindings.findChildViewById(rootView, id);
      if (lyClearCache == null) {
        break missingId;
      }

      id = R.id.ly_version;
      LinearLayout lyVersion = ViewBindings.findChildViewById(rootView, id);
      if (lyVersion == null) {
        break missingId;
      }

      id = R.id.title;
      // Looked up as a plain View because LayoutCommonTitleBinding.bind does the typed lookups
      // inside the include. That call can throw for its own missing children before tv_cache_size
      // and the later ids are checked.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      LayoutCommonTitleBinding binding_title = LayoutCommonTitleBinding.bind(title);

      id = R.id.tv_cache_size;
      TextView tvCacheSize = ViewBindings.findChildViewById(rootView, id);
      if (tvCacheSize == null) {
        break missingId;
      }

      id = R.id.tv_switch;
      SwitchCompat tvSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitch == null) {
        break missingId;
      }

      id = R.id.tv_version_no;
      TextView tvVersionNo = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionNo == null) {
        break missingId;
      }

      // A layout root that is not a LinearLayout throws ClassCastException here, after all
      // children have been found.
      return new ActivitySettingBinding((LinearLayout) rootView, btnLogout, lyAbout,
          lyCancelAccount, lyClearCache, lyVersion, binding_title, tvCacheSize, tvSwitch,
          tvVersionNo);
    }
    // The int id is turned into its resource name, of the form package:id/entry. With ly_version
    // absent, the message ends in id/ly_version.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
