/*
 * View binding for fragment_setting. inflate builds the layout and passes its root to bind, which
 * resolves five SuperTextView rows and a title TextView by id into final fields. If any id is
 * absent, binding fails with an exception that names it, instead of handing out null fields.
 */
package com.lansadex.module_host.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.SuperTextView;
import com.lansadex.module_host.R;

/**
 * Holds the views of layout fragment_setting, looked up once in bind() so callers use fields
 * instead of repeated findViewById calls.
 */
public final class FragmentSettingBinding implements ViewBinding {
  /**
   * The layout's top LinearLayout, returned by getRoot. Callers add it to a view tree when they
   * inflate without attaching.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperTextView stAD;

  @NonNull
  public final SuperTextView stGuanYu;

  @NonNull
  public final SuperTextView stHuanCun;

  @NonNull
  public final SuperTextView stYiJian;

  @NonNull
  public final SuperTextView stYinSi;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to build one, and every field is known non-null when
   * construction runs.
   */
  private FragmentSettingBinding(@NonNull LinearLayout rootView, @NonNull SuperTextView stAD,
      @NonNull SuperTextView stGuanYu, @NonNull SuperTextView stHuanCun,
      @NonNull SuperTextView stYiJian, @NonNull SuperTextView stYinSi, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.stAD = stAD;
    this.stGuanYu = stGuanYu;
    this.stHuanCun = stHuanCun;
    this.stYiJian = stYiJian;
    this.stYinSi = stYinSi;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, no attaching. Layout params from the XML root that need a parent are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so bind sees the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    // Attaching needs a non-null parent; with null the addView call fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first absent view ends the block with its id kept. If
    // both stAD and tvTitle are missing, only stAD is reported.
    missingId: {
      id = R.id.stAD;
      SuperTextView stAD = ViewBindings.findChildViewById(rootView, id);
      if (stAD == null) {
        break missingId;
      }

      id = R.id.stGuanYu;
      SuperTextView stGuanYu = ViewBindings.findChildViewById(rootView, id);
      if (stGuanYu == null) {
        break missingId;
      }

      id = R.id.stHuanCun;
      SuperTextView stHuanCun = ViewBindings.findChildViewById(rootView, id);
      if (stHuanCun == null) {
        break missingId;
      }

      id = R.id.stYiJian;
      SuperTextView stYiJian = ViewBindings.findChildViewById(rootView, id);
      if (stYiJian == null) {
        break missingId;
      }

      id = R.id.stYinSi;
      SuperTextView stYinSi = ViewBindings.findChildViewById(rootView, id);
      if (stYinSi == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast holds only while the layout's root is a LinearLayout; otherwise it throws
      // ClassCastException.
      return new FragmentSettingBinding((LinearLayout) rootView, stAD, stGuanYu, stHuanCun,
          stYiJian, stYinSi, tvTitle);
    }
    // The resource name reads like "com.lansadex.module_host:id/tvTitle" and is put into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
