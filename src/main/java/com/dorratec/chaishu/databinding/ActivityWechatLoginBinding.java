/*
 * Gives typed access to the activity_wechat_login layout under a ConstraintLayout root. Either
 * inflate overload builds the layout and passes it to bind. bind looks up twelve required views,
 * including guidelines, images, containers and text views, in a fixed order and creates an
 * instance only if all are present. Otherwise it throws a NullPointerException naming the resource
 * id of the first view that was missing.
 */
package com.dorratec.chaishu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.chaishu.R;

public final class ActivityWechatLoginBinding implements ViewBinding {
  /**
   * This is the root given to bind, cast to ConstraintLayout. getRoot exposes it, and it is not
   * duplicated in any public field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox chxAgree;

  /**
   * The guide1 and guide2 guidelines only position other views, but bind treats them as required
   * like every other field.
   */
  @NonNull
  public final Guideline guide1;

  @NonNull
  public final Guideline guide2;

  @NonNull
  public final ImageView imgAppLogo;

  @NonNull
  public final ImageView imgTop;

  @NonNull
  public final FrameLayout lyBack;

  @NonNull
  public final LinearLayout lyCodeLogin;

  @NonNull
  public final LinearLayout lyLogin;

  @NonNull
  public final LinearLayout lyNativeLogin;

  @NonNull
  public final TextView tvLoginThirdPartyAuthorizedLogins;

  @NonNull
  public final TextView tvYhxy;

  @NonNull
  public final TextView tvYszc;

  /**
   * Private, so instances come only from bind, after every view passed in has been found.
   */
  private ActivityWechatLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox chxAgree, @NonNull Guideline guide1, @NonNull Guideline guide2,
      @NonNull ImageView imgAppLogo, @NonNull ImageView imgTop, @NonNull FrameLayout lyBack,
      @NonNull LinearLayout lyCodeLogin, @NonNull LinearLayout lyLogin,
      @NonNull LinearLayout lyNativeLogin, @NonNull TextView tvLoginThirdPartyAuthorizedLogins,
      @NonNull TextView tvYhxy, @NonNull TextView tvYszc) {
    this.rootView = rootView;
    this.chxAgree = chxAgree;
    this.guide1 = guide1;
    this.guide2 = guide2;
    this.imgAppLogo = imgAppLogo;
    this.imgTop = imgTop;
    this.lyBack = lyBack;
    this.lyCodeLogin = lyCodeLogin;
    this.lyLogin = lyLogin;
    this.lyNativeLogin = lyNativeLogin;
    this.tvLoginThirdPartyAuthorizedLogins = tvLoginThirdPartyAuthorizedLogins;
    this.tvYhxy = tvYhxy;
    this.tvYszc = tvYszc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWechatLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent with no attach, so the returned root is detached and the
    // root's layout_* attributes are not applied to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWechatLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The view is added to parent afterwards only when
    // attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_wechat_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWechatLoginBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Each lookup sets id before searching, so a break leaves id pointing at the view that was not
    // found. Example: if img_top is missing, chx_agree through img_app_logo succeed, id becomes
    // R.id.img_top, and control jumps to the throw.
    missingId: {
      id = R.id.chx_agree;
      AppCompatCheckBox chxAgree = ViewBindings.findChildViewById(rootView, id);
      if (chxAgree == null) {
        break missingId;
      }

      id = R.id.guide1;
      Guideline guide1 = ViewBindings.findChildViewById(rootView, id);
      if (guide1 == null) {
        break missingId;
      }

      id = R.id.guide2;
      Guideline guide2 = ViewBindings.findChildViewById(rootView, id);
      if (guide2 == null) {
        break missingId;
      }

      id = R.id.img_app_logo;
      ImageView imgAppLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgAppLogo == null) {
        break missingId;
      }

      id = R.id.img_top;
      ImageView imgTop = ViewBindings.findChildViewById(rootView, id);
      if (imgTop == null) {
        break missingId;
      }

      id = R.id.ly_back;
      FrameLayout lyBack = ViewBindings.findChildViewById(rootView, id);
      if (lyBack == null) {
        break missingId;
      }

      id = R.id.ly_code_login;
      LinearLayout lyCodeLogin = ViewBindings.findChildViewById(rootView, id);
      if (lyCodeLogin == null) {
        break missingId;
      }

      id = R.id.ly_login;
      LinearLayout lyLogin = ViewBindings.findChildViewById(rootView, id);
      if (lyLogin == null) {
        break missingId;
      }

      id = R.id.ly_native_login;
      LinearLayout lyNativeLogin = ViewBindings.findChildViewById(rootView, id);
      if (lyNativeLogin == null) {
        break missingId;
      }

      // The lookup order sets which id is reported: if both tv_yhxy and
      // tv_login_third_party_authorized_logins are missing, only the latter is named, because it
      // is checked first.
      id = R.id.tv_login_third_party_authorized_logins;
      TextView tvLoginThirdPartyAuthorizedLogins = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginThirdPartyAuthorizedLogins == null) {
        break missingId;
      }

      id = R.id.tv_yhxy;
      TextView tvYhxy = ViewBindings.findChildViewById(rootView, id);
      if (tvYhxy == null) {
        break missingId;
      }

      id = R.id.tv_yszc;
      TextView tvYszc = ViewBindings.findChildViewById(rootView, id);
      if (tvYszc == null) {
        break missingId;
      }

      // All twelve lookups have succeeded at this point. The cast still throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new ActivityWechatLoginBinding((ConstraintLayout) rootView, chxAgree, guide1, guide2,
          imgAppLogo, imgTop, lyBack, lyCodeLogin, lyLogin, lyNativeLogin,
          tvLoginThirdPartyAuthorizedLogins, tvYhxy, tvYszc);
    }
    // getResourceName returns the full package:type/entry name for the failing id, which is added
    // to the exception message so the missing view can be found in the layout XML.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
