/*
 * Binds the lib_crop_ucrop_view layout, whose root is a RelativeLayout rather than a
 * ConstraintLayout, and exposes a GestureCropImageView and an OverlayView found inside it. bind
 * finds the crop view first, then the overlay, and throws a NullPointerException naming the first
 * id it cannot find.
 */
package com.example.module.tongkuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ajcrop.cropiwa.view.GestureCropImageView;
import com.ajcrop.cropiwa.view.OverlayView;
import com.example.module.tongkuan.R;

public final class LibCropUcropViewBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so getRoot returns that type without a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GestureCropImageView imageViewCrop;

  @NonNull
  public final OverlayView viewOverlay;

  private LibCropUcropViewBinding(@NonNull RelativeLayout rootView,
      @NonNull GestureCropImageView imageViewCrop, @NonNull OverlayView viewOverlay) {
    this.rootView = rootView;
    this.imageViewCrop = imageViewCrop;
    this.viewOverlay = viewOverlay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibCropUcropViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibCropUcropViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation stays detached here and the optional addView below attaches the view, so inflate
    // always returns the RelativeLayout root.
    View root = inflater.inflate(R.layout.lib_crop_ucrop_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibCropUcropViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_view_crop;
      GestureCropImageView imageViewCrop = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCrop == null) {
        break missingId;
      }

      id = R.id.view_overlay;
      OverlayView viewOverlay = ViewBindings.findChildViewById(rootView, id);
      if (viewOverlay == null) {
        break missingId;
      }

      // The cast expects a RelativeLayout root; a different root type fails with
      // ClassCastException.
      return new LibCropUcropViewBinding((RelativeLayout) rootView, imageViewCrop, viewOverlay);
    }
    // Converts the last id tried into its resource name, e.g. view_overlay when only the overlay
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
