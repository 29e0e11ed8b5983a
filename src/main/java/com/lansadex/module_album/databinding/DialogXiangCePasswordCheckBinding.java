/*
 * Binds the dialog_xiang_ce_password_check layout: a ShapeLinearLayout root, one AppCompatEditText
 * and three text views. The two inflate overloads funnel into bind, which searches the tree for
 * etv_password0, tv_cancel, tv_forget and tv_ok in that fixed order. The binding is returned only
 * when all four exist; otherwise a NullPointerException names the first missing id.
 */
package com.lansadex.module_album.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;
import com.lansadex.module_album.R;

public final class DialogXiangCePasswordCheckBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final AppCompatEditText etvPassword0;

  @NonNull
  public final ShapeTextView tvCancel;

  @NonNull
  public final TextView tvForget;

  @NonNull
  public final ShapeTextView tvOk;

  /**
   * Reached only from bind after all four lookups succeed, so no field of a constructed binding is
   * null.
   */
  private DialogXiangCePasswordCheckBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull AppCompatEditText etvPassword0, @NonNull ShapeTextView tvCancel,
      @NonNull TextView tvForget, @NonNull ShapeTextView tvOk) {
    this.rootView = rootView;
    this.etvPassword0 = etvPassword0;
    this.tvCancel = tvCancel;
    this.tvForget = tvForget;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with parent null and attachToParent false, leaving attachment
   * to the caller.
   */
  @NonNull
  public static DialogXiangCePasswordCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogXiangCePasswordCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the layout's own root as the returned view, which
    // bind needs in order to cast it. The parent, if any, only lends layout params.
    View root = inflater.inflate(R.layout.dialog_xiang_ce_password_check, parent, false);
    // Attaching after inflation gives the same tree as attaching during it, but keeps the return
    // value pointing at the root. A null parent with true here throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogXiangCePasswordCheckBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.etv_password0;
      // findChildViewById is generic, so if the view under this id is not an AppCompatEditText the
      // implicit cast throws ClassCastException instead of returning null.
      AppCompatEditText etvPassword0 = ViewBindings.findChildViewById(rootView, id);
      if (etvPassword0 == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      ShapeTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_forget;
      TextView tvForget = ViewBindings.findChildViewById(rootView, id);
      if (tvForget == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      ShapeTextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // The root cast is done only after every child is resolved. A root of another type throws
      // ClassCastException here, not the missing-view error.
      return new DialogXiangCePasswordCheckBinding((ShapeLinearLayout) rootView, etvPassword0,
          tvCancel, tvForget, tvOk);
    }
    // Lookup order decides which id is reported. If both tv_forget and tv_ok were absent, only
    // tv_forget would be named, because the block exits at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
