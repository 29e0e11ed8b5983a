/*
 * Holds one filter option: thumbnail resource, label and filter string, where empty means
 * unfiltered.
 */
package com.example.module_video_edit.ui

internal data class VideoFilterData(val image: Int, val text: String, val filter: String)
