/*
 * Draws possibly multi-line text at (layout_x, layout_y), applying the public scale and rotation
 * fields about the text block's centre, and lets a drag move that position. The public fields are
 * the shared state that other code reads to reproduce the placement; resetView returns them to 20,
 * 60, scale 1 and no rotation. The setters and the drag call invalidate, so onDraw picks up each
 * change.
 */
package com.zenvatro.modulefreevideoedit.subtitle;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The subtitle layer over the video: the text drawn the way VideoSubtitleFragment.exportSubtitle
 * burns it in (40 px, baseline 20 px below layout_y, scaled by mScale and turned by mRotateAngle
 * about the text's centre). A finger drags it.
 */
public class TextStickerView extends View {
    private static final int START_X = 20;
    private static final int START_Y = 60;

    public int layout_x;
    public int layout_y;
    public float mScale = 1f;
    public float mRotateAngle = 0f;

    private String text = "";
    private int color = Color.WHITE;
    private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private float lastX;
    private float lastY;

    public TextStickerView(Context context) {
        this(context, null);
    }

    public TextStickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(40f);
        paint.setTextAlign(Paint.Align.LEFT);
        resetView();
    }

    public void setText(String text) {
        // Null becomes an empty string, so onDraw's split never receives null.
        this.text = text == null ? "" : text;
        invalidate();
    }

    public String getText() {
        return text;
    }

    public void setTextColor(int color) {
        this.color = color;
        invalidate();
    }

    public int getColor() {
        return color;
    }

    /** Back to the start position, unscaled and unturned. */
    public void resetView() {
        layout_x = START_X;
        layout_y = START_Y;
        mScale = 1f;
        mRotateAngle = 0f;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(color);
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // Line height is the font's full extent from top to bottom. It sets both the gap between
        // baselines and the block height used for the pivot.
        int lineHeight = Math.abs(fm.top) + Math.abs(fm.bottom);
        // String.split drops trailing empty strings, so a trailing newline adds no line; an empty
        // text still yields one empty line of width 0.
        String[] lines = text.split("\n");
        float width = 0;
        for (String line : lines) {
            width = Math.max(width, paint.measureText(line));
        }
        // The pivot is the centre of the widest line and of the whole block. With layout (20, 60),
        // a widest line of 200 px and two 50 px lines, it is (120, 110).
        float cx = layout_x + width / 2f;
        float cy = layout_y + lines.length * lineHeight / 2f;
        canvas.save();
        // Scale and rotation share one pivot, and save/restore keeps both from affecting later
        // drawing.
        canvas.scale(mScale, mScale, cx, cy);
        canvas.rotate(mRotateAngle, cx, cy);
        // The first baseline sits a fixed 20 px below layout_y rather than one ascent below, and
        // each further line sits lineHeight lower.
        float y = layout_y + 20;
        for (String line : lines) {
            canvas.drawText(line, layout_x, y, paint);
            y += lineHeight;
        }
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every action returns true, so the view takes the whole gesture wherever it starts, not
        // only when the finger is on the text.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Each move adds the rounded delta since the last event and then stores the new
                // point, so the text follows the finger in whole pixels.
                layout_x += Math.round(event.getX() - lastX);
                layout_y += Math.round(event.getY() - lastY);
                lastX = event.getX();
                lastY = event.getY();
                invalidate();
                return true;
            default:
                return true;
        }
    }
}
