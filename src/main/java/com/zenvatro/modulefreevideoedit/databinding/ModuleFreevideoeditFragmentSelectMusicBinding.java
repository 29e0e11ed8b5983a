/*
 * Wraps the module_freevideoedit_fragment_select_music layout in a binding that holds its
 * FrameLayout root and one ListView. Both inflate methods end in bind, which alone calls the
 * private constructor, so an instance exists only if the list view was found.
 */
package com.zenvatro.modulefreevideoedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvatro.modulefreevideoedit.R;

public final class ModuleFreevideoeditFragmentSelectMusicBinding implements ViewBinding {
    /**
     * Cast in bind, so a root that is not a FrameLayout throws ClassCastException.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ListView musicListView;

    private ModuleFreevideoeditFragmentSelectMusicBinding(@NonNull FrameLayout rootView,
                                                          @NonNull ListView musicListView) {
        this.rootView = rootView;
        this.musicListView = musicListView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleFreevideoeditFragmentSelectMusicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleFreevideoeditFragmentSelectMusicBinding inflate(@NonNull LayoutInflater inflater,
                                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params. The manual addView below needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.module_freevideoedit_fragment_select_music, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleFreevideoeditFragmentSelectMusicBinding bind(@NonNull View rootView) {
        int id;
        // With a single lookup, any break means musicListView was absent, and id still holds
        // R.id.musicListView for the message below.
        missingId:
        {
            id = R.id.musicListView;
            ListView musicListView = ViewBindings.findChildViewById(rootView, id);
            if (musicListView == null) {
                break missingId;
            }

            return new ModuleFreevideoeditFragmentSelectMusicBinding((FrameLayout) rootView,
                    musicListView);
        }
        // The NullPointerException message carries the resource name of the missing id rather than
        // its integer value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
