/*
 * Binds the item_video_clip_duration layout, whose root must be a ConstraintLayout, to a single
 * ImageView field found by id iv. inflate creates the layout and calls bind, and bind throws a
 * NullPointerException if that view is absent.
 */
package com.example.module_video_edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.module_video_edit.R;

public final class ItemVideoClipDurationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv;

  private ItemVideoClipDurationBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv) {
    this.rootView = rootView;
    this.iv = iv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoClipDurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoClipDurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root because attachToRoot is false; parent, if given, supplies only
    // layout params.
    View root = inflater.inflate(R.layout.item_video_clip_duration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoClipDurationBinding bind(@NonNull View rootView) {
    // With one lookup, id is always R.id.iv when the throw is reached.
    int id;
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      // A root other than ConstraintLayout throws ClassCastException here.
      return new ItemVideoClipDurationBinding((ConstraintLayout) rootView, iv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with id/iv, the only view this binding requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
