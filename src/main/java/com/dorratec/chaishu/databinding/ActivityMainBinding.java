/*
 * Turns the inflated main-screen layout into typed view references. Both inflate methods end in
 * bind, which can also take an already inflated root. bind looks up all thirteen child views in a
 * fixed order and builds the binding through the private constructor only when every one is found;
 * otherwise it reports the first missing id. The fields are final, so a binding stays tied to the
 * view tree it was made from.
 */
package com.dorratec.chaishu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.chaishu.R;

/**
 * Binds activity_main: the bottom tab bar of the main screen. Each tab is a clickable
 * LinearLayout; the four fragment tabs also expose their icon and label so the selected one can
 * be highlighted. The fragment container is reached by R.id, not through this binding.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMainTabExample;

  @NonNull
  public final ImageView ivMainTabHome;

  @NonNull
  public final ImageView ivMainTabPerson;

  @NonNull
  public final ImageView ivMainTabZixun;

  @NonNull
  public final LinearLayout llMainTabExample;

  @NonNull
  public final LinearLayout llMainTabHome;

  @NonNull
  public final LinearLayout llMainTabPerson;

  /**
   * Unlike the example, home and person containers, this one has no icon or label field of the
   * same name; llMainTabVip below is the same.
   */
  @NonNull
  public final LinearLayout llMainTabTrend;

  @NonNull
  public final LinearLayout llMainTabVip;

  @NonNull
  public final TextView tvMainTabExample;

  @NonNull
  public final TextView tvMainTabHome;

  @NonNull
  public final TextView tvMainTabPerson;

  @NonNull
  public final TextView tvMainTabZixun;

  /**
   * Private, so bind is the only way to get an instance; it stores each view unchecked because
   * bind has already ruled out nulls.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMainTabExample,
      @NonNull ImageView ivMainTabHome, @NonNull ImageView ivMainTabPerson,
      @NonNull ImageView ivMainTabZixun, @NonNull LinearLayout llMainTabExample,
      @NonNull LinearLayout llMainTabHome, @NonNull LinearLayout llMainTabPerson,
      @NonNull LinearLayout llMainTabTrend, @NonNull LinearLayout llMainTabVip,
      @NonNull TextView tvMainTabExample, @NonNull TextView tvMainTabHome,
      @NonNull TextView tvMainTabPerson, @NonNull TextView tvMainTabZixun) {
    this.rootView = rootView;
    this.ivMainTabExample = ivMainTabExample;
    this.ivMainTabHome = ivMainTabHome;
    this.ivMainTabPerson = ivMainTabPerson;
    this.ivMainTabZixun = ivMainTabZixun;
    this.llMainTabExample = llMainTabExample;
    this.llMainTabHome = llMainTabHome;
    this.llMainTabPerson = llMainTabPerson;
    this.llMainTabTrend = llMainTabTrend;
    this.llMainTabVip = llMainTabVip;
    this.tvMainTabExample = tvMainTabExample;
    this.tvMainTabHome = tvMainTabHome;
    this.tvMainTabPerson = tvMainTabPerson;
    this.tvMainTabZixun = tvMainTabZixun;
  }

  /**
   * The narrowed return type lets callers use the root as a LinearLayout without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passing no parent means the root gets no layout params from a container and is returned
   * unattached, for the caller to place.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by addView below, and a
    // null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // When true, the root is added before bind runs, so the binding wraps a view already in the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The first view not found breaks out of the block and is named in the exception.
    int id;
    // Each step sets id before its lookup, so at a break id holds exactly the failed one; if
    // iv_main_tab_home is absent, id stays R.id.iv_main_tab_home and the eleven lookups after it
    // are skipped.
    missingId: {
      id = R.id.iv_main_tab_example;
      // findChildViewById returns null when no view inside the root has the id; the result type is
      // inferred from the variable, so a view of another type throws ClassCastException on
      // assignment.
      ImageView ivMainTabExample = ViewBindings.findChildViewById(rootView, id);
      if (ivMainTabExample == null) {
        break missingId;
      }

      id = R.id.iv_main_tab_home;
      ImageView ivMainTabHome = ViewBindings.findChildViewById(rootView, id);
      if (ivMainTabHome == null) {
        break missingId;
      }

      id = R.id.iv_main_tab_person;
      ImageView ivMainTabPerson = ViewBindings.findChildViewById(rootView, id);
      if (ivMainTabPerson == null) {
        break missingId;
      }

      id = R.id.iv_main_tab_zixun;
      ImageView ivMainTabZixun = ViewBindings.findChildViewById(rootView, id);
      if (ivMainTabZixun == null) {
        break missingId;
      }

      // Containers are looked up only after all four icons, so a layout missing both an icon and a
      // container reports the icon.
      id = R.id.ll_main_tab_example;
      LinearLayout llMainTabExample = ViewBindings.findChildViewById(rootView, id);
      if (llMainTabExample == null) {
        break missingId;
      }

      id = R.id.ll_main_tab_home;
      LinearLayout llMainTabHome = ViewBindings.findChildViewById(rootView, id);
      if (llMainTabHome == null) {
        break missingId;
      }

      id = R.id.ll_main_tab_person;
      LinearLayout llMainTabPerson = ViewBindings.findChildViewById(rootView, id);
      if (llMainTabPerson == null) {
        break missingId;
      }

      id = R.id.ll_main_tab_trend;
      LinearLayout llMainTabTrend = ViewBindings.findChildViewById(rootView, id);
      if (llMainTabTrend == null) {
        break missingId;
      }

      id = R.id.ll_main_tab_vip;
      LinearLayout llMainTabVip = ViewBindings.findChildViewById(rootView, id);
      if (llMainTabVip == null) {
        break missingId;
      }

      id = R.id.tv_main_tab_example;
      TextView tvMainTabExample = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTabExample == null) {
        break missingId;
      }

      id = R.id.tv_main_tab_home;
      TextView tvMainTabHome = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTabHome == null) {
        break missingId;
      }

      id = R.id.tv_main_tab_person;
      TextView tvMainTabPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTabPerson == null) {
        break missingId;
      }

      id = R.id.tv_main_tab_zixun;
      TextView tvMainTabZixun = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTabZixun == null) {
        break missingId;
      }

      // A layout root of any other type than LinearLayout throws ClassCastException here.
      return new ActivityMainBinding((LinearLayout) rootView, ivMainTabExample, ivMainTabHome,
          ivMainTabPerson, ivMainTabZixun, llMainTabExample, llMainTabHome, llMainTabPerson,
          llMainTabTrend, llMainTabVip, tvMainTabExample, tvMainTabHome, tvMainTabPerson,
          tvMainTabZixun);
    }
    // getResourceName turns the numeric id into its full package:type/name text for the message;
    // it throws Resources.NotFoundException instead if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block; a layout lacking any of these views
    // fails at bind time rather than on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
