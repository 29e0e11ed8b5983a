/*
 * Wraps the root of the main activity layout, a ConstraintLayout, without keeping any child views.
 * Both inflate overloads end in bind, which only checks the root for null and casts it.
 */
package com.zenvatro.modulefreevideoedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenvatro.modulefreevideoedit.R;

public final class ModuleFreevideoeditActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ModuleFreevideoeditActivityMainBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleFreevideoeditActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleFreevideoeditActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. When attaching is requested, addView does it, so
    // bind receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.module_freevideoedit_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleFreevideoeditActivityMainBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a ConstraintLayout.
    return new ModuleFreevideoeditActivityMainBinding((ConstraintLayout) rootView);
  }
}
