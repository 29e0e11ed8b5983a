package com.zenvatro.modulefreevideoedit.videocaijian.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * The crop box over the video. setMargin gives the video's area (distances from this view's edges)
 * and puts the box over all of it; a finger drags the corner it lands near, or moves the whole box.
 * setRatio puts in the area's middle the largest box whose part of the frame (the picture the area
 * shows) has the given shape; a finger then only moves it.
 * getCutArr is the box as left, top, right, bottom inside that area.
 */
public class CutView extends View {
    private final RectF area = new RectF();
    private final RectF box = new RectF();
    private final float touchSlop;
    private final float minSize;
    private final Paint maskPaint = new Paint();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** -1 moves the box, 0..3 drags the corner left-top, right-top, left-bottom, right-bottom */
    private int dragging = -1;
    private float lastX;
    private float lastY;
    private boolean hasArea;
    /** the box's fixed width / height on screen, 0 while any shape is allowed */
    private float ratio;

    public CutView(Context context) {
        this(context, null);
    }

    public CutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float dp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
        touchSlop = 24 * dp;
        minSize = 40 * dp;
        maskPaint.setColor(Color.parseColor("#99000000"));
        linePaint.setColor(Color.WHITE);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2 * dp);
    }

    public void setMargin(int left, int top, int right, int bottom) {
        hasArea = true;
        ratio = 0;
        area.set(left, top, getWidth() - right, getHeight() - bottom);
        box.set(area);
        invalidate();
    }

    public void setRatio(float widthToHeight, int frameWidth, int frameHeight) {
        ratio = widthToHeight * frameHeight / frameWidth * area.width() / area.height();
        float width = Math.min(area.width(), area.height() * ratio);
        float height = width / ratio;
        box.set(area.centerX() - width / 2, area.centerY() - height / 2, area.centerX() + width / 2, area.centerY() + height / 2);
        invalidate();
    }

    public float[] getCutArr() {
        return new float[]{box.left - area.left, box.top - area.top, box.right - area.left, box.bottom - area.top};
    }

    public int getRectWidth() {
        return (int) area.width();
    }

    public int getRectHeight() {
        return (int) area.height();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!hasArea) {
            return;
        }
        canvas.drawRect(area.left, area.top, area.right, box.top, maskPaint);
        canvas.drawRect(area.left, box.bottom, area.right, area.bottom, maskPaint);
        canvas.drawRect(area.left, box.top, box.left, box.bottom, maskPaint);
        canvas.drawRect(box.right, box.top, area.right, box.bottom, maskPaint);
        canvas.drawRect(box, linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                dragging = -1;
                float[][] corners = {{box.left, box.top}, {box.right, box.top}, {box.left, box.bottom}, {box.right, box.bottom}};
                for (int i = 0; i < corners.length; i++) {
                    if (ratio == 0 && Math.abs(corners[i][0] - x) < touchSlop && Math.abs(corners[i][1] - y) < touchSlop) {
                        dragging = i;
                    }
                }
                lastX = x;
                lastY = y;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging < 0) {
                    float dx = Math.max(area.left - box.left, Math.min(area.right - box.right, x - lastX));
                    float dy = Math.max(area.top - box.top, Math.min(area.bottom - box.bottom, y - lastY));
                    box.offset(dx, dy);
                } else {
                    if (dragging == 0 || dragging == 2) {
                        box.left = Math.max(area.left, Math.min(box.right - minSize, x));
                    } else {
                        box.right = Math.min(area.right, Math.max(box.left + minSize, x));
                    }
                    if (dragging == 0 || dragging == 1) {
                        box.top = Math.max(area.top, Math.min(box.bottom - minSize, y));
                    } else {
                        box.bottom = Math.min(area.bottom, Math.max(box.top + minSize, y));
                    }
                }
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            default:
                return true;
        }
    }
}
