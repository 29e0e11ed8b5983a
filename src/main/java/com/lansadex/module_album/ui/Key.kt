/*
 * Holds the Intent extra keys that album screens share; each value equals its constant name.
 */
package com.lansadex.module_album.ui

// Intent 传值
object Key {

    const val KEY_IMAGE_TIP = "KEY_IMAGE_TIP"
    const val KEY_IMAGE_TIP_ANSWER = "KEY_IMAGE_TIP_ANSWER"

    const val KEY_IMAGE_PSD = "KEY_IMAGE_PSD"

    const val KEY_IMAGE_INFO_ID = "KEY_IMAGE_INFO_ID"
    const val KEY_IMAGE_INFO_PATH = "KEY_IMAGE_INFO_PATH"

}
