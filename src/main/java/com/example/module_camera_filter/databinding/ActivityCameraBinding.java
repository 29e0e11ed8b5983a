package com.example.module_camera_filter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.module_camera_filter.R;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

/**
 * Binds the filter camera screen: the GPU preview, the permission tip, the filter panel and the
 * camera buttons, all required, under a ConstraintLayout root.
 */
public final class ActivityCameraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adFlow;

  @NonNull
  public final ImageView btnImageFilter;

  @NonNull
  public final ImageView btnLensOrientation;

  @NonNull
  public final ImageView btnPaiShe;

  @NonNull
  public final TextView btnPermission;

  @NonNull
  public final ImageView btnShanGuang;

  @NonNull
  public final ImageView btnXiangCe;

  @NonNull
  public final GPUImageView gpuImageView;

  @NonNull
  public final LinearLayout lFilter;

  @NonNull
  public final LinearLayout layoutTip;

  @NonNull
  public final RecyclerView rvFilter;

  private ActivityCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adFlow,
      @NonNull ImageView btnImageFilter,
      @NonNull ImageView btnLensOrientation,
      @NonNull ImageView btnPaiShe,
      @NonNull TextView btnPermission,
      @NonNull ImageView btnShanGuang,
      @NonNull ImageView btnXiangCe,
      @NonNull GPUImageView gpuImageView,
      @NonNull LinearLayout lFilter,
      @NonNull LinearLayout layoutTip,
      @NonNull RecyclerView rvFilter) {
    this.rootView = rootView;
    this.adFlow = adFlow;
    this.btnImageFilter = btnImageFilter;
    this.btnLensOrientation = btnLensOrientation;
    this.btnPaiShe = btnPaiShe;
    this.btnPermission = btnPermission;
    this.btnShanGuang = btnShanGuang;
    this.btnXiangCe = btnXiangCe;
    this.gpuImageView = gpuImageView;
    this.lFilter = lFilter;
    this.layoutTip = layoutTip;
    this.rvFilter = rvFilter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ad_flow;
      FrameLayout adFlow = ViewBindings.findChildViewById(rootView, id);
      if (adFlow == null) {
        break missingId;
      }

      id = R.id.btn_image_filter;
      ImageView btnImageFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnImageFilter == null) {
        break missingId;
      }

      id = R.id.btn_lens_orientation;
      ImageView btnLensOrientation = ViewBindings.findChildViewById(rootView, id);
      if (btnLensOrientation == null) {
        break missingId;
      }

      id = R.id.btn_pai_she;
      ImageView btnPaiShe = ViewBindings.findChildViewById(rootView, id);
      if (btnPaiShe == null) {
        break missingId;
      }

      id = R.id.btn_permission;
      TextView btnPermission = ViewBindings.findChildViewById(rootView, id);
      if (btnPermission == null) {
        break missingId;
      }

      id = R.id.btn_shan_guang;
      ImageView btnShanGuang = ViewBindings.findChildViewById(rootView, id);
      if (btnShanGuang == null) {
        break missingId;
      }

      id = R.id.btn_xiang_ce;
      ImageView btnXiangCe = ViewBindings.findChildViewById(rootView, id);
      if (btnXiangCe == null) {
        break missingId;
      }

      id = R.id.gpu_image_view;
      GPUImageView gpuImageView = ViewBindings.findChildViewById(rootView, id);
      if (gpuImageView == null) {
        break missingId;
      }

      id = R.id.l_filter;
      LinearLayout lFilter = ViewBindings.findChildViewById(rootView, id);
      if (lFilter == null) {
        break missingId;
      }

      id = R.id.layout_tip;
      LinearLayout layoutTip = ViewBindings.findChildViewById(rootView, id);
      if (layoutTip == null) {
        break missingId;
      }

      id = R.id.rv_filter;
      RecyclerView rvFilter = ViewBindings.findChildViewById(rootView, id);
      if (rvFilter == null) {
        break missingId;
      }

      return new ActivityCameraBinding((ConstraintLayout) rootView, adFlow, btnImageFilter,
          btnLensOrientation, btnPaiShe, btnPermission, btnShanGuang, btnXiangCe, gpuImageView,
          lFilter, layoutTip, rvFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
