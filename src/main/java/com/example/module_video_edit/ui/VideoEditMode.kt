/*
 * Lists the two edit modes, defalut and clip, as enum constants.
 */
package com.example.module_video_edit.ui

enum class VideoEditMode {
    defalut,
    clip
}
