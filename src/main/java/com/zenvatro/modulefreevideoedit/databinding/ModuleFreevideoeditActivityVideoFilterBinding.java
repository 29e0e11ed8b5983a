/*
 * Gives typed access to the video filter layout: inflate builds the tree from
 * R.layout.module_freevideoedit_activity_video_filter and passes its root to bind. bind resolves
 * eleven required children in a fixed order and stores them, with the LinearLayout root, in final
 * fields. Besides buttons, image views and text views, the binding exposes a RecyclerView and two
 * RelativeLayout containers, movieWrapperView and rlYuantu. A missing id stops the lookups at that
 * point, and bind throws a NullPointerException whose message names that id. No partial binding
 * results, since the constructor runs only after every lookup succeeds.
 */
package com.zenvatro.modulefreevideoedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvatro.modulefreevideoedit.R;

public final class ModuleFreevideoeditActivityVideoFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSaveVideo;

  @NonNull
  public final Button btnVideoCrop;

  @NonNull
  public final Button btnquxiao;

  /**
   * The binding holds the RecyclerView itself; no adapter or layout manager is set on it here.
   */
  @NonNull
  public final RecyclerView filterRecyclerView;

  @NonNull
  public final ImageView ivCloseEdit;

  @NonNull
  public final ImageView ivPlayVideo;

  @NonNull
  public final ImageView ivYuantu;

  @NonNull
  public final RelativeLayout movieWrapperView;

  @NonNull
  public final RelativeLayout rlYuantu;

  @NonNull
  public final TextView tvActionName;

  @NonNull
  public final TextView tvVideoTime;

  private ModuleFreevideoeditActivityVideoFilterBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSaveVideo, @NonNull Button btnVideoCrop, @NonNull Button btnquxiao,
      @NonNull RecyclerView filterRecyclerView, @NonNull ImageView ivCloseEdit,
      @NonNull ImageView ivPlayVideo, @NonNull ImageView ivYuantu,
      @NonNull RelativeLayout movieWrapperView, @NonNull RelativeLayout rlYuantu,
      @NonNull TextView tvActionName, @NonNull TextView tvVideoTime) {
    this.rootView = rootView;
    this.btnSaveVideo = btnSaveVideo;
    this.btnVideoCrop = btnVideoCrop;
    this.btnquxiao = btnquxiao;
    this.filterRecyclerView = filterRecyclerView;
    this.ivCloseEdit = ivCloseEdit;
    this.ivPlayVideo = ivPlayVideo;
    this.ivYuantu = ivYuantu;
    this.movieWrapperView = movieWrapperView;
    this.rlYuantu = rlYuantu;
    this.tvActionName = tvActionName;
    this.tvVideoTime = tvVideoTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root carries no parent layout params.
   */
  @NonNull
  public static ModuleFreevideoeditActivityVideoFilterBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleFreevideoeditActivityVideoFilterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. addView below attaches the root when requested, and
    // parent is passed only so layout params can be created.
    View root = inflater.inflate(R.layout.module_freevideoedit_activity_video_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleFreevideoeditActivityVideoFilterBinding bind(@NonNull View rootView) {
    // id sits outside the labeled block and is set before each lookup, so after a break it holds
    // the id that failed. For example, if movieWrapperView is missing, seven lookups succeed, the
    // eighth breaks, and id still equals R.id.movieWrapperView.
    int id;
    missingId: {
      id = R.id.btnSaveVideo;
      Button btnSaveVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveVideo == null) {
        break missingId;
      }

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

      id = R.id.filterRecyclerView;
      RecyclerView filterRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (filterRecyclerView == null) {
        break missingId;
      }

      id = R.id.ivCloseEdit;
      ImageView ivCloseEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseEdit == null) {
        break missingId;
      }

      id = R.id.ivPlayVideo;
      ImageView ivPlayVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayVideo == null) {
        break missingId;
      }

      // The resource id here is iv_yuantu, with an underscore, while the field is ivYuantu; the
      // same applies to rl_yuantu and rlYuantu below. Renaming the id in the layout requires
      // changing this lookup to match.
      id = R.id.iv_yuantu;
      ImageView ivYuantu = ViewBindings.findChildViewById(rootView, id);
      if (ivYuantu == null) {
        break missingId;
      }

      id = R.id.movieWrapperView;
      RelativeLayout movieWrapperView = ViewBindings.findChildViewById(rootView, id);
      if (movieWrapperView == null) {
        break missingId;
      }

      id = R.id.rl_yuantu;
      RelativeLayout rlYuantu = ViewBindings.findChildViewById(rootView, id);
      if (rlYuantu == null) {
        break missingId;
      }

      id = R.id.tvActionName;
      TextView tvActionName = ViewBindings.findChildViewById(rootView, id);
      if (tvActionName == null) {
        break missingId;
      }

      id = R.id.tvVideoTime;
      TextView tvVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTime == null) {
        break missingId;
      }

      // Reached only when all eleven views were found. The cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new ModuleFreevideoeditActivityVideoFilterBinding((LinearLayout) rootView, btnSaveVideo,
          btnVideoCrop, btnquxiao, filterRecyclerView, ivCloseEdit, ivPlayVideo, ivYuantu,
          movieWrapperView, rlYuantu, tvActionName, tvVideoTime);
    }
    // Runs only after a break. getResourceName turns the stored id into its resource name so the
    // exception message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
