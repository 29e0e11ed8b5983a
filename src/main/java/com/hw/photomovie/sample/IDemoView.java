package com.hw.photomovie.sample;

import android.app.Activity;

import com.hw.photomovie.sample.widget.FilterItem;
import com.hw.photomovie.sample.widget.TransferItem;

import java.util.List;

import photomovie.render.GLTextureView;

/**
 * Contract for a demo screen: it exposes a GL texture view to render into, receives filter and
 * transfer item lists, and gives its Activity.
 */
public interface IDemoView {
    GLTextureView getGLView();
    void setFilters(List<FilterItem> filters);
    void setTransfers(List<TransferItem> transfers);
    Activity getActivity();
}
