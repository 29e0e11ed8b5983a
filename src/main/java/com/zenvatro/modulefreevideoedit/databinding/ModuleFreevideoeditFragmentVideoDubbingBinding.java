/*
 * Binds the views of layout module_freevideoedit_fragment_video_dubbing (two buttons, two image
 * views and two text views) to typed final fields on a FrameLayout root. inflate creates the tree
 * and passes its top view to bind, which looks up six children by id in order. It builds the
 * binding only when every one is found. Any absent child makes bind throw a NullPointerException
 * naming the first one missing, so no partly filled binding is ever returned.
 */
package com.zenvatro.modulefreevideoedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvatro.modulefreevideoedit.R;

public final class ModuleFreevideoeditFragmentVideoDubbingBinding implements ViewBinding {
  /**
   * Unlike the cover and crop bindings, the root here is a FrameLayout, so getRoot and the cast in
   * bind both rely on that root type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnVideoCrop;

  @NonNull
  public final Button btnquxiao;

  @NonNull
  public final ImageView ivStartRecord;

  @NonNull
  public final ImageView ivStopRecord;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvLu;

  private ModuleFreevideoeditFragmentVideoDubbingBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnVideoCrop, @NonNull Button btnquxiao, @NonNull ImageView ivStartRecord,
      @NonNull ImageView ivStopRecord, @NonNull TextView tvCurrentTime, @NonNull TextView tvLu) {
    this.rootView = rootView;
    this.btnVideoCrop = btnVideoCrop;
    this.btnquxiao = btnquxiao;
    this.ivStartRecord = ivStartRecord;
    this.ivStopRecord = ivStopRecord;
    this.tvCurrentTime = tvCurrentTime;
    this.tvLu = tvLu;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleFreevideoeditFragmentVideoDubbingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleFreevideoeditFragmentVideoDubbingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the layout's own top view; attachToParent then adds
    // it, and parent must be non-null in that case.
    View root = inflater.inflate(R.layout.module_freevideoedit_fragment_video_dubbing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleFreevideoeditFragmentVideoDubbingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      id = R.id.btnVideoCrop;
      Button btnVideoCrop = ViewBindings.findChildViewById(rootView, id);
      if (btnVideoCrop == null) {
        break missingId;
      }

      id = R.id.btnquxiao;
      Button btnquxiao = ViewBindings.findChildViewById(rootView, id);
      if (btnquxiao == null) {
        break missingId;
      }

      id = R.id.ivStartRecord;
      ImageView ivStartRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivStartRecord == null) {
        break missingId;
      }

      id = R.id.ivStopRecord;
      ImageView ivStopRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivStopRecord == null) {
        break missingId;
      }

      id = R.id.tvCurrentTime;
      TextView tvCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTime == null) {
        break missingId;
      }

      // Last lookup, so a missing tv_lu is reported only when all five views before it were found.
      id = R.id.tv_lu;
      TextView tvLu = ViewBindings.findChildViewById(rootView, id);
      if (tvLu == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here.
      return new ModuleFreevideoeditFragmentVideoDubbingBinding((FrameLayout) rootView, btnVideoCrop,
          btnquxiao, ivStartRecord, ivStopRecord, tvCurrentTime, tvLu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception names one id, so after fixing it a rerun may report another missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
