/*
 * Binds the module_template_fragment_draft_layout tree and exposes its ErrorTipsView,
 * MagicIndicator, draft RecyclerView and title TextView as final fields. Both inflate overloads
 * inflate the layout and hand the root to bind. The one-argument form passes no parent and never
 * attaches. bind resolves the four children in a fixed order and constructs the holder only when
 * all of them are present, so every public field is non-null once an instance exists.
 */
package com.example.module.tongkuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.module.tongkuan.R;
import com.example.module.tongkuan.ui.widget.ErrorTipsView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ModuleTemplateFragmentDraftLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is an instance of the ErrorTipsView widget, already built when bind finds it, because
   * that widget's constructor inflates and configures its own children.
   */
  @NonNull
  public final ErrorTipsView errorTipsView;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final RecyclerView rvDraftView;

  @NonNull
  public final TextView tvDraftTitle;

  private ModuleTemplateFragmentDraftLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ErrorTipsView errorTipsView, @NonNull MagicIndicator magicIndicator,
      @NonNull RecyclerView rvDraftView, @NonNull TextView tvDraftTitle) {
    this.rootView = rootView;
    this.errorTipsView = errorTipsView;
    this.magicIndicator = magicIndicator;
    this.rvDraftView = rvDraftView;
    this.tvDraftTitle = tvDraftTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleTemplateFragmentDraftLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleTemplateFragmentDraftLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_template_fragment_draft_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleTemplateFragmentDraftLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The checks run errorTipsView, magicIndicator, rvDraftView, then tvDraftTitle. If
    // magicIndicator is absent, for example, checking stops there and the exception reports
    // magicIndicator's resource name even when later views are also absent.
    missingId: {
      id = R.id.errorTipsView;
      ErrorTipsView errorTipsView = ViewBindings.findChildViewById(rootView, id);
      if (errorTipsView == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.rvDraftView;
      RecyclerView rvDraftView = ViewBindings.findChildViewById(rootView, id);
      if (rvDraftView == null) {
        break missingId;
      }

      id = R.id.tvDraftTitle;
      TextView tvDraftTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDraftTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a root of another type passed to
      // bind fails here with ClassCastException.
      return new ModuleTemplateFragmentDraftLayoutBinding((ConstraintLayout) rootView,
          errorTipsView, magicIndicator, rvDraftView, tvDraftTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
