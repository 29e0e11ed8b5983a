// Stand-in for com.banshengyanyu.bottomtrackviewlib.interfaces.ClipVideoListener: slider moves of
// ScrollClipVideoTrackView. Times are in ms: the selected length, its start and end, and the range
// the track was opened with (originStart..originEnd).
package com.banshengyanyu.bottomtrackviewlib.interfaces

interface ClipVideoListener {
    fun clipLeftSliderChange(selectDuration: Long, selectStart: Long, selectEnd: Long, originStart: Long, originEnd: Long)

    fun clipRightSliderChange(selectDuration: Long, selectStart: Long, selectEnd: Long, originStart: Long, originEnd: Long)

    fun cropFirstLeftSliderChange(selectDuration: Long, selectStart: Long, selectEnd: Long, originStart: Long, originEnd: Long)

    fun cropFirstRightSliderChange(selectDuration: Long, selectStart: Long, selectEnd: Long, originStart: Long, originEnd: Long)

    fun cropSecondLeftSliderChange(selectDuration: Long, selectStart: Long, selectEnd: Long, originStart: Long, originEnd: Long)

    fun cropSecondRightSliderChange(selectDuration: Long, selectStart: Long, selectEnd: Long, originStart: Long, originEnd: Long)

    fun splitFirstSliderChange(selectDuration: Long, selectStart: Long, selectEnd: Long, originStart: Long, originEnd: Long)

    fun splitSecondSliderChange(selectDuration: Long, selectStart: Long, selectEnd: Long, originStart: Long, originEnd: Long)
}
