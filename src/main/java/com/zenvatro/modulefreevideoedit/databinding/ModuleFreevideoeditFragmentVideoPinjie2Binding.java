/*
 * Gives typed, non-null access to the views of the layout
 * module_freevideoedit_fragment_video_pinjie2. These are a root RelativeLayout, two buttons, nine
 * llTag containers and nine numbered sets of tvCutStartTime, tvCutEnnTime and videoTrackView.
 * Either inflate overload builds the tree from the layout and hands its root to bind. bind looks
 * up all 38 ids in a fixed order and calls the private constructor only when every one is found. A
 * missing id ends bind with a NullPointerException naming that id, so an instance never holds a
 * null field. Fields are final and set once, so a binding points at the same views for its whole
 * life.
 */
package com.zenvatro.modulefreevideoedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.banshengyanyu.bottomtrackviewlib.clip.ScrollClipVideoTrackView;
import com.zenvatro.modulefreevideoedit.R;

/**
 * Implements the ViewBinding contract, whose one required method is getRoot; every other member
 * here is specific to this layout.
 */
public final class ModuleFreevideoeditFragmentVideoPinjie2Binding implements ViewBinding {
  /**
   * The top view of the layout, cast to RelativeLayout in bind; it is private and reached only
   * through getRoot, while the child views are public fields.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnVideoCrop;

  @NonNull
  public final Button btnquxiao;

  /**
   * Unlike llTag2 to llTag9, which are LinearLayouts, the unnumbered llTag is a
   * HorizontalScrollView, so code that handles all nine tags alike can rely only on what the two
   * types share, such as the ViewGroup API.
   */
  @NonNull
  public final HorizontalScrollView llTag;

  @NonNull
  public final LinearLayout llTag2;

  @NonNull
  public final LinearLayout llTag3;

  @NonNull
  public final LinearLayout llTag4;

  @NonNull
  public final LinearLayout llTag5;

  @NonNull
  public final LinearLayout llTag6;

  @NonNull
  public final LinearLayout llTag7;

  @NonNull
  public final LinearLayout llTag8;

  @NonNull
  public final LinearLayout llTag9;

  /**
   * Nine end-time TextViews: the unnumbered field matches id tvCutEnnTime and the others carry
   * suffixes 2 to 9, the same numbering used by tvCutStartTime and videoTrackView.
   */
  @NonNull
  public final TextView tvCutEnnTime;

  @NonNull
  public final TextView tvCutEnnTime2;

  @NonNull
  public final TextView tvCutEnnTime3;

  @NonNull
  public final TextView tvCutEnnTime4;

  @NonNull
  public final TextView tvCutEnnTime5;

  @NonNull
  public final TextView tvCutEnnTime6;

  @NonNull
  public final TextView tvCutEnnTime7;

  @NonNull
  public final TextView tvCutEnnTime8;

  @NonNull
  public final TextView tvCutEnnTime9;

  @NonNull
  public final TextView tvCutStartTime;

  @NonNull
  public final TextView tvCutStartTime2;

  @NonNull
  public final TextView tvCutStartTime3;

  @NonNull
  public final TextView tvCutStartTime4;

  @NonNull
  public final TextView tvCutStartTime5;

  @NonNull
  public final TextView tvCutStartTime6;

  @NonNull
  public final TextView tvCutStartTime7;

  @NonNull
  public final TextView tvCutStartTime8;

  @NonNull
  public final TextView tvCutStartTime9;

  /**
   * Nine ScrollClipVideoTrackView instances, bound only by type; nothing in this class configures
   * them, so all setup is left to the caller after bind returns.
   */
  @NonNull
  public final ScrollClipVideoTrackView videoTrackView;

  @NonNull
  public final ScrollClipVideoTrackView videoTrackView2;

  @NonNull
  public final ScrollClipVideoTrackView videoTrackView3;

  @NonNull
  public final ScrollClipVideoTrackView videoTrackView4;

  @NonNull
  public final ScrollClipVideoTrackView videoTrackView5;

  @NonNull
  public final ScrollClipVideoTrackView videoTrackView6;

  @NonNull
  public final ScrollClipVideoTrackView videoTrackView7;

  @NonNull
  public final ScrollClipVideoTrackView videoTrackView8;

  @NonNull
  public final ScrollClipVideoTrackView videoTrackView9;

