/*
 * Gives typed, final references to the views of the activity_video_rotation layout so callers skip
 * their own id lookups. Both inflate overloads inflate that layout and pass its root to bind. bind
 * looks up thirteen child views in a fixed order and either builds a binding holding all of them
 * or throws naming the first id it could not find. Instances come only from inflate or bind, and
 * the root must be a ConstraintLayout because bind casts it to that type.
 */
package com.example.module_video_edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public final class ActivityVideoRotationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout ad;

  @NonNull
  public final ImageView ivPlayAndPause;

  @NonNull
  public final LinearLayout lEvent;

  @NonNull
  public final ConstraintLayout layoutTool;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvJingXiang;

  @NonNull
  public final TextView tvNiShiZhen;

  @NonNull
  public final ShapeTextView tvReselect;

  @NonNull
  public final TextView tvShunShiZhen;

  @NonNull
  public final View vLine;

  @NonNull
  public final PlayerView video;

  /**
   * Private, so a binding exists only after bind has found every view; it stores the references
   * without checking them again.
   */
  private ActivityVideoRotationBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout ad,
      @NonNull ImageView ivPlayAndPause, @NonNull LinearLayout lEvent,
      @NonNull ConstraintLayout layoutTool, @NonNull SeekBar seekBar, @NonNull TitleBar titleBar,
      @NonNull TextView tvDuration, @NonNull TextView tvJingXiang, @NonNull TextView tvNiShiZhen,
      @NonNull ShapeTextView tvReselect, @NonNull TextView tvShunShiZhen, @NonNull View vLine,
      @NonNull PlayerView video) {
    this.rootView = rootView;
    this.ad = ad;
    this.ivPlayAndPause = ivPlayAndPause;
    this.lEvent = lEvent;
    this.layoutTool = layoutTool;
    this.seekBar = seekBar;
    this.titleBar = titleBar;
    this.tvDuration = tvDuration;
    this.tvJingXiang = tvJingXiang;
    this.tvNiShiZhen = tvNiShiZhen;
    this.tvReselect = tvReselect;
    this.tvShunShiZhen = tvShunShiZhen;
    this.vLine = vLine;
    this.video = video;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoRotationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is neither attached nor given layout params from a container, so
    // the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoRotationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so LayoutInflater returns the layout's own root rather than parent,
    // while a non-null parent still supplies layout params; attaching is done separately so bind
    // always gets that root.
    View root = inflater.inflate(R.layout.activity_video_rotation, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoRotationBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id set to the first missing view.
    int id;
    // Each step sets id before its lookup, so a break carries the id of the view just found
    // absent; a full pass returns from inside the block and skips the throw.
    missingId: {
      id = R.id.ad;
      // findChildViewById gives null when no view under rootView has this id; its generic result
      // is typed by this assignment, so a view of another class under the id throws
      // ClassCastException.
      FrameLayout ad = ViewBindings.findChildViewById(rootView, id);
      if (ad == null) {
        break missingId;
      }

      id = R.id.iv_play_and_pause;
      ImageView ivPlayAndPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayAndPause == null) {
        break missingId;
      }

      id = R.id.l_event;
      LinearLayout lEvent = ViewBindings.findChildViewById(rootView, id);
      if (lEvent == null) {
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

      id = R.id.tv_jingXiang;
      TextView tvJingXiang = ViewBindings.findChildViewById(rootView, id);
      if (tvJingXiang == null) {
        break missingId;
      }

      id = R.id.tv_niShiZhen;
      TextView tvNiShiZhen = ViewBindings.findChildViewById(rootView, id);
      if (tvNiShiZhen == null) {
        break missingId;
      }

      id = R.id.tv_reselect;
      ShapeTextView tvReselect = ViewBindings.findChildViewById(rootView, id);
      if (tvReselect == null) {
        break missingId;
      }

      id = R.id.tv_shunShiZhen;
      TextView tvShunShiZhen = ViewBindings.findChildViewById(rootView, id);
      if (tvShunShiZhen == null) {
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

      // Even with all thirteen views found, this cast throws ClassCastException if the root is not
      // a ConstraintLayout.
      return new ActivityVideoRotationBinding((ConstraintLayout) rootView, ad, ivPlayAndPause,
          lEvent, layoutTool, seekBar, titleBar, tvDuration, tvJingXiang, tvNiShiZhen, tvReselect,
          tvShunShiZhen, vLine, video);
    }
    // getResourceName turns the id into package:type/entry form, so a layout without tv_duration
    // gives a message ending in id/tv_duration.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
