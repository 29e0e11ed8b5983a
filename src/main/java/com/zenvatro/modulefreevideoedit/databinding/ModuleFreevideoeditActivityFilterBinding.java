/*
 * Binds the views of the module_freevideoedit_activity_filter layout to typed public fields.
 * inflate creates the layout and delegates to bind, which looks up nine descendant ids in order
 * and throws at the first one that is missing. The constraintLayout field is not looked up: it is
 * the root itself, cast to ConstraintLayout.
 */
package com.zenvatro.modulefreevideoedit.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvatro.modulefreevideoedit.R;

public final class ModuleFreevideoeditActivityFilterBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is the same object as the public constraintLayout
   * field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backImage;

  /**
   * Holds the root view, not a child. Both it and rootView come from casting the argument of bind.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final RecyclerView effectRecyclerView;

  @NonNull
  public final RecyclerView filterRecyclerView;

  @NonNull
  public final RadioButton rbLv;

  @NonNull
  public final RadioButton rbTe;

  @NonNull
  public final RadioGroup rg;

  @NonNull
  public final ImageView saveImage;

  @NonNull
  public final SurfaceView surfaceView;

  /**
   * Left as a plain View, so callers get only the base View API for R.id.v_1.
   */
  @NonNull
  public final View v1;

  private ModuleFreevideoeditActivityFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backImage, @NonNull ConstraintLayout constraintLayout,
      @NonNull RecyclerView effectRecyclerView, @NonNull RecyclerView filterRecyclerView,
      @NonNull RadioButton rbLv, @NonNull RadioButton rbTe, @NonNull RadioGroup rg,
      @NonNull ImageView saveImage, @NonNull SurfaceView surfaceView, @NonNull View v1) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.constraintLayout = constraintLayout;
    this.effectRecyclerView = effectRecyclerView;
    this.filterRecyclerView = filterRecyclerView;
    this.rbLv = rbLv;
    this.rbTe = rbTe;
    this.rg = rg;
    this.saveImage = saveImage;
    this.surfaceView = surfaceView;
    this.v1 = v1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleFreevideoeditActivityFilterBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleFreevideoeditActivityFilterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the parent only for layout params. Attaching is handled by hand next, and it needs a
    // non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.module_freevideoedit_activity_filter, parent, false);
    // The root is added before bind runs, so a missing id still leaves the inflated view in the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleFreevideoeditActivityFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.backImage;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      // Takes the root as this field with no id check. The cast runs after the backImage lookup,
      // so a root that is not a ConstraintLayout throws ClassCastException here, not a
      // missing-view error.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.effectRecyclerView;
      RecyclerView effectRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (effectRecyclerView == null) {
        break missingId;
      }

      id = R.id.filterRecyclerView;
      RecyclerView filterRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (filterRecyclerView == null) {
        break missingId;
      }

      id = R.id.rb_lv;
      RadioButton rbLv = ViewBindings.findChildViewById(rootView, id);
      if (rbLv == null) {
        break missingId;
      }

      id = R.id.rb_te;
      RadioButton rbTe = ViewBindings.findChildViewById(rootView, id);
      if (rbTe == null) {
        break missingId;
      }

      id = R.id.rg;
      RadioGroup rg = ViewBindings.findChildViewById(rootView, id);
      if (rg == null) {
        break missingId;
      }

      id = R.id.saveImage;
      ImageView saveImage = ViewBindings.findChildViewById(rootView, id);
      if (saveImage == null) {
        break missingId;
      }

      id = R.id.surfaceView;
      SurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.v_1;
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      // Casts rootView again for the private root field, so getRoot and constraintLayout return
      // the same instance.
      return new ModuleFreevideoeditActivityFilterBinding((ConstraintLayout) rootView, backImage,
          constraintLayout, effectRecyclerView, filterRecyclerView, rbLv, rbTe, rg, saveImage,
          surfaceView, v1);
    }
    // id still holds the last value assigned before the break. For example, a missing R.id.rg
    // yields a message naming rg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
