/*
 * Binds the activity_video_speed layout to typed, final fields so callers reach its views
 * directly. Each inflate overload inflates the layout and hands the root to bind, which resolves
 * twelve child views in declaration order and throws on the first one missing. Two separate
 * SeekBars are required, found under seek_bar and speed_seek_bar. The root itself must be a
 * ConstraintLayout for the final cast to succeed.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeTextView;
import com.lansadex.lib_base.widget.TitleBar;
import com.example.module_video_edit.R;

public final class ActivityVideoSpeedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout ad;

  @NonNull
  public final ImageView ivPlayAndPause;

  @NonNull
  public final ImageView ivSeekBg;

  @NonNull
  public final ConstraintLayout layoutMagnification;

  @NonNull
  public final ConstraintLayout layoutTool;

  @NonNull
  public final SeekBar seekBar;

  /**
   * Separate from seekBar: bound from R.id.speed_seek_bar, whereas seekBar comes from
   * R.id.seek_bar.
   */
  @NonNull
  public final SeekBar speedSeekBar;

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
   * Reached only from bind, once all twelve lookups have returned non-null views.
   */
  private ActivityVideoSpeedBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout ad,
      @NonNull ImageView ivPlayAndPause, @NonNull ImageView ivSeekBg,
      @NonNull ConstraintLayout layoutMagnification, @NonNull ConstraintLayout layoutTool,
      @NonNull SeekBar seekBar, @NonNull SeekBar speedSeekBar, @NonNull TitleBar titleBar,
      @NonNull TextView tvDuration, @NonNull ShapeTextView tvReselect, @NonNull View vLine,
      @NonNull PlayerView video) {
    this.rootView = rootView;
    this.ad = ad;
    this.ivPlayAndPause = ivPlayAndPause;
    this.ivSeekBg = ivSeekBg;
    this.layoutMagnification = layoutMagnification;
    this.layoutTool = layoutTool;
    this.seekBar = seekBar;
    this.speedSeekBar = speedSeekBar;
    this.titleBar = titleBar;
    this.tvDuration = tvDuration;
    this.tvReselect = tvReselect;
    this.vLine = vLine;
    this.video = video;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root given to bind, the same object on every call.
    return rootView;
  }

  @NonNull
  public static ActivityVideoSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the returned root is detached and its layout_width and
    // layout_height attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the inflated root itself; parent, when given, only
    // supplies layout params here, and addView below does the attaching, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_video_speed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoSpeedBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id set to the first missing view.
    int id;
    // A lookup that fails breaks out with id still set to that view; for instance, if
    // speed_seek_bar is absent the six views already found are dropped and the message names
    // speed_seek_bar.
    missingId: {
      id = R.id.ad;
      // Null means no view under rootView carries this id; a view of another type under it would
      // raise ClassCastException at this assignment.
      FrameLayout ad = ViewBindings.findChildViewById(rootView, id);
      if (ad == null) {
        break missingId;
      }

      id = R.id.iv_play_and_pause;
      ImageView ivPlayAndPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayAndPause == null) {
        break missingId;
      }

      id = R.id.iv_seek_bg;
      ImageView ivSeekBg = ViewBindings.findChildViewById(rootView, id);
      if (ivSeekBg == null) {
        break missingId;
      }

      id = R.id.layout_magnification;
      ConstraintLayout layoutMagnification = ViewBindings.findChildViewById(rootView, id);
      if (layoutMagnification == null) {
        break missingId;
      }

      id = R.id.layout_tool;
      ConstraintLayout layoutTool = ViewBindings.findChildViewById(rootView, id);
      if (layoutTool == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.speed_seek_bar;
      SeekBar speedSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (speedSeekBar == null) {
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

      id = R.id.video;
      PlayerView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout.
      return new ActivityVideoSpeedBinding((ConstraintLayout) rootView, ad, ivPlayAndPause,
          ivSeekBg, layoutMagnification, layoutTool, seekBar, speedSeekBar, titleBar, tvDuration,
          tvReselect, vLine, video);
    }
    // Runs only after a break; getResourceName yields the full resource name, package:id/entry,
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here keeps the NonNull promise on every public field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
