/*
 * Binds the module_home_fragment_template_item_layout layout: a ConstraintLayout root with a
 * NestedScrollView, an ErrorTipsView, a RecyclerView and a SmartRefreshLayout. Every instance is
 * created by bind, which looks the four views up in that order and stops at the first absent one,
 * throwing a NullPointerException whose message carries that id's resource name. After
 * construction all four public fields are final and non-null, so callers can use them without
 * checks.
 */
package com.example.module.tongkuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.module.tongkuan.R;
import com.example.module.tongkuan.ui.widget.ErrorTipsView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ModuleHomeFragmentTemplateItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up separately from errorTipsView, so both must exist somewhere under the root, whether
   * or not one sits inside the other.
   */
  @NonNull
  public final NestedScrollView errorTipsContainerView;

  @NonNull
  public final ErrorTipsView errorTipsView;

  @NonNull
  public final RecyclerView rvTemplateView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private ModuleHomeFragmentTemplateItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView errorTipsContainerView, @NonNull ErrorTipsView errorTipsView,
      @NonNull RecyclerView rvTemplateView, @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.errorTipsContainerView = errorTipsContainerView;
    this.errorTipsView = errorTipsView;
    this.rvTemplateView = rvTemplateView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleHomeFragmentTemplateItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleHomeFragmentTemplateItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies layout params for the root; attaching waits for addView below so
    // that inflate returns the root and not parent.
    View root = inflater.inflate(R.layout.module_home_fragment_template_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleHomeFragmentTemplateItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id set to the lookup that failed, and the error path reads only that
    // value.
    missingId: {
      id = R.id.errorTipsContainerView;
      NestedScrollView errorTipsContainerView = ViewBindings.findChildViewById(rootView, id);
      if (errorTipsContainerView == null) {
        break missingId;
      }

      id = R.id.errorTipsView;
      ErrorTipsView errorTipsView = ViewBindings.findChildViewById(rootView, id);
      if (errorTipsView == null) {
        break missingId;
      }

      id = R.id.rvTemplateView;
      RecyclerView rvTemplateView = ViewBindings.findChildViewById(rootView, id);
      if (rvTemplateView == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      return new ModuleHomeFragmentTemplateItemLayoutBinding((ConstraintLayout) rootView,
          errorTipsContainerView, errorTipsView, rvTemplateView, smartRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
