/*
 * Click listener tied to one video entity; a tap opens the fragment's edit view for that item.
 */
package com.lansadex.module_album.ui.video

import android.view.View
import android.widget.ImageView
import com.lansadex.module_album.data.VideoAlbumEntity

class VideoItemClickListener(
    private val fragment: LocalVideoPlayerFragment,
    private val item: VideoAlbumEntity
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Throws if attached to a view that is not an ImageView.
        v as ImageView
        fragment.showEditEventBinding(item)
    }
}
