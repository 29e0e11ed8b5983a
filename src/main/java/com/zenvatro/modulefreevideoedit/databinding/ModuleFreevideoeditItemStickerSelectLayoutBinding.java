/*
 * Binds the sticker selection item layout: a RelativeLayout root, also exposed as itemContainer,
 * and one required ImageView, ivStickerImg. Every factory ends in bind. With only one child to
 * find, bind throws directly at that lookup instead of tracking an id through a labelled block.
 */
package com.zenvatro.modulefreevideoedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvatro.modulefreevideoedit.R;

public final class ModuleFreevideoeditItemStickerSelectLayoutBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final RelativeLayout itemContainer;

  public final ImageView ivStickerImg;

  private ModuleFreevideoeditItemStickerSelectLayoutBinding(RelativeLayout rootView,
      RelativeLayout itemContainer, ImageView ivStickerImg) {
    this.rootView = rootView;
    this.itemContainer = itemContainer;
    this.ivStickerImg = ivStickerImg;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ModuleFreevideoeditItemStickerSelectLayoutBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ModuleFreevideoeditItemStickerSelectLayoutBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params. Attaching happens through addView when requested,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.module_freevideoedit_item_sticker_select_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ModuleFreevideoeditItemStickerSelectLayoutBinding bind(View rootView) {
    // Casting first means a root that is not a RelativeLayout throws ClassCastException before
    // ivStickerImg is looked up.
    RelativeLayout rootView1 = (RelativeLayout) rootView;

    ImageView ivStickerImg = ViewBindings.findChildViewById(rootView, R.id.ivStickerImg);
    if (ivStickerImg == null) {
      // The id is resolved to its resource name only on this failure path, so the message names
      // ivStickerImg.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.ivStickerImg)));
    }

    // The one cast root serves as both rootView and itemContainer.
    return new ModuleFreevideoeditItemStickerSelectLayoutBinding(rootView1,
        rootView1, ivStickerImg);
  }
}
