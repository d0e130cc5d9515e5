/*
 * Gives typed access to the views of the activity_vip layout. Either inflate overload builds the
 * layout and passes its root to bind. bind looks up twenty-seven required child views by id in a
 * fixed order and creates an instance only when it finds every one; otherwise it throws a
 * NullPointerException naming the first missing id. All fields are final and set once by the
 * private constructor, so an instance always refers to the tree it was bound to, and getRoot
 * returns that tree's FrameLayout.
 */
package com.dorratec.chaishu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.chaishu.R;

public final class ActivityVipBinding implements ViewBinding {
  /**
   * This is the view handed to bind, cast to FrameLayout. It is not one of the public fields, so
   * callers reach it only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final AppCompatCheckBox chxAgree;

  /**
   * The three Guideline fields exist only for layout, but bind still requires each one, so
   * removing any of them from the XML makes binding fail.
   */
  @NonNull
  public final Guideline guideYsH1;

  @NonNull
  public final Guideline guideYsH2;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final FrameLayout lyBack;

  @NonNull
  public final FrameLayout lyCoupon;

  @NonNull
  public final LinearLayout lyCouponOther;

  @NonNull
  public final LinearLayout lyPayWx;

  @NonNull
  public final LinearLayout lyPayZfb;

  @NonNull
  public final LinearLayout lyTaocanPrompt;

  @NonNull
  public final LinearLayout lyTequan;

  @NonNull
  public final ConstraintLayout lyTopTip1;

  @NonNull
  public final ConstraintLayout lyYoushi;

  /**
   * The two radio buttons are held as separate fields, and nothing in this class links their
   * checked states.
   */
  @NonNull
  public final RadioButton radioWx;

  @NonNull
  public final RadioButton radioZfb;

  /**
   * This class only finds the RecyclerView widgets; it does not set adapters or layout managers on
   * them.
   */
  @NonNull
  public final RecyclerView recyclerTaocan;

  @NonNull
  public final RecyclerView recyclerVipTequan;

  @NonNull
  public final RecyclerView recyclerVipYoushi;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvCouponName;

  @NonNull
  public final TextView tvCouponPrice;

  @NonNull
  public final TextView tvCouponTime;

  @NonNull
  public final TextView tvHyxy;

  @NonNull
  public final TextView tvQybd;

  @NonNull
  public final TextView tvTequanContent;

