/*
 * Binds the player layout, whose LinearLayout root holds one required VideoView with id preview.
 * inflate builds the tree from R.layout.module_freevideoedit_activity_player and hands it to bind.
 * bind looks up that view and builds the binding, or throws a NullPointerException naming the id
 * when the view is absent.
 */
package com.zenvatro.modulefreevideoedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvatro.modulefreevideoedit.R;

public final class ModuleFreevideoeditActivityPlayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VideoView preview;

  private ModuleFreevideoeditActivityPlayerBinding(@NonNull LinearLayout rootView,
      @NonNull VideoView preview) {
    this.rootView = rootView;
    this.preview = preview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleFreevideoeditActivityPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleFreevideoeditActivityPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. When it is true, the root is added below
    // with addView, and parent is passed only so layout params can be taken from it.
    View root = inflater.inflate(R.layout.module_freevideoedit_activity_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleFreevideoeditActivityPlayerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is kept outside the labeled block so that, after a failed lookup, it is still available
      // to name the missing view.
      id = R.id.preview;
      VideoView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      return new ModuleFreevideoeditActivityPlayerBinding((LinearLayout) rootView, preview);
    }
    // Reached only when the lookup fails. id still holds R.id.preview, which getResourceName turns
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
