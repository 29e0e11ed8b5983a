/*
 * Moves the view by the finger's movement in raw screen coordinates and tracks whether that raw
 * finger point is inside a rectangle of limits, reporting only the crossings to OnLimitsListener.
 * Each gesture starts inside: DOWN clears the flag, and each MOVE translates, compares and updates
 * it. UP leaves the flag as the last MOVE set it, so isOutLimits() tells where the finger was
 * lifted. The OnTouchListener callbacks run after the view has moved.
 */
package com.zenvatro.modulefreevideoedit.videotiezhi.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A sticker that follows the finger. While dragged, the finger's screen position is checked
 * against the limits set with setLimitsX/setLimitsY; the OnLimitsListener hears when it leaves
 * or re-enters them, and isOutLimits() tells where it was last.
 */
public class TouchView extends View {

    public interface OnTouchListener {
        void onDown(TouchView v, MotionEvent event);

        void onMove(TouchView v, MotionEvent event);

        void onUp(TouchView v, MotionEvent event);
    }

    public interface OnLimitsListener {
        void OnOutLimits(float x, float y);

        void OnInnerLimits(float x, float y);
    }

    private OnTouchListener touchListener;
    private OnLimitsListener limitsListener;
    /**
     * Infinite defaults mean there is no limit on an axis until a setter is called, so with no
     * limits set the finger is never out.
     */
    private float minX = Float.NEGATIVE_INFINITY;
    private float maxX = Float.POSITIVE_INFINITY;
    private float minY = Float.NEGATIVE_INFINITY;
    private float maxY = Float.POSITIVE_INFINITY;
    private boolean outLimits;
    private float lastX;
    private float lastY;

    public TouchView(Context context) {
        super(context);
    }

    public TouchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLimitsX(int min, int max) {
        minX = min;
        maxX = max;
    }

    public void setLimitsY(int min, int max) {
        minY = min;
        maxY = max;
    }

    public void setOnLimitsListener(OnLimitsListener listener) {
        limitsListener = listener;
    }

    /**
     * Takes this class's OnTouchListener, so it is an overload beside View's own
     * setOnTouchListener, not a replacement.
     */
    public void setOnTouchListener(OnTouchListener listener) {
        touchListener = listener;
    }

    public boolean isOutLimits() {
        return outLimits;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Raw coordinates do not shift as the view translates, so the deltas stay true: a press at
        // 100 followed by a move to 130 adds 30 to translationX.
        float x = event.getRawX();
        float y = event.getRawY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = x;
                lastY = y;
                outLimits = false;
                if (touchListener != null) touchListener.onDown(this, event);
                // Consuming DOWN is what makes the view receive the MOVE and UP events that
                // follow.
                return true;
            case MotionEvent.ACTION_MOVE:
                setTranslationX(getTranslationX() + x - lastX);
                setTranslationY(getTranslationY() + y - lastY);
                lastX = x;
                lastY = y;
                // Limits are inclusive, so a finger exactly on minX or maxX counts as inside.
                boolean out = x < minX || x > maxX || y < minY || y > maxY;
                // Fires only when the state flips; since DOWN reset the flag, the first MOVE
                // outside reports OnOutLimits.
                if (out != outLimits && limitsListener != null) {
                    if (out) {
                        limitsListener.OnOutLimits(x, y);
                    } else {
                        limitsListener.OnInnerLimits(x, y);
                    }
                }
                outLimits = out;
                if (touchListener != null) touchListener.onMove(this, event);
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled touch (the view taken away, say) was not lifted outside the limits.
                outLimits = false;
            // CANCEL falls through to this case, so the touch listener hears onUp for a cancelled
            // touch too.
            case MotionEvent.ACTION_UP:
                if (touchListener != null) touchListener.onUp(this, event);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
