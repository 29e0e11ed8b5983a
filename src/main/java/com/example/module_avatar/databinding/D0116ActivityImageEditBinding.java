/*
 * Binds the d0116_activity_image_edit layout to typed, non-null fields for its ConstraintLayout
 * root and thirty descendant views, including several RecyclerViews, SeekBars and TextViews and
 * the base library's ScaleSketchView and StickerView. Both inflate overloads create the tree and
 * pass the inflated root to bind. bind looks up every child by ID in field order and builds an
 * instance only when all thirty are found; otherwise it throws, naming the first missing ID. The
 * binding only stores references and configures none of the views.
 */
package com.example.module_avatar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeLinearLayout;
import com.lansadex.lib_base.widget.TitleBar2;
import com.lansadex.lib_base.widget.sticker.StickerView;
import com.lansadex.lib_base.widget.zoom.ScaleSketchView;
import com.example.module_avatar.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class D0116ActivityImageEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout ad;

  /**
   * ScaleSketchView and StickerView come from the shared base library; this class only holds them
   * and sets nothing on them.
   */
  @NonNull
  public final ScaleSketchView huaBan;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final LinearLayout lContentBg;

  /**
   * A ConstraintLayout nested inside the root, which is distinct from rootView; rootView is
   * reachable only through getRoot.
   */
  @NonNull
  public final ConstraintLayout lContentMain;

  @NonNull
  public final LinearLayout lEventExtensionPen;

  @NonNull
  public final LinearLayout lEventShouHui;

  /**
   * The three *Ok fields are ShapeLinearLayout rather than plain LinearLayout, so the XML must
   * declare that class for the unchecked cast in bind to hold.
   */
  @NonNull
  public final ShapeLinearLayout lEventShouHuiOk;

  @NonNull
  public final ConstraintLayout lEventTieZhi;

  @NonNull
  public final ShapeLinearLayout lEventTieZhiOk;

  @NonNull
  public final LinearLayout lEventWenZi;

  @NonNull
  public final ShapeLinearLayout lEventWenZiOk;

  @NonNull
  public final ConstraintLayout layoutTool;

  /**
   * SmartRefreshLayout is a third-party container; it is looked up like any other view and gets no
   * setup here.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvPenColor;

  @NonNull
  public final RecyclerView rvTextColor;

  @NonNull
  public final RecyclerView rvTextTypeface;

  @NonNull
  public final RecyclerView rvTieZhi;

  /**
   * Each of the three SeekBar fields sits beside a matching TextView field such as
   * tvSeekBarPenAlpha, but the binding does not link them, so keeping them in step is up to the
   * caller.
   */
  @NonNull
  public final SeekBar seekBarPenAlpha;

  @NonNull
  public final SeekBar seekBarPenSize;

  @NonNull
  public final SeekBar seekBarTextAlpha;

  @NonNull
  public final StickerView stickerView;

  @NonNull
  public final TitleBar2 titleBar;

  @NonNull
  public final TextView tvDrawHuaBi;

  @NonNull
  public final TextView tvDrawXiangPi;

  @NonNull
  public final TextView tvSeekBarPenAlpha;

  @NonNull
  public final TextView tvSeekBarPenSize;

  @NonNull
  public final TextView tvSeekBarTextAlpha;

  @NonNull
  public final TextView tvTemp0;

  /**
   * Typed as AppCompatEditText, so unlike the other tv fields this one is editable text.
   */
  @NonNull
  public final AppCompatEditText tvText;

  /**
   * Takes the root plus thirty children in the order bind finds them; it is private, so only bind
   * can create an instance, and only after every null check passes.
   */
  private D0116ActivityImageEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout ad, @NonNull ScaleSketchView huaBan, @NonNull ImageView iv,
      @NonNull LinearLayout lContentBg, @NonNull ConstraintLayout lContentMain,
      @NonNull LinearLayout lEventExtensionPen, @NonNull LinearLayout lEventShouHui,
      @NonNull ShapeLinearLayout lEventShouHuiOk, @NonNull ConstraintLayout lEventTieZhi,
      @NonNull ShapeLinearLayout lEventTieZhiOk, @NonNull LinearLayout lEventWenZi,
      @NonNull ShapeLinearLayout lEventWenZiOk, @NonNull ConstraintLayout layoutTool,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvPenColor,
      @NonNull RecyclerView rvTextColor, @NonNull RecyclerView rvTextTypeface,
      @NonNull RecyclerView rvTieZhi, @NonNull SeekBar seekBarPenAlpha,
      @NonNull SeekBar seekBarPenSize, @NonNull SeekBar seekBarTextAlpha,
      @NonNull StickerView stickerView, @NonNull TitleBar2 titleBar, @NonNull TextView tvDrawHuaBi,
      @NonNull TextView tvDrawXiangPi, @NonNull TextView tvSeekBarPenAlpha,
      @NonNull TextView tvSeekBarPenSize, @NonNull TextView tvSeekBarTextAlpha,
      @NonNull TextView tvTemp0, @NonNull AppCompatEditText tvText) {
    this.rootView = rootView;
    this.ad = ad;
    this.huaBan = huaBan;
    this.iv = iv;
    this.lContentBg = lContentBg;
    this.lContentMain = lContentMain;
    this.lEventExtensionPen = lEventExtensionPen;
    this.lEventShouHui = lEventShouHui;
    this.lEventShouHuiOk = lEventShouHuiOk;
    this.lEventTieZhi = lEventTieZhi;
    this.lEventTieZhiOk = lEventTieZhiOk;
    this.lEventWenZi = lEventWenZi;
    this.lEventWenZiOk = lEventWenZiOk;
    this.layoutTool = layoutTool;
    this.refreshLayout = refreshLayout;
    this.rvPenColor = rvPenColor;
    this.rvTextColor = rvTextColor;
    this.rvTextTypeface = rvTextTypeface;
    this.rvTieZhi = rvTieZhi;
    this.seekBarPenAlpha = seekBarPenAlpha;
    this.seekBarPenSize = seekBarPenSize;
    this.seekBarTextAlpha = seekBarTextAlpha;
    this.stickerView = stickerView;
    this.titleBar = titleBar;
    this.tvDrawHuaBi = tvDrawHuaBi;
    this.tvDrawXiangPi = tvDrawXiangPi;
    this.tvSeekBarPenAlpha = tvSeekBarPenAlpha;
    this.tvSeekBarPenSize = tvSeekBarPenSize;
    this.tvSeekBarTextAlpha = tvSeekBarTextAlpha;
    this.tvTemp0 = tvTemp0;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static D0116ActivityImageEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the caller to place the root, for
    // example via setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static D0116ActivityImageEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because it would then return parent rather than the
    // inflated root; a non-null parent only lends its layout params, and the addView below does
    // any attaching.
    View root = inflater.inflate(R.layout.d0116_activity_image_edit, parent, false);
    // Requires a non-null parent when true; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static D0116ActivityImageEditBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so after a break it still names the view that was not
    // found.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below, and control reaches
    // the return only if all thirty lookups succeed. Lookups run in the listed order, so the error
    // names the first missing ID in that order. For example, if both refresh_layout and tv_text
    // are absent, refresh_layout is reported.
    missingId: {
      id = R.id.ad;
      // findChildViewById searches the descendants of rootView and returns null if none has the
      // ID. The result is cast to the declared type unchecked, so a view of the wrong class fails
      // with ClassCastException rather than the missing-ID error.
      FrameLayout ad = ViewBindings.findChildViewById(rootView, id);
      if (ad == null) {
        break missingId;
      }

      id = R.id.huaBan;
      ScaleSketchView huaBan = ViewBindings.findChildViewById(rootView, id);
      if (huaBan == null) {
        break missingId;
      }

      // The avatar detail layout uses R.id.iv too, but this lookup is scoped to this rootView, so
      // the two layouts do not clash.
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.l_content_bg;
      LinearLayout lContentBg = ViewBindings.findChildViewById(rootView, id);
      if (lContentBg == null) {
        break missingId;
      }

      id = R.id.l_content_main;
      ConstraintLayout lContentMain = ViewBindings.findChildViewById(rootView, id);
      if (lContentMain == null) {
        break missingId;
      }

      id = R.id.l_event_extension_pen;
      LinearLayout lEventExtensionPen = ViewBindings.findChildViewById(rootView, id);
      if (lEventExtensionPen == null) {
        break missingId;
      }

      id = R.id.l_event_shouHui;
      LinearLayout lEventShouHui = ViewBindings.findChildViewById(rootView, id);
      if (lEventShouHui == null) {
        break missingId;
      }

      id = R.id.l_event_shouHui_ok;
      ShapeLinearLayout lEventShouHuiOk = ViewBindings.findChildViewById(rootView, id);
      if (lEventShouHuiOk == null) {
        break missingId;
      }

      id = R.id.l_event_tieZhi;
      ConstraintLayout lEventTieZhi = ViewBindings.findChildViewById(rootView, id);
      if (lEventTieZhi == null) {
        break missingId;
      }

      id = R.id.l_event_tieZhi_ok;
      ShapeLinearLayout lEventTieZhiOk = ViewBindings.findChildViewById(rootView, id);
      if (lEventTieZhiOk == null) {
        break missingId;
      }

      id = R.id.l_event_wenZi;
      LinearLayout lEventWenZi = ViewBindings.findChildViewById(rootView, id);
      if (lEventWenZi == null) {
        break missingId;
      }

      id = R.id.l_event_wenZi_ok;
      ShapeLinearLayout lEventWenZiOk = ViewBindings.findChildViewById(rootView, id);
      if (lEventWenZiOk == null) {
        break missingId;
      }

      id = R.id.layout_tool;
      ConstraintLayout layoutTool = ViewBindings.findChildViewById(rootView, id);
      if (layoutTool == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_pen_color;
      RecyclerView rvPenColor = ViewBindings.findChildViewById(rootView, id);
      if (rvPenColor == null) {
        break missingId;
      }

      id = R.id.rv_text_color;
      RecyclerView rvTextColor = ViewBindings.findChildViewById(rootView, id);
      if (rvTextColor == null) {
        break missingId;
      }

      id = R.id.rv_text_typeface;
      RecyclerView rvTextTypeface = ViewBindings.findChildViewById(rootView, id);
      if (rvTextTypeface == null) {
        break missingId;
      }

      id = R.id.rv_tieZhi;
      RecyclerView rvTieZhi = ViewBindings.findChildViewById(rootView, id);
      if (rvTieZhi == null) {
        break missingId;
      }

      id = R.id.seek_bar_pen_alpha;
      SeekBar seekBarPenAlpha = ViewBindings.findChildViewById(rootView, id);
      if (seekBarPenAlpha == null) {
        break missingId;
      }

      id = R.id.seek_bar_pen_size;
      SeekBar seekBarPenSize = ViewBindings.findChildViewById(rootView, id);
      if (seekBarPenSize == null) {
        break missingId;
      }

      id = R.id.seek_bar_text_alpha;
      SeekBar seekBarTextAlpha = ViewBindings.findChildViewById(rootView, id);
      if (seekBarTextAlpha == null) {
        break missingId;
      }

      id = R.id.sticker_view;
      StickerView stickerView = ViewBindings.findChildViewById(rootView, id);
      if (stickerView == null) {
        break missingId;
      }

      // title_bar is bound as the base library's TitleBar2, the same type the two avatar layouts
      // bind.
      id = R.id.title_bar;
      TitleBar2 titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_draw_huaBi;
      TextView tvDrawHuaBi = ViewBindings.findChildViewById(rootView, id);
      if (tvDrawHuaBi == null) {
        break missingId;
      }

      id = R.id.tv_draw_xiangPi;
      TextView tvDrawXiangPi = ViewBindings.findChildViewById(rootView, id);
      if (tvDrawXiangPi == null) {
        break missingId;
      }

      id = R.id.tv_seek_bar_pen_alpha;
      TextView tvSeekBarPenAlpha = ViewBindings.findChildViewById(rootView, id);
      if (tvSeekBarPenAlpha == null) {
        break missingId;
      }

      id = R.id.tv_seek_bar_pen_size;
      TextView tvSeekBarPenSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSeekBarPenSize == null) {
        break missingId;
      }

      id = R.id.tv_seek_bar_text_alpha;
      TextView tvSeekBarTextAlpha = ViewBindings.findChildViewById(rootView, id);
      if (tvSeekBarTextAlpha == null) {
        break missingId;
      }

      id = R.id.tv_temp0;
      TextView tvTemp0 = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp0 == null) {
        break missingId;
      }

      // This is the last lookup; reaching the end of the block means every required view is
      // present.
      id = R.id.tv_text;
      AppCompatEditText tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // Casts rootView to ConstraintLayout, so bind must receive this layout's root; any other
      // root type throws ClassCastException here.
      return new D0116ActivityImageEditBinding((ConstraintLayout) rootView, ad, huaBan, iv,
          lContentBg, lContentMain, lEventExtensionPen, lEventShouHui, lEventShouHuiOk,
          lEventTieZhi, lEventTieZhiOk, lEventWenZi, lEventWenZiOk, layoutTool, refreshLayout,
          rvPenColor, rvTextColor, rvTextTypeface, rvTieZhi, seekBarPenAlpha, seekBarPenSize,
          seekBarTextAlpha, stickerView, titleBar, tvDrawHuaBi, tvDrawXiangPi, tvSeekBarPenAlpha,
          tvSeekBarPenSize, tvSeekBarTextAlpha, tvTemp0, tvText);
    }
    // getResourceName turns the numeric ID into a full name such as package:id/tv_text, which
    // keeps the message readable; it throws Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers of bind and inflate need no throws clause but should
    // expect it whenever the layout and this class disagree.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
