// Stand-in for com.aijianji.lib_photoedit.constants.Constants (poster editor library, not served
// by any registry here).
package com.aijianji.lib_photoedit.constants

object Constants {
    /** Room left free on each side of a text layout, in px. */
    const val TEXT_DEFAULT_BOLDER_MARGIN = 20f
}
