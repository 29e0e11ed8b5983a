/*
 * Gives typed access to four views of the layout module_freevideoedit_fragment_video_reverse:
 * ivDaofangLogo, tvCutStartTime, tvCutEnnTime and videoTrackView under a RelativeLayout root.
 * inflate builds the tree without attaching it, appends it to the parent when asked, and passes
 * the root to bind. bind checks each id in turn and constructs the instance only when all four are
 * present; otherwise it throws naming the first missing id.
 */
package com.zenvatro.modulefreevideoedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.banshengyanyu.bottomtrackviewlib.clip.ScrollClipVideoTrackView;
import com.zenvatro.modulefreevideoedit.R;

public final class ModuleFreevideoeditFragmentVideoReverseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDaofangLogo;

  @NonNull
  public final TextView tvCutEnnTime;

  @NonNull
  public final TextView tvCutStartTime;

  @NonNull
  public final ScrollClipVideoTrackView videoTrackView;

  private ModuleFreevideoeditFragmentVideoReverseBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDaofangLogo, @NonNull TextView tvCutEnnTime,
      @NonNull TextView tvCutStartTime, @NonNull ScrollClipVideoTrackView videoTrackView) {
    this.rootView = rootView;
    this.ivDaofangLogo = ivDaofangLogo;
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
  public static ModuleFreevideoeditFragmentVideoReverseBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleFreevideoeditFragmentVideoReverseBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is false here so inflate returns the layout root itself; with attachToParent
    // true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.module_freevideoedit_fragment_video_reverse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleFreevideoeditFragmentVideoReverseBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      // The image view is checked first, so a tree lacking both iv_daofang_logo and tvCutEnnTime
      // reports iv_daofang_logo.
      id = R.id.iv_daofang_logo;
      ImageView ivDaofangLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivDaofangLogo == null) {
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

      // Reached only after the four lookups succeed; if rootView is not a RelativeLayout, the cast
      // throws ClassCastException here instead of the missing-id error.
      return new ModuleFreevideoeditFragmentVideoReverseBinding((RelativeLayout) rootView,
          ivDaofangLogo, tvCutEnnTime, tvCutStartTime, videoTrackView);
    }
    // Resolves the id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
