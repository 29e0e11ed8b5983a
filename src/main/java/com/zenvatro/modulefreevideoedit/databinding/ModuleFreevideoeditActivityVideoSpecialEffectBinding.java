/*
 * Binds the views of the module_freevideoedit_activity_video_special_effect layout to typed
 * fields, so callers reach fifteen child views without their own findViewById calls. Callers
 * either inflate the layout through one of the two inflate overloads, which both end in bind, or
 * pass an already inflated root straight to bind. bind resolves every field in a fixed order and
 * builds an instance only after all fifteen lookups succeed, so a constructed binding never holds
 * a null view. The layout root must be a LinearLayout, because bind casts it to one.
 */
package com.zenvatro.modulefreevideoedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daasuu.epf.GlPlayerView;
import com.zenvatro.modulefreevideoedit.R;
import com.jaygoo.widget.RangeSeekBar;

public final class ModuleFreevideoeditActivityVideoSpecialEffectBinding implements ViewBinding {
  /**
   * The layout root. It stays private and is reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAddEffect;

  @NonNull
  public final Button btnSaveVideo;

  @NonNull
  public final Button btnquxiao;

  @NonNull
  public final RecyclerView filterRecyclerView;

  @NonNull
  public final ImageView ivCloseEdit;

  @NonNull
  public final ImageView ivPlayVideo;

  /**
   * Filled from R.id.iv_yuantu. Search the layout for that underscored id, not for the field name.
   */
  @NonNull
  public final ImageView ivYuantu;

  /**
   * A GlPlayerView from the com.daasuu.epf library, filled from R.id.player_view_mp.
   */
  @NonNull
  public final GlPlayerView playerViewMp;

  /**
   * A RangeSeekBar from the com.jaygoo.widget library, filled from R.id.rangeSeekBar.
   */
  @NonNull
  public final RangeSeekBar rangeSeekBar;

  /**
   * Filled from R.id.rl_yuantu, so the layout must declare that id on a RelativeLayout or a
   * subclass of it.
   */
  @NonNull
  public final RelativeLayout rlYuantu;

  @NonNull
  public final LinearLayout seekBarContainer;

  @NonNull
  public final TextView tvActionName;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvMax;

  @NonNull
  public final TextView tvVideoTime;

