/*
 * Binds the views of layout module_freevideoedit_fragment_video_cover to typed final fields. Both
 * inflate overloads build the view tree and pass its top view to bind. bind looks up twelve
 * required children by id in a fixed order and, only if every one is found, hands them with the
 * root to the private constructor. The first child not found aborts binding with a
 * NullPointerException naming its resource, so an id dropped or renamed in the layout fails here
 * rather than at first use.
 */
package com.zenvatro.modulefreevideoedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvatro.modulefreevideoedit.R;
import com.zenvatro.modulefreevideoedit.utils.SelectView;

/**
 * Only bind creates instances, so no binding exists with a missing view.
 */
public final class ModuleFreevideoeditFragmentVideoCoverBinding implements ViewBinding {
  /**
   * Top of the inflated tree; bind casts it to RelativeLayout, so the layout's root element must
   * be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnVideoCover;

  @NonNull
  public final Button btnVideoCrop;

  @NonNull
  public final Button btnquxiao;

  @NonNull
  public final LinearLayout coverContainer;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final RadioButton rb16t9;

  @NonNull
  public final RadioButton rb1t1;

  @NonNull
  public final RadioButton rb4t3;

  @NonNull
  public final RadioButton rb9t16;

  @NonNull
  public final RadioButton rbQuanping;

  @NonNull
  public final RadioGroup rgGroup;

  @NonNull
  public final SelectView svYear;

  private ModuleFreevideoeditFragmentVideoCoverBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnVideoCover, @NonNull Button btnVideoCrop, @NonNull Button btnquxiao,
      @NonNull LinearLayout coverContainer, @NonNull ImageView ivCover, @NonNull RadioButton rb16t9,
      @NonNull RadioButton rb1t1, @NonNull RadioButton rb4t3, @NonNull RadioButton rb9t16,
      @NonNull RadioButton rbQuanping, @NonNull RadioGroup rgGroup, @NonNull SelectView svYear) {
    this.rootView = rootView;
    this.btnVideoCover = btnVideoCover;
    this.btnVideoCrop = btnVideoCrop;
    this.btnquxiao = btnquxiao;
    this.coverContainer = coverContainer;
    this.ivCover = ivCover;
    this.rb16t9 = rb16t9;
    this.rb1t1 = rb1t1;
    this.rb4t3 = rb4t3;
    this.rb9t16 = rb9t16;
    this.rbQuanping = rbQuanping;
    this.rgGroup = rgGroup;
    this.svYear = svYear;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout_* attributes on the layout's root element are not applied
   * until some parent supplies params.
   */
  @NonNull
  public static ModuleFreevideoeditFragmentVideoCoverBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleFreevideoeditFragmentVideoCoverBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns the inflated top view, not parent.
    // Parent is still passed so layout params fit its type, and the add happens below, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.module_freevideoedit_fragment_video_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleFreevideoeditFragmentVideoCoverBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's resource id.
    int id;
    // Each failed lookup breaks out of this block to the throw below; full success returns from
    // inside it, so the code after the block runs only on failure.
    missingId: {
      id = R.id.btnVideoCover;
      // findChildViewById searches below rootView and returns null if no view has this id; a view
      // of another type under this id makes the assignment throw ClassCastException.
      Button btnVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (btnVideoCover == null) {
        break missingId;
      }

      id = R.id.btnVideoCrop;
      Button btnVideoCrop = ViewBindings.findChildViewById(rootView, id);
      if (btnVideoCrop == null) {
        break missingId;
      }

      id = R.id.btnquxiao;
      Button btnquxiao = ViewBindings.findChildViewById(rootView, id);
      if (btnquxiao == null) {
        break missingId;
      }

      id = R.id.coverContainer;
      LinearLayout coverContainer = ViewBindings.findChildViewById(rootView, id);
      if (coverContainer == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.rb_16t9;
      RadioButton rb16t9 = ViewBindings.findChildViewById(rootView, id);
      if (rb16t9 == null) {
        break missingId;
      }

      id = R.id.rb_1t1;
      RadioButton rb1t1 = ViewBindings.findChildViewById(rootView, id);
      if (rb1t1 == null) {
        break missingId;
      }

      id = R.id.rb_4t3;
      RadioButton rb4t3 = ViewBindings.findChildViewById(rootView, id);
      if (rb4t3 == null) {
        break missingId;
      }

      id = R.id.rb_9t16;
      RadioButton rb9t16 = ViewBindings.findChildViewById(rootView, id);
      if (rb9t16 == null) {
        break missingId;
      }

      id = R.id.rb_quanping;
      RadioButton rbQuanping = ViewBindings.findChildViewById(rootView, id);
      if (rbQuanping == null) {
        break missingId;
      }

      id = R.id.rg_group;
      RadioGroup rgGroup = ViewBindings.findChildViewById(rootView, id);
      if (rgGroup == null) {
        break missingId;
      }

      id = R.id.sv_year;
      SelectView svYear = ViewBindings.findChildViewById(rootView, id);
      if (svYear == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, even with all children
      // found.
      return new ModuleFreevideoeditFragmentVideoCoverBinding((RelativeLayout) rootView,
          btnVideoCover, btnVideoCrop, btnquxiao, coverContainer, ivCover, rb16t9, rb1t1, rb4t3,
          rb9t16, rbQuanping, rgGroup, svYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get a complete binding or this exception; with several ids absent, only the first in
    // lookup order is named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
