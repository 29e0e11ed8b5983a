/*
 * Wraps the xc_item_empty layout, which has a ConstraintLayout root and no bound children, so the
 * binding only provides getRoot.
 */
package com.lansadex.module_album.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lansadex.module_album.R;

public final class XcItemEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private XcItemEmptyBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XcItemEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XcItemEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the returned view is the layout root; attaching happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.xc_item_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XcItemEmptyBinding bind(@NonNull View rootView) {
    // With no children to look up, this explicit check is the only null guard; the message names
    // the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a ConstraintLayout.
    return new XcItemEmptyBinding((ConstraintLayout) rootView);
  }
}
