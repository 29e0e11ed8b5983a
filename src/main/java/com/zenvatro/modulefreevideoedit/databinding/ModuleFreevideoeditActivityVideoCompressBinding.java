/*
 * Wraps the root of the video compress layout, a RelativeLayout, without holding any child views.
 * Both inflate overloads end in bind, which checks the root for null and casts it.
 */
package com.zenvatro.modulefreevideoedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvatro.modulefreevideoedit.R;

public final class ModuleFreevideoeditActivityVideoCompressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ModuleFreevideoeditActivityVideoCompressBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleFreevideoeditActivityVideoCompressBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleFreevideoeditActivityVideoCompressBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. Attaching is done by addView, so bind always receives the
    // inflated root and not the parent.
    View root = inflater.inflate(R.layout.module_freevideoedit_activity_video_compress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleFreevideoeditActivityVideoCompressBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a RelativeLayout.
    return new ModuleFreevideoeditActivityVideoCompressBinding((RelativeLayout) rootView);
  }
}
