/*
 * Lists the editing modes the home screen passes to ImageEdit0126Activity.
 */
package com.example.module_avatar

enum class ImageEdit0126ViewMode {
    TuYa,
    WenZi,
    TieZhi
}
