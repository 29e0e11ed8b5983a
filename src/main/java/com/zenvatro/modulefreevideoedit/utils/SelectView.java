/*
 * Shows a list of strings as a horizontal strip centred on the chosen one, with up to four
 * neighbours on each side. Every change of choice goes through select, which clamps the index,
 * redraws and tells the listener. showValue replaces the list and resets the choice to the first
 * item without notifying the listener.
 */
package com.zenvatro.modulefreevideoedit.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A horizontal value picker: the chosen value in the middle with its neighbours beside it. Dragging
 * sideways steps through the values; a tap on either side steps one value that way. Each change
 * goes to the onSelect listener.
 */
public class SelectView extends View {

    public interface onSelect {
        void onSelectItem(String item);
    }

    private final List<String> values = new ArrayList<>();
    private onSelect listener;
    private int index;
    private float downX;
    private int downIndex;
    /**
     * Spacing between items in px (40 dp). It is also the drag distance per item and the base for
     * the text size.
     */
    private final float step;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SelectView(Context context) {
        this(context, null);
    }

    public SelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        step = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /** Shows values, the first one chosen (the listener is told of later choices). */
    public void showValue(List<String> values, onSelect listener) {
        this.values.clear();
        this.values.addAll(values);
        this.listener = listener;
        index = 0;
        invalidate();
    }

    private void select(int newIndex) {
        // Clamping keeps a drag past either end on the first or last item. An unchanged index
        // neither redraws nor notifies.
        newIndex = Math.max(0, Math.min(values.size() - 1, newIndex));
        if (newIndex == index) {
            return;
        }
        index = newIndex;
        invalidate();
        if (listener != null) {
            listener.onSelectItem(values.get(index));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no values the gesture is not consumed, so select never runs on an empty list.
        if (values.isEmpty()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downIndex = index;
                return true;
            case MotionEvent.ACTION_MOVE:
                // The index is computed from the touch-down point, not from the previous event. At
                // 80 px per step, a finger moved 130 px right gives round(1.625) = 2 and chooses
                // downIndex - 2, so moving right brings earlier items to the centre.
                select(downIndex - Math.round((event.getX() - downX) / step));
                return true;
            case MotionEvent.ACTION_UP:
                // A gesture that ends within half a step of where it started counts as a tap, even
                // after small moves. A tap on the left half steps back one item, and a tap on the
                // right half steps forward.
                if (Math.abs(event.getX() - downX) < step / 2) {
                    select(index + (event.getX() < getWidth() / 2f ? -1 : 1));
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        for (int i = Math.max(0, index - 4); i <= Math.min(values.size() - 1, index + 4); i++) {
            boolean chosen = i == index;
            paint.setColor(chosen ? Color.parseColor("#FFB712") : Color.parseColor("#AAAAAA"));
            // With step at 80 px, the chosen item is drawn at 36 px and the others at 28 px.
            paint.setTextSize(step * (chosen ? 0.45f : 0.35f));
            // Subtracting half of ascent plus descent puts the middle of the glyphs on the view's
            // centre line. Each item sits (i - index) steps from the horizontal centre.
            canvas.drawText(values.get(i), getWidth() / 2f + (i - index) * step, cy - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }
}
