/*
 * Binds the views of the module_freevideoedit_activity_addwatermaek layout to typed public fields,
 * so callers skip repeated id lookups. Control enters through either inflate overload, which
 * inflates the layout and passes its root to bind. bind can also be called directly on a root view
 * that already exists. bind looks up twenty-one descendant views by id in a fixed order and either
 * returns one instance holding all of them or throws at the first id that has no match. An
 * instance keeps no state beyond fields set once by its private constructor.
 */
package com.zenvatro.modulefreevideoedit.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.allen.library.shape.ShapeTextView;
import com.zenvatro.modulefreevideoedit.R;
import com.zenvatro.modulefreevideoedit.videotiezhi.view.TabPageIndicator;
import com.zenvatro.modulefreevideoedit.videotiezhi.view.TuyaView;

/**
 * Instances come only from bind, directly or through inflate, so every field of a returned object
 * refers to a view found in the same tree.
 */
public final class ModuleFreevideoeditActivityAddwatermaekBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind fills it by casting the view it was given, so
   * it is the same object the caller passed in.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adFlow;

  @NonNull
  public final Button btnVideoCrop;

  @NonNull
  public final Button btnquxiao;

  @NonNull
  public final AppCompatEditText etvText;

  @NonNull
  public final TabPageIndicator indicator;

  @NonNull
  public final ImageView ivPlayVideo;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final ConstraintLayout layoutBottom2;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RelativeLayout rlJdt;

  @NonNull
  public final RelativeLayout rlTouchView;

  @NonNull
  public final RelativeLayout rlTuya;

  @NonNull
  public final RelativeLayout rlVideo;

  @NonNull
  public final RecyclerView rvColor;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextureView textureView;

  @NonNull
  public final ShapeTextView tvOk;

  @NonNull
  public final TextView tvSnapshot;

  /**
   * Typed as TuyaView rather than TextView, so the view found under R.id.tv_video is handed out as
   * that custom type.
   */
  @NonNull
  public final TuyaView tvVideo;

  @NonNull
  public final TextView tvVideoTime;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private so that no instance exists with a missing view: bind calls this constructor only after
   * all twenty-one lookups have succeeded.
   */
  private ModuleFreevideoeditActivityAddwatermaekBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adFlow, @NonNull Button btnVideoCrop, @NonNull Button btnquxiao,
      @NonNull AppCompatEditText etvText, @NonNull TabPageIndicator indicator,
      @NonNull ImageView ivPlayVideo, @NonNull LinearLayout layoutBottom,
      @NonNull ConstraintLayout layoutBottom2, @NonNull LinearLayout llBottom,
      @NonNull RelativeLayout rlJdt, @NonNull RelativeLayout rlTouchView,
      @NonNull RelativeLayout rlTuya, @NonNull RelativeLayout rlVideo,
      @NonNull RecyclerView rvColor, @NonNull TextView text, @NonNull TextureView textureView,
      @NonNull ShapeTextView tvOk, @NonNull TextView tvSnapshot, @NonNull TuyaView tvVideo,
      @NonNull TextView tvVideoTime, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.adFlow = adFlow;
    this.btnVideoCrop = btnVideoCrop;
    this.btnquxiao = btnquxiao;
    this.etvText = etvText;
    this.indicator = indicator;
    this.ivPlayVideo = ivPlayVideo;
    this.layoutBottom = layoutBottom;
    this.layoutBottom2 = layoutBottom2;
    this.llBottom = llBottom;
    this.rlJdt = rlJdt;
    this.rlTouchView = rlTouchView;
    this.rlTuya = rlTuya;
    this.rlVideo = rlVideo;
    this.rvColor = rvColor;
    this.text = text;
    this.textureView = textureView;
    this.tvOk = tvOk;
    this.tvSnapshot = tvSnapshot;
    this.tvVideo = tvVideo;
    this.tvVideoTime = tvVideoTime;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root held since construction, which is the view bind received or inflate
    // created.
    return rootView;
  }

  @NonNull
  public static ModuleFreevideoeditActivityAddwatermaekBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleFreevideoeditActivityAddwatermaekBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed here only so the inflater can build layout params for the root.
    // Attaching is always left false at this point and done by hand just below.
    View root = inflater.inflate(R.layout.module_freevideoedit_activity_addwatermaek, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly. The root is added before bind runs, so a failed lookup can still leave it
    // attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleFreevideoeditActivityAddwatermaekBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, after a break, it still names the id that failed; this
    // drives the error message below.
    int id;
    // Each failed lookup breaks out of this labeled block, which skips the constructor call and
    // falls through to the throw. Only the first missing id in this order is reported.
    missingId: {
      // For example, if this id were absent, id would stay R.id.ad_flow and the message would name
      // ad_flow, even if later ids were also missing.
      id = R.id.ad_flow;
      FrameLayout adFlow = ViewBindings.findChildViewById(rootView, id);
      if (adFlow == null) {
        break missingId;
      }

      id = R.id.btnVideoCrop;
      Button btnVideoCrop = ViewBindings.findChildViewById(rootView, id);
      if (btnVideoCrop == null) {
        break missingId;
      }

      id = R.id.btnquxiao;
      Button btnquxiao = ViewBindings.findChildViewById(rootView, id);
      if (btnquxiao == null) {
        break missingId;
      }

      id = R.id.etv_text;
      AppCompatEditText etvText = ViewBindings.findChildViewById(rootView, id);
      if (etvText == null) {
        break missingId;
      }

      id = R.id.indicator;
      TabPageIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.ivPlayVideo;
      ImageView ivPlayVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayVideo == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_bottom2;
      ConstraintLayout layoutBottom2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom2 == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.rl_jdt;
      RelativeLayout rlJdt = ViewBindings.findChildViewById(rootView, id);
      if (rlJdt == null) {
        break missingId;
      }

      id = R.id.rl_touch_view;
      RelativeLayout rlTouchView = ViewBindings.findChildViewById(rootView, id);
      if (rlTouchView == null) {
        break missingId;
      }

      id = R.id.rl_tuya;
      RelativeLayout rlTuya = ViewBindings.findChildViewById(rootView, id);
      if (rlTuya == null) {
        break missingId;
      }

      id = R.id.rl_video;
      RelativeLayout rlVideo = ViewBindings.findChildViewById(rootView, id);
      if (rlVideo == null) {
        break missingId;
      }

      id = R.id.rv_color;
      RecyclerView rvColor = ViewBindings.findChildViewById(rootView, id);
      if (rvColor == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.textureView;
      TextureView textureView = ViewBindings.findChildViewById(rootView, id);
      if (textureView == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      ShapeTextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_snapshot;
      TextView tvSnapshot = ViewBindings.findChildViewById(rootView, id);
      if (tvSnapshot == null) {
        break missingId;
      }

      id = R.id.tv_video;
      TuyaView tvVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideo == null) {
        break missingId;
      }

      id = R.id.tvVideoTime;
      TextView tvVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTime == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the given root to be a ConstraintLayout. Any other type throws
      // ClassCastException here, after every lookup has passed.
      return new ModuleFreevideoeditActivityAddwatermaekBinding((ConstraintLayout) rootView,
          adFlow, btnVideoCrop, btnquxiao, etvText, indicator, ivPlayVideo, layoutBottom,
          layoutBottom2, llBottom, rlJdt, rlTouchView, rlTuya, rlVideo, rvColor, text, textureView,
          tvOk, tvSnapshot, tvVideo, tvVideoTime, viewPager);
    }
    // getResourceName gives the full package:id/entry form, such as the package's :id/btnquxiao
    // name, so the message names the exact view missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
