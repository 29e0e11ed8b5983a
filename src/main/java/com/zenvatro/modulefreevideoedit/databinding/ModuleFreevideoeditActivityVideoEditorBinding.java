/*
 * Gives typed access to the video editor layout: inflate builds the tree from
 * R.layout.module_freevideoedit_activity_video_editor and passes it to bind. bind looks up ten
 * required children in a fixed order and stores them, with the LinearLayout root, in final fields.
 * The children include a VideoView, a save Button and the module's own TextStickerView and
 * ZoomView. A layout missing any of the ten ids makes bind throw a NullPointerException that names
 * the first missing id in lookup order, and no binding is built.
 */
package com.zenvatro.modulefreevideoedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvatro.modulefreevideoedit.R;
import com.zenvatro.modulefreevideoedit.subtitle.TextStickerView;
import com.zenvatro.modulefreevideoedit.view.ZoomView;

/**
 * Every field is final and set once by the private constructor, so a binding refers only to the
 * views of the single tree it was bound to.
 */
public final class ModuleFreevideoeditActivityVideoEditorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSaveVideo;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView ivCloseEdit;

  @NonNull
  public final ImageView ivPlayVideo;

  @NonNull
  public final ImageView ivStickerView;

  @NonNull
  public final TextStickerView textStickerView;

  @NonNull
  public final TextView tvActionName;

  @NonNull
  public final TextView tvVideoTime;

  @NonNull
  public final VideoView videoView;

  @NonNull
  public final ZoomView zoomView;

  private ModuleFreevideoeditActivityVideoEditorBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSaveVideo, @NonNull FrameLayout frameLayout,
      @NonNull ImageView ivCloseEdit, @NonNull ImageView ivPlayVideo,
      @NonNull ImageView ivStickerView, @NonNull TextStickerView textStickerView,
      @NonNull TextView tvActionName, @NonNull TextView tvVideoTime, @NonNull VideoView videoView,
      @NonNull ZoomView zoomView) {
    this.rootView = rootView;
    this.btnSaveVideo = btnSaveVideo;
    this.frameLayout = frameLayout;
    this.ivCloseEdit = ivCloseEdit;
    this.ivPlayVideo = ivPlayVideo;
    this.ivStickerView = ivStickerView;
    this.textStickerView = textStickerView;
    this.tvActionName = tvActionName;
    this.tvVideoTime = tvVideoTime;
    this.videoView = videoView;
    this.zoomView = zoomView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, which leaves the root without parent layout params.
   */
  @NonNull
  public static ModuleFreevideoeditActivityVideoEditorBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleFreevideoeditActivityVideoEditorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. parent is passed only for layout params, and
    // addView below does the attaching when it is requested.
    View root = inflater.inflate(R.layout.module_freevideoedit_activity_video_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleFreevideoeditActivityVideoEditorBinding bind(@NonNull View rootView) {
    // id is updated before each of the ten lookups and kept outside the labeled block, so a break
    // leaves it holding the id of the failed lookup. For example, if tvActionName is absent, six
    // lookups succeed, the seventh breaks, and the message names R.id.tvActionName.
    int id;
    missingId: {
      id = R.id.btnSaveVideo;
      Button btnSaveVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveVideo == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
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

      id = R.id.ivStickerView;
      ImageView ivStickerView = ViewBindings.findChildViewById(rootView, id);
      if (ivStickerView == null) {
        break missingId;
      }

      id = R.id.textStickerView;
      // The lookup is typed by the variable it is assigned to. If the view under this id is not a
      // TextStickerView, the assignment throws ClassCastException instead of reaching the null
      // check; the same holds for ZoomView below.
      TextStickerView textStickerView = ViewBindings.findChildViewById(rootView, id);
      if (textStickerView == null) {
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

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.zoomView;
      ZoomView zoomView = ViewBindings.findChildViewById(rootView, id);
      if (zoomView == null) {
        break missingId;
      }

      // The constructor runs only after all ten lookups succeed. The cast requires a LinearLayout
      // at the top of the layout.
      return new ModuleFreevideoeditActivityVideoEditorBinding((LinearLayout) rootView, btnSaveVideo,
          frameLayout, ivCloseEdit, ivPlayVideo, ivStickerView, textStickerView, tvActionName,
          tvVideoTime, videoView, zoomView);
    }
    // Runs only after a break. getResourceName converts the stored id to its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
