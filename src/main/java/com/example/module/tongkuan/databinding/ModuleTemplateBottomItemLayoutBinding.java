/*
 * Wraps a bottom list-item layout made of a shaped cover image and a selection-state view. inflate
 * creates the tree from the layout resource and passes it to bind. bind resolves the cover and
 * then the selection view by id. A missing child throws an exception with that child's resource
 * name, and the root must be a ConstraintLayout.
 */
package com.example.module.tongkuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.module.tongkuan.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ModuleTemplateBottomItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivCover;

  /**
   * The field is typed as plain View, so any widget carrying this id satisfies the lookup.
   */
  @NonNull
  public final View vSelectStatus;

  private ModuleTemplateBottomItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivCover, @NonNull View vSelectStatus) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.vSelectStatus = vSelectStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root element's layout_* attributes are not applied.
   */
  @NonNull
  public static ModuleTemplateBottomItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleTemplateBottomItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attaching to the code below, while parent still shapes the layout params.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.module_template_bottom_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleTemplateBottomItemLayoutBinding bind(@NonNull View rootView) {
    // Leaving the block early means the view with the current id was not found.
    int id;
    missingId: {
      // If ivCover is absent, the search stops here, so vSelectStatus is not checked and the
      // message names ivCover.
      id = R.id.ivCover;
      ShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.vSelectStatus;
      View vSelectStatus = ViewBindings.findChildViewById(rootView, id);
      if (vSelectStatus == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException for any other view type.
      return new ModuleTemplateBottomItemLayoutBinding((ConstraintLayout) rootView, ivCover,
          vSelectStatus);
    }
    // The id named in the message is the one whose lookup returned null, in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