  /**
   * Private, and called only from bind after all 38 lookups succeed. Many parameters share a type,
   * so the argument order in bind must match this list exactly: swapping tvCutEnnTime2 and
   * tvCutStartTime2 there would still compile and silently wire the wrong views.
   */
  private ModuleFreevideoeditFragmentVideoPinjie2Binding(@NonNull RelativeLayout rootView,
      @NonNull Button btnVideoCrop, @NonNull Button btnquxiao,
      @NonNull HorizontalScrollView llTag, @NonNull LinearLayout llTag2,
      @NonNull LinearLayout llTag3, @NonNull LinearLayout llTag4, @NonNull LinearLayout llTag5,
      @NonNull LinearLayout llTag6, @NonNull LinearLayout llTag7, @NonNull LinearLayout llTag8,
      @NonNull LinearLayout llTag9, @NonNull TextView tvCutEnnTime, @NonNull TextView tvCutEnnTime2,
      @NonNull TextView tvCutEnnTime3, @NonNull TextView tvCutEnnTime4,
      @NonNull TextView tvCutEnnTime5, @NonNull TextView tvCutEnnTime6,
      @NonNull TextView tvCutEnnTime7, @NonNull TextView tvCutEnnTime8,
      @NonNull TextView tvCutEnnTime9, @NonNull TextView tvCutStartTime,
      @NonNull TextView tvCutStartTime2, @NonNull TextView tvCutStartTime3,
      @NonNull TextView tvCutStartTime4, @NonNull TextView tvCutStartTime5,
      @NonNull TextView tvCutStartTime6, @NonNull TextView tvCutStartTime7,
      @NonNull TextView tvCutStartTime8, @NonNull TextView tvCutStartTime9,
      @NonNull ScrollClipVideoTrackView videoTrackView,
      @NonNull ScrollClipVideoTrackView videoTrackView2,
      @NonNull ScrollClipVideoTrackView videoTrackView3,
      @NonNull ScrollClipVideoTrackView videoTrackView4,
      @NonNull ScrollClipVideoTrackView videoTrackView5,
      @NonNull ScrollClipVideoTrackView videoTrackView6,
      @NonNull ScrollClipVideoTrackView videoTrackView7,
      @NonNull ScrollClipVideoTrackView videoTrackView8,
      @NonNull ScrollClipVideoTrackView videoTrackView9) {
    this.rootView = rootView;
    this.btnVideoCrop = btnVideoCrop;
    this.btnquxiao = btnquxiao;
    this.llTag = llTag;
    this.llTag2 = llTag2;
    this.llTag3 = llTag3;
    this.llTag4 = llTag4;
    this.llTag5 = llTag5;
    this.llTag6 = llTag6;
    this.llTag7 = llTag7;
    this.llTag8 = llTag8;
    this.llTag9 = llTag9;
    this.tvCutEnnTime = tvCutEnnTime;
    this.tvCutEnnTime2 = tvCutEnnTime2;
    this.tvCutEnnTime3 = tvCutEnnTime3;
    this.tvCutEnnTime4 = tvCutEnnTime4;
    this.tvCutEnnTime5 = tvCutEnnTime5;
    this.tvCutEnnTime6 = tvCutEnnTime6;
    this.tvCutEnnTime7 = tvCutEnnTime7;
    this.tvCutEnnTime8 = tvCutEnnTime8;
    this.tvCutEnnTime9 = tvCutEnnTime9;
    this.tvCutStartTime = tvCutStartTime;
    this.tvCutStartTime2 = tvCutStartTime2;
    this.tvCutStartTime3 = tvCutStartTime3;
    this.tvCutStartTime4 = tvCutStartTime4;
    this.tvCutStartTime5 = tvCutStartTime5;
    this.tvCutStartTime6 = tvCutStartTime6;
    this.tvCutStartTime7 = tvCutStartTime7;
    this.tvCutStartTime8 = tvCutStartTime8;
    this.tvCutStartTime9 = tvCutStartTime9;
    this.videoTrackView = videoTrackView;
    this.videoTrackView2 = videoTrackView2;
    this.videoTrackView3 = videoTrackView3;
    this.videoTrackView4 = videoTrackView4;
    this.videoTrackView5 = videoTrackView5;
    this.videoTrackView6 = videoTrackView6;
    this.videoTrackView7 = videoTrackView7;
    this.videoTrackView8 = videoTrackView8;
    this.videoTrackView9 = videoTrackView9;
  }

