/*
 * Binds the filter selection item layout. Its CardView root is also exposed as itemContainer, and
 * the binding exposes two ImageViews and a TextView found beneath that root. Both inflate
 * overloads inflate the layout and then call bind. bind requires ivStickerImg, ivselectImg and
 * tvFilterName in that order and throws a NullPointerException naming the first one missing.
 */
package com.zenvatro.modulefreevideoedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvatro.modulefreevideoedit.R;

public final class ModuleFreevideoeditItemFilterSelectLayoutBinding implements ViewBinding {
  private final CardView rootView;

  /**
   * itemContainer is the same object as rootView. bind casts the root once and passes it for both.
   */
  public final CardView itemContainer;

  public final ImageView ivStickerImg;

  public final ImageView ivselectImg;

  public final TextView tvFilterName;

  private ModuleFreevideoeditItemFilterSelectLayoutBinding(CardView rootView,
      CardView itemContainer, ImageView ivStickerImg, ImageView ivselectImg, TextView tvFilterName) {
    this.rootView = rootView;
    this.itemContainer = itemContainer;
    this.ivStickerImg = ivStickerImg;
    this.ivselectImg = ivselectImg;
    this.tvFilterName = tvFilterName;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static ModuleFreevideoeditItemFilterSelectLayoutBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ModuleFreevideoeditItemFilterSelectLayoutBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_freevideoedit_item_filter_select_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ModuleFreevideoeditItemFilterSelectLayoutBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be reported below.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a CardView fails with
      // ClassCastException even if children are also missing.
      CardView rootView1 = (CardView) rootView;

      id = R.id.ivStickerImg;
      ImageView ivStickerImg = ViewBindings.findChildViewById(rootView, id);
      if (ivStickerImg == null) {
        break missingId;
      }

      id = R.id.ivselectImg;
      ImageView ivselectImg = ViewBindings.findChildViewById(rootView, id);
      if (ivselectImg == null) {
        break missingId;
      }

      // If both images are found but tvFilterName is not, id is left at R.id.tvFilterName and the
      // message names that view.
      id = R.id.tvFilterName;
      TextView tvFilterName = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterName == null) {
        break missingId;
      }

      // rootView1 fills both the root slot and the itemContainer slot.
      return new ModuleFreevideoeditItemFilterSelectLayoutBinding(rootView1,
          rootView1, ivStickerImg, ivselectImg, tvFilterName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
