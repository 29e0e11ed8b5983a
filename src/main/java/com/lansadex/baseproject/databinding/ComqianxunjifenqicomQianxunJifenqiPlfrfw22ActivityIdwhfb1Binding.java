/*
 * Holds typed references to a layout's LinearLayout root and its one required TextView. Callers
 * either inflate, which creates the views and then calls bind, or call bind on an existing root.
 * bind resolves the TextView by id and throws NullPointerException with the id's name if it is
 * absent.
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

public final class ComqianxunjifenqicomQianxunJifenqiPlfrfw22ActivityIdwhfb1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Never null once built, since bind only reaches the constructor after the lookup succeeds.
   */
  @NonNull
  public final TextView tvTextZhelbg;

  private ComqianxunjifenqicomQianxunJifenqiPlfrfw22ActivityIdwhfb1Binding(
      @NonNull LinearLayout rootView, @NonNull TextView tvTextZhelbg) {
    this.rootView = rootView;
    this.tvTextZhelbg = tvTextZhelbg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComqianxunjifenqicomQianxunJifenqiPlfrfw22ActivityIdwhfb1Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComqianxunjifenqicomQianxunJifenqiPlfrfw22ActivityIdwhfb1Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for layout params but attached only by the addView
    // below, so attaching happens once.
    View root = inflater.inflate(R.layout.comqianxunjifenqicom_qianxun_jifenqi_plfrfw22_activity_idwhfb1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComqianxunjifenqicomQianxunJifenqiPlfrfw22ActivityIdwhfb1Binding bind(
      @NonNull View rootView) {
    // Leaving the block means a required view was not found.
    int id;
    missingId: {
      // id is declared outside the block so the throw below can name it.
      id = R.id.tv_text_zhelbg;
      TextView tvTextZhelbg = ViewBindings.findChildViewById(rootView, id);
      if (tvTextZhelbg == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ComqianxunjifenqicomQianxunJifenqiPlfrfw22ActivityIdwhfb1Binding((LinearLayout) rootView,
          tvTextZhelbg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
