/*
 * Scales every child about the pinch centre at each step a ScaleGestureDetector reports, keeping
 * one running factor for all of them.
 */
package com.zenvatro.modulefreevideoedit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.FrameLayout;

/**
 * A layer whose content two fingers zoom (between 1x and 4x, about the pinch centre).
 */
public class ZoomView extends FrameLayout {
    private float scale = 1f;
    private final ScaleGestureDetector detector;

    public ZoomView(Context context) {
        this(context, null);
    }

    public ZoomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                // Multiplies the running scale and clamps it to the range 1 to 4; for example, 3.5
                // times 1.5 gives 5.25, which is held at 4.
                scale = Math.max(1f, Math.min(4f, scale * d.getScaleFactor()));
                for (int i = 0; i < getChildCount(); i++) {
                    getChildAt(i).setPivotX(d.getFocusX());
                    getChildAt(i).setPivotY(d.getFocusY());
                    getChildAt(i).setScaleX(scale);
                    getChildAt(i).setScaleY(scale);
                }
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        detector.onTouchEvent(event);
        // Returning true keeps the rest of each gesture coming to the detector after DOWN.
        return true;
    }
}
