/*
 * Inflates or attaches a layout whose root is a LinearLayout with the single TextView
 * tv_text_ilqebs, storing both as final fields. Both inflate variants pass the inflated root to
 * bind. bind confirms the child exists and builds the binding, and getRoot simply returns the
 * stored root.
 */
package com.lansadex.baseproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansadex.baseproject.R;

public final class ComqianxunjifenqicomQianxunJifenqiZslzyo14ActivityFhnjgc2Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvTextIlqebs;

    private ComqianxunjifenqicomQianxunJifenqiZslzyo14ActivityFhnjgc2Binding(
            @NonNull LinearLayout rootView,
            @NonNull TextView tvTextIlqebs) {
        this.rootView = rootView;
        this.tvTextIlqebs = tvTextIlqebs;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ComqianxunjifenqicomQianxunJifenqiZslzyo14ActivityFhnjgc2Binding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ComqianxunjifenqicomQianxunJifenqiZslzyo14ActivityFhnjgc2Binding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent contributes layout parameters only, because attach is false here. Adding the
        // root is left to addView below, which needs a non-null parent when attachToParent is
        // true. The one-argument inflate passes null and returns an unattached root.
        View root = inflater.inflate(R.layout.comqianxunjifenqicom_qianxun_jifenqi_zslzyo14_activity_fhnjgc2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ComqianxunjifenqicomQianxunJifenqiZslzyo14ActivityFhnjgc2Binding bind(
            @NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // This block returns early on success, and a missing child breaks out of it to the
        // exception code.
        missingId: {
            id = R.id.tv_text_ilqebs;
            TextView tvTextIlqebs = ViewBindings.findChildViewById(rootView, id);
            if (tvTextIlqebs == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so a different root type throws
            // ClassCastException.
            return new ComqianxunjifenqicomQianxunJifenqiZslzyo14ActivityFhnjgc2Binding((LinearLayout) rootView,
                    tvTextIlqebs);
        }
        // The id is translated to its resource name so that the failure message points at the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
