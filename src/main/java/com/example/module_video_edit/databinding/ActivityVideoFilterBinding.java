/*
 * Binds the ten required views of the activity_video_filter layout to typed final fields. inflate
 * inflates the layout without attaching it, adds it to a parent only on request, and then calls
 * bind on the layout root. bind checks each id in turn and builds the binding only when every view
 * exists, so a returned binding has no null field; the first absent view is named in a
 * NullPointerException.
 */
package com.example.module_video_edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeTextView;
import com.lansadex.lib_base.widget.TitleBar;
import com.example.module_video_edit.R;

/**
 * Constructed only by bind, so the root and all ten view fields are set together or not at all.
 */
public final class ActivityVideoFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout ad;

  @NonNull
  public final ImageView ivPlayAndPause;

  @NonNull
  public final ConstraintLayout layoutTool;

  @NonNull
  public final RecyclerView rvFilter;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final ShapeTextView tvReselect;

  @NonNull
  public final View vLine;

  @NonNull
  public final PlayerView video;

  /**
   * Reached only once bind has found every one of the ten views.
   */
  private ActivityVideoFilterBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout ad,
      @NonNull ImageView ivPlayAndPause, @NonNull ConstraintLayout layoutTool,
      @NonNull RecyclerView rvFilter, @NonNull SeekBar seekBar, @NonNull TitleBar titleBar,
      @NonNull TextView tvDuration, @NonNull ShapeTextView tvReselect, @NonNull View vLine,
      @NonNull PlayerView video) {
    this.rootView = rootView;
    this.ad = ad;
    this.ivPlayAndPause = ivPlayAndPause;
    this.layoutTool = layoutTool;
    this.rvFilter = rvFilter;
    this.seekBar = seekBar;
    this.titleBar = titleBar;
    this.tvDuration = tvDuration;
    this.tvReselect = tvReselect;
    this.vLine = vLine;
    this.video = video;
  }

  /**
   * Gives back the root bind was called with, as the ConstraintLayout it was cast to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the layout root gets no layout params generated from a parent and stays
   * unattached.
   */
  @NonNull
  public static ActivityVideoFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the view returned is the layout root, which bind must
    // search and cast; with true LayoutInflater would return the parent.
    View root = inflater.inflate(R.layout.activity_video_filter, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoFilterBinding bind(@NonNull View rootView) {
    // Any lookup that finds no view leaves the block with its id to report it.
    int id;
    // Only a failed lookup exits this block without returning, which leads to the throw below.
    missingId: {
      id = R.id.ad;
      FrameLayout ad = ViewBindings.findChildViewById(rootView, id);
      if (ad == null) {
        break missingId;
      }

      id = R.id.iv_play_and_pause;
      ImageView ivPlayAndPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayAndPause == null) {
        break missingId;
      }

      id = R.id.layout_tool;
      ConstraintLayout layoutTool = ViewBindings.findChildViewById(rootView, id);
      if (layoutTool == null) {
        break missingId;
      }

      id = R.id.rv_filter;
      RecyclerView rvFilter = ViewBindings.findChildViewById(rootView, id);
      if (rvFilter == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_reselect;
      ShapeTextView tvReselect = ViewBindings.findChildViewById(rootView, id);
      if (tvReselect == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Last lookup in the sequence; if only video is missing, the nine earlier checks pass and
      // the message names package:id/video.
      id = R.id.video;
      PlayerView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all lookups pass, so a root of another
      // type fails here with ClassCastException.
      return new ActivityVideoFilterBinding((ConstraintLayout) rootView, ad, ivPlayAndPause,
          layoutTool, rvFilter, seekBar, titleBar, tvDuration, tvReselect, vLine, video);
    }
    // id is the first failed lookup in order; getResourceName renders it as package:type/entry for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
