/*
 * Binds the picture item adapter layout: a RelativeLayout root also exposed as rlItem, an
 * ImageView and a TextView. Every factory ends in bind. bind requires iv_video_logo and then
 * tv_name, and throws a NullPointerException naming the first one it cannot find.
 */
package com.zenvatro.modulefreevideoedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvatro.modulefreevideoedit.R;

public final class ModuleFreevideoeditPicItemAdapterBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView ivVideoLogo;

  public final RelativeLayout rlItem;

  public final TextView tvName;

  private ModuleFreevideoeditPicItemAdapterBinding(RelativeLayout rootView, ImageView ivVideoLogo,
      RelativeLayout rlItem, TextView tvName) {
    this.rootView = rootView;
    this.ivVideoLogo = ivVideoLogo;
    this.rlItem = rlItem;
    this.tvName = tvName;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ModuleFreevideoeditPicItemAdapterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ModuleFreevideoeditPicItemAdapterBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. When attachToParent is true it must be non-null
    // because the root is added with addView.
    View root = inflater.inflate(R.layout.module_freevideoedit_pic_item_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ModuleFreevideoeditPicItemAdapterBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be reported below.
    int id;
    missingId: {
      id = R.id.iv_video_logo;
      ImageView ivVideoLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoLogo == null) {
        break missingId;
      }

      // rlItem is the root cast, taken between the two lookups. A missing iv_video_logo is
      // reported before this cast, while a root that is not a RelativeLayout throws
      // ClassCastException before tv_name is checked.
      RelativeLayout rlItem = (RelativeLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // rlItem fills both the root slot and the rlItem slot, so the two fields refer to one view.
      return new ModuleFreevideoeditPicItemAdapterBinding(rlItem, ivVideoLogo,
          rlItem, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
