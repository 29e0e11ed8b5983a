/*
 * Binds the views of the activity_video_clip_bounds layout to typed final fields, so callers reach
 * them without repeated lookups. A binding comes either from inflate, which inflates the layout
 * and hands its root to bind, or from bind called on a root that is already inflated. bind looks
 * up twenty views by id in a fixed order and builds the binding only when every one is found, so
 * each public field of a returned binding is non-null. The first view that cannot be found ends
 * the lookups and is reported by its resource name in a NullPointerException.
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
 * Holds one final reference per required view plus the root; instances come only from bind through
 * the private constructor, so a binding never exists with a view left unresolved.
 */
public final class ActivityVideoClipBoundsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as the ConstraintLayout that bind casts the
   * root to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout ad;

  @NonNull
  public final ImageView ivControlBottomLeft;

  @NonNull
  public final ImageView ivControlBottomRight;

  @NonNull
  public final ImageView ivControlTopLeft;

  @NonNull
  public final ImageView ivControlTopRight;

  @NonNull
  public final ImageView ivPlayAndPause;

  @NonNull
  public final ConstraintLayout lClipControl;

  @NonNull
  public final ConstraintLayout lClipMask;

  @NonNull
  public final ConstraintLayout layoutTool;

  @NonNull
  public final RecyclerView rv;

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
  public final View vLine0;

  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  @NonNull
  public final View vLine3;

  @NonNull
  public final PlayerView video;

  private ActivityVideoClipBoundsBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout ad,
      @NonNull ImageView ivControlBottomLeft, @NonNull ImageView ivControlBottomRight,
      @NonNull ImageView ivControlTopLeft, @NonNull ImageView ivControlTopRight,
      @NonNull ImageView ivPlayAndPause, @NonNull ConstraintLayout lClipControl,
      @NonNull ConstraintLayout lClipMask, @NonNull ConstraintLayout layoutTool,
      @NonNull RecyclerView rv, @NonNull SeekBar seekBar, @NonNull TitleBar titleBar,
      @NonNull TextView tvDuration, @NonNull ShapeTextView tvReselect, @NonNull View vLine,
      @NonNull View vLine0, @NonNull View vLine1, @NonNull View vLine2, @NonNull View vLine3,
      @NonNull PlayerView video) {
    this.rootView = rootView;
    this.ad = ad;
    this.ivControlBottomLeft = ivControlBottomLeft;
    this.ivControlBottomRight = ivControlBottomRight;
    this.ivControlTopLeft = ivControlTopLeft;
    this.ivControlTopRight = ivControlTopRight;
    this.ivPlayAndPause = ivPlayAndPause;
    this.lClipControl = lClipControl;
    this.lClipMask = lClipMask;
    this.layoutTool = layoutTool;
    this.rv = rv;
    this.seekBar = seekBar;
    this.titleBar = titleBar;
    this.tvDuration = tvDuration;
    this.tvReselect = tvReselect;
    this.vLine = vLine;
    this.vLine0 = vLine0;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
    this.vLine3 = vLine3;
    this.video = video;
  }

  /**
   * Returns the same root that bind received, already cast; no lookup is repeated.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attaching, so LayoutInflater generates no layout params for the
   * layout's root from a parent and the root's own XML layout attributes are not applied.
   */
  @NonNull
  public static ActivityVideoClipBoundsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoClipBoundsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because with true LayoutInflater returns the parent
    // instead of the layout root, and bind needs the layout root both to search under and to cast.
    View root = inflater.inflate(R.layout.activity_video_clip_bounds, parent, false);
    // Attaching is done by hand after inflation; a caller asking to attach must pass a non-null
    // parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoClipBoundsBinding bind(@NonNull View rootView) {
    // Any lookup that finds no view leaves the block with its id to report it.
    int id;
    // A full pass returns from inside this block, so falling out of it is the only way to reach
    // the throw below.
    missingId: {
      id = R.id.ad;
      FrameLayout ad = ViewBindings.findChildViewById(rootView, id);
      if (ad == null) {
        break missingId;
      }

      id = R.id.iv_control_bottomLeft;
      ImageView ivControlBottomLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivControlBottomLeft == null) {
        break missingId;
      }

      id = R.id.iv_control_bottomRight;
      ImageView ivControlBottomRight = ViewBindings.findChildViewById(rootView, id);
      if (ivControlBottomRight == null) {
        break missingId;
      }

      id = R.id.iv_control_topLeft;
      ImageView ivControlTopLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivControlTopLeft == null) {
        break missingId;
      }

      id = R.id.iv_control_topRight;
      ImageView ivControlTopRight = ViewBindings.findChildViewById(rootView, id);
      if (ivControlTopRight == null) {
        break missingId;
      }

      id = R.id.iv_play_and_pause;
      ImageView ivPlayAndPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayAndPause == null) {
        break missingId;
      }

      id = R.id.l_clip_control;
      ConstraintLayout lClipControl = ViewBindings.findChildViewById(rootView, id);
      if (lClipControl == null) {
        break missingId;
      }

      id = R.id.l_clip_mask;
      ConstraintLayout lClipMask = ViewBindings.findChildViewById(rootView, id);
      if (lClipMask == null) {
        break missingId;
      }

      id = R.id.layout_tool;
      ConstraintLayout layoutTool = ViewBindings.findChildViewById(rootView, id);
      if (layoutTool == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // Example: if the layout has no seek_bar, the ten lookups before it succeed, id is set to
      // R.id.seek_bar, this check breaks out, and the exception message ends with that id's name,
      // in the form package:id/seek_bar.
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

      id = R.id.v_line0;
      View vLine0 = ViewBindings.findChildViewById(rootView, id);
      if (vLine0 == null) {
        break missingId;
      }

      id = R.id.v_line1;
      View vLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vLine1 == null) {
        break missingId;
      }

      id = R.id.v_line2;
      View vLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vLine2 == null) {
        break missingId;
      }

      id = R.id.v_line3;
      View vLine3 = ViewBindings.findChildViewById(rootView, id);
      if (vLine3 == null) {
        break missingId;
      }

      id = R.id.video;
      PlayerView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      // The cast is checked only here, so a root that is not a ConstraintLayout gets through every
      // lookup and then fails with ClassCastException instead of the missing-view error.
      return new ActivityVideoClipBoundsBinding((ConstraintLayout) rootView, ad, ivControlBottomLeft,
          ivControlBottomRight, ivControlTopLeft, ivControlTopRight, ivPlayAndPause, lClipControl,
          lClipMask, layoutTool, rv, seekBar, titleBar, tvDuration, tvReselect, vLine, vLine0,
          vLine1, vLine2, vLine3, video);
    }
    // Only the first missing view in lookup order is named, even when several are absent;
    // getResourceName turns the int id into its readable package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of inflate can see this exception as well, since both inflate overloads end in bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
