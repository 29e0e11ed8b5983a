/*
 * Inflates or wraps the d0116_item_image_edit_text_color layout and finds its two children, an
 * ImageView at iv_selected and a ShapeFrameLayout at l_color, keeping both with the root. Both
 * inflate overloads end in bind, which builds the holder only when both are present.
 */
package com.example.module_avatar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeFrameLayout;
import com.example.module_avatar.R;

public final class D0116ItemImageEditTextColorBinding implements ViewBinding {
  /**
   * Set by casting bind's argument, so that view must be a ConstraintLayout or bind throws
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final ShapeFrameLayout lColor;

  private D0116ItemImageEditTextColorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSelected, @NonNull ShapeFrameLayout lColor) {
    this.rootView = rootView;
    this.ivSelected = ivSelected;
    this.lColor = lColor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static D0116ItemImageEditTextColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static D0116ItemImageEditTextColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps inflate returning the new root rather than parent; a true flag then needs
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.d0116_item_image_edit_text_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static D0116ItemImageEditTextColorBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // iv_selected is checked first. With both views absent the message names iv_selected, and
    // l_color is only reported when iv_selected exists.
    missingId: {
      id = R.id.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.l_color;
      // A view of another class under l_color fails with ClassCastException here, not with the
      // missing-view message.
      ShapeFrameLayout lColor = ViewBindings.findChildViewById(rootView, id);
      if (lColor == null) {
        break missingId;
      }

      return new D0116ItemImageEditTextColorBinding((ConstraintLayout) rootView, ivSelected,
          lColor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
