/*
 * Binds the module_freevideoedit_dialog_load_fragment layout, whose root is a ConstraintLayout, to
 * an ImageView, a ContentLoadingProgressBar and a TextView. inflate always ends in bind, and bind
 * constructs the binding only after all three lookups succeed. Unlike the LinearLayout bindings,
 * getRoot here returns a ConstraintLayout.
 */
package com.zenvatro.modulefreevideoedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvatro.modulefreevideoedit.R;

public final class ModuleFreevideoeditDialogLoadFragmentBinding implements ViewBinding {
  /**
   * The root is typed ConstraintLayout, and bind casts to exactly that.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView completeImage;

  /**
   * An androidx ContentLoadingProgressBar, found under R.id.loadingBar.
   */
  @NonNull
  public final ContentLoadingProgressBar loadingBar;

  @NonNull
  public final TextView messageText;

  private ModuleFreevideoeditDialogLoadFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView completeImage, @NonNull ContentLoadingProgressBar loadingBar,
      @NonNull TextView messageText) {
    this.rootView = rootView;
    this.completeImage = completeImage;
    this.loadingBar = loadingBar;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleFreevideoeditDialogLoadFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only for layout params, unless attachToParent is true. In that case it must be
   * non-null, because the root is added with addView.
   */
  @NonNull
  public static ModuleFreevideoeditDialogLoadFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_freevideoedit_dialog_load_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups go completeImage, loadingBar, messageText. If both loadingBar and messageText are
   * missing, the message names loadingBar because it is checked first.
   */
  @NonNull
  public static ModuleFreevideoeditDialogLoadFragmentBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.completeImage;
      ImageView completeImage = ViewBindings.findChildViewById(rootView, id);
      if (completeImage == null) {
        break missingId;
      }

      id = R.id.loadingBar;
      ContentLoadingProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // All three views exist here. A root of any other class than ConstraintLayout fails the cast
      // with a ClassCastException.
      return new ModuleFreevideoeditDialogLoadFragmentBinding((ConstraintLayout) rootView,
          completeImage, loadingBar, messageText);
    }
    // Converts the id of the first failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
