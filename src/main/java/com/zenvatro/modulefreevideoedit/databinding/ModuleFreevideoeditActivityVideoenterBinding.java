/*
 * Binds the eleven child views of the module_freevideoedit_activity_videoenter layout, among them
 * a VideoView and the module's own TextStickerView and ZoomView, to public final fields. Both
 * inflate overloads finish in bind, and bind can also take a root inflated elsewhere. bind checks
 * the ids one by one in field order and constructs the binding only when every view was found;
 * otherwise it throws, naming the first missing id. The root must be a LinearLayout.
 */
package com.zenvatro.modulefreevideoedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvatro.modulefreevideoedit.R;
import com.zenvatro.modulefreevideoedit.subtitle.TextStickerView;
import com.zenvatro.modulefreevideoedit.view.ZoomView;

public final class ModuleFreevideoeditActivityVideoenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSaveVideo;

  /**
   * Filled from R.id.btn_select; the field name drops the underscore.
   */
  @NonNull
  public final Button btnSelect;

  @NonNull
  public final ImageView ivCloseEdit;

  @NonNull
  public final ImageView ivPlayVideo;

  @NonNull
  public final ImageView ivStickerView;

  /**
   * Filled from R.id.rv_fun.
   */
  @NonNull
  public final RecyclerView rvFun;

  /**
   * The module's own TextStickerView, found under R.id.textStickerView. The layout must declare
   * this exact class or a subclass.
   */
  @NonNull
  public final TextStickerView textStickerView;

  @NonNull
  public final TextView tvActionName;

  @NonNull
  public final TextView tvVideoTime;

  @NonNull
  public final VideoView videoView;

  /**
   * The module's ZoomView, under R.id.zoomView, with the same class requirement as
   * textStickerView.
   */
  @NonNull
  public final ZoomView zoomView;

  /**
   * Reached only from bind, after every argument has been checked for null.
   */
  private ModuleFreevideoeditActivityVideoenterBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSaveVideo, @NonNull Button btnSelect, @NonNull ImageView ivCloseEdit,
      @NonNull ImageView ivPlayVideo, @NonNull ImageView ivStickerView,
      @NonNull RecyclerView rvFun, @NonNull TextStickerView textStickerView,
      @NonNull TextView tvActionName, @NonNull TextView tvVideoTime, @NonNull VideoView videoView,
      @NonNull ZoomView zoomView) {
    this.rootView = rootView;
    this.btnSaveVideo = btnSaveVideo;
    this.btnSelect = btnSelect;
    this.ivCloseEdit = ivCloseEdit;
    this.ivPlayVideo = ivPlayVideo;
    this.ivStickerView = ivStickerView;
    this.rvFun = rvFun;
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
   * With a null parent and no attaching, the root gets no layout params from a parent, and the
   * caller decides where to add it.
   */
  @NonNull
  public static ModuleFreevideoeditActivityVideoenterBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The false passed to the inflater stops it attaching the root. Attaching happens only below and
   * needs a non-null parent, or addView throws a NullPointerException.
   */
  @NonNull
  public static ModuleFreevideoeditActivityVideoenterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_freevideoedit_activity_videoenter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id always holds the id of the lookup in progress, so a break leaves the id of the first view
   * that came back null. Reordering the steps changes which id is reported when several are
   * missing, but not whether bind fails.
   */
  @NonNull
  public static ModuleFreevideoeditActivityVideoenterBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btnSaveVideo;
      Button btnSaveVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveVideo == null) {
        break missingId;
      }

      id = R.id.btn_select;
      Button btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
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

      id = R.id.rv_fun;
      RecyclerView rvFun = ViewBindings.findChildViewById(rootView, id);
      if (rvFun == null) {
        break missingId;
      }

      id = R.id.textStickerView;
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

      // Reached only when all eleven views exist. A root that is not a LinearLayout fails this
      // cast with a ClassCastException.
      return new ModuleFreevideoeditActivityVideoenterBinding((LinearLayout) rootView, btnSaveVideo,
          btnSelect, ivCloseEdit, ivPlayVideo, ivStickerView, rvFun, textStickerView, tvActionName,
          tvVideoTime, videoView, zoomView);
    }
    // Turns the int id back into its resource name, for example ending in id/btn_select, so the
    // exception message reads like the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
