/*
 * Binds the xc_item_card_editing layout under a ConstraintLayout root, using the same six ids and
 * view types that XcItemCardBinding uses. Code written against either card can therefore read the
 * same field names. inflate creates the tree and forwards its root to bind, which resolves each
 * child in order and throws with the resource name of the first one missing. The two classes share
 * no type, so one cannot be passed where the other is expected.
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

public final class XcItemCardEditingBinding implements ViewBinding {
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

  /**
   * Private, so every instance comes from bind and has passed all six lookups.
   */
  private XcItemCardEditingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView iv, @NonNull ImageView ivEdit,
      @NonNull ShapeConstraintLayout lNew, @NonNull TextView tvDuration, @NonNull TextView tvName,
      @NonNull TextView tvSize) {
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
  public static XcItemCardEditingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XcItemCardEditingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is the only difference from XcItemCardBinding's inflate; attach stays
    // false so bind receives the card root itself.
    View root = inflater.inflate(R.layout.xc_item_card_editing, parent, false);
    // attachToParent true requires parent to be non-null; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XcItemCardEditingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each null check breaks out with id left at the failed lookup. With l_new absent, for
    // example, the later ids tv_duration through tv_size are never searched.
    missingId: {
      id = R.id.iv;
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

      // The root must be a ConstraintLayout for this cast.
      return new XcItemCardEditingBinding((ConstraintLayout) rootView, iv, ivEdit, lNew,
          tvDuration, tvName, tvSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
