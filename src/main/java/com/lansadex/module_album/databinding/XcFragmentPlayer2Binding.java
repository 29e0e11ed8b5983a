/*
 * Binds the xc_fragment_player2 layout, rooted at a ConstraintLayout, to seven typed child fields.
 * Callers go through inflate for a fresh tree or bind for an existing one, and both end in bind.
 * bind resolves children one by one in declaration order and constructs the binding only once all
 * seven are found. The same id can carry different view types across layouts: v2 here is a
 * TextView, while XcFragmentAlbumBinding declares its v2 as SuperTextView, so each binding casts
 * by its own declaration.
 */
package com.lansadex.module_album.databinding;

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

import com.allen.library.SuperTextView;
import com.allen.library.shape.ShapeTextView;
import com.lansadex.module_album.R;

public final class XcFragmentPlayer2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout ad;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ShapeTextView tvImport;

  @NonNull
  public final SuperTextView v1;

  @NonNull
  public final TextView v2;

  /**
   * Declared as View, so any view type with id v_banner satisfies the lookup and no cast can fail
   * for it.
   */
  @NonNull
  public final View vBanner;

  private XcFragmentPlayer2Binding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout ad,
      @NonNull ImageView ivBanner, @NonNull RecyclerView rv, @NonNull ShapeTextView tvImport,
      @NonNull SuperTextView v1, @NonNull TextView v2, @NonNull View vBanner) {
    this.rootView = rootView;
    this.ad = ad;
    this.ivBanner = ivBanner;
    this.rv = rv;
    this.tvImport = tvImport;
    this.v1 = v1;
    this.v2 = v2;
    this.vBanner = vBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XcFragmentPlayer2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container type to build layout params for, so the root's
    // layout attributes from XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XcFragmentPlayer2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xc_fragment_player2, parent, false);
    // Attaching is left until after inflation; attachToParent true needs a non-null parent,
    // otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XcFragmentPlayer2Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.ad;
      FrameLayout ad = ViewBindings.findChildViewById(rootView, id);
      if (ad == null) {
        break missingId;
      }

      id = R.id.iv_banner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_import;
      ShapeTextView tvImport = ViewBindings.findChildViewById(rootView, id);
      if (tvImport == null) {
        break missingId;
      }

      id = R.id.v1;
      SuperTextView v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v2;
      TextView v2 = ViewBindings.findChildViewById(rootView, id);
      if (v2 == null) {
        break missingId;
      }

      id = R.id.v_banner;
      View vBanner = ViewBindings.findChildViewById(rootView, id);
      if (vBanner == null) {
        break missingId;
      }

      return new XcFragmentPlayer2Binding((ConstraintLayout) rootView, ad, ivBanner, rv, tvImport,
          v1, v2, vBanner);
    }
    // With ad found and iv_banner absent, id still equals R.id.iv_banner here and the message
    // carries that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
