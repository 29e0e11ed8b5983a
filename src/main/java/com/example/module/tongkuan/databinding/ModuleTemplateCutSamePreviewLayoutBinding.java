/*
 * Wraps a preview layout made of a plain image view, two shaped image views and two text views.
 * inflate turns the layout resource into a view tree and hands it to bind. bind resolves the five
 * children in field order and gives up at the first one that is absent. It then throws a
 * NullPointerException naming that id. When all five are present, it wraps them together with the
 * root, which must be a ConstraintLayout.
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

public final class ModuleTemplateCutSamePreviewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView constrast;

  /**
   * ivCover and ivSource share the ShapeableImageView type but come from separate ids, so each
   * must be present on its own.
   */
  @NonNull
  public final ShapeableImageView ivCover;

  @NonNull
  public final ShapeableImageView ivSource;

  @NonNull
  public final TextView tvGoUsing;

  @NonNull
  public final TextView tvTemplateName;

  private ModuleTemplateCutSamePreviewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView constrast, @NonNull ShapeableImageView ivCover,
      @NonNull ShapeableImageView ivSource, @NonNull TextView tvGoUsing,
      @NonNull TextView tvTemplateName) {
    this.rootView = rootView;
    this.constrast = constrast;
    this.ivCover = ivCover;
    this.ivSource = ivSource;
    this.tvGoUsing = tvGoUsing;
    this.tvTemplateName = tvTemplateName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root element's layout_* attributes are not applied to the inflated view.
   */
  @NonNull
  public static ModuleTemplateCutSamePreviewLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleTemplateCutSamePreviewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, and parent only informs the layout params. The
    // manual addView below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.module_template_cut_same_preview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleTemplateCutSamePreviewLayoutBinding bind(@NonNull View rootView) {
    // Leaving the block early means the view with the current id was not found.
    int id;
    missingId: {
      // Each failed step leaves id at the id it just tried. For example, a layout missing only
      // tvGoUsing passes constrast, ivCover and ivSource, then breaks with id equal to
      // R.id.tvGoUsing.
      id = R.id.constrast;
      ImageView constrast = ViewBindings.findChildViewById(rootView, id);
      if (constrast == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivSource;
      ShapeableImageView ivSource = ViewBindings.findChildViewById(rootView, id);
      if (ivSource == null) {
        break missingId;
      }

      id = R.id.tvGoUsing;
      TextView tvGoUsing = ViewBindings.findChildViewById(rootView, id);
      if (tvGoUsing == null) {
        break missingId;
      }

      id = R.id.tvTemplateName;
      TextView tvTemplateName = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplateName == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root view is not a ConstraintLayout.
      return new ModuleTemplateCutSamePreviewLayoutBinding((ConstraintLayout) rootView, constrast,
          ivCover, ivSource, tvGoUsing, tvTemplateName);
    }
    // The resource name of the failing id, in package:type/entry form, becomes the message suffix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
