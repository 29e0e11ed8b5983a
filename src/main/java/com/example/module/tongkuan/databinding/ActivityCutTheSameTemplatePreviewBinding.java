/*
 * Holds typed references to the views of layout activity_cut_the_same_template_preview. bind looks
 * up four child views by id and throws a NullPointerException naming the first one missing. The
 * fifth field, containerView, is the root itself cast to ConstraintLayout, not a looked-up child.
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
import androidx.viewpager2.widget.ViewPager2;

import com.allen.library.CircleImageView;
import com.example.module.tongkuan.R;

public final class ActivityCutTheSameTemplatePreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView clHeaderIcon;

  @NonNull
  public final ConstraintLayout containerView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final ViewPager2 viewPager2;

  private ActivityCutTheSameTemplatePreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView clHeaderIcon, @NonNull ConstraintLayout containerView,
      @NonNull ImageView ivBack, @NonNull TextView tvUserName, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.clHeaderIcon = clHeaderIcon;
    this.containerView = containerView;
    this.ivBack = ivBack;
    this.tvUserName = tvUserName;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCutTheSameTemplatePreviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCutTheSameTemplatePreviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.activity_cut_the_same_template_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCutTheSameTemplatePreviewBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block so its id can be reported.
    int id;
    // A failed lookup breaks out of this block with its id in id, skipping the constructor.
    missingId: {
      id = R.id.clHeaderIcon;
      CircleImageView clHeaderIcon = ViewBindings.findChildViewById(rootView, id);
      if (clHeaderIcon == null) {
        break missingId;
      }

      // This is a cast rather than a lookup, so it cannot be missing and id is not updated for it.
      // It fails with ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout containerView = (ConstraintLayout) rootView;

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as containerView, so both fields refer
      // to one view.
      return new ActivityCutTheSameTemplatePreviewBinding((ConstraintLayout) rootView, clHeaderIcon,
          containerView, ivBack, tvUserName, viewPager2);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
