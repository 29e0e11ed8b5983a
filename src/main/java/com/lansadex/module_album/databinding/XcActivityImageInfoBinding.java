/*
 * Binds the xc_activity_image_info layout, a ConstraintLayout root holding a FrameLayout, an
 * ImageView and a TitleBar. Both inflate overloads build the view tree and call bind. bind finds
 * ad, img and title_bar in that order and either returns the binding with all three set or throws
 * for the first one missing.
 */
package com.lansadex.module_album.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansadex.lib_base.widget.TitleBar;
import com.lansadex.module_album.R;

public final class XcActivityImageInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout ad;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Only bind calls this, after each view lookup has succeeded, so every field is non-null.
   */
  private XcActivityImageInfoBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout ad,
      @NonNull ImageView img, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.ad = ad;
    this.img = img;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the caller adds the root, for example as
   * content.
   */
  @NonNull
  public static XcActivityImageInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XcActivityImageInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed at false so the returned view is the ConstraintLayout root rather than the
    // parent; any parent only supplies layout params.
    View root = inflater.inflate(R.layout.xc_activity_image_info, parent, false);
    // Needs a non-null parent when true, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XcActivityImageInfoBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.ad;
      FrameLayout ad = ViewBindings.findChildViewById(rootView, id);
      if (ad == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // TitleBar is the declared type, so a view of a different class under title_bar throws
      // ClassCastException here instead of being reported as missing.
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after all three children resolve, so a root of
      // another type fails here with ClassCastException.
      return new XcActivityImageInfoBinding((ConstraintLayout) rootView, ad, img, titleBar);
    }
    // Example: with ad present and img absent, id holds R.id.img when the block exits, and
    // title_bar is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
