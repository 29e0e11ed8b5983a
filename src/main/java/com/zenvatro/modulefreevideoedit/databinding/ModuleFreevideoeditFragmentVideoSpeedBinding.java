/*
 * Gives typed access to the views of module_freevideoedit_fragment_video_speed: two buttons, a
 * RangeSeekBar widget, the LinearLayout seekBarContainer and the text views tvCurrent and tvMax.
 * inflate creates the tree from that layout and passes its root to bind. bind checks six ids in a
 * fixed order and builds the instance only if all are found. Otherwise it throws a
 * NullPointerException that names the first missing id.
 */
package com.zenvatro.modulefreevideoedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvatro.modulefreevideoedit.R;
import com.jaygoo.widget.RangeSeekBar;

public final class ModuleFreevideoeditFragmentVideoSpeedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnStartChangeSpeed;

  @NonNull
  public final Button btnquxiao;

  @NonNull
  public final RangeSeekBar rangeSeekBar;

  @NonNull
  public final LinearLayout seekBarContainer;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvMax;

  /**
   * Private; bind calls it with arguments in this order. The two Buttons share a type, as do the
   * two TextViews, so swapping either pair in that call would still compile.
   */
  private ModuleFreevideoeditFragmentVideoSpeedBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnStartChangeSpeed, @NonNull Button btnquxiao,
      @NonNull RangeSeekBar rangeSeekBar, @NonNull LinearLayout seekBarContainer,
      @NonNull TextView tvCurrent, @NonNull TextView tvMax) {
    this.rootView = rootView;
    this.btnStartChangeSpeed = btnStartChangeSpeed;
    this.btnquxiao = btnquxiao;
    this.rangeSeekBar = rangeSeekBar;
    this.seekBarContainer = seekBarContainer;
    this.tvCurrent = tvCurrent;
    this.tvMax = tvMax;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleFreevideoeditFragmentVideoSpeedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleFreevideoeditFragmentVideoSpeedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must not be null; the inflater is told not to attach so it
    // returns the layout root that bind expects.
    View root = inflater.inflate(R.layout.module_freevideoedit_fragment_video_speed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleFreevideoeditFragmentVideoSpeedBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id, which is reported below.
    int id;
    // The order of checks decides the reported id: if both tvCurrent and tvMax are missing, the
    // fifth lookup breaks first and the message names tvCurrent.
    missingId: {
      id = R.id.btnStartChangeSpeed;
      Button btnStartChangeSpeed = ViewBindings.findChildViewById(rootView, id);
      if (btnStartChangeSpeed == null) {
        break missingId;
      }

      id = R.id.btnquxiao;
      Button btnquxiao = ViewBindings.findChildViewById(rootView, id);
      if (btnquxiao == null) {
        break missingId;
      }

      id = R.id.rangeSeekBar;
      // findChildViewById returns a generic type, so if the view under this id is not a
      // RangeSeekBar, the implicit cast on assignment throws ClassCastException rather than
      // leaving the block.
      RangeSeekBar rangeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (rangeSeekBar == null) {
        break missingId;
      }

      id = R.id.seekBarContainer;
      LinearLayout seekBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (seekBarContainer == null) {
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

      return new ModuleFreevideoeditFragmentVideoSpeedBinding((RelativeLayout) rootView,
          btnStartChangeSpeed, btnquxiao, rangeSeekBar, seekBarContainer, tvCurrent, tvMax);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
