/*
 * Holds typed references to nine child views of the xc_fragment_album layout, whose root is a
 * CoordinatorLayout. Callers either call inflate, which inflates the layout and passes the new
 * root to bind, or call bind on a view tree they already hold. bind looks up each required child
 * in a fixed order. It then either builds the binding through the private constructor or throws,
 * naming the first id that was absent. All fields are final and set once, so a binding stays tied
 * to the tree it was built from.
 */
package com.lansadex.module_album.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.SuperTextView;
import com.lansadex.module_album.R;

public final class XcFragmentAlbumBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout ad;

  @NonNull
  public final ConstraintLayout layoutImport;

  @NonNull
  public final ConstraintLayout layoutJiamixiangce;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvLabel1;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final SuperTextView v1;

  @NonNull
  public final SuperTextView v2;

  private XcFragmentAlbumBinding(@NonNull CoordinatorLayout rootView, @NonNull FrameLayout ad,
      @NonNull ConstraintLayout layoutImport, @NonNull ConstraintLayout layoutJiamixiangce,
      @NonNull RecyclerView rv, @NonNull TextView tvDesc, @NonNull TextView tvLabel1,
      @NonNull TextView tvTitle, @NonNull SuperTextView v1, @NonNull SuperTextView v2) {
    this.rootView = rootView;
    this.ad = ad;
    this.layoutImport = layoutImport;
    this.layoutJiamixiangce = layoutJiamixiangce;
    this.rv = rv;
    this.tvDesc = tvDesc;
    this.tvLabel1 = tvLabel1;
    this.tvTitle = tvTitle;
    this.v1 = v1;
    this.v2 = v2;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XcFragmentAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XcFragmentAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the inflater derive layout params from
    // parent. It still returns the inflated root, which bind needs, rather than parent.
    View root = inflater.inflate(R.layout.xc_fragment_album, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XcFragmentAlbumBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups search the children of rootView, not rootView itself. The first null breaks out of
    // this block, so only that id is reported: with tv_desc and v2 both absent, the message names
    // tv_desc.
    missingId: {
      id = R.id.ad;
      FrameLayout ad = ViewBindings.findChildViewById(rootView, id);
      if (ad == null) {
        break missingId;
      }

      id = R.id.layout_import;
      ConstraintLayout layoutImport = ViewBindings.findChildViewById(rootView, id);
      if (layoutImport == null) {
        break missingId;
      }

      id = R.id.layout_jiamixiangce;
      ConstraintLayout layoutJiamixiangce = ViewBindings.findChildViewById(rootView, id);
      if (layoutJiamixiangce == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_label1;
      TextView tvLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel1 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v1;
      SuperTextView v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v2;
      SuperTextView v2 = ViewBindings.findChildViewById(rootView, id);
      if (v2 == null) {
        break missingId;
      }

      // The cast needs the root to be a CoordinatorLayout; any other root throws
      // ClassCastException even when every child was found.
      return new XcFragmentAlbumBinding((CoordinatorLayout) rootView, ad, layoutImport,
          layoutJiamixiangce, rv, tvDesc, tvLabel1, tvTitle, v1, v2);
    }
    // Reached only through a break, with id still set to the failed lookup; getResourceName gives
    // its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
