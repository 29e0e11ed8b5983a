/*
 * Binds the dialog_xiang_ce_reset_name layout, a ShapeLinearLayout root with one
 * AppCompatEditText, two ShapeTextViews and a TextView. inflate produces the view tree and hands
 * it to bind. bind looks up etv_name, tv_cancel, tv_ok and tv_title in turn, returning a complete
 * binding or throwing a NullPointerException that names the first absent id.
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

public final class DialogXiangCeResetNameBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final AppCompatEditText etvName;

  @NonNull
  public final ShapeTextView tvCancel;

  @NonNull
  public final ShapeTextView tvOk;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only through bind once all four children are found, so none of the public fields is
   * ever null.
   */
  private DialogXiangCeResetNameBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull AppCompatEditText etvName, @NonNull ShapeTextView tvCancel,
      @NonNull ShapeTextView tvOk, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etvName = etvName;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root unattached; without a parent, the root's layout_ attributes have no container
   * to produce layout params.
   */
  @NonNull
  public static DialogXiangCeResetNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogXiangCeResetNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false attach flag makes the result the layout root, which bind needs; the optional
    // parent is used only to build its layout params.
    View root = inflater.inflate(R.layout.dialog_xiang_ce_reset_name, parent, false);
    // When true, parent must not be null because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogXiangCeResetNameBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.etv_name;
      // The declared type drives the cast inside findChildViewById, so a non-AppCompatEditText
      // view under this id throws ClassCastException.
      AppCompatEditText etvName = ViewBindings.findChildViewById(rootView, id);
      if (etvName == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      ShapeTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      ShapeTextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Constructed only after every lookup passed; a root that is not a ShapeLinearLayout throws
      // ClassCastException at this cast.
      return new DialogXiangCeResetNameBinding((ShapeLinearLayout) rootView, etvName, tvCancel,
          tvOk, tvTitle);
    }
    // For a layout lacking tv_ok, id was set to R.id.tv_ok just before the failing check, so that
    // resource name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
