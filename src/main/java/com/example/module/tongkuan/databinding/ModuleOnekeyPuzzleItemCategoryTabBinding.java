/*
 * Wraps a single category-tab item layout, exposing its root and one text view. inflate builds the
 * view tree from the layout resource and hands it to bind. bind finds the text view by id and
 * fails with a named-id NullPointerException if the text view is absent.
 */
package com.example.module.tongkuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.module.tongkuan.R;

public final class ModuleOnekeyPuzzleItemCategoryTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTabName;

  private ModuleOnekeyPuzzleItemCategoryTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvTabName) {
    this.rootView = rootView;
    this.tvTabName = tvTabName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating without a parent drops the root's layout_* attributes, because no parent exists to
   * interpret them.
   */
  @NonNull
  public static ModuleOnekeyPuzzleItemCategoryTabBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleOnekeyPuzzleItemCategoryTabBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. Adding the view is done by hand below, which
    // fails on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.module_onekey_puzzle_item_category_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleOnekeyPuzzleItemCategoryTabBinding bind(@NonNull View rootView) {
    // Leaving the block early means the view with the current id was not found.
    int id;
    missingId: {
      // The lookup searches the views below rootView, so the root itself cannot match this id.
      id = R.id.tvTabName;
      TextView tvTabName = ViewBindings.findChildViewById(rootView, id);
      if (tvTabName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; any other root type throws ClassCastException here.
      return new ModuleOnekeyPuzzleItemCategoryTabBinding((ConstraintLayout) rootView, tvTabName);
    }
    // id still holds R.id.tvTabName, the only id checked, so the message always names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
