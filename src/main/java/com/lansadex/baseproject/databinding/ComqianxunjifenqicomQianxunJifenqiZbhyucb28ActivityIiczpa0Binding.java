/*
 * Gives typed access to a layout made of a LinearLayout root with a required TextView. Callers
 * inflate through either overload or bind an existing tree. bind checks for the TextView and
 * returns an immutable holder, or throws naming the missing id.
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

public final class ComqianxunjifenqicomQianxunJifenqiZbhyucb28ActivityIiczpa0Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextYkeiam;

  /**
   * Private, so only bind, after its null check, can create an instance.
   */
  private ComqianxunjifenqicomQianxunJifenqiZbhyucb28ActivityIiczpa0Binding(
      @NonNull LinearLayout rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.tvTextYkeiam = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComqianxunjifenqicomQianxunJifenqiZbhyucb28ActivityIiczpa0Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComqianxunjifenqicomQianxunJifenqiZbhyucb28ActivityIiczpa0Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.comqianxunjifenqicom_qianxun_jifenqi_zbhyucb28_activity_iiczpa0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComqianxunjifenqicomQianxunJifenqiZbhyucb28ActivityIiczpa0Binding bind(
      @NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.tv_text_ykeiam;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      // A null result means the layout under rootView lacks tv_text_ykeiam, which leads to the
      // exception below.
      if (textView == null) {
        break missingId;
      }

      return new ComqianxunjifenqicomQianxunJifenqiZbhyucb28ActivityIiczpa0Binding((LinearLayout) rootView,
          textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The id is rendered through getResourceName, so the message shows the name rather than the
    // raw int.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
