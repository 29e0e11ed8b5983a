/*
 * Binds a layout that is inflated straight into a caller-supplied parent. That parent itself
 * becomes the binding's root and is held only as a plain View. The binding exposes a
 * TimeSliderView and a RecyclerView found beneath that parent, and bind throws naming the first of
 * the two that is absent.
 */
package com.zenvatro.modulefreevideoedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvatro.modulefreevideoedit.R;
import com.zenvatro.modulefreevideoedit.videocaijian.view.TimeSliderView;

public final class ModuleFreevideoeditItemEditViewBinding implements ViewBinding {
  private final View rootView;

  public final TimeSliderView rangeSlider;

  public final RecyclerView recyclerView;

  private ModuleFreevideoeditItemEditViewBinding(View rootView, TimeSliderView rangeSlider,
      RecyclerView recyclerView) {
    this.rootView = rootView;
    this.rangeSlider = rangeSlider;
    this.recyclerView = recyclerView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Only a parent-taking inflate exists because the layout's views are added directly to the
   * parent. A null parent is rejected before any inflation happens.
   */
  public static ModuleFreevideoeditItemEditViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to the parent. bind then searches the
    // parent, not a separate inflated root, for range_slider and recycler_view.
    inflater.inflate(R.layout.module_freevideoedit_item_edit_view, parent);
    return bind(parent);
  }

  public static ModuleFreevideoeditItemEditViewBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be reported below.
    int id;
    missingId: {
      id = R.id.range_slider;
      TimeSliderView rangeSlider = ViewBindings.findChildViewById(rootView, id);
      if (rangeSlider == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // No cast is made because the root is kept as a View, so any parent type is accepted here.
      return new ModuleFreevideoeditItemEditViewBinding(rootView, rangeSlider, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
