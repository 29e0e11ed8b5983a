/*
 * Wraps the crop-image screen layout in typed view references. Either inflate method turns the
 * layout resource into a view tree and passes it to bind. bind looks up the crop view and then the
 * action bar by id, and builds the holder only when both are found. The root must be a
 * ConstraintLayout, and a missing child ends in an exception that names its id.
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

public final class ModuleOnekeyPuzzleActivityCropImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UCropView cropView;

  @NonNull
  public final MyActionBar myActionBar;

  private ModuleOnekeyPuzzleActivityCropImageBinding(@NonNull ConstraintLayout rootView,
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
   * With no parent, the root's layout_* attributes have nothing to resolve against, so they are
   * not applied to the returned view.
   */
  @NonNull
  public static ModuleOnekeyPuzzleActivityCropImageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleOnekeyPuzzleActivityCropImageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it, while false stops it from
    // attaching. Attaching happens below instead, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.module_onekey_puzzle_activity_crop_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleOnekeyPuzzleActivityCropImageBinding bind(@NonNull View rootView) {
    // Leaving the block early means the view with the current id was not found.
    int id;
    missingId: {
      // The ids are checked in field order and the first one missing is reported. For example, a
      // tree with cropView but no myActionBar leaves id at R.id.myActionBar.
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

      // The cast throws ClassCastException if the view passed in is not a ConstraintLayout.
      return new ModuleOnekeyPuzzleActivityCropImageBinding((ConstraintLayout) rootView, cropView,
          myActionBar);
    }
    // getResourceName gives the id in its full package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
