/*
 * Binds the dialog_xiang_ce_password_setting layout: a ShapeLinearLayout root with four
 * AppCompatEditText inputs, two ShapeTextViews and a TextView. Both inflate overloads create the
 * view tree and pass it to bind. bind resolves etv_password0, etv_password1, etv_tip,
 * etv_tip_password, tv_cancel, tv_ok and tv_title in that order. It throws a NullPointerException
 * for the first id it cannot find, so a returned binding always has all seven fields set.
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

public final class DialogXiangCePasswordSettingBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final AppCompatEditText etvPassword0;

  @NonNull
  public final AppCompatEditText etvPassword1;

  @NonNull
  public final AppCompatEditText etvTip;

  @NonNull
  public final AppCompatEditText etvTipPassword;

  @NonNull
  public final ShapeTextView tvCancel;

  @NonNull
  public final ShapeTextView tvOk;

  @NonNull
  public final TextView tvTitle;

  private DialogXiangCePasswordSettingBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull AppCompatEditText etvPassword0, @NonNull AppCompatEditText etvPassword1,
      @NonNull AppCompatEditText etvTip, @NonNull AppCompatEditText etvTipPassword,
      @NonNull ShapeTextView tvCancel, @NonNull ShapeTextView tvOk, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etvPassword0 = etvPassword0;
    this.etvPassword1 = etvPassword1;
    this.etvTip = etvTip;
    this.etvTipPassword = etvTipPassword;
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
   * Delegates with a null parent and no attach, so the caller decides where the returned root
   * goes.
   */
  @NonNull
  public static DialogXiangCePasswordSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogXiangCePasswordSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the returned view is the layout's root; the parent, if
    // supplied, only provides layout params for that root.
    View root = inflater.inflate(R.layout.dialog_xiang_ce_password_setting, parent, false);
    // A true flag with a null parent throws when addView is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogXiangCePasswordSettingBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.etv_password0;
      AppCompatEditText etvPassword0 = ViewBindings.findChildViewById(rootView, id);
      if (etvPassword0 == null) {
        break missingId;
      }

      id = R.id.etv_password1;
      AppCompatEditText etvPassword1 = ViewBindings.findChildViewById(rootView, id);
      if (etvPassword1 == null) {
        break missingId;
      }

      id = R.id.etv_tip;
      // If the view under this id exists but is not an AppCompatEditText, the generic return
      // throws ClassCastException at this assignment.
      AppCompatEditText etvTip = ViewBindings.findChildViewById(rootView, id);
      if (etvTip == null) {
        break missingId;
      }

      id = R.id.etv_tip_password;
      AppCompatEditText etvTipPassword = ViewBindings.findChildViewById(rootView, id);
      if (etvTipPassword == null) {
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

      // The root cast is deferred until every child has been found, so a missing view is reported
      // before a wrong root type.
      return new DialogXiangCePasswordSettingBinding((ShapeLinearLayout) rootView, etvPassword0,
          etvPassword1, etvTip, etvTipPassword, tvCancel, tvOk, tvTitle);
    }
    // Because the search stops at the first null, a layout missing both tv_cancel and tv_title
    // reports only tv_cancel, which comes earlier in the order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
