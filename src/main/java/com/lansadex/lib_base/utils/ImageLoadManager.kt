package com.lansadex.lib_base.utils

import android.widget.ImageView
import com.bumptech.glide.Glide

/** Loads images into views with Glide. */
object ImageLoadManager {

    /**
     * Lets Java call ImageLoadManager.loadForImageView without going through INSTANCE.
     */
    @JvmStatic
    fun loadForImageView(view: ImageView, url: String?) {
        // A null url goes to Glide as a null model, which shows its fallback or error drawable.
        Glide.with(view).load(url).into(view)
    }

    /** The same load; this build has no image proxy in front of the URLs, so both take the URL as given. */
    @JvmStatic
    fun loadForImageViewNoProxy(view: ImageView, url: String?) {
        Glide.with(view).load(url).into(view)
    }
}
