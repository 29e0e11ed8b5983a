/*
 * Binds the views of the module_freevideoedit_activity_cut_size layout to typed public fields.
 * Either inflate overload inflates that layout and passes its root to bind. bind can also be
 * applied to a root view built elsewhere. bind searches the tree for twenty ids in a fixed order,
 * builds one immutable holder when every id resolves, and otherwise throws a NullPointerException
 * naming the first id with no match. The root must be a RelativeLayout for the final cast to
 * succeed.
 */
package com.zenvatro.modulefreevideoedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvatro.modulefreevideoedit.R;
import com.zenvatro.modulefreevideoedit.utils.SelectView;
import com.zenvatro.modulefreevideoedit.videocaijian.view.CutView;
import com.zenvatro.modulefreevideoedit.videocaijian.view.MyVideoView;

/**
 * Holds one reference per bound view plus the root. All are final, so a binding always reflects
 * the tree it was made from.
 */
public final class ModuleFreevideoeditActivityCutSizeBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, which matches the cast in bind and the return type of getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnVideoCrop;

  @NonNull
  public final Button btnquxiao;

  @NonNull
  public final CutView cvVideo;

  @NonNull
  public final ImageView ivCloseEdit;

  @NonNull
  public final ImageView ivPlayVideo;

  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final RadioButton rb16t9;

  @NonNull
  public final RadioButton rb1t1;

  @NonNull
  public final RadioButton rb4t3;

  @NonNull
  public final RadioButton rb9t16;

  @NonNull
  public final RadioButton rbQuanping;

  @NonNull
  public final RelativeLayout relVideoAndCutview;

  @NonNull
  public final RadioGroup rgGroup;

  /**
   * Bound as a TextView despite its rl prefix, so the view under R.id.rl_finish must be a TextView
   * or a subclass.
   */
  @NonNull
  public final TextView rlFinish;

  @NonNull
  public final RelativeLayout rlJdt;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * Bound as the module's SelectView type under R.id.sv_year.
   */
  @NonNull
  public final SelectView svYear;

  @NonNull
  public final TextView tvActionName;

  @NonNull
  public final TextView tvVideoTime;

  /**
   * Bound as the custom MyVideoView found under R.id.vv_play, alongside the CutView bound as
   * cvVideo.
   */
  @NonNull
  public final MyVideoView vvPlay;

  private ModuleFreevideoeditActivityCutSizeBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnVideoCrop, @NonNull Button btnquxiao, @NonNull CutView cvVideo,
      @NonNull ImageView ivCloseEdit, @NonNull ImageView ivPlayVideo,
      @NonNull LinearLayout llLayout, @NonNull RadioButton rb16t9, @NonNull RadioButton rb1t1,
      @NonNull RadioButton rb4t3, @NonNull RadioButton rb9t16, @NonNull RadioButton rbQuanping,
      @NonNull RelativeLayout relVideoAndCutview, @NonNull RadioGroup rgGroup,
      @NonNull TextView rlFinish, @NonNull RelativeLayout rlJdt, @NonNull RelativeLayout rlTitle,
      @NonNull SelectView svYear, @NonNull TextView tvActionName, @NonNull TextView tvVideoTime,
      @NonNull MyVideoView vvPlay) {
    this.rootView = rootView;
    this.btnVideoCrop = btnVideoCrop;
    this.btnquxiao = btnquxiao;
    this.cvVideo = cvVideo;
    this.ivCloseEdit = ivCloseEdit;
    this.ivPlayVideo = ivPlayVideo;
    this.llLayout = llLayout;
    this.rb16t9 = rb16t9;
    this.rb1t1 = rb1t1;
    this.rb4t3 = rb4t3;
    this.rb9t16 = rb9t16;
    this.rbQuanping = rbQuanping;
    this.relVideoAndCutview = relVideoAndCutview;
    this.rgGroup = rgGroup;
    this.rlFinish = rlFinish;
    this.rlJdt = rlJdt;
    this.rlTitle = rlTitle;
    this.svYear = svYear;
    this.tvActionName = tvActionName;
    this.tvVideoTime = tvVideoTime;
    this.vvPlay = vvPlay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that bind cast from its argument.
    return rootView;
  }

  @NonNull
  public static ModuleFreevideoeditActivityCutSizeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The short form of inflate, with no parent and no attach step.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleFreevideoeditActivityCutSizeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent for layout params but never attaches here. Attaching happens in the
    // next step only when asked, so bind always gets the inflated root itself.
    View root = inflater.inflate(R.layout.module_freevideoedit_activity_cut_size, parent, false);
    // A true flag with a null parent fails at addView, because the parent is dereferenced without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleFreevideoeditActivityCutSizeBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so the code after the block knows which one failed.
    int id;
    // The labeled block acts as a single exit for all failed lookups, and the next failure jumps
    // straight to the exception below.
    missingId: {
      // The order of these lookups decides which id is reported when several are missing. If both
      // btnVideoCrop and vv_play were absent, only btnVideoCrop would be named.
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

      id = R.id.cv_video;
      CutView cvVideo = ViewBindings.findChildViewById(rootView, id);
      if (cvVideo == null) {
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

      id = R.id.ll_layout;
      LinearLayout llLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.rb_16t9;
      RadioButton rb16t9 = ViewBindings.findChildViewById(rootView, id);
      if (rb16t9 == null) {
        break missingId;
      }

      id = R.id.rb_1t1;
      RadioButton rb1t1 = ViewBindings.findChildViewById(rootView, id);
      if (rb1t1 == null) {
        break missingId;
      }

      id = R.id.rb_4t3;
      RadioButton rb4t3 = ViewBindings.findChildViewById(rootView, id);
      if (rb4t3 == null) {
        break missingId;
      }

      id = R.id.rb_9t16;
      RadioButton rb9t16 = ViewBindings.findChildViewById(rootView, id);
      if (rb9t16 == null) {
        break missingId;
      }

      id = R.id.rb_quanping;
      RadioButton rbQuanping = ViewBindings.findChildViewById(rootView, id);
      if (rbQuanping == null) {
        break missingId;
      }

      id = R.id.rel_video_and_cutview;
      RelativeLayout relVideoAndCutview = ViewBindings.findChildViewById(rootView, id);
      if (relVideoAndCutview == null) {
        break missingId;
      }

      id = R.id.rg_group;
      RadioGroup rgGroup = ViewBindings.findChildViewById(rootView, id);
      if (rgGroup == null) {
        break missingId;
      }

      id = R.id.rl_finish;
      TextView rlFinish = ViewBindings.findChildViewById(rootView, id);
      if (rlFinish == null) {
        break missingId;
      }

      id = R.id.rl_jdt;
      RelativeLayout rlJdt = ViewBindings.findChildViewById(rootView, id);
      if (rlJdt == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.sv_year;
      SelectView svYear = ViewBindings.findChildViewById(rootView, id);
      if (svYear == null) {
        break missingId;
      }

      id = R.id.tvActionName;
      TextView tvActionName = ViewBindings.findChildViewById(rootView, id);
      if (tvActionName == null) {
        break missingId;
      }

      id = R.id.tvVideoTime;
      TextView tvVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTime == null) {
        break missingId;
      }

      id = R.id.vv_play;
      MyVideoView vvPlay = ViewBindings.findChildViewById(rootView, id);
      if (vvPlay == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout; a root of another type throws ClassCastException only
      // after all lookups succeed.
      return new ModuleFreevideoeditActivityCutSizeBinding((RelativeLayout) rootView, btnVideoCrop,
          btnquxiao, cvVideo, ivCloseEdit, ivPlayVideo, llLayout, rb16t9, rb1t1, rb4t3, rb9t16,
          rbQuanping, relVideoAndCutview, rgGroup, rlFinish, rlJdt, rlTitle, svYear, tvActionName,
          tvVideoTime, vvPlay);
    }
    // Resolves the failed id to its resource name, so the NullPointerException message reads as
    // the name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
