/*
 * Binds the texiao selection item layout: a CardView root also exposed as itemContainer, plus two
 * ImageViews and a TextView. Each static factory reaches bind. bind requires ivStickerImg,
 * ivselectImg and tvFilterName in that order and, on the first one not found, throws a
 * NullPointerException with its resource name.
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

public final class ModuleFreevideoeditItemTexiaoSelectLayoutBinding implements ViewBinding {
  private final CardView rootView;

  /**
   * Holds the same CardView as rootView, so changes to one are changes to the other.
   */
  public final CardView itemContainer;

  public final ImageView ivStickerImg;

  public final ImageView ivselectImg;

  public final TextView tvFilterName;

  private ModuleFreevideoeditItemTexiaoSelectLayoutBinding(CardView rootView,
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

  public static ModuleFreevideoeditItemTexiaoSelectLayoutBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ModuleFreevideoeditItemTexiaoSelectLayoutBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_freevideoedit_item_texiao_select_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ModuleFreevideoeditItemTexiaoSelectLayoutBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be reported below.
    int id;
    missingId: {
      // The cast precedes the lookups, so a non-CardView root raises ClassCastException before any
      // missing-id check.
      CardView rootView1 = (CardView) rootView;

      id = R.id.ivStickerImg;
      ImageView ivStickerImg = ViewBindings.findChildViewById(rootView, id);
      if (ivStickerImg == null) {
        break missingId;
      }

      // If ivStickerImg was found but ivselectImg is not, id now holds R.id.ivselectImg and the
      // message will name it.
      id = R.id.ivselectImg;
      ImageView ivselectImg = ViewBindings.findChildViewById(rootView, id);
      if (ivselectImg == null) {
        break missingId;
      }

      id = R.id.tvFilterName;
      TextView tvFilterName = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterName == null) {
        break missingId;
      }

      // rootView1 is passed twice, once as the root and once as itemContainer.
      return new ModuleFreevideoeditItemTexiaoSelectLayoutBinding(rootView1,
          rootView1, ivStickerImg, ivselectImg, tvFilterName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