  /**
   * Returns the same root that was passed to bind on every call; for an instance built by inflate
   * this is the inflated layout root, whether or not it was attached to a parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflater has no ViewGroup from which to build layout params for the
   * root, and the root is not attached anywhere; the caller must add it to a parent itself.
   */
  @NonNull
  public static ModuleFreevideoeditFragmentVideoPinjie2Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static ModuleFreevideoeditFragmentVideoPinjie2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params suited to it, but attachment is
    // requested as false because LayoutInflater then returns the layout's own root rather than the
    // parent, and bind needs that root.
    View root = inflater.inflate(R.layout.module_freevideoedit_fragment_video_pinjie2, parent, false);
    if (attachToParent) {
      // addView with no index appends the root as the parent's last child.
      parent.addView(root);
    }
    // With attachToParent true, the root is already in the parent before bind runs, so a missing
    // id throws after the view has been added.
    return bind(root);
  }

  /**
   * Works on any view tree, not only one made by inflate, as long as rootView is a RelativeLayout
   * and all 38 ids are found below it. The RelativeLayout cast runs only after every lookup
   * succeeds, so a wrong root type shows up as a ClassCastException rather than a missing-id
   * error.
   */
  @NonNull
  public static ModuleFreevideoeditFragmentVideoPinjie2Binding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id, which is reported below.
    int id;
    // Lookups run in the order written and stop at the first miss. For example, if both ll_tag3
    // and tvCutEnnTime are absent, the fifth lookup (ll_tag3) breaks out with id holding
    // R.id.ll_tag3, and tvCutEnnTime is never checked.
    missingId: {
      // id is set before each lookup so that at any break it holds exactly the id that was not
      // found; putting the assignment after the lookup would report the previous id instead.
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

      // The tag ids use snake_case (ll_tag, ll_tag2 and so on) while the fields use camelCase, so
      // an error message shows the snake_case id name, not the field name.
      id = R.id.ll_tag;
      HorizontalScrollView llTag = ViewBindings.findChildViewById(rootView, id);
      if (llTag == null) {
        break missingId;
      }

      id = R.id.ll_tag2;
      LinearLayout llTag2 = ViewBindings.findChildViewById(rootView, id);
      if (llTag2 == null) {
        break missingId;
      }

      id = R.id.ll_tag3;
      LinearLayout llTag3 = ViewBindings.findChildViewById(rootView, id);
      if (llTag3 == null) {
        break missingId;
      }

      id = R.id.ll_tag4;
      LinearLayout llTag4 = ViewBindings.findChildViewById(rootView, id);
      if (llTag4 == null) {
        break missingId;
      }

      id = R.id.ll_tag5;
      LinearLayout llTag5 = ViewBindings.findChildViewById(rootView, id);
      if (llTag5 == null) {
        break missingId;
      }

      id = R.id.ll_tag6;
      LinearLayout llTag6 = ViewBindings.findChildViewById(rootView, id);
      if (llTag6 == null) {
        break missingId;
      }

      id = R.id.ll_tag7;
      LinearLayout llTag7 = ViewBindings.findChildViewById(rootView, id);
      if (llTag7 == null) {
        break missingId;
      }

      id = R.id.ll_tag8;
      LinearLayout llTag8 = ViewBindings.findChildViewById(rootView, id);
      if (llTag8 == null) {
        break missingId;
      }

      id = R.id.ll_tag9;
      LinearLayout llTag9 = ViewBindings.findChildViewById(rootView, id);
      if (llTag9 == null) {
        break missingId;
      }

      id = R.id.tvCutEnnTime;
      TextView tvCutEnnTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCutEnnTime == null) {
        break missingId;
      }

      id = R.id.tvCutEnnTime2;
      TextView tvCutEnnTime2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCutEnnTime2 == null) {
        break missingId;
      }

      id = R.id.tvCutEnnTime3;
      TextView tvCutEnnTime3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCutEnnTime3 == null) {
        break missingId;
      }

      id = R.id.tvCutEnnTime4;
      TextView tvCutEnnTime4 = ViewBindings.findChildViewById(rootView, id);
      if (tvCutEnnTime4 == null) {
        break missingId;
      }

      id = R.id.tvCutEnnTime5;
      TextView tvCutEnnTime5 = ViewBindings.findChildViewById(rootView, id);
      if (tvCutEnnTime5 == null) {
        break missingId;
      }

      id = R.id.tvCutEnnTime6;
      TextView tvCutEnnTime6 = ViewBindings.findChildViewById(rootView, id);
      if (tvCutEnnTime6 == null) {
        break missingId;
      }

      id = R.id.tvCutEnnTime7;
      TextView tvCutEnnTime7 = ViewBindings.findChildViewById(rootView, id);
      if (tvCutEnnTime7 == null) {
        break missingId;
      }

      id = R.id.tvCutEnnTime8;
      TextView tvCutEnnTime8 = ViewBindings.findChildViewById(rootView, id);
      if (tvCutEnnTime8 == null) {
        break missingId;
      }

      id = R.id.tvCutEnnTime9;
      TextView tvCutEnnTime9 = ViewBindings.findChildViewById(rootView, id);
      if (tvCutEnnTime9 == null) {
        break missingId;
      }

      id = R.id.tvCutStartTime;
      TextView tvCutStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCutStartTime == null) {
        break missingId;
      }

      id = R.id.tvCutStartTime2;
      TextView tvCutStartTime2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCutStartTime2 == null) {
        break missingId;
      }

      id = R.id.tvCutStartTime3;
      TextView tvCutStartTime3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCutStartTime3 == null) {
        break missingId;
      }

      id = R.id.tvCutStartTime4;
      TextView tvCutStartTime4 = ViewBindings.findChildViewById(rootView, id);
      if (tvCutStartTime4 == null) {
        break missingId;
      }

      id = R.id.tvCutStartTime5;
      TextView tvCutStartTime5 = ViewBindings.findChildViewById(rootView, id);
      if (tvCutStartTime5 == null) {
        break missingId;
      }

      id = R.id.tvCutStartTime6;
      TextView tvCutStartTime6 = ViewBindings.findChildViewById(rootView, id);
      if (tvCutStartTime6 == null) {
        break missingId;
      }

      id = R.id.tvCutStartTime7;
      TextView tvCutStartTime7 = ViewBindings.findChildViewById(rootView, id);
      if (tvCutStartTime7 == null) {
        break missingId;
      }

      id = R.id.tvCutStartTime8;
      TextView tvCutStartTime8 = ViewBindings.findChildViewById(rootView, id);
      if (tvCutStartTime8 == null) {
        break missingId;
      }

      id = R.id.tvCutStartTime9;
      TextView tvCutStartTime9 = ViewBindings.findChildViewById(rootView, id);
      if (tvCutStartTime9 == null) {
        break missingId;
      }

      id = R.id.videoTrackView;
      ScrollClipVideoTrackView videoTrackView = ViewBindings.findChildViewById(rootView, id);
      if (videoTrackView == null) {
        break missingId;
      }

      id = R.id.videoTrackView2;
      ScrollClipVideoTrackView videoTrackView2 = ViewBindings.findChildViewById(rootView, id);
      if (videoTrackView2 == null) {
        break missingId;
      }

      id = R.id.videoTrackView3;
      ScrollClipVideoTrackView videoTrackView3 = ViewBindings.findChildViewById(rootView, id);
      if (videoTrackView3 == null) {
        break missingId;
      }

      id = R.id.videoTrackView4;
      ScrollClipVideoTrackView videoTrackView4 = ViewBindings.findChildViewById(rootView, id);
      if (videoTrackView4 == null) {
        break missingId;
      }

      id = R.id.videoTrackView5;
      ScrollClipVideoTrackView videoTrackView5 = ViewBindings.findChildViewById(rootView, id);
      if (videoTrackView5 == null) {
        break missingId;
      }

      id = R.id.videoTrackView6;
      ScrollClipVideoTrackView videoTrackView6 = ViewBindings.findChildViewById(rootView, id);
      if (videoTrackView6 == null) {
        break missingId;
      }

      id = R.id.videoTrackView7;
      ScrollClipVideoTrackView videoTrackView7 = ViewBindings.findChildViewById(rootView, id);
      if (videoTrackView7 == null) {
        break missingId;
      }

      id = R.id.videoTrackView8;
      ScrollClipVideoTrackView videoTrackView8 = ViewBindings.findChildViewById(rootView, id);
      if (videoTrackView8 == null) {
        break missingId;
      }

      id = R.id.videoTrackView9;
      ScrollClipVideoTrackView videoTrackView9 = ViewBindings.findChildViewById(rootView, id);
      if (videoTrackView9 == null) {
        break missingId;
      }

      // Reached only when all 38 lookups returned non-null views, which is what lets every field
      // be non-null.
      return new ModuleFreevideoeditFragmentVideoPinjie2Binding((RelativeLayout) rootView,
          btnVideoCrop, btnquxiao, llTag, llTag2, llTag3, llTag4, llTag5, llTag6, llTag7, llTag8,
          llTag9, tvCutEnnTime, tvCutEnnTime2, tvCutEnnTime3, tvCutEnnTime4, tvCutEnnTime5,
          tvCutEnnTime6, tvCutEnnTime7, tvCutEnnTime8, tvCutEnnTime9, tvCutStartTime, tvCutStartTime2,
          tvCutStartTime3, tvCutStartTime4, tvCutStartTime5, tvCutStartTime6, tvCutStartTime7,
          tvCutStartTime8, tvCutStartTime9, videoTrackView, videoTrackView2, videoTrackView3,
          videoTrackView4, videoTrackView5, videoTrackView6, videoTrackView7, videoTrackView8,
          videoTrackView9);
    }
    // getResourceName turns the int id back into its full resource name, including package and
    // type, for the message; this line runs only when the block was left by a break.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as a NullPointerException, so a caller that wants to recover from a
    // missing view has to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
