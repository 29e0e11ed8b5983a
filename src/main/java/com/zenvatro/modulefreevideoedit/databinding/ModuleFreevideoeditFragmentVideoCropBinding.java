/*
 * Binds the views of layout module_freevideoedit_fragment_video_crop (two buttons, two text views
 * and a ScrollClipVideoTrackView) to typed final fields. inflate builds the tree and calls bind,
 * which checks each child in order. bind builds the binding through the private constructor only
 * when all five exist; otherwise it throws naming the first missing id.
 */
package com.zenvatro.modulefreevideoedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.banshengyanyu.bottomtrackviewlib.clip.ScrollClipVideoTrackView;
import com.zenvatro.modulefreevideoedit.R;

public final class ModuleFreevideoeditFragmentVideoCropBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnVideoCrop;

  @NonNull
  public final Button btnquxiao;

  @NonNull
  public final TextView tvCutEnnTime;

  @NonNull
  public final TextView tvCutStartTime;

  /**
   * Typed as the library's ScrollClipVideoTrackView, so the view under this id in the layout must
   * be that class or a subclass for bind's assignment to succeed.
   */
  @NonNull
  public final ScrollClipVideoTrackView videoTrackView;

  private ModuleFreevideoeditFragmentVideoCropBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnVideoCrop, @NonNull Button btnquxiao, @NonNull TextView tvCutEnnTime,
      @NonNull TextView tvCutStartTime, @NonNull ScrollClipVideoTrackView videoTrackView) {
    this.rootView = rootView;
    this.btnVideoCrop = btnVideoCrop;
    this.btnquxiao = btnquxiao;
    this.tvCutEnnTime = tvCutEnnTime;
    this.tvCutStartTime = tvCutStartTime;
    this.videoTrackView = videoTrackView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleFreevideoeditFragmentVideoCropBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleFreevideoeditFragmentVideoCropBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated top view because attach is false. Parent, if given, only shapes its
    // layout params until the add below, which needs parent non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.module_freevideoedit_fragment_video_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleFreevideoeditFragmentVideoCropBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      // Lookup order sets which id is reported when several are missing: a layout lacking both
      // buttons reports btnVideoCrop.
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

      id = R.id.tvCutEnnTime;
      TextView tvCutEnnTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCutEnnTime == null) {
        break missingId;
      }

      id = R.id.tvCutStartTime;
      TextView tvCutStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCutStartTime == null) {
        break missingId;
      }

      id = R.id.videoTrackView;
      ScrollClipVideoTrackView videoTrackView = ViewBindings.findChildViewById(rootView, id);
      if (videoTrackView == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout.
      return new ModuleFreevideoeditFragmentVideoCropBinding((RelativeLayout) rootView, btnVideoCrop,
          btnquxiao, tvCutEnnTime, tvCutStartTime, videoTrackView);
    }
    // getResourceName gives the id in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
