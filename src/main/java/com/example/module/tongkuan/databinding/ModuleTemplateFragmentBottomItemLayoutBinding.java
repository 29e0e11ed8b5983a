/*
 * Wraps one inflated module_template_fragment_bottom_item_layout tree and holds direct references
 * to its RecyclerView and its reload TextView. Callers either use one of the inflate overloads,
 * which both end in bind, or call bind on a view tree they already have. bind looks up each
 * required child and returns a holder, or throws an exception that names the absent ID.
 */
package com.example.module.tongkuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.module.tongkuan.R;

public final class ModuleTemplateFragmentBottomItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvTemplateView;

  @NonNull
  public final TextView tvReload;

  private ModuleTemplateFragmentBottomItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvTemplateView, @NonNull TextView tvReload) {
    this.rootView = rootView;
    this.rvTemplateView = rvTemplateView;
    this.tvReload = tvReload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleTemplateFragmentBottomItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleTemplateFragmentBottomItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so that it can supply layout params without the
    // view being attached yet. Attaching happens below only when asked for, and then parent must
    // be non-null or addView throws.
    View root = inflater.inflate(R.layout.module_template_fragment_bottom_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleTemplateFragmentBottomItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last ID looked up, so a break out of this block leaves it naming the
    // first required view that was not found.
    missingId: {
      id = R.id.rvTemplateView;
      RecyclerView rvTemplateView = ViewBindings.findChildViewById(rootView, id);
      if (rvTemplateView == null) {
        break missingId;
      }

      id = R.id.tvReload;
      TextView tvReload = ViewBindings.findChildViewById(rootView, id);
      if (tvReload == null) {
        break missingId;
      }

      return new ModuleTemplateFragmentBottomItemLayoutBinding((ConstraintLayout) rootView,
          rvTemplateView, tvReload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
