/*
 * Wraps the template crop-image screen layout, holding the crop view and the action bar. inflate
 * reads the layout resource and passes the tree to bind. bind resolves both children by id in a
 * fixed order. It returns the holder only when both exist; otherwise it throws an exception naming
 * the first missing id.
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

import com.ajcrop.cropiwa.view.UCropView;
import com.lansadex.lib_base.widget.MyActionBar;
import com.example.module.tongkuan.R;

public final class ModuleTemplateActivityCropImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UCropView cropView;

  @NonNull
  public final MyActionBar myActionBar;

  private ModuleTemplateActivityCropImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull UCropView cropView, @NonNull MyActionBar myActionBar) {
    this.rootView = rootView;
    this.cropView = cropView;
    this.myActionBar = myActionBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means the root's layout_* attributes are ignored during inflation.
   */
  @NonNull
  public static ModuleTemplateActivityCropImageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleTemplateActivityCropImageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching while still using parent for layout params.
    // Attaching is done separately, and it needs parent to be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.module_template_activity_crop_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleTemplateActivityCropImageBinding bind(@NonNull View rootView) {
    // Leaving the block early means the view with the current id was not found.
    int id;
    missingId: {
      // If cropView is absent, the lookup of myActionBar never runs, and only R.id.cropView
      // appears in the message.
      id = R.id.cropView;
      UCropView cropView = ViewBindings.findChildViewById(rootView, id);
      if (cropView == null) {
        break missingId;
      }

      id = R.id.myActionBar;
      MyActionBar myActionBar = ViewBindings.findChildViewById(rootView, id);
      if (myActionBar == null) {
        break missingId;
      }

      // The view passed in must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ModuleTemplateActivityCropImageBinding((ConstraintLayout) rootView, cropView,
          myActionBar);
    }
    // The resource name is read from the id left by whichever check broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
