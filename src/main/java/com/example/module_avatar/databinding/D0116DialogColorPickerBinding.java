/*
 * Inflates or wraps the d0116_dialog_color_picker layout and resolves its five child views once,
 * keeping them with the root in final fields for direct access. Both inflate overloads end in
 * bind, which either returns a holder with every view found or throws, so no instance holds a
 * partial set.
 */
package com.example.module_avatar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.SuperTextView;
import com.allen.library.shape.ShapeButton;
import com.allen.library.shape.ShapeConstraintLayout;
import com.example.module_avatar.R;
import com.ricky.color_picker.ui.ColorWheelPickerView;

public final class D0116DialogColorPickerBinding implements ViewBinding {
  /**
   * Set by casting the view given to bind, so that view must be a ShapeConstraintLayout or bind
   * throws ClassCastException.
   */
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ColorWheelPickerView colorPicker;

  @NonNull
  public final ShapeButton sbCancel;

  @NonNull
  public final ShapeButton sbColor;

  @NonNull
  public final ShapeButton sbOk;

  @NonNull
  public final SuperTextView stTitle;

  private D0116DialogColorPickerBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ColorWheelPickerView colorPicker, @NonNull ShapeButton sbCancel,
      @NonNull ShapeButton sbColor, @NonNull ShapeButton sbOk, @NonNull SuperTextView stTitle) {
    this.rootView = rootView;
    this.colorPicker = colorPicker;
    this.sbCancel = sbCancel;
    this.sbColor = sbColor;
    this.sbOk = sbOk;
    this.stTitle = stTitle;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static D0116DialogColorPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static D0116DialogColorPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the new root. Passing
    // true here would make inflate return the parent instead of the inflated root, which bind
    // needs.
    View root = inflater.inflate(R.layout.d0116_dialog_color_picker, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static D0116DialogColorPickerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Lookups run in field order. If sbColor and sbOk are both absent, id still holds sbColor's id
    // on leaving the block, so only that one is named.
    missingId: {
      id = R.id.colorPicker;
      ColorWheelPickerView colorPicker = ViewBindings.findChildViewById(rootView, id);
      if (colorPicker == null) {
        break missingId;
      }

      id = R.id.sbCancel;
      ShapeButton sbCancel = ViewBindings.findChildViewById(rootView, id);
      if (sbCancel == null) {
        break missingId;
      }

      id = R.id.sbColor;
      ShapeButton sbColor = ViewBindings.findChildViewById(rootView, id);
      if (sbColor == null) {
        break missingId;
      }

      id = R.id.sbOk;
      ShapeButton sbOk = ViewBindings.findChildViewById(rootView, id);
      if (sbOk == null) {
        break missingId;
      }

      id = R.id.stTitle;
      SuperTextView stTitle = ViewBindings.findChildViewById(rootView, id);
      if (stTitle == null) {
        break missingId;
      }

      return new D0116DialogColorPickerBinding((ShapeConstraintLayout) rootView, colorPicker,
          sbCancel, sbColor, sbOk, stTitle);
    }
    // getResourceName turns the int id into its package:type/name text; an id unknown to these
    // resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
