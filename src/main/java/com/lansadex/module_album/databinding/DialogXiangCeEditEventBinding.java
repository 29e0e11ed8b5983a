/*
 * Binds the dialog_xiang_ce_edit_event layout, a LinearLayout root holding three TextViews kept as
 * final fields. inflate creates the tree and passes it on to bind. bind resolves tv_delete, then
 * tv_move, then tv_reset, and either returns a fully filled binding or throws, naming the first id
 * it could not find.
 */
package com.lansadex.module_album.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansadex.module_album.R;

public final class DialogXiangCeEditEventBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvMove;

  @NonNull
  public final TextView tvReset;

  private DialogXiangCeEditEventBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDelete, @NonNull TextView tvMove, @NonNull TextView tvReset) {
    this.rootView = rootView;
    this.tvDelete = tvDelete;
    this.tvMove = tvMove;
    this.tvReset = tvReset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, any layout_ attributes on the root have no container to size them against
   * until the caller adds the view.
   */
  @NonNull
  public static DialogXiangCeEditEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogXiangCeEditEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the returned view is the layout root itself. Passing true
    // would return the parent, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.dialog_xiang_ce_edit_event, parent, false);
    // The caller must supply a parent whenever this flag is true; otherwise addView is invoked on
    // null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogXiangCeEditEventBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_move;
      TextView tvMove = ViewBindings.findChildViewById(rootView, id);
      if (tvMove == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      // The LinearLayout cast comes last, so a missing child is reported before a wrong root type
      // would be.
      return new DialogXiangCeEditEventBinding((LinearLayout) rootView, tvDelete, tvMove, tvReset);
    }
    // id was last set to the lookup that failed, so a missing tv_move yields R.id.tv_move's
    // resource name here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
