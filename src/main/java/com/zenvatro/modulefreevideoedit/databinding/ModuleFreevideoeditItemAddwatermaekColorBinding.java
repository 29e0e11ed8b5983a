/*
 * Binds the module_freevideoedit_item_addwatermaek_color layout: a ConstraintLayout root with two
 * ShapeLinearLayout children, lColor and lSelected. Every factory ends in bind. bind checks
 * l_color before l_selected and throws a NullPointerException naming the first one it fails to
 * find, so an instance always holds both children.
 */
package com.zenvatro.modulefreevideoedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeLinearLayout;
import com.zenvatro.modulefreevideoedit.R;

public final class ModuleFreevideoeditItemAddwatermaekColorBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ShapeLinearLayout lColor;

  public final ShapeLinearLayout lSelected;

  private ModuleFreevideoeditItemAddwatermaekColorBinding(ConstraintLayout rootView,
      ShapeLinearLayout lColor, ShapeLinearLayout lSelected) {
    this.rootView = rootView;
    this.lColor = lColor;
    this.lSelected = lSelected;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ModuleFreevideoeditItemAddwatermaekColorBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ModuleFreevideoeditItemAddwatermaekColorBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. When attachToParent is true the root is added
    // below with addView, which requires the parent to be non-null.
    View root = inflater.inflate(R.layout.module_freevideoedit_item_addwatermaek_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ModuleFreevideoeditItemAddwatermaekColorBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be reported below.
    int id;
    // id is reassigned before each lookup so the code after the block can turn it into a resource
    // name for the error message.
    missingId: {
      id = R.id.l_color;
      ShapeLinearLayout lColor = ViewBindings.findChildViewById(rootView, id);
      if (lColor == null) {
        break missingId;
      }

      id = R.id.l_selected;
      ShapeLinearLayout lSelected = ViewBindings.findChildViewById(rootView, id);
      if (lSelected == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after both lookups succeed, so a root of the wrong type
      // fails only once the children are present.
      return new ModuleFreevideoeditItemAddwatermaekColorBinding((ConstraintLayout) rootView,
          lColor, lSelected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
