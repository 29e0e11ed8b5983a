/*
 * Exposes an inflated layout as a LinearLayout root plus one TextView field. Inflation and binding
 * are split. inflate builds the view tree and handles optional attachment, while bind only
 * resolves the TextView and wraps both, so bind also works on a tree inflated elsewhere.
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

public final class ComqianxunjifenqicomQianxunJifenqiYrwafi8ActivityGmwheb1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextZcxscc;

  private ComqianxunjifenqicomQianxunJifenqiYrwafi8ActivityGmwheb1Binding(
      @NonNull LinearLayout rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.tvTextZcxscc = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind received, the top of the bound tree.
    return rootView;
  }

  @NonNull
  public static ComqianxunjifenqicomQianxunJifenqiYrwafi8ActivityGmwheb1Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComqianxunjifenqicomQianxunJifenqiYrwafi8ActivityGmwheb1Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.comqianxunjifenqicom_qianxun_jifenqi_yrwafi8_activity_gmwheb1, parent, false);
    // Attaching only after a detached inflate keeps a single path into bind. With attachToParent
    // true, a null parent makes this line throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComqianxunjifenqicomQianxunJifenqiYrwafi8ActivityGmwheb1Binding bind(
      @NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.tv_text_zcxscc;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new ComqianxunjifenqicomQianxunJifenqiYrwafi8ActivityGmwheb1Binding((LinearLayout) rootView,
          textView);
    }
    // Only reached when the lookup failed. id still holds R.id.tv_text_zcxscc, which is turned
    // into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
