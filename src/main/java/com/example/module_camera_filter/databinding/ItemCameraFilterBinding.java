/*
 * Holds typed references to the three child views of the item_camera_filter layout under its
 * ConstraintLayout root. inflate builds the view tree and passes it to bind, which looks up each
 * required id in turn and either builds the binding or throws, naming the first id it could not
 * find.
 */
package com.example.module_camera_filter.databinding;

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

import com.example.module_camera_filter.R;

/**
 * Binds one filter item: the filtered preview, its title and the selection frame.
 */
public final class ItemCameraFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final View lSelected;

  @NonNull
  public final TextView tv;

  private ItemCameraFilterBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv,
      @NonNull View lSelected, @NonNull TextView tv) {
    this.rootView = rootView;
    this.iv = iv;
    this.lSelected = lSelected;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCameraFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCameraFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view by hand returns the layout's own root rather than
    // the parent; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_camera_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCameraFilterBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id on the first missing view;
    // if l_selected is absent, the message names that resource.
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.l_selected;
      View lSelected = ViewBindings.findChildViewById(rootView, id);
      if (lSelected == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new ItemCameraFilterBinding((ConstraintLayout) rootView, iv, lSelected, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
