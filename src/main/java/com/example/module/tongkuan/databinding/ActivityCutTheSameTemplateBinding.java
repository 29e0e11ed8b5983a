/*
 * Holds typed references to the twelve child views of layout activity_cut_the_same_template, among
 * them five ImageViews and a ConstraintLayout named topBar. inflate creates the view tree
 * unattached, adds it to the parent only when asked, and passes it to bind. bind resolves each
 * view by id in a fixed order and throws a NullPointerException naming the first id not found, so
 * a binding is returned only when all twelve views exist. The root must be a ConstraintLayout
 * because bind casts it.
 */
package com.example.module.tongkuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aijianji.lib_photoedit.widget.DragRectView;
import com.aijianji.lib_photoedit.widget.PvsEditView;
import com.example.module.tongkuan.R;
import com.example.module.tongkuan.ui.widget.NoScrollViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityCutTheSameTemplateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomContainer;

  @NonNull
  public final DragRectView dragRectView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivExport;

  @NonNull
  public final ImageView ivRedo;

  @NonNull
  public final ImageView ivReload;

  @NonNull
  public final ImageView ivUndo;

  @NonNull
  public final MagicIndicator miTemplateTabView;

  @NonNull
  public final PvsEditView pvsEditView;

  @NonNull
  public final NoScrollViewPager templateViewPager;

  /**
   * Typed as a plain ConstraintLayout in this layout, so code written against a TitleBar2 topBar,
   * as in the layout-2 binding, does not apply to it.
   */
  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final TextView tvReload;

  private ActivityCutTheSameTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomContainer, @NonNull DragRectView dragRectView,
      @NonNull ImageView ivClose, @NonNull ImageView ivExport, @NonNull ImageView ivRedo,
      @NonNull ImageView ivReload, @NonNull ImageView ivUndo,
      @NonNull MagicIndicator miTemplateTabView, @NonNull PvsEditView pvsEditView,
      @NonNull NoScrollViewPager templateViewPager, @NonNull ConstraintLayout topBar,
      @NonNull TextView tvReload) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.dragRectView = dragRectView;
    this.ivClose = ivClose;
    this.ivExport = ivExport;
    this.ivRedo = ivRedo;
    this.ivReload = ivReload;
    this.ivUndo = ivUndo;
    this.miTemplateTabView = miTemplateTabView;
    this.pvsEditView = pvsEditView;
    this.templateViewPager = templateViewPager;
    this.topBar = topBar;
    this.tvReload = tvReload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCutTheSameTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCutTheSameTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation. It is added afterwards only when attachToParent
    // is true, and a null parent then makes addView throw.
    View root = inflater.inflate(R.layout.activity_cut_the_same_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCutTheSameTemplateBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block so its id can be reported.
    int id;
    // Each failed lookup leaves the id it tried in id and breaks here, skipping the constructor
    // and reaching the throw.
    missingId: {
      id = R.id.bottomContainer;
      ConstraintLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.dragRectView;
      DragRectView dragRectView = ViewBindings.findChildViewById(rootView, id);
      if (dragRectView == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivExport;
      ImageView ivExport = ViewBindings.findChildViewById(rootView, id);
      if (ivExport == null) {
        break missingId;
      }

      id = R.id.ivRedo;
      ImageView ivRedo = ViewBindings.findChildViewById(rootView, id);
      if (ivRedo == null) {
        break missingId;
      }

      id = R.id.ivReload;
      ImageView ivReload = ViewBindings.findChildViewById(rootView, id);
      if (ivReload == null) {
        break missingId;
      }

      id = R.id.ivUndo;
      ImageView ivUndo = ViewBindings.findChildViewById(rootView, id);
      if (ivUndo == null) {
        break missingId;
      }

      id = R.id.miTemplateTabView;
      MagicIndicator miTemplateTabView = ViewBindings.findChildViewById(rootView, id);
      if (miTemplateTabView == null) {
        break missingId;
      }

      id = R.id.pvsEditView;
      PvsEditView pvsEditView = ViewBindings.findChildViewById(rootView, id);
      if (pvsEditView == null) {
        break missingId;
      }

      id = R.id.templateViewPager;
      NoScrollViewPager templateViewPager = ViewBindings.findChildViewById(rootView, id);
      if (templateViewPager == null) {
        break missingId;
      }

      id = R.id.topBar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvReload;
      TextView tvReload = ViewBindings.findChildViewById(rootView, id);
      if (tvReload == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityCutTheSameTemplateBinding((ConstraintLayout) rootView, bottomContainer,
          dragRectView, ivClose, ivExport, ivRedo, ivReload, ivUndo, miTemplateTabView, pvsEditView,
          templateViewPager, topBar, tvReload);
    }
    // getResourceName gives the id's package:type/name form, so the message names the view instead
    // of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
