/*
 * Binds the fragment_person layout, with a NestedScrollView root, to twenty-two typed final fields
 * covering text views, containers, lists, an image and four guidelines. Callers get an instance
 * from inflate, which inflates the layout and hands the root to bind, or from bind on a root they
 * already have. bind checks each ID in a fixed order and throws at the first absent view, naming
 * its resource. Only a fully found set reaches the private constructor. Apart from these
 * references and the root, the binding keeps no state.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.chaishu.R;

public final class FragmentPersonBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView btnVipBuyNow;

  @NonNull
  public final TextView btnVipRenew;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LinearLayout lyLogin;

  @NonNull
  public final FrameLayout lyUnite;

  @NonNull
  public final LinearLayout lyUserInfo;

  @NonNull
  public final LinearLayout lyVipOpen;

  @NonNull
  public final LinearLayout lyVipUser;

  @NonNull
  public final RecyclerView recyclerMenu;

  @NonNull
  public final RecyclerView recyclerSubMenu;

  @NonNull
  public final TextView tvGoLogin;

  @NonNull
  public final TextView tvTokenCount;

  @NonNull
  public final TextView tvUniteGet;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvVipName;

  @NonNull
  public final TextView tvVipPrompt;

  @NonNull
  public final TextView tvVipTime;

  /**
   * Private, so every instance comes from bind with all twenty-two references non-null; each is
   * stored once and never reassigned.
   */
  private FragmentPersonBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView btnVipBuyNow, @NonNull TextView btnVipRenew, @NonNull Guideline guideline1,
      @NonNull Guideline guideline2, @NonNull Guideline guideline3, @NonNull Guideline guideline4,
      @NonNull ImageView ivAvatar, @NonNull LinearLayout lyLogin, @NonNull FrameLayout lyUnite,
      @NonNull LinearLayout lyUserInfo, @NonNull LinearLayout lyVipOpen,
      @NonNull LinearLayout lyVipUser, @NonNull RecyclerView recyclerMenu,
      @NonNull RecyclerView recyclerSubMenu, @NonNull TextView tvGoLogin,
      @NonNull TextView tvTokenCount, @NonNull TextView tvUniteGet, @NonNull TextView tvUserId,
      @NonNull TextView tvUserName, @NonNull TextView tvVipName, @NonNull TextView tvVipPrompt,
      @NonNull TextView tvVipTime) {
    this.rootView = rootView;
    this.btnVipBuyNow = btnVipBuyNow;
    this.btnVipRenew = btnVipRenew;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.ivAvatar = ivAvatar;
    this.lyLogin = lyLogin;
    this.lyUnite = lyUnite;
    this.lyUserInfo = lyUserInfo;
    this.lyVipOpen = lyVipOpen;
    this.lyVipUser = lyVipUser;
    this.recyclerMenu = recyclerMenu;
    this.recyclerSubMenu = recyclerSubMenu;
    this.tvGoLogin = tvGoLogin;
    this.tvTokenCount = tvTokenCount;
    this.tvUniteGet = tvUniteGet;
    this.tvUserId = tvUserId;
    this.tvUserName = tvUserName;
    this.tvVipName = tvVipName;
    this.tvVipPrompt = tvVipPrompt;
    this.tvVipTime = tvVipTime;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false only so the inflater can build layout params
    // for the root; addView attaches it afterwards when attachToParent is true, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind makes the final check, so a layout change that drops a required ID fails here at
    // inflate time.
    return bind(root);
  }

  @NonNull
  public static FragmentPersonBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its ID left in id.
    int id;
    missingId: {
      // The order of these checks sets which ID is reported when several are missing; with only
      // tv_vip_time missing, all twenty-one earlier lookups succeed before the block is left at
      // the last check.
      id = R.id.btn_vip_buy_now;
      TextView btnVipBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (btnVipBuyNow == null) {
        break missingId;
      }

      id = R.id.btn_vip_renew;
      TextView btnVipRenew = ViewBindings.findChildViewById(rootView, id);
      if (btnVipRenew == null) {
        break missingId;
      }

      id = R.id.guideline1;
      // findChildViewById returns the generic type of this local, so a view with this ID that is
      // not a Guideline throws ClassCastException at this assignment, not the missing-view
      // exception.
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ly_login;
      LinearLayout lyLogin = ViewBindings.findChildViewById(rootView, id);
      if (lyLogin == null) {
        break missingId;
      }

      id = R.id.ly_unite;
      FrameLayout lyUnite = ViewBindings.findChildViewById(rootView, id);
      if (lyUnite == null) {
        break missingId;
      }

      id = R.id.ly_user_info;
      LinearLayout lyUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (lyUserInfo == null) {
        break missingId;
      }

      id = R.id.ly_vip_open;
      LinearLayout lyVipOpen = ViewBindings.findChildViewById(rootView, id);
      if (lyVipOpen == null) {
        break missingId;
      }

      id = R.id.ly_vip_user;
      LinearLayout lyVipUser = ViewBindings.findChildViewById(rootView, id);
      if (lyVipUser == null) {
        break missingId;
      }

      id = R.id.recycler_menu;
      RecyclerView recyclerMenu = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMenu == null) {
        break missingId;
      }

      id = R.id.recycler_sub_menu;
      RecyclerView recyclerSubMenu = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSubMenu == null) {
        break missingId;
      }

      id = R.id.tv_go_login;
      TextView tvGoLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvGoLogin == null) {
        break missingId;
      }

      id = R.id.tv_token_count;
      TextView tvTokenCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTokenCount == null) {
        break missingId;
      }

      id = R.id.tv_unite_get;
      TextView tvUniteGet = ViewBindings.findChildViewById(rootView, id);
      if (tvUniteGet == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_vip_name;
      TextView tvVipName = ViewBindings.findChildViewById(rootView, id);
      if (tvVipName == null) {
        break missingId;
      }

      id = R.id.tv_vip_prompt;
      TextView tvVipPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvVipPrompt == null) {
        break missingId;
      }

      id = R.id.tv_vip_time;
      TextView tvVipTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTime == null) {
        break missingId;
      }

      // Reached only with all twenty-two views present; the cast needs the layout root to be a
      // NestedScrollView.
      return new FragmentPersonBinding((NestedScrollView) rootView, btnVipBuyNow, btnVipRenew,
          guideline1, guideline2, guideline3, guideline4, ivAvatar, lyLogin, lyUnite, lyUserInfo,
          lyVipOpen, lyVipUser, recyclerMenu, recyclerSubMenu, tvGoLogin, tvTokenCount, tvUniteGet,
          tvUserId, tvUserName, tvVipName, tvVipPrompt, tvVipTime);
    }
    // id is the first ID whose lookup returned null, turned by getResourceName into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
