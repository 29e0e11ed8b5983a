/*
 * A no-argument function that opens the video picker for up to 9 items. It then copies each picked
 * video into the fragment's video folder under a fresh UUID name. Each copy's entity is built
 * before copying and stored in a map keyed by target path. That map goes to the progress listener
 * so it can match copied files to their entities. The loading indicator is shown first, then
 * copying runs on the IO dispatcher in the fragment's lifecycle scope.
 */
package com.lansadex.module_album.ui.video

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.lansadex.lib_base.utils.DateTimeUtils
import com.lansadex.lib_base.utils.FileUtils
import com.lansadex.lib_base.utils.PictureSelectorUtils
import com.lansadex.lib_base.utils.SizeFormatUtils
import com.lansadex.module_album.data.VideoAlbumEntity
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import java.util.UUID

internal class ImportVideoPickAction(
    private val activity: FragmentActivity,
    private val fragment: LocalVideoPlayerFragment
) : () -> Unit {

    override fun invoke() {
        PictureSelectorUtils.pickerPic(
            activity,
            false,
            PictureSelectorUtils.SelectType.Video,
            9
        ) { result: ArrayList<LocalMedia> ->
            // 导入视频
            fragment.showLoading("转换中...")

            // 在 IO 线程复制选中的视频
            fragment.lifecycleScope.launch(Dispatchers.IO) {
                // Both lists are filled in the same order, so index i of sourcePaths pairs with
                // index i of targetPaths in copyFiles.
                val sourcePaths = mutableListOf<String>()
                val targetPaths = mutableListOf<String>()
                val map = mutableMapOf<String, VideoAlbumEntity>()

                for (item in result) {
                    // One UUID names both files, for example abc.mp4 and abc.png, which ties each
                    // video to its thumbnail path.
                    val uuid = UUID.randomUUID().toString()
                    val videoPath = fragment.videoPath + File.separator + uuid + ".mp4"
                    val thumbnailPath = fragment.thumbnailPath + File.separator + uuid + ".png"

                    val duration = with(DateTimeUtils) { item.duration.toTime() }
                    val size = SizeFormatUtils.formatByte(item.size)

                    // 记录
                    sourcePaths.add(item.realPath)
                    targetPaths.add(videoPath)

                    // Keyed by the same string added to targetPaths, so a copied path can be
                    // looked up to get its entity.
                    map[videoPath] = VideoAlbumEntity(
                        simi = false,
                        date = System.currentTimeMillis(),
                        fileName = uuid,
                        imagePath = thumbnailPath,
                        videoPath = videoPath,
                        duration = duration,
                        size = size,
                        vid = item.id,
                        width = item.width,
                        height = item.height,
                        originUri = item.path
                    )
                }

                // 进度回调
                val progressCallback = ImportProgressListener(fragment, map)

                // 复制文件
                FileUtils.copyFiles(sourcePaths, targetPaths, progressCallback)
            }
        }
    }
}
