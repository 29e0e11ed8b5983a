/*
 * Gives typed access to the LinearLayout root and single TextView of one layout resource. Either
 * inflate overload inflates the layout and passes the tree to bind. bind locates the TextView by
 * id and calls the private constructor, which sets both final fields once. A missing TextView
 * makes bind throw, so a returned binding never holds a null view.
 */
package com.lansadex.baseproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansadex.baseproject.R;

public final class ComqianxunjifenqicomQianxunJifenqiBkmrah7ActivityBwptha0Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextGrwpuz;

  private ComqianxunjifenqicomQianxunJifenqiBkmrah7ActivityBwptha0Binding(
      @NonNull LinearLayout rootView, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.tvTextGrwpuz = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComqianxunjifenqicomQianxunJifenqiBkmrah7ActivityBwptha0Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComqianxunjifenqicomQianxunJifenqiBkmrah7ActivityBwptha0Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; the root is attached by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.comqianxunjifenqicom_qianxun_jifenqi_bkmrah7_activity_bwptha0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComqianxunjifenqicomQianxunJifenqiBkmrah7ActivityBwptha0Binding bind(
      @NonNull View rootView) {
    int id;
    // Break on a failed lookup skips the return and reaches the error path, with id still set.
    missingId: {
      id = R.id.tv_text_grwpuz;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // A root view of any type other than LinearLayout makes this cast throw ClassCastException.
      return new ComqianxunjifenqicomQianxunJifenqiBkmrah7ActivityBwptha0Binding((LinearLayout) rootView, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