  @NonNull
  public final TextView tvWordBuy;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every argument is a non-null view found under the root.
   */
  private ActivityVipBinding(@NonNull FrameLayout rootView, @NonNull Button btnSubmit,
      @NonNull AppCompatCheckBox chxAgree, @NonNull Guideline guideYsH1,
      @NonNull Guideline guideYsH2, @NonNull Guideline guideline1, @NonNull FrameLayout lyBack,
      @NonNull FrameLayout lyCoupon, @NonNull LinearLayout lyCouponOther,
      @NonNull LinearLayout lyPayWx, @NonNull LinearLayout lyPayZfb,
      @NonNull LinearLayout lyTaocanPrompt, @NonNull LinearLayout lyTequan,
      @NonNull ConstraintLayout lyTopTip1, @NonNull ConstraintLayout lyYoushi,
      @NonNull RadioButton radioWx, @NonNull RadioButton radioZfb,
      @NonNull RecyclerView recyclerTaocan, @NonNull RecyclerView recyclerVipTequan,
      @NonNull RecyclerView recyclerVipYoushi, @NonNull TextView tvCoupon,
      @NonNull TextView tvCouponName, @NonNull TextView tvCouponPrice,
      @NonNull TextView tvCouponTime, @NonNull TextView tvHyxy, @NonNull TextView tvQybd,
      @NonNull TextView tvTequanContent, @NonNull TextView tvWordBuy) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.chxAgree = chxAgree;
    this.guideYsH1 = guideYsH1;
    this.guideYsH2 = guideYsH2;
    this.guideline1 = guideline1;
    this.lyBack = lyBack;
    this.lyCoupon = lyCoupon;
    this.lyCouponOther = lyCouponOther;
    this.lyPayWx = lyPayWx;
    this.lyPayZfb = lyPayZfb;
    this.lyTaocanPrompt = lyTaocanPrompt;
    this.lyTequan = lyTequan;
    this.lyTopTip1 = lyTopTip1;
    this.lyYoushi = lyYoushi;
    this.radioWx = radioWx;
    this.radioZfb = radioZfb;
    this.recyclerTaocan = recyclerTaocan;
    this.recyclerVipTequan = recyclerVipTequan;
    this.recyclerVipYoushi = recyclerVipYoushi;
    this.tvCoupon = tvCoupon;
    this.tvCouponName = tvCouponName;
    this.tvCouponPrice = tvCouponPrice;
    this.tvCouponTime = tvCouponTime;
    this.tvHyxy = tvHyxy;
    this.tvQybd = tvQybd;
    this.tvTequanContent = tvTequanContent;
    this.tvWordBuy = tvWordBuy;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * This passes a null parent, so the root's layout_* attributes are not resolved against any
   * container and the view is left detached.
   */
  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here with attachToRoot false lets the inflater build layout params from
    // parent without attaching the view. Attachment happens below, and only on request. If
    // attachToParent is true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view has been attached, so a missing child throws while root already
    // sits inside parent.
    return bind(root);
  }

  /**
   * Use this directly when the layout was inflated elsewhere, for example by a framework. The view
   * passed in must be the layout's FrameLayout root, not an ancestor of it.
   */
  @NonNull
  public static ActivityVipBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Every failed lookup breaks out of this labeled block and skips the return, so control
    // reaches the throw only when a view is missing. Example: if ly_coupon is absent, the six
    // lookups before it succeed, id is set to R.id.ly_coupon, and the break leaves id holding that
    // value.
    missingId: {
      // The order of lookups decides which id is reported when several views are missing. For
      // example, with both tv_coupon and btn_submit absent, btn_submit is the one named.
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.chx_agree;
      AppCompatCheckBox chxAgree = ViewBindings.findChildViewById(rootView, id);
      if (chxAgree == null) {
        break missingId;
      }

      id = R.id.guide_ys_h_1;
      Guideline guideYsH1 = ViewBindings.findChildViewById(rootView, id);
      if (guideYsH1 == null) {
        break missingId;
      }

      id = R.id.guide_ys_h_2;
      Guideline guideYsH2 = ViewBindings.findChildViewById(rootView, id);
      if (guideYsH2 == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.ly_back;
      FrameLayout lyBack = ViewBindings.findChildViewById(rootView, id);
      if (lyBack == null) {
        break missingId;
      }

      id = R.id.ly_coupon;
      FrameLayout lyCoupon = ViewBindings.findChildViewById(rootView, id);
      if (lyCoupon == null) {
        break missingId;
      }

      id = R.id.ly_coupon_other;
      LinearLayout lyCouponOther = ViewBindings.findChildViewById(rootView, id);
      if (lyCouponOther == null) {
        break missingId;
      }

      id = R.id.ly_pay_wx;
      LinearLayout lyPayWx = ViewBindings.findChildViewById(rootView, id);
      if (lyPayWx == null) {
        break missingId;
      }

      id = R.id.ly_pay_zfb;
      LinearLayout lyPayZfb = ViewBindings.findChildViewById(rootView, id);
      if (lyPayZfb == null) {
        break missingId;
      }

      id = R.id.ly_taocan_prompt;
      LinearLayout lyTaocanPrompt = ViewBindings.findChildViewById(rootView, id);
      if (lyTaocanPrompt == null) {
        break missingId;
      }

      id = R.id.ly_tequan;
      LinearLayout lyTequan = ViewBindings.findChildViewById(rootView, id);
      if (lyTequan == null) {
        break missingId;
      }

      id = R.id.ly_top_tip1;
      ConstraintLayout lyTopTip1 = ViewBindings.findChildViewById(rootView, id);
      if (lyTopTip1 == null) {
        break missingId;
      }

      id = R.id.ly_youshi;
      ConstraintLayout lyYoushi = ViewBindings.findChildViewById(rootView, id);
      if (lyYoushi == null) {
        break missingId;
      }

      id = R.id.radio_wx;
      RadioButton radioWx = ViewBindings.findChildViewById(rootView, id);
      if (radioWx == null) {
        break missingId;
      }

      id = R.id.radio_zfb;
      RadioButton radioZfb = ViewBindings.findChildViewById(rootView, id);
      if (radioZfb == null) {
        break missingId;
      }

      id = R.id.recycler_taocan;
      RecyclerView recyclerTaocan = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTaocan == null) {
        break missingId;
      }

      id = R.id.recycler_vip_tequan;
      RecyclerView recyclerVipTequan = ViewBindings.findChildViewById(rootView, id);
      if (recyclerVipTequan == null) {
        break missingId;
      }

      id = R.id.recycler_vip_youshi;
      RecyclerView recyclerVipYoushi = ViewBindings.findChildViewById(rootView, id);
      if (recyclerVipYoushi == null) {
        break missingId;
      }

      id = R.id.tv_coupon;
      TextView tvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupon == null) {
        break missingId;
      }

      id = R.id.tv_coupon_name;
      TextView tvCouponName = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponName == null) {
        break missingId;
      }

      id = R.id.tv_coupon_price;
      TextView tvCouponPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponPrice == null) {
        break missingId;
      }

      id = R.id.tv_coupon_time;
      TextView tvCouponTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponTime == null) {
        break missingId;
      }

      id = R.id.tv_hyxy;
      TextView tvHyxy = ViewBindings.findChildViewById(rootView, id);
      if (tvHyxy == null) {
        break missingId;
      }

      id = R.id.tv_qybd;
      TextView tvQybd = ViewBindings.findChildViewById(rootView, id);
      if (tvQybd == null) {
        break missingId;
      }

      id = R.id.tv_tequan_content;
      TextView tvTequanContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTequanContent == null) {
        break missingId;
      }

      id = R.id.tv_word_buy;
      TextView tvWordBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvWordBuy == null) {
        break missingId;
      }

      // The cast requires the bound root to be a FrameLayout. Any other root type throws
      // ClassCastException here, even after every child was found.
      return new ActivityVipBinding((FrameLayout) rootView, btnSubmit, chxAgree, guideYsH1,
          guideYsH2, guideline1, lyBack, lyCoupon, lyCouponOther, lyPayWx, lyPayZfb, lyTaocanPrompt,
          lyTequan, lyTopTip1, lyYoushi, radioWx, radioZfb, recyclerTaocan, recyclerVipTequan,
          recyclerVipYoushi, tvCoupon, tvCouponName, tvCouponPrice, tvCouponTime, tvHyxy, tvQybd,
          tvTequanContent, tvWordBuy);
    }
    // This line is reached only through a break, so id holds the id that failed. getResourceName
    // turns it into package:type/entry form, ending in id/ly_coupon in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never get a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
