// Plain stand-in for photomovie.render.MovieRenderer (the PhotoMovie GL library, not served by any
// registry here): keeps the painter, the viewport and the frame last asked for; it renders nothing.
package photomovie.render;

import android.graphics.Rect;

import java.util.List;

import photomovie.segment.MovieSegment;

public abstract class MovieRenderer<T> {
    protected T painter;
    protected final Rect viewport = new Rect();
    protected int drawnFrame = -1;

    public abstract void drawFrame(int currentFrame);

    public abstract void release(List<MovieSegment<T>> deletedSegments);

    public abstract void release();

    public MovieRenderer<T> setPainter(T painter) {
        this.painter = painter;
        return this;
    }

    public void setMovieViewport(int left, int top, int right, int bottom) {
        viewport.set(left, top, right, bottom);
    }

    /** Would draw the movie's segments at this frame; the stand-in only records the frame. */
    protected void drawMovieFrame(int currentFrame) {
        drawnFrame = currentFrame;
    }
}
