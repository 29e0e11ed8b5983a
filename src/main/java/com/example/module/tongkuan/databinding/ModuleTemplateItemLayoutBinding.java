/*
 * Holds references to the views of one module_template_item_layout: the ImageView constrast, the
 * ShapeableImageViews ivCover and ivSource, and the tvTemplateName and tvUseCount TextViews.
 * Construction is private, so instances come only from bind, directly or through the inflate
 * overloads, and all five references are non-null. Because bind only searches below the root it is
 * given, it also works on any existing view whose tree holds these IDs, such as one inflated
 * earlier.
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

public final class ModuleTemplateItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView constrast;

  @NonNull
  public final ShapeableImageView ivCover;

  @NonNull
  public final ShapeableImageView ivSource;

  @NonNull
  public final TextView tvTemplateName;

  @NonNull
  public final TextView tvUseCount;

  private ModuleTemplateItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView constrast, @NonNull ShapeableImageView ivCover,
      @NonNull ShapeableImageView ivSource, @NonNull TextView tvTemplateName,
      @NonNull TextView tvUseCount) {
    this.rootView = rootView;
    this.constrast = constrast;
    this.ivCover = ivCover;
    this.ivSource = ivSource;
    this.tvTemplateName = tvTemplateName;
    this.tvUseCount = tvUseCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleTemplateItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent with attachToParent false lets the row take layout params from that parent
   * while leaving attachment to the caller, for example a list adapter.
   */
  @NonNull
  public static ModuleTemplateItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_template_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleTemplateItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order. The first null breaks out with id still set to that view's ID,
      // so each failure reports only one absent view.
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

      id = R.id.tvTemplateName;
      TextView tvTemplateName = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplateName == null) {
        break missingId;
      }

      id = R.id.tvUseCount;
      TextView tvUseCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUseCount == null) {
        break missingId;
      }

      return new ModuleTemplateItemLayoutBinding((ConstraintLayout) rootView, constrast, ivCover,
          ivSource, tvTemplateName, tvUseCount);
    }
    // getResourceName turns the numeric ID back into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
