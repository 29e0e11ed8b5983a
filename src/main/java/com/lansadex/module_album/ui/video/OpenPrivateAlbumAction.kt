/*
 * No-argument action that starts PrivateVideoAlbumActivity from the given fragment.
 */
package com.lansadex.module_album.ui.video

import com.lansadex.lib_base.recycler.goActivity

internal class OpenPrivateAlbumAction(
    private val fragment: LocalVideoPlayerFragment
) : () -> Unit {
    override fun invoke() {
        fragment.goActivity(PrivateVideoAlbumActivity::class.java)
    }
}