  /**
   * Private, so instances come only from bind, which has already checked that no argument is null.
   */
  private ModuleFreevideoeditActivityVideoSpecialEffectBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAddEffect, @NonNull Button btnSaveVideo, @NonNull Button btnquxiao,
      @NonNull RecyclerView filterRecyclerView, @NonNull ImageView ivCloseEdit,
      @NonNull ImageView ivPlayVideo, @NonNull ImageView ivYuantu, @NonNull GlPlayerView playerViewMp,
      @NonNull RangeSeekBar rangeSeekBar, @NonNull RelativeLayout rlYuantu,
      @NonNull LinearLayout seekBarContainer, @NonNull TextView tvActionName,
      @NonNull TextView tvCurrent, @NonNull TextView tvMax, @NonNull TextView tvVideoTime) {
    this.rootView = rootView;
    this.btnAddEffect = btnAddEffect;
    this.btnSaveVideo = btnSaveVideo;
    this.btnquxiao = btnquxiao;
    this.filterRecyclerView = filterRecyclerView;
    this.ivCloseEdit = ivCloseEdit;
    this.ivPlayVideo = ivPlayVideo;
    this.ivYuantu = ivYuantu;
    this.playerViewMp = playerViewMp;
    this.rangeSeekBar = rangeSeekBar;
    this.rlYuantu = rlYuantu;
    this.seekBarContainer = seekBarContainer;
    this.tvActionName = tvActionName;
    this.tvCurrent = tvCurrent;
    this.tvMax = tvMax;
    this.tvVideoTime = tvVideoTime;
  }

  /**
   * Returns the root given to bind. No lookup happens here.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. The inflater then has no parent to build layout
   * params from, so the root's layout_ attributes are dropped.
   */
  @NonNull
  public static ModuleFreevideoeditActivityVideoSpecialEffectBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to the inflater only so it can build layout params for the root.
   * Attaching is done by hand, and only when attachToParent is true, so parent must be non-null in
   * that case or addView throws a NullPointerException.
   */
  @NonNull
  public static ModuleFreevideoeditActivityVideoSpecialEffectBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_freevideoedit_activity_video_special_effect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If a view is missing, bind throws after the root may already have been added to parent.
    return bind(root);
  }

  /**
   * Each step stores its resource id in id before the lookup, so when a lookup returns null the
   * break leaves id naming exactly that view. Lookups run in field order: if tvCurrent and tvMax
   * are both missing, only tvCurrent is reported. If the layout gives an id a widget of another
   * class, such as a TextView under ivCloseEdit, the assignment fails with a ClassCastException
   * instead of this message.
   */
  @NonNull
  public static ModuleFreevideoeditActivityVideoSpecialEffectBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btnAddEffect;
      Button btnAddEffect = ViewBindings.findChildViewById(rootView, id);
      if (btnAddEffect == null) {
        break missingId;
      }

      id = R.id.btnSaveVideo;
      Button btnSaveVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveVideo == null) {
        break missingId;
      }

      id = R.id.btnquxiao;
      Button btnquxiao = ViewBindings.findChildViewById(rootView, id);
      if (btnquxiao == null) {
        break missingId;
      }

      id = R.id.filterRecyclerView;
      RecyclerView filterRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (filterRecyclerView == null) {
        break missingId;
      }

      id = R.id.ivCloseEdit;
      ImageView ivCloseEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseEdit == null) {
        break missingId;
      }

      id = R.id.ivPlayVideo;
      ImageView ivPlayVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayVideo == null) {
        break missingId;
      }

      id = R.id.iv_yuantu;
      ImageView ivYuantu = ViewBindings.findChildViewById(rootView, id);
      if (ivYuantu == null) {
        break missingId;
      }

      id = R.id.player_view_mp;
      GlPlayerView playerViewMp = ViewBindings.findChildViewById(rootView, id);
      if (playerViewMp == null) {
        break missingId;
      }

      id = R.id.rangeSeekBar;
      RangeSeekBar rangeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (rangeSeekBar == null) {
        break missingId;
      }

      id = R.id.rl_yuantu;
      RelativeLayout rlYuantu = ViewBindings.findChildViewById(rootView, id);
      if (rlYuantu == null) {
        break missingId;
      }

      id = R.id.seekBarContainer;
      LinearLayout seekBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (seekBarContainer == null) {
        break missingId;
      }

      id = R.id.tvActionName;
      TextView tvActionName = ViewBindings.findChildViewById(rootView, id);
      if (tvActionName == null) {
        break missingId;
      }

      id = R.id.tvCurrent;
      TextView tvCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrent == null) {
        break missingId;
      }

      id = R.id.tvMax;
      TextView tvMax = ViewBindings.findChildViewById(rootView, id);
      if (tvMax == null) {
        break missingId;
      }

      id = R.id.tvVideoTime;
      TextView tvVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTime == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found a view. The cast throws a ClassCastException
      // if the layout root is not a LinearLayout.
      return new ModuleFreevideoeditActivityVideoSpecialEffectBinding((LinearLayout) rootView,
          btnAddEffect, btnSaveVideo, btnquxiao, filterRecyclerView, ivCloseEdit, ivPlayVideo,
          ivYuantu, playerViewMp, rangeSeekBar, rlYuantu, seekBarContainer, tvActionName, tvCurrent,
          tvMax, tvVideoTime);
    }
    // getResourceName turns the stored int into a package:type/entry string, ending in id/tvMax
    // when tvMax was the first miss, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, means a caller of bind never has to check the
    // result for null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
