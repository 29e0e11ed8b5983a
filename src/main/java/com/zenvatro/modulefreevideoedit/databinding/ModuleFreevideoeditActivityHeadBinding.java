/*
 * Gives typed access to the head layout: inflate builds the view tree from
 * R.layout.module_freevideoedit_activity_head and passes its root to bind. bind looks up six
 * required child views by id and hands them, with the LinearLayout root, to the private
 * constructor. Callers can either inflate a fresh tree or call bind on one that is already
 * inflated. Both paths end in bind, so a layout missing any of the six ids fails the same way,
 * with a NullPointerException that names the id.
 */
package com.zenvatro.modulefreevideoedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvatro.modulefreevideoedit.R;

public final class ModuleFreevideoeditActivityHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activityHeadLeft;

  @NonNull
  public final LinearLayout activityHeadRight;

  @NonNull
  public final TextView activityHeadTitle;

  @NonNull
  public final LinearLayout activityTopRight;

  @NonNull
  public final ImageView activityTopRightIv;

  @NonNull
  public final TextView headRight;

  private ModuleFreevideoeditActivityHeadBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityHeadLeft, @NonNull LinearLayout activityHeadRight,
      @NonNull TextView activityHeadTitle, @NonNull LinearLayout activityTopRight,
      @NonNull ImageView activityTopRightIv, @NonNull TextView headRight) {
    this.rootView = rootView;
    this.activityHeadLeft = activityHeadLeft;
    this.activityHeadRight = activityHeadRight;
    this.activityHeadTitle = activityHeadTitle;
    this.activityTopRight = activityTopRight;
    this.activityTopRightIv = activityTopRightIv;
    this.headRight = headRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from any
   * container.
   */
  @NonNull
  public static ModuleFreevideoeditActivityHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleFreevideoeditActivityHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. When attaching is requested, addView below does
    // it instead. The parent is still passed so the inflater can build layout params from it.
    View root = inflater.inflate(R.layout.module_freevideoedit_activity_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleFreevideoeditActivityHeadBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block and set before each lookup, so after a break it
    // still holds the id that was not found. For example, if activity_head_title is absent, the
    // first two lookups have succeeded and id equals R.id.activity_head_title.
    int id;
    missingId: {
      id = R.id.activity_head_left;
      LinearLayout activityHeadLeft = ViewBindings.findChildViewById(rootView, id);
      if (activityHeadLeft == null) {
        break missingId;
      }

      id = R.id.activity_head_right;
      LinearLayout activityHeadRight = ViewBindings.findChildViewById(rootView, id);
      if (activityHeadRight == null) {
        break missingId;
      }

      id = R.id.activity_head_title;
      TextView activityHeadTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityHeadTitle == null) {
        break missingId;
      }

      id = R.id.activity_top_right;
      LinearLayout activityTopRight = ViewBindings.findChildViewById(rootView, id);
      if (activityTopRight == null) {
        break missingId;
      }

      id = R.id.activity_top_right_iv;
      ImageView activityTopRightIv = ViewBindings.findChildViewById(rootView, id);
      if (activityTopRightIv == null) {
        break missingId;
      }

      id = R.id.head_right;
      TextView headRight = ViewBindings.findChildViewById(rootView, id);
      if (headRight == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ModuleFreevideoeditActivityHeadBinding((LinearLayout) rootView, activityHeadLeft,
          activityHeadRight, activityHeadTitle, activityTopRight, activityTopRightIv, headRight);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
