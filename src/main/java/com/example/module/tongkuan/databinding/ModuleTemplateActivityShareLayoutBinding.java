/*
 * Wraps the share-screen layout: a zoomable preview image, an action bar and five text views.
 * inflate creates the view tree from the layout resource and hands it to bind. bind resolves the
 * seven children one at a time in field order. The first one that is absent stops the chain and
 * becomes the id named in the NullPointerException. The holder exists only when all seven are
 * found under a ConstraintLayout root.
 */
package com.example.module.tongkuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansadex.lib_base.widget.MyActionBar;
import com.example.module.tongkuan.R;
import com.luck.picture.lib.photoview.PhotoView;

public final class ModuleTemplateActivityShareLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The preview is a PhotoView, so the view found under this id must be that type or a subclass of
   * it.
   */
  @NonNull
  public final PhotoView ivPreviewImg;

  @NonNull
  public final MyActionBar myActionBar;

  @NonNull
  public final TextView tvMyFriend;

  @NonNull
  public final TextView tvSaveAlbum;

  @NonNull
  public final TextView tvShareFriends;

  @NonNull
  public final TextView tvShareQq;

  @NonNull
  public final TextView tvShareWx;

  private ModuleTemplateActivityShareLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull PhotoView ivPreviewImg, @NonNull MyActionBar myActionBar,
      @NonNull TextView tvMyFriend, @NonNull TextView tvSaveAlbum,
      @NonNull TextView tvShareFriends, @NonNull TextView tvShareQq, @NonNull TextView tvShareWx) {
    this.rootView = rootView;
    this.ivPreviewImg = ivPreviewImg;
    this.myActionBar = myActionBar;
    this.tvMyFriend = tvMyFriend;
    this.tvSaveAlbum = tvSaveAlbum;
    this.tvShareFriends = tvShareFriends;
    this.tvShareQq = tvShareQq;
    this.tvShareWx = tvShareWx;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing no parent means the root's layout_* attributes are not applied to the returned view.
   */
  @NonNull
  public static ModuleTemplateActivityShareLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleTemplateActivityShareLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to build layout params, and false keeps it from attaching.
    // With attachToParent true, addView below is called on parent, so parent must be non-null.
    View root = inflater.inflate(R.layout.module_template_activity_share_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleTemplateActivityShareLayoutBinding bind(@NonNull View rootView) {
    // Leaving the block early means the view with the current id was not found.
    int id;
    missingId: {
      // Each step reassigns id before its lookup, so the shared variable always holds the id that
      // was just tried. For example, if tvShareQq is absent, the block breaks with id equal to
      // R.id.tvShareQq, and tvShareWx is never searched.
      id = R.id.ivPreviewImg;
      PhotoView ivPreviewImg = ViewBindings.findChildViewById(rootView, id);
      if (ivPreviewImg == null) {
        break missingId;
      }

      id = R.id.myActionBar;
      MyActionBar myActionBar = ViewBindings.findChildViewById(rootView, id);
      if (myActionBar == null) {
        break missingId;
      }

      id = R.id.tvMyFriend;
      TextView tvMyFriend = ViewBindings.findChildViewById(rootView, id);
      if (tvMyFriend == null) {
        break missingId;
      }

      id = R.id.tvSaveAlbum;
      TextView tvSaveAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveAlbum == null) {
        break missingId;
      }

      id = R.id.tvShareFriends;
      TextView tvShareFriends = ViewBindings.findChildViewById(rootView, id);
      if (tvShareFriends == null) {
        break missingId;
      }

      id = R.id.tvShareQq;
      TextView tvShareQq = ViewBindings.findChildViewById(rootView, id);
      if (tvShareQq == null) {
        break missingId;
      }

      id = R.id.tvShareWx;
      TextView tvShareWx = ViewBindings.findChildViewById(rootView, id);
      if (tvShareWx == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the view passed in is not a ConstraintLayout.
      return new ModuleTemplateActivityShareLayoutBinding((ConstraintLayout) rootView, ivPreviewImg,
          myActionBar, tvMyFriend, tvSaveAlbum, tvShareFriends, tvShareQq, tvShareWx);
    }
    // getResourceName turns the id left by the failed step into its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
