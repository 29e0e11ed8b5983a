/*
 * Binds the xc_fragment_image_album layout, a NestedScrollView root, to typed fields for its four
 * required children: ad, etPsd, ivEnter and tvForget. inflate turns the layout resource into views
 * and delegates to bind, which checks that every child exists before the private constructor
 * stores them. A missing child aborts with an exception instead of leaving a null field.
 */
package com.lansadex.module_album.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansadex.module_album.R;

public final class XcFragmentImageAlbumBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FrameLayout ad;

  @NonNull
  public final EditText etPsd;

  @NonNull
  public final ImageView ivEnter;

  @NonNull
  public final TextView tvForget;

  private XcFragmentImageAlbumBinding(@NonNull NestedScrollView rootView, @NonNull FrameLayout ad,
      @NonNull EditText etPsd, @NonNull ImageView ivEnter, @NonNull TextView tvForget) {
    this.rootView = rootView;
    this.ad = ad;
    this.etPsd = etPsd;
    this.ivEnter = ivEnter;
    this.tvForget = tvForget;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static XcFragmentImageAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XcFragmentImageAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated view, not parent, is returned here because attach is always false, so bind
    // always receives this layout's own root.
    View root = inflater.inflate(R.layout.xc_fragment_image_album, parent, false);
    // Attachment is done by hand after inflation; a null parent with attachToParent true fails in
    // addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XcFragmentImageAlbumBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.ad;
      FrameLayout ad = ViewBindings.findChildViewById(rootView, id);
      if (ad == null) {
        break missingId;
      }

      id = R.id.et_psd;
      // Each assignment casts the found view to the declared type. A view with id et_psd that is
      // not an EditText throws ClassCastException here rather than being reported as missing.
      EditText etPsd = ViewBindings.findChildViewById(rootView, id);
      if (etPsd == null) {
        break missingId;
      }

      id = R.id.iv_enter;
      ImageView ivEnter = ViewBindings.findChildViewById(rootView, id);
      if (ivEnter == null) {
        break missingId;
      }

      id = R.id.tv_forget;
      TextView tvForget = ViewBindings.findChildViewById(rootView, id);
      if (tvForget == null) {
        break missingId;
      }

      // The root must be a NestedScrollView for this cast to succeed.
      return new XcFragmentImageAlbumBinding((NestedScrollView) rootView, ad, etPsd, ivEnter,
          tvForget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
