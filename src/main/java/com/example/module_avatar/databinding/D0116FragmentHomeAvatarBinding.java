/*
 * Inflates or wraps the d0116_fragment_home_avatar layout and resolves seventeen child views once,
 * keeping them with the root in final fields so callers reach each view directly. The
 * single-argument inflate defers to the three-argument one, which inflates and hands the root to
 * bind. bind looks the children up in a fixed order and either builds the holder with every
 * reference set or throws, naming the first id it could not find. The fields are final, so a view
 * replaced in the tree later is not reflected here.
 */
package com.example.module_avatar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeConstraintLayout;
import com.allen.library.shape.ShapeLinearLayout;
import com.example.module_avatar.R;

public final class D0116FragmentHomeAvatarBinding implements ViewBinding {
  /**
   * Set by casting the view given to bind, so that view must be a ConstraintLayout or bind throws
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adFlow;

  @NonNull
  public final ImageView ivTmp3;

  @NonNull
  public final ShapeLinearLayout lBgCamera;

  @NonNull
  public final LinearLayout lBgEvent;

  @NonNull
  public final ShapeConstraintLayout lTieZhi;

  @NonNull
  public final ShapeConstraintLayout lTuYa;

  @NonNull
  public final ShapeConstraintLayout lWenZi;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvGuessLike0;

  @NonNull
  public final TextView tvGuessLike1;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvRecommend0;

  @NonNull
  public final TextView tvRecommend1;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTmp0;

  @NonNull
  public final TextView tvTmp1;

  /**
   * Typed as plain View, so whatever view carries v_line satisfies the lookup.
   */
  @NonNull
  public final View vLine;

  /**
   * Private, so instances come only from bind after all seventeen lookups succeed.
   */
  private D0116FragmentHomeAvatarBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adFlow, @NonNull ImageView ivTmp3, @NonNull ShapeLinearLayout lBgCamera,
      @NonNull LinearLayout lBgEvent, @NonNull ShapeConstraintLayout lTieZhi,
      @NonNull ShapeConstraintLayout lTuYa, @NonNull ShapeConstraintLayout lWenZi,
      @NonNull RecyclerView rv, @NonNull TextView tv1, @NonNull TextView tvGuessLike0,
      @NonNull TextView tvGuessLike1, @NonNull TextView tvMore, @NonNull TextView tvRecommend0,
      @NonNull TextView tvRecommend1, @NonNull TextView tvTitle, @NonNull TextView tvTmp0,
      @NonNull TextView tvTmp1, @NonNull View vLine) {
    this.rootView = rootView;
    this.adFlow = adFlow;
    this.ivTmp3 = ivTmp3;
    this.lBgCamera = lBgCamera;
    this.lBgEvent = lBgEvent;
    this.lTieZhi = lTieZhi;
    this.lTuYa = lTuYa;
    this.lWenZi = lWenZi;
    this.rv = rv;
    this.tv1 = tv1;
    this.tvGuessLike0 = tvGuessLike0;
    this.tvGuessLike1 = tvGuessLike1;
    this.tvMore = tvMore;
    this.tvRecommend0 = tvRecommend0;
    this.tvRecommend1 = tvRecommend1;
    this.tvTitle = tvTitle;
    this.tvTmp0 = tvTmp0;
    this.tvTmp1 = tvTmp1;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static D0116FragmentHomeAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the inflater nothing to build layout params from, so the root's own
    // layout attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static D0116FragmentHomeAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing true here would make inflate return parent rather than the inflated root, so
    // attaching is done by hand below to keep the root for bind.
    View root = inflater.inflate(R.layout.d0116_fragment_home_avatar, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static D0116FragmentHomeAvatarBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Each step stores the id before its lookup so the exit path can report it. With both tv_more
    // and v_line absent, the message names tv_more, the earlier of the two.
    missingId: {
      id = R.id.ad_flow;
      // findChildViewById returns an unchecked generic type, so a view of another class under
      // ad_flow fails with ClassCastException at this assignment rather than breaking out.
      FrameLayout adFlow = ViewBindings.findChildViewById(rootView, id);
      if (adFlow == null) {
        break missingId;
      }

      id = R.id.iv_tmp3;
      ImageView ivTmp3 = ViewBindings.findChildViewById(rootView, id);
      if (ivTmp3 == null) {
        break missingId;
      }

      id = R.id.l_bg_camera;
      ShapeLinearLayout lBgCamera = ViewBindings.findChildViewById(rootView, id);
      if (lBgCamera == null) {
        break missingId;
      }

      id = R.id.l_bg_event;
      LinearLayout lBgEvent = ViewBindings.findChildViewById(rootView, id);
      if (lBgEvent == null) {
        break missingId;
      }

      id = R.id.l_tieZhi;
      ShapeConstraintLayout lTieZhi = ViewBindings.findChildViewById(rootView, id);
      if (lTieZhi == null) {
        break missingId;
      }

      id = R.id.l_tuYa;
      ShapeConstraintLayout lTuYa = ViewBindings.findChildViewById(rootView, id);
      if (lTuYa == null) {
        break missingId;
      }

      id = R.id.l_wenZi;
      ShapeConstraintLayout lWenZi = ViewBindings.findChildViewById(rootView, id);
      if (lWenZi == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_guessLike0;
      TextView tvGuessLike0 = ViewBindings.findChildViewById(rootView, id);
      if (tvGuessLike0 == null) {
        break missingId;
      }

      id = R.id.tv_guessLike1;
      TextView tvGuessLike1 = ViewBindings.findChildViewById(rootView, id);
      if (tvGuessLike1 == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_recommend0;
      TextView tvRecommend0 = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend0 == null) {
        break missingId;
      }

      id = R.id.tv_recommend1;
      TextView tvRecommend1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend1 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_tmp0;
      TextView tvTmp0 = ViewBindings.findChildViewById(rootView, id);
      if (tvTmp0 == null) {
        break missingId;
      }

      id = R.id.tv_tmp1;
      TextView tvTmp1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTmp1 == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Several TextView arguments sit side by side, so swapping two would still compile but store
      // each view in the other's field. Keep this order matched to the constructor's parameters.
      return new D0116FragmentHomeAvatarBinding((ConstraintLayout) rootView, adFlow, ivTmp3,
          lBgCamera, lBgEvent, lTieZhi, lTuYa, lWenZi, rv, tv1, tvGuessLike0, tvGuessLike1, tvMore,
          tvRecommend0, tvRecommend1, tvTitle, tvTmp0, tvTmp1, vLine);
    }
    // getResourceName gives the package:type/name form of the id; for tv_title that is a name
    // ending in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers see a missing view as that type rather than as a
    // resource error.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
