/*
 * One page of eight tappable images, each tied to one drawable from this page's set. onCreateView
 * inflates the page layout, and initView makes this fragment the click listener of the eight image
 * views. Every tap reaches onClick, which passes the drawable with the index of the tapped view to
 * the host activity's addExpressionToWindow.
 */
package com.zenvatro.modulefreevideoedit.videotiezhi.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zenvatro.modulefreevideoedit.R;
import com.zenvatro.modulefreevideoedit.videotiezhi.BaseVideoEditActivity;

public class DFragment extends StickerPageFragment {
    /**
     * Public no-arg form so the framework can recreate the page. This class sets no activity
     * reference in it.
     */
    public DFragment() {
    }

    public DFragment(BaseVideoEditActivity context, int position) {
        // The activity is passed to the superclass constructor. onClick calls
        // addExpressionToWindow on the inherited context field.
        super(context);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        View view = layoutInflater.inflate(R.layout.module_freevideoedit_fragment_d, viewGroup, false);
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
        // Each of the eight ids must be in the inflated layout. A missing one gives null, and its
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
        // The ids are shared with the other page layouts, and this page maps them to its own
        // drawables. For example, expression01 sends module_freevideoedit_decorate01. Any other id
        // is ignored.
        int id = view.getId();
        if (id == R.id.expression01) {
            context.addExpressionToWindow(R.drawable.module_freevideoedit_decorate01);
        } else if (id == R.id.expression02) {
            context.addExpressionToWindow(R.drawable.module_freevideoedit_decorate02);
        } else if (id == R.id.expression03) {
            context.addExpressionToWindow(R.drawable.module_freevideoedit_decorate03);
        } else if (id == R.id.expression04) {
            context.addExpressionToWindow(R.drawable.module_freevideoedit_decorate04);
        } else if (id == R.id.expression05) {
            context.addExpressionToWindow(R.drawable.module_freevideoedit_decorate05);
        } else if (id == R.id.expression06) {
            context.addExpressionToWindow(R.drawable.module_freevideoedit_decorate06);
        } else if (id == R.id.expression07) {
            context.addExpressionToWindow(R.drawable.module_freevideoedit_decorate07);
        } else if (id == R.id.expression08) {
            context.addExpressionToWindow(R.drawable.module_freevideoedit_decorate08);
        }
    }
}
