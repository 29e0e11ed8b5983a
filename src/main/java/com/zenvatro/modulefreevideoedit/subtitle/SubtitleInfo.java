package com.zenvatro.modulefreevideoedit.subtitle;

/**
 * A placed subtitle: its text and colour, the size of the layer it was placed on, its position
 * there, scale and rotation in degrees.
 */
public class SubtitleInfo {
    private final String text;
    private final int width;
    private final int height;
    private final int color;
    private final int x;
    private final int y;
    private final float scale;
    private final float angle;

    /**
     * The values never change after construction. x and y are in the layer's pixels, so they are
     * read together with width and height.
     */
    public SubtitleInfo(String text, int width, int height, int color, int x, int y, float scale, float angle) {
        this.text = text;
        this.width = width;
        this.height = height;
        this.color = color;
        this.x = x;
        this.y = y;
        this.scale = scale;
        this.angle = angle;
    }

    public String getText() {
        return text;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getColor() {
        return color;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public float getScale() {
        return scale;
    }

    public float getAngle() {
        return angle;
    }
}
