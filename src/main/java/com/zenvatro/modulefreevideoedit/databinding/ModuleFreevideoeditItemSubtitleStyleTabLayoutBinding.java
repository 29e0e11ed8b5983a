/*
 * Binds the subtitle style tab item: a RelativeLayout root that holds one required TextView,
 * tvTabName. Both inflate overloads end in bind. bind throws a NullPointerException naming
 * tvTabName if that view is not found.
 */
package com.zenvatro.modulefreevideoedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvatro.modulefreevideoedit.R;

public final class ModuleFreevideoeditItemSubtitleStyleTabLayoutBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final TextView tvTabName;

  private ModuleFreevideoeditItemSubtitleStyleTabLayoutBinding(RelativeLayout rootView,
      TextView tvTabName) {
    this.rootView = rootView;
    this.tvTabName = tvTabName;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ModuleFreevideoeditItemSubtitleStyleTabLayoutBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ModuleFreevideoeditItemSubtitleStyleTabLayoutBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. When attachToParent is true the root is added
    // explicitly, so the parent must then be non-null.
    View root = inflater.inflate(R.layout.module_freevideoedit_item_subtitle_style_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ModuleFreevideoeditItemSubtitleStyleTabLayoutBinding bind(View rootView) {
    TextView tvTabName = ViewBindings.findChildViewById(rootView, R.id.tvTabName);
    if (tvTabName == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tvTabName)));
    }

    // Here the RelativeLayout cast follows the lookup. A missing tvTabName is therefore reported
    // before any type mismatch of the root.
    return new ModuleFreevideoeditItemSubtitleStyleTabLayoutBinding((RelativeLayout) rootView,
        tvTabName);
  }
}
