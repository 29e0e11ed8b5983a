/*
 * Holds typed references to the views of layout activity_cut_the_same_template2. inflate builds
 * the view tree without attaching it, adds the root to the parent only on request, then hands it
 * to bind. bind looks up eight child views by id in a fixed order and stops at the first one that
 * is absent, throwing a NullPointerException that names that id. The root itself must be a
 * ConstraintLayout, because bind casts it before building the binding.
 */
package com.example.module.tongkuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aijianji.lib_photoedit.widget.DragRectView;
import com.aijianji.lib_photoedit.widget.PvsEditView;
import com.lansadex.lib_base.widget.TitleBar2;
import com.example.module.tongkuan.R;
import com.example.module.tongkuan.ui.widget.NoScrollViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityCutTheSameTemplate2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adFlow;

  @NonNull
  public final ConstraintLayout bottomContainer;

  @NonNull
  public final DragRectView dragRectView;

  @NonNull
  public final MagicIndicator miTemplateTabView;

  @NonNull
  public final PvsEditView pvsEditView;

  @NonNull
  public final NoScrollViewPager templateViewPager;

  @NonNull
  public final TitleBar2 topBar;

  @NonNull
  public final TextView tvReload;

  private ActivityCutTheSameTemplate2Binding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adFlow, @NonNull ConstraintLayout bottomContainer,
      @NonNull DragRectView dragRectView, @NonNull MagicIndicator miTemplateTabView,
      @NonNull PvsEditView pvsEditView, @NonNull NoScrollViewPager templateViewPager,
      @NonNull TitleBar2 topBar, @NonNull TextView tvReload) {
    this.rootView = rootView;
    this.adFlow = adFlow;
    this.bottomContainer = bottomContainer;
    this.dragRectView = dragRectView;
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
  public static ActivityCutTheSameTemplate2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is inflated unattached, and layout params that would come from a
    // parent are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCutTheSameTemplate2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards keeps the root as the
    // returned view. When attachToParent is true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.activity_cut_the_same_template2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCutTheSameTemplate2Binding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block so its id can be reported.
    int id;
    // Each failed lookup leaves its id in id and breaks out of this block, skipping the
    // constructor and falling through to the throw below.
    missingId: {
      id = R.id.ad_flow;
      FrameLayout adFlow = ViewBindings.findChildViewById(rootView, id);
      if (adFlow == null) {
        break missingId;
      }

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
      TitleBar2 topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvReload;
      TextView tvReload = ViewBindings.findChildViewById(rootView, id);
      if (tvReload == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the layout is not a ConstraintLayout.
      return new ActivityCutTheSameTemplate2Binding((ConstraintLayout) rootView, adFlow,
          bottomContainer, dragRectView, miTemplateTabView, pvsEditView, templateViewPager, topBar,
          tvReload);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message shows
    // which view is missing rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
