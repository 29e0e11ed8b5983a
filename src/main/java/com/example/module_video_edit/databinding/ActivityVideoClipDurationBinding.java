/*
 * Binds the views of the activity_video_clip_duration layout, including a horizontal scroll view
 * and a ScrollClipVideoTrackView, to typed final fields. inflate inflates the layout unattached,
 * optionally adds it to a parent, and passes the layout root to bind. bind resolves sixteen views
 * by id one after another and constructs the binding only when all are present, so no public field
 * of a returned binding is null. A missing view stops the sequence and its resource name is
 * reported in a NullPointerException.
 */
package com.example.module_video_edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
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
import com.banshengyanyu.bottomtrackviewlib.clip.ScrollClipVideoTrackView;
import com.lansadex.lib_base.widget.TitleBar;
import com.example.module_video_edit.R;

/**
 * Every instance is produced by bind via the private constructor, so the sixteen view fields and
 * the root are always fully resolved together.
 */
public final class ActivityVideoClipDurationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout ad;

  @NonNull
  public final ImageView ivClipEnd;

  @NonNull
  public final ImageView ivClipStart;

  @NonNull
  public final ImageView ivPlayAndPause;

  @NonNull
  public final ConstraintLayout layoutTool;

  @NonNull
  public final RecyclerView rvTimeLine;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvClipEnd;

  @NonNull
  public final TextView tvClipStart;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final ShapeTextView tvReselect;

  @NonNull
  public final View vLine;

  @NonNull
  public final PlayerView video;

  @NonNull
  public final ScrollClipVideoTrackView videoTrackView;

  /**
   * Called only at the end of bind, after each of the sixteen lookups has found its view.
   */
  private ActivityVideoClipDurationBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout ad, @NonNull ImageView ivClipEnd, @NonNull ImageView ivClipStart,
      @NonNull ImageView ivPlayAndPause, @NonNull ConstraintLayout layoutTool,
      @NonNull RecyclerView rvTimeLine, @NonNull HorizontalScrollView scrollView,
      @NonNull SeekBar seekBar, @NonNull TitleBar titleBar, @NonNull TextView tvClipEnd,
      @NonNull TextView tvClipStart, @NonNull TextView tvDuration, @NonNull ShapeTextView tvReselect,
      @NonNull View vLine, @NonNull PlayerView video, @NonNull ScrollClipVideoTrackView videoTrackView) {
    this.rootView = rootView;
    this.ad = ad;
    this.ivClipEnd = ivClipEnd;
    this.ivClipStart = ivClipStart;
    this.ivPlayAndPause = ivPlayAndPause;
    this.layoutTool = layoutTool;
    this.rvTimeLine = rvTimeLine;
    this.scrollView = scrollView;
    this.seekBar = seekBar;
    this.titleBar = titleBar;
    this.tvClipEnd = tvClipEnd;
    this.tvClipStart = tvClipStart;
    this.tvDuration = tvDuration;
    this.tvReselect = tvReselect;
    this.vLine = vLine;
    this.video = video;
    this.videoTrackView = videoTrackView;
  }

  /**
   * Returns the root view bind was given, typed as the ConstraintLayout it was cast to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the layout root receives no parent-generated layout params and
   * is left detached.
   */
  @NonNull
  public static ActivityVideoClipDurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoClipDurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root; with true
    // LayoutInflater would return the parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_video_clip_duration, parent, false);
    // When attaching is requested the parent must be non-null, since addView is invoked on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoClipDurationBinding bind(@NonNull View rootView) {
    // Any lookup that finds no view leaves the block with its id to report it.
    int id;
    // Only leaving this block early leads to the exception; success returns from inside it.
    missingId: {
      id = R.id.ad;
      FrameLayout ad = ViewBindings.findChildViewById(rootView, id);
      if (ad == null) {
        break missingId;
      }

      id = R.id.iv_clip_end;
      ImageView ivClipEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivClipEnd == null) {
        break missingId;
      }

      id = R.id.iv_clip_start;
      ImageView ivClipStart = ViewBindings.findChildViewById(rootView, id);
      if (ivClipStart == null) {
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

      id = R.id.rv_timeLine;
      RecyclerView rvTimeLine = ViewBindings.findChildViewById(rootView, id);
      if (rvTimeLine == null) {
        break missingId;
      }

      // Example: if the layout lacks scrollView, the six lookups before it succeed, id becomes
      // R.id.scrollView, the check below breaks out, and the message names the id as
      // package:id/scrollView.
      id = R.id.scrollView;
      HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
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

      id = R.id.tv_clip_end;
      TextView tvClipEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvClipEnd == null) {
        break missingId;
      }

      id = R.id.tv_clip_start;
      TextView tvClipStart = ViewBindings.findChildViewById(rootView, id);
      if (tvClipStart == null) {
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

      id = R.id.videoTrackView;
      ScrollClipVideoTrackView videoTrackView = ViewBindings.findChildViewById(rootView, id);
      if (videoTrackView == null) {
        break missingId;
      }

      // The root is cast only here, so a root of another type clears all sixteen lookups and then
      // fails with ClassCastException rather than the missing-view message.
      return new ActivityVideoClipDurationBinding((ConstraintLayout) rootView, ad, ivClipEnd,
          ivClipStart, ivPlayAndPause, layoutTool, rvTimeLine, scrollView, seekBar, titleBar,
          tvClipEnd, tvClipStart, tvDuration, tvReselect, vLine, video, videoTrackView);
    }
    // id still holds the lookup that failed, so only the first absent view in this order is named
    // even if later ones are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    // The same exception reaches callers of either inflate overload, because both return the
    // result of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
