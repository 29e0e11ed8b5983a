/*
 * One page of eight tappable images, each tied to one drawable from this page's set. onCreateView
 * inflates the page layout, and initView registers the fragment as the click listener of all eight
 * image views. Taps then arrive in onClick, which matches the view id to the drawable with the
 * same index and passes it to the host activity's addExpressionToWindow.
 */
package com.zenvatro.modulefreevideoedit.videotiezhi.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zenvatro.modulefreevideoedit.R;
import com.zenvatro.modulefreevideoedit.videotiezhi.BaseVideoEditActivity;

public class CFragment extends StickerPageFragment {
    private int position;

    /**
     * Public no-arg form, which the framework uses when it recreates the page.
     */
    public CFragment() {
    }

    /**
     * The activity reference comes from here; a page that the framework rebuilds through the
     * no-arg constructor takes it from the host activity on attach.
     */
    public CFragment(BaseVideoEditActivity context, int position) {
        // The activity goes to the superclass constructor. onClick later calls
        // addExpressionToWindow on the inherited context field.
        super(context);
        this.position = position;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = layoutInflater.inflate(R.layout.module_freevideoedit_fragment_c, viewGroup, false);
        initView(view);
        return view;
    }

    private void initView(View contentView) {
        ImageView expressionView01 = contentView.findViewById(R.id.expression01);
        ImageView expressionView02 = contentView.findViewById(R.id.expression02);
        ImageView expressionView03 = contentView.findViewById(R.id.expression03);
        ImageView expressionView04 = contentView.findViewById(R.id.expression04);
        ImageView expressionView05 = contentView.findViewById(R.id.expression05);
        ImageView expressionView06 = contentView.findViewById(R.id.expression06);
        ImageView expressionView07 = contentView.findViewById(R.id.expression07);
        ImageView expressionView08 = contentView.findViewById(R.id.expression08);
        // All eight ids must exist in the inflated layout. A missing one yields null, and its
        // setOnClickListener call throws.
        expressionView01.setOnClickListener(this);
        expressionView02.setOnClickListener(this);
        expressionView03.setOnClickListener(this);
        expressionView04.setOnClickListener(this);
        expressionView05.setOnClickListener(this);
        expressionView06.setOnClickListener(this);
        expressionView07.setOnClickListener(this);
        expressionView08.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The same ids appear in the other page layouts, so the drawable chosen depends on which
        // page handles the tap. For example, expression08 here sends
        // module_freevideoedit_holiday08. Any other id does nothing.
        int id = view.getId();
        if (id == R.id.expression01) {
            context.addExpressionToWindow(R.drawable.module_freevideoedit_holiday01);
        } else if (id == R.id.expression02) {
            context.addExpressionToWindow(R.drawable.module_freevideoedit_holiday02);
        } else if (id == R.id.expression03) {
            context.addExpressionToWindow(R.drawable.module_freevideoedit_holiday03);
        } else if (id == R.id.expression04) {
            context.addExpressionToWindow(R.drawable.module_freevideoedit_holiday04);
        } else if (id == R.id.expression05) {
            context.addExpressionToWindow(R.drawable.module_freevideoedit_holiday05);
        } else if (id == R.id.expression06) {
            context.addExpressionToWindow(R.drawable.module_freevideoedit_holiday06);
        } else if (id == R.id.expression07) {
            context.addExpressionToWindow(R.drawable.module_freevideoedit_holiday07);
        } else if (id == R.id.expression08) {
            context.addExpressionToWindow(R.drawable.module_freevideoedit_holiday08);
        }
    }
}
