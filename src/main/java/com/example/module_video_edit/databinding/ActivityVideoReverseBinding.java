/*
 * Binds the eleven required views of the activity_video_reverse layout, among them two
 * LinearLayouts, to typed final fields. inflate inflates the layout detached, attaches it to a
 * parent only when asked, and passes the layout root to bind. bind resolves each id in a set order
 * and creates the binding only if all are found, so every public field of a returned binding is
 * non-null; otherwise the first missing view's resource name goes into a NullPointerException.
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

/**
 * Only bind creates instances through the private constructor, so the root and all eleven view
 * fields are always resolved together.
 */
public final class ActivityVideoReverseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout ad;

  @NonNull
  public final ImageView ivPlayAndPause;

  @NonNull
  public final LinearLayout layoutForward;

  @NonNull
  public final LinearLayout layoutReverse;

  @NonNull
  public final ConstraintLayout layoutTool;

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
   * Called only from bind after each of the eleven lookups has returned a view.
   */
  private ActivityVideoReverseBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout ad,
      @NonNull ImageView ivPlayAndPause, @NonNull LinearLayout layoutForward,
      @NonNull LinearLayout layoutReverse, @NonNull ConstraintLayout layoutTool,
      @NonNull SeekBar seekBar, @NonNull TitleBar titleBar, @NonNull TextView tvDuration,
      @NonNull ShapeTextView tvReselect, @NonNull View vLine, @NonNull PlayerView video) {
    this.rootView = rootView;
    this.ad = ad;
    this.ivPlayAndPause = ivPlayAndPause;
    this.layoutForward = layoutForward;
    this.layoutReverse = layoutReverse;
    this.layoutTool = layoutTool;
    this.seekBar = seekBar;
    this.titleBar = titleBar;
    this.tvDuration = tvDuration;
    this.tvReselect = tvReselect;
    this.vLine = vLine;
    this.video = video;
  }

  /**
   * Returns the root passed to bind, already cast to ConstraintLayout; nothing is looked up again.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so no layout params are generated for the layout root and it is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityVideoReverseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoReverseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the returned view the layout root; with true
    // LayoutInflater would return the parent, which bind could not cast or search correctly.
    View root = inflater.inflate(R.layout.activity_video_reverse, parent, false);
    // Requesting attachment with a null parent is not allowed, because addView is called on parent
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoReverseBinding bind(@NonNull View rootView) {
    // Any lookup that finds no view leaves the block with its id to report it.
    int id;
    // Success returns from within this block, so reaching its end means a lookup failed.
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

      // Example: if the layout has no layout_forward, ad and iv_play_and_pause are found, id
      // becomes R.id.layout_forward, and the message names it as package:id/layout_forward.
      id = R.id.layout_forward;
      LinearLayout layoutForward = ViewBindings.findChildViewById(rootView, id);
      if (layoutForward == null) {
        break missingId;
      }

      id = R.id.layout_reverse;
      LinearLayout layoutReverse = ViewBindings.findChildViewById(rootView, id);
      if (layoutReverse == null) {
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

      // The root cast happens only here, so a root that is not a ConstraintLayout passes every
      // lookup and then throws ClassCastException.
      return new ActivityVideoReverseBinding((ConstraintLayout) rootView, ad, ivPlayAndPause,
          layoutForward, layoutReverse, layoutTool, seekBar, titleBar, tvDuration, tvReselect, vLine,
          video);
    }
    // Only the first missing view in lookup order is reported, even when more are absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Both inflate overloads end in bind, so their callers can receive this exception too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
