/*
 * Wraps a text-input layout made of an edit field and two image views. inflate turns the layout
 * resource into a view tree and passes it to bind. bind resolves etInputView, ivClose and
 * ivConfirm in that order and stops at the first that is absent. The holder is built only when all
 * three are present, and its root must be a ConstraintLayout.
 */
package com.example.module.tongkuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.module.tongkuan.R;

public final class ModuleTemplateActivityInputTextLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etInputView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivConfirm;

  private ModuleTemplateActivityInputTextLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etInputView, @NonNull ImageView ivClose, @NonNull ImageView ivConfirm) {
    this.rootView = rootView;
    this.etInputView = etInputView;
    this.ivClose = ivClose;
    this.ivConfirm = ivConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, layout_* attributes on the root element are not applied.
   */
  @NonNull
  public static ModuleTemplateActivityInputTextLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleTemplateActivityInputTextLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params. The explicit addView below does the attaching, so
    // parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.module_template_activity_input_text_layout, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleTemplateActivityInputTextLayoutBinding bind(@NonNull View rootView) {
    // Leaving the block early means the view with the current id was not found.
    int id;
    missingId: {
      // Order matters for the error. If both ivClose and ivConfirm are missing, the break at
      // ivClose comes first, so only ivClose is named.
      id = R.id.etInputView;
      EditText etInputView = ViewBindings.findChildViewById(rootView, id);
      if (etInputView == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivConfirm;
      ImageView ivConfirm = ViewBindings.findChildViewById(rootView, id);
      if (ivConfirm == null) {
        break missingId;
      }

      // This cast to ConstraintLayout throws ClassCastException for any other root type.
      return new ModuleTemplateActivityInputTextLayoutBinding((ConstraintLayout) rootView,
          etInputView, ivClose, ivConfirm);
    }
    // The message uses the id set just before the failed lookup, as a package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
