/*
 * Binds the xc_activity_private layout: a ConstraintLayout root with a FrameLayout, a
 * LinearLayout, a RecyclerView, a TitleBar and four TextViews. inflate builds the tree from the
 * layout and routes it into bind. bind resolves ad_flow, layout_edit, rv, title_bar, tv_add,
 * tv_delete, tv_manage and tv_select in that fixed order, returning a binding only when all eight
 * exist. Otherwise it throws a NullPointerException carrying the resource name of the first id not
 * found.
 */
package com.lansadex.module_album.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansadex.lib_base.widget.TitleBar;
import com.lansadex.module_album.R;

public final class XcActivityPrivateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adFlow;

  @NonNull
  public final LinearLayout layoutEdit;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvManage;

  @NonNull
  public final TextView tvSelect;

  private XcActivityPrivateBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adFlow, @NonNull LinearLayout layoutEdit, @NonNull RecyclerView rv,
      @NonNull TitleBar titleBar, @NonNull TextView tvAdd, @NonNull TextView tvDelete,
      @NonNull TextView tvManage, @NonNull TextView tvSelect) {
    this.rootView = rootView;
    this.adFlow = adFlow;
    this.layoutEdit = layoutEdit;
    this.rv = rv;
    this.titleBar = titleBar;
    this.tvAdd = tvAdd;
    this.tvDelete = tvDelete;
    this.tvManage = tvManage;
    this.tvSelect = tvSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing a null parent and false, which leaves the root detached with no parent-derived
   * layout params.
   */
  @NonNull
  public static XcActivityPrivateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XcActivityPrivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is never asked to attach, so it returns the layout root that bind casts; with true
    // it would return the parent and the cast would apply to the wrong view.
    View root = inflater.inflate(R.layout.xc_activity_private, parent, false);
    // attachToParent true requires a non-null parent because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XcActivityPrivateBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.ad_flow;
      FrameLayout adFlow = ViewBindings.findChildViewById(rootView, id);
      if (adFlow == null) {
        break missingId;
      }

      id = R.id.layout_edit;
      LinearLayout layoutEdit = ViewBindings.findChildViewById(rootView, id);
      if (layoutEdit == null) {
        break missingId;
      }

      id = R.id.rv;
      // The RecyclerView type comes from this variable; a view of another class under rv throws
      // ClassCastException at this assignment.
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_manage;
      TextView tvManage = ViewBindings.findChildViewById(rootView, id);
      if (tvManage == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      // Built only after every one of the eight lookups succeeded; a root that is not a
      // ConstraintLayout throws ClassCastException at this cast.
      return new XcActivityPrivateBinding((ConstraintLayout) rootView, adFlow, layoutEdit, rv,
          titleBar, tvAdd, tvDelete, tvManage, tvSelect);
    }
    // Lookup order controls the report: if rv, tv_add and tv_select are all missing, only rv is
    // named, because the block exits at the first null and id still holds R.id.rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
