/*
 * Only a nested enum lives here. Its constants carry no data, so each key is just its name and its
 * position.
 */
package com.lansadex.lib_route

/** Route keys of the video-edit tools. */
object VideoEditRoute {

    enum class Action {
        TOOL_VIDEO_COMPRESS,
        TOOL_VIDEO_STICKER,
        TOOL_VIDEO_DAOFANG,
        TOOL_VIDEO_SPEED,
        TOOL_VIDEO_COVER,
        TOOL_VIDEO_CROP,
        TOOL_VIDEO_PINJIE,
        TOOL_VIDEO_DUBBING,
        TOOL_VIDEO_FILTER,
        SHORT_TEXIAO_VIDEO,
        SHORT_MV_VIDEO,
        TOOL_VIDEO_SUBTITLE,
        TOOL_VIDEO_MUSIC
    }
}
