/*
 * Binds the fragment_tong_kuan layout: a ConstraintLayout root with twelve required children,
 * which are a FrameLayout, four ImageViews, a RecyclerView and six TextViews. Callers either
 * inflate the layout through one of the inflate overloads or hand an existing view to bind. Either
 * way the twelve lookups run in field order, and the first one that fails stops construction with
 * a NullPointerException naming that id. The resulting object exposes the views as final public
 * fields, so a caller reads them directly instead of searching the hierarchy again.
 */
package com.example.module.tongkuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.module.tongkuan.R;

public final class FragmentTongKuanBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and reachable only through getRoot; it is the view a
   * caller places on screen.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adFlow;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final ImageView ivShiPinJianJi;

  @NonNull
  public final ImageView ivShiPinXuanZhuan;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvJingXuanMoBan;

  @NonNull
  public final TextView tvJingXuanMoBanMore;

  @NonNull
  public final TextView tvShiPinPinjie;

  @NonNull
  public final TextView tvTianJiaLvJing;

  @NonNull
  public final TextView tvTianJiaTieZhi;

  @NonNull
  public final TextView tvTianJiaWenAn;

  /**
   * Private, so bind is the only way to build an instance, and every argument has passed its null
   * check before it gets here.
   */
  private FragmentTongKuanBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adFlow,
      @NonNull ImageView ivBanner, @NonNull ImageView ivShiPinJianJi,
      @NonNull ImageView ivShiPinXuanZhuan, @NonNull ImageView ivTitle, @NonNull RecyclerView rv,
      @NonNull TextView tvJingXuanMoBan, @NonNull TextView tvJingXuanMoBanMore,
      @NonNull TextView tvShiPinPinjie, @NonNull TextView tvTianJiaLvJing,
      @NonNull TextView tvTianJiaTieZhi, @NonNull TextView tvTianJiaWenAn) {
    this.rootView = rootView;
    this.adFlow = adFlow;
    this.ivBanner = ivBanner;
    this.ivShiPinJianJi = ivShiPinJianJi;
    this.ivShiPinXuanZhuan = ivShiPinXuanZhuan;
    this.ivTitle = ivTitle;
    this.rv = rv;
    this.tvJingXuanMoBan = tvJingXuanMoBan;
    this.tvJingXuanMoBanMore = tvJingXuanMoBanMore;
    this.tvShiPinPinjie = tvShiPinPinjie;
    this.tvTianJiaLvJing = tvTianJiaLvJing;
    this.tvTianJiaTieZhi = tvTianJiaTieZhi;
    this.tvTianJiaWenAn = tvTianJiaWenAn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTongKuanBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout_ attributes are not turned into layout params and the
    // result stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTongKuanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately with addView below so that inflate returns the layout root
    // itself; with attachToRoot true it would return parent instead.
    View root = inflater.inflate(R.layout.fragment_tong_kuan, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so parent must be non-null in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTongKuanBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it is the id that was not found.
    int id;
    missingId: {
      id = R.id.ad_flow;
      // findChildViewById searches the children of rootView and their descendants, and returns
      // null when nothing matches or rootView is not a ViewGroup.
      FrameLayout adFlow = ViewBindings.findChildViewById(rootView, id);
      if (adFlow == null) {
        break missingId;
      }

      id = R.id.iv_banner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.iv_shiPinJianJi;
      ImageView ivShiPinJianJi = ViewBindings.findChildViewById(rootView, id);
      if (ivShiPinJianJi == null) {
        break missingId;
      }

      id = R.id.iv_shiPinXuanZhuan;
      ImageView ivShiPinXuanZhuan = ViewBindings.findChildViewById(rootView, id);
      if (ivShiPinXuanZhuan == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_jingXuanMoBan;
      TextView tvJingXuanMoBan = ViewBindings.findChildViewById(rootView, id);
      if (tvJingXuanMoBan == null) {
        break missingId;
      }

      id = R.id.tv_jingXuanMoBan_more;
      TextView tvJingXuanMoBanMore = ViewBindings.findChildViewById(rootView, id);
      if (tvJingXuanMoBanMore == null) {
        break missingId;
      }

      id = R.id.tv_shiPinPinjie;
      TextView tvShiPinPinjie = ViewBindings.findChildViewById(rootView, id);
      if (tvShiPinPinjie == null) {
        break missingId;
      }

      id = R.id.tv_tianJiaLvJing;
      TextView tvTianJiaLvJing = ViewBindings.findChildViewById(rootView, id);
      if (tvTianJiaLvJing == null) {
        break missingId;
      }

      id = R.id.tv_tianJiaTieZhi;
      TextView tvTianJiaTieZhi = ViewBindings.findChildViewById(rootView, id);
      if (tvTianJiaTieZhi == null) {
        break missingId;
      }

      id = R.id.tv_tianJiaWenAn;
      TextView tvTianJiaWenAn = ViewBindings.findChildViewById(rootView, id);
      if (tvTianJiaWenAn == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; a root of another type raises
      // ClassCastException here, after all twelve lookups have succeeded.
      return new FragmentTongKuanBinding((ConstraintLayout) rootView, adFlow, ivBanner,
          ivShiPinJianJi, ivShiPinXuanZhuan, ivTitle, rv, tvJingXuanMoBan, tvJingXuanMoBanMore,
          tvShiPinPinjie, tvTianJiaLvJing, tvTianJiaTieZhi, tvTianJiaWenAn);
    }
    // getResourceName gives the full package:type/entry form, so a missing rv yields a message
    // ending in id/rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
