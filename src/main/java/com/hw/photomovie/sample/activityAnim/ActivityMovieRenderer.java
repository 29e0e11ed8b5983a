/*
 * Plays movie segments that paint onto an Activity. When the painter is set, the viewport is sized
 * to the full display before the base class takes the painter. Each frame is drawn through the
 * base class's drawMovieFrame, and both release hooks do nothing.
 */
package com.hw.photomovie.sample.activityAnim;

import android.app.Activity;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import java.util.List;

import photomovie.render.MovieRenderer;
import photomovie.segment.MovieSegment;

/**
 * A MovieRenderer to play view
 */
public class ActivityMovieRenderer extends MovieRenderer<Activity> {
    @Override
    public void drawFrame(int currentFrame) {
        drawMovieFrame(currentFrame);
    }

    /**
     * Nothing is freed when segments are removed; the Activity painter holds no GL resources here.
     */
    @Override
    public void release(List<MovieSegment<Activity>> deletedSegments) {

    }

    @Override
    public void release() {

    }

    @Override
    public MovieRenderer<Activity> setPainter(Activity painter) {
        Resources res = painter.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        // Covers the whole screen in pixels; for example, a 1080x2340 display gives a viewport of
        // (0, 0, 1080, 2340). It is set before the base setPainter runs.
        setMovieViewport(0, 0, dm.widthPixels, dm.heightPixels);
        return super.setPainter(painter);
    }
}
