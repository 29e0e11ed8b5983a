/*
 * On click, opens the activity's edit view for the bound item. The clicked view must be a non-null
 * ImageView, or the cast throws.
 */
package com.lansadex.module_album.ui.video

import android.view.View
import android.widget.ImageView
import com.lansadex.module_album.data.VideoAlbumEntity

class ItemEditClickListener(val activity: PrivateVideoAlbumActivity, val item: VideoAlbumEntity) : View.OnClickListener {
    override fun onClick(view: View?) {
        (view as ImageView)

        activity.showEditEventBinding(item)
    }
}
