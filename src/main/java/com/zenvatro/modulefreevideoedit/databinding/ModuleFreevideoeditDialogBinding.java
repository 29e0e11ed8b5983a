/*
 * Binds the one TextView of the module_freevideoedit_dialog layout. bind looks up that single id,
 * throws if it is absent, and otherwise wraps the LinearLayout root and the TextView.
 */
package com.zenvatro.modulefreevideoedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvatro.modulefreevideoedit.R;

public final class ModuleFreevideoeditDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from R.id.id_tv_loadingmsg.
   */
  @NonNull
  public final TextView idTvLoadingmsg;

  private ModuleFreevideoeditDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView idTvLoadingmsg) {
    this.rootView = rootView;
    this.idTvLoadingmsg = idTvLoadingmsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleFreevideoeditDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaches by hand only when attachToParent is true, and parent must be non-null then.
   */
  @NonNull
  public static ModuleFreevideoeditDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_freevideoedit_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleFreevideoeditDialogBinding bind(@NonNull View rootView) {
    // With one required view there is no labelled block; the check throws directly.
    int id = R.id.id_tv_loadingmsg;
    TextView idTvLoadingmsg = ViewBindings.findChildViewById(rootView, id);
    if (idTvLoadingmsg == null) {
      // The resource name, rather than the int, puts a readable id into the message.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // The cast requires a LinearLayout root, otherwise a ClassCastException is thrown.
    return new ModuleFreevideoeditDialogBinding((LinearLayout) rootView, idTvLoadingmsg);
  }
}
