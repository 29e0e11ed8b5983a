/*
 * Wraps one inflated subtitle-fragment layout and exposes its LinearLayout root along with a
 * Button, an EditText and a plain View as final fields. Both inflate overloads end in bind. bind
 * looks up each required child by id and calls the private constructor only when all three are
 * found; otherwise it throws a NullPointerException naming the first id it could not find. Because
 * the constructor is private, callers get an instance only from these static factories and then
 * reach the views through the public fields.
 */
package com.zenvatro.modulefreevideoedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvatro.modulefreevideoedit.R;

public final class ModuleFreevideoeditFragmentVideoSubtitleBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button btnAddSubtitle;

  public final EditText etInputSubtitle;

  public final View vTextColor;

  private ModuleFreevideoeditFragmentVideoSubtitleBinding(LinearLayout rootView, Button btnAddSubtitle,
      EditText etInputSubtitle, View vTextColor) {
    this.rootView = rootView;
    this.btnAddSubtitle = btnAddSubtitle;
    this.etInputSubtitle = etInputSubtitle;
    this.vTextColor = vTextColor;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ModuleFreevideoeditFragmentVideoSubtitleBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ModuleFreevideoeditFragmentVideoSubtitleBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand below, so calling with attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.module_freevideoedit_fragment_video_subtitle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ModuleFreevideoeditFragmentVideoSubtitleBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be reported below.
    int id;
    // The labelled block lets each failed lookup jump straight to the error path with id still set
    // to the missing view. For example, if btnAddSubtitle is found but etInputSubtitle is not, the
    // message names etInputSubtitle and vTextColor is never looked up.
    missingId: {
      id = R.id.btnAddSubtitle;
      Button btnAddSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (btnAddSubtitle == null) {
        break missingId;
      }

      id = R.id.etInputSubtitle;
      EditText etInputSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (etInputSubtitle == null) {
        break missingId;
      }

      id = R.id.vTextColor;
      View vTextColor = ViewBindings.findChildViewById(rootView, id);
      if (vTextColor == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three children are found. A root of
      // another type therefore fails with ClassCastException rather than the missing-id message.
      return new ModuleFreevideoeditFragmentVideoSubtitleBinding((LinearLayout) rootView,
          btnAddSubtitle, etInputSubtitle, vTextColor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
