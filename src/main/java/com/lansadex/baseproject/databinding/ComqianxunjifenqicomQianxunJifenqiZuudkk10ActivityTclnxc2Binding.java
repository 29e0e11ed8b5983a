/*
 * Gives typed access to a layout whose LinearLayout root holds the TextView tv_text_ylkcvs, with
 * both views kept in final fields. Both inflate overloads send their inflated root to bind. bind
 * verifies the child by id and builds the binding, and getRoot returns the same root.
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

public final class ComqianxunjifenqicomQianxunJifenqiZuudkk10ActivityTclnxc2Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvTextYlkcvs;

    private ComqianxunjifenqicomQianxunJifenqiZuudkk10ActivityTclnxc2Binding(
            @NonNull LinearLayout rootView,
            @NonNull TextView tvTextYlkcvs) {
        this.rootView = rootView;
        this.tvTextYlkcvs = tvTextYlkcvs;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ComqianxunjifenqicomQianxunJifenqiZuudkk10ActivityTclnxc2Binding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ComqianxunjifenqicomQianxunJifenqiZuudkk10ActivityTclnxc2Binding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false, so the parent only shapes the root's layout parameters. The explicit
        // addView below attaches the root and requires a non-null parent when attachToParent is
        // true. The one-argument overload passes null and returns an unattached root.
        View root = inflater.inflate(R.layout.comqianxunjifenqicom_qianxun_jifenqi_zuudkk10_activity_tclnxc2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ComqianxunjifenqicomQianxunJifenqiZuudkk10ActivityTclnxc2Binding bind(
            @NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // If the child is absent, the lookup breaks out to the throw below. Otherwise the binding
        // is returned inside the block.
        missingId: {
            id = R.id.tv_text_ylkcvs;
            TextView tvTextYlkcvs = ViewBindings.findChildViewById(rootView, id);
            if (tvTextYlkcvs == null) {
                break missingId;
            }

            // The cast expects a LinearLayout root, and any other root type fails with
            // ClassCastException.
            return new ComqianxunjifenqicomQianxunJifenqiZuudkk10ActivityTclnxc2Binding((LinearLayout) rootView,
                    tvTextYlkcvs);
        }
        // The failing id is rendered as its resource name so the exception message identifies the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
