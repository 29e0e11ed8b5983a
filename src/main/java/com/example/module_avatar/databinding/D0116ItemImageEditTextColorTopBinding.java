/*
 * Inflates or wraps the d0116_item_image_edit_text_color_top layout, whose holder keeps only the
 * root since no child views are looked up.
 */
package com.example.module_avatar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.module_avatar.R;

public final class D0116ItemImageEditTextColorTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private D0116ItemImageEditTextColorTopBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static D0116ItemImageEditTextColorTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static D0116ItemImageEditTextColorTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.d0116_item_image_edit_text_color_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static D0116ItemImageEditTextColorTopBinding bind(@NonNull View rootView) {
    // Without this check the cast below would accept null and build a holder whose getRoot returns
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-null view that is not a ConstraintLayout throws ClassCastException here.
    return new D0116ItemImageEditTextColorTopBinding((ConstraintLayout) rootView);
  }
}
