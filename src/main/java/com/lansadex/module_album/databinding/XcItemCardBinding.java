/*
 * Binds one xc_item_card layout, rooted at a ConstraintLayout, to six typed child fields. Each
 * call to inflate creates a fresh view tree and its own binding, and bind can also wrap a tree
 * made elsewhere. bind finds the children in declaration order and stops at the first absent one,
 * throwing with its resource name. Otherwise the private constructor stores all six final
 * references.
 */
package com.lansadex.module_album.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeConstraintLayout;
import com.lansadex.module_album.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class XcItemCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView iv;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ShapeConstraintLayout lNew;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSize;

  private XcItemCardBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeableImageView iv,
      @NonNull ImageView ivEdit, @NonNull ShapeConstraintLayout lNew,
      @NonNull TextView tvDuration, @NonNull TextView tvName, @NonNull TextView tvSize) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivEdit = ivEdit;
    this.lNew = lNew;
    this.tvDuration = tvDuration;
    this.tvName = tvName;
    this.tvSize = tvSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XcItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XcItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach false, so the returned view is this card's root; parent, when
    // given, only shapes its layout params.
    View root = inflater.inflate(R.layout.xc_item_card, parent, false);
    // A true attachToParent with a null parent reaches addView on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XcItemCardBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv;
      // This assignment casts the found view to ShapeableImageView; a view of another type with
      // this id throws ClassCastException instead of being reported missing.
      ShapeableImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.l_new;
      ShapeConstraintLayout lNew = ViewBindings.findChildViewById(rootView, id);
      if (lNew == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      // If every child exists but the root is not a ConstraintLayout, this cast throws
      // ClassCastException.
      return new XcItemCardBinding((ConstraintLayout) rootView, iv, ivEdit, lNew, tvDuration, tvName,
          tvSize);
    }
    // Only reached through break, so id names the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
