// Stand-in for com.banshengyanyu.bottomtrackviewlib.TrackModel (bottom track view library): the modes
// of ScrollClipVideoTrackView.
package com.banshengyanyu.bottomtrackviewlib

object TrackModel {
    /** what the sliders cut: CLIP keeps the range between the two sliders */
    enum class ClipMode { CLIP }

    /** PREVIEW only shows the frames; OPERATION also lets the user drag the sliders */
    enum class ClipVideoMode { PREVIEW, OPERATION }
}
