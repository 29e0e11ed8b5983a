/*
 * Binds the d0116_activity_avatar_detail layout to typed, non-null fields for its ConstraintLayout
 * root and ten child views. The inflate overloads build the view tree and pass its root to bind.
 * bind looks up each child by ID in field order and constructs an instance only if every lookup
 * succeeds; otherwise it throws with the name of the first missing ID.
 */
package com.example.module_avatar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeTextView;
import com.lansadex.lib_base.widget.TitleBar2;
import com.example.module_avatar.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class D0116ActivityAvatarDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adFlow;

  @NonNull
  public final ShapeableImageView iv;

  @NonNull
  public final ImageView ivFang;

  @NonNull
  public final ImageView ivYuan;

  @NonNull
  public final LinearLayout lBgEvent;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TitleBar2 titleBar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final ShapeTextView tvXiaZai;

  @NonNull
  public final View vLine;

  /**
   * Private, so every instance comes from bind with all eleven references already checked
   * non-null.
   */
  private D0116ActivityAvatarDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adFlow, @NonNull ShapeableImageView iv, @NonNull ImageView ivFang,
      @NonNull ImageView ivYuan, @NonNull LinearLayout lBgEvent, @NonNull RecyclerView rv,
      @NonNull TitleBar2 titleBar, @NonNull TextView tv1, @NonNull ShapeTextView tvXiaZai,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.adFlow = adFlow;
    this.iv = iv;
    this.ivFang = ivFang;
    this.ivYuan = ivYuan;
    this.lBgEvent = lBgEvent;
    this.rv = rv;
    this.titleBar = titleBar;
    this.tv1 = tv1;
    this.tvXiaZai = tvXiaZai;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static D0116ActivityAvatarDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, which leaves placement of the root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static D0116ActivityAvatarDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, because with attachment it would return parent instead
    // of the inflated root that bind needs; a non-null parent only supplies layout params here.
    View root = inflater.inflate(R.layout.d0116_activity_avatar_detail, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static D0116ActivityAvatarDetailBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block to the throw, and id still holds the ID
    // just tried, so the message names it. For example, if iv_yuan is missing while ad_flow, iv
    // and iv_fang are present, iv_yuan is reported.
    missingId: {
      id = R.id.ad_flow;
      // Searches the descendants of rootView and returns null if none has the ID; the result is
      // cast unchecked, so a view of another class throws ClassCastException instead.
      FrameLayout adFlow = ViewBindings.findChildViewById(rootView, id);
      if (adFlow == null) {
        break missingId;
      }

      id = R.id.iv;
      ShapeableImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_fang;
      ImageView ivFang = ViewBindings.findChildViewById(rootView, id);
      if (ivFang == null) {
        break missingId;
      }

      id = R.id.iv_yuan;
      ImageView ivYuan = ViewBindings.findChildViewById(rootView, id);
      if (ivYuan == null) {
        break missingId;
      }

      id = R.id.l_bg_event;
      LinearLayout lBgEvent = ViewBindings.findChildViewById(rootView, id);
      if (lBgEvent == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar2 titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_xiaZai;
      ShapeTextView tvXiaZai = ViewBindings.findChildViewById(rootView, id);
      if (tvXiaZai == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Assumes rootView is a ConstraintLayout; any other root throws ClassCastException, even
      // after all lookups pass.
      return new D0116ActivityAvatarDetailBinding((ConstraintLayout) rootView, adFlow, iv, ivFang,
          ivYuan, lBgEvent, rv, titleBar, tv1, tvXiaZai, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
