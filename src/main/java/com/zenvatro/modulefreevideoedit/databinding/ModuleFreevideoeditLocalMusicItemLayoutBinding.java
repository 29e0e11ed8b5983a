/*
 * Binds the local music item layout: a LinearLayout root with a Button, an ImageView and two
 * TextViews as required children. Both inflate overloads end in bind. bind looks the children up
 * in the order btnUseMusic, ivCover, tvMusicDuration, tvMusicName, and builds the binding only
 * when all four are found. Otherwise it throws a NullPointerException naming the first missing id,
 * so a returned instance never holds a null field.
 */
package com.zenvatro.modulefreevideoedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvatro.modulefreevideoedit.R;

public final class ModuleFreevideoeditLocalMusicItemLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button btnUseMusic;

  public final ImageView ivCover;

  public final TextView tvMusicDuration;

  public final TextView tvMusicName;

  private ModuleFreevideoeditLocalMusicItemLayoutBinding(LinearLayout rootView, Button btnUseMusic,
      ImageView ivCover, TextView tvMusicDuration, TextView tvMusicName) {
    this.rootView = rootView;
    this.btnUseMusic = btnUseMusic;
    this.ivCover = ivCover;
    this.tvMusicDuration = tvMusicDuration;
    this.tvMusicName = tvMusicName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ModuleFreevideoeditLocalMusicItemLayoutBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ModuleFreevideoeditLocalMusicItemLayoutBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params. Attaching is done through addView when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.module_freevideoedit_local_music_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ModuleFreevideoeditLocalMusicItemLayoutBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be reported below.
    int id;
    // Each lookup stores its id before searching. For example, if btnUseMusic and ivCover are
    // found but tvMusicDuration is not, the break leaves id at R.id.tvMusicDuration and
    // tvMusicName is never looked up.
    missingId: {
      id = R.id.btnUseMusic;
      Button btnUseMusic = ViewBindings.findChildViewById(rootView, id);
      if (btnUseMusic == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tvMusicDuration;
      TextView tvMusicDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicDuration == null) {
        break missingId;
      }

      id = R.id.tvMusicName;
      TextView tvMusicName = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicName == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after all four children exist, so a root of the wrong
      // type is caught after the id checks.
      return new ModuleFreevideoeditLocalMusicItemLayoutBinding((LinearLayout) rootView, btnUseMusic,
          ivCover, tvMusicDuration, tvMusicName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
