/*
 * Wraps the module_freevideoedit_fragment_f layout so its eight ImageView children can be used as
 * fields instead of repeated findViewById calls. The path runs from inflate to bind to the private
 * constructor. bind looks each child up by id in a fixed order, then either builds the binding
 * with all eight views and the LinearLayout root or throws, naming the first view it could not
 * find.
 */
package com.zenvatro.modulefreevideoedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvatro.modulefreevideoedit.R;

public final class ModuleFreevideoeditFragmentFBinding implements ViewBinding {
    /**
     * Holds the layout root. Because of the cast in bind, a root of any type other than
     * LinearLayout throws ClassCastException before an instance exists.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView expression01;

    @NonNull
    public final ImageView expression02;

    @NonNull
    public final ImageView expression03;

    @NonNull
    public final ImageView expression04;

    @NonNull
    public final ImageView expression05;

    @NonNull
    public final ImageView expression06;

    @NonNull
    public final ImageView expression07;

    @NonNull
    public final ImageView expression08;

    private ModuleFreevideoeditFragmentFBinding(@NonNull LinearLayout rootView,
                                                @NonNull ImageView expression01, @NonNull ImageView expression02,
                                                @NonNull ImageView expression03, @NonNull ImageView expression04,
                                                @NonNull ImageView expression05, @NonNull ImageView expression06,
                                                @NonNull ImageView expression07, @NonNull ImageView expression08) {
        this.rootView = rootView;
        this.expression01 = expression01;
        this.expression02 = expression02;
        this.expression03 = expression03;
        this.expression04 = expression04;
        this.expression05 = expression05;
        this.expression06 = expression06;
        this.expression07 = expression07;
        this.expression08 = expression08;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleFreevideoeditFragmentFBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces an unattached root with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleFreevideoeditFragmentFBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // With attach set to false, the inflater uses parent, when given, only for the root's
        // layout params, leaving the addView below as the one place the root is attached.
        View root = inflater.inflate(R.layout.module_freevideoedit_fragment_f, parent, false);
        // Requires a non-null parent when true; a null parent makes addView throw
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleFreevideoeditFragmentFBinding bind(@NonNull View rootView) {
        int id;
        // Each failed check breaks out of this block with id still set to the view just searched.
        // For example, if expression02 cannot be found, id is R.id.expression02 and the six
        // remaining lookups never run.
        missingId:
        {
            id = R.id.expression01;
            ImageView expression01 = ViewBindings.findChildViewById(rootView, id);
            if (expression01 == null) {
                break missingId;
            }

            id = R.id.expression02;
            ImageView expression02 = ViewBindings.findChildViewById(rootView, id);
            if (expression02 == null) {
                break missingId;
            }

            id = R.id.expression03;
            ImageView expression03 = ViewBindings.findChildViewById(rootView, id);
            if (expression03 == null) {
                break missingId;
            }

            id = R.id.expression04;
            ImageView expression04 = ViewBindings.findChildViewById(rootView, id);
            if (expression04 == null) {
                break missingId;
            }

            id = R.id.expression05;
            ImageView expression05 = ViewBindings.findChildViewById(rootView, id);
            if (expression05 == null) {
                break missingId;
            }

            id = R.id.expression06;
            ImageView expression06 = ViewBindings.findChildViewById(rootView, id);
            if (expression06 == null) {
                break missingId;
            }

            id = R.id.expression07;
            ImageView expression07 = ViewBindings.findChildViewById(rootView, id);
            if (expression07 == null) {
                break missingId;
            }

            id = R.id.expression08;
            ImageView expression08 = ViewBindings.findChildViewById(rootView, id);
            if (expression08 == null) {
                break missingId;
            }

            // Only reached after all eight checks pass, so every argument is non-null.
            return new ModuleFreevideoeditFragmentFBinding((LinearLayout) rootView, expression01,
                    expression02, expression03, expression04, expression05, expression06, expression07,
                    expression08);
        }
        // Translates the integer id into its resource name so the NullPointerException message
        // tells which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
