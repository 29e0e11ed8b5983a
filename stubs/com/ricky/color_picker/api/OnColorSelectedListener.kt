// Stand-in for com.ricky.color_picker.api.OnColorSelectedListener (not served by any registry
// here): told the colour under the finger while it moves, and the colour where it was lifted.
package com.ricky.color_picker.api

interface OnColorSelectedListener {
    fun onColorSelecting(color: Int)

    fun onColorSelected(color: Int)
}
