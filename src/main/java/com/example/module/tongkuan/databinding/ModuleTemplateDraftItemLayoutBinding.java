/*
 * Wraps a draft-list item layout with a cover image, copy and delete icons, a name label and a
 * nested ConstraintLayout. inflate builds the view tree from the layout resource and passes it to
 * bind. bind resolves the five children in field order. It stops at the first absent one and
 * throws with that id's resource name. The holder is built only when every child is found and the
 * root is a ConstraintLayout.
 */
package com.example.module.tongkuan.databinding;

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

import com.example.module.tongkuan.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ModuleTemplateDraftItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ShapeableImageView ivCover;

  @NonNull
  public final ImageView ivDelete;

  /**
   * longActionView is a separate ConstraintLayout found below the root by its own id; it is not
   * the root view.
   */
  @NonNull
  public final ConstraintLayout longActionView;

  @NonNull
  public final TextView tvDraftName;

  private ModuleTemplateDraftItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCopy, @NonNull ShapeableImageView ivCover, @NonNull ImageView ivDelete,
      @NonNull ConstraintLayout longActionView, @NonNull TextView tvDraftName) {
    this.rootView = rootView;
    this.ivCopy = ivCopy;
    this.ivCover = ivCover;
    this.ivDelete = ivDelete;
    this.longActionView = longActionView;
    this.tvDraftName = tvDraftName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, layout_* attributes on the root element are not applied.
   */
  @NonNull
  public static ModuleTemplateDraftItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleTemplateDraftItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params, and false means the inflater never attaches.
    // attachToParent true makes addView run on parent, which then must be non-null.
    View root = inflater.inflate(R.layout.module_template_draft_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleTemplateDraftItemLayoutBinding bind(@NonNull View rootView) {
    // Leaving the block early means the view with the current id was not found.
    int id;
    missingId: {
      // The first absent child decides the message. If ivDelete is missing, ivCopy and ivCover
      // pass, and the block breaks with id equal to R.id.ivDelete, so longActionView and
      // tvDraftName are not searched.
      id = R.id.ivCopy;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      // The lookup searches the views below rootView, so a nested layout with this id is found,
      // but the root itself never matches.
      id = R.id.longActionView;
      ConstraintLayout longActionView = ViewBindings.findChildViewById(rootView, id);
      if (longActionView == null) {
        break missingId;
      }

      id = R.id.tvDraftName;
      TextView tvDraftName = ViewBindings.findChildViewById(rootView, id);
      if (tvDraftName == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the view passed in is not a ConstraintLayout.
      return new ModuleTemplateDraftItemLayoutBinding((ConstraintLayout) rootView, ivCopy, ivCover,
          ivDelete, longActionView, tvDraftName);
    }
    // getResourceName converts the failing id into the full name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
