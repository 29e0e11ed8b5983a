/*
 * Imports the videos picked in a media picker into the private album. It shows a loading message,
 * then, on an IO coroutine, gives each pick a fresh UUID name, a target video path, a cover image
 * path and a database entity. The entity is stored under its target path, and the source and
 * target paths are collected in two parallel lists for one batch copy. A progress listener then
 * finds each copied file's entity by its target path, saves the cover image and adds the entity
 * through the activity's model. It hides the loading message when the batch succeeds.
 */
package com.lansadex.module_album.ui.video

import androidx.lifecycle.lifecycleScope
import com.lansadex.lib_base.listener.SaveFilesProgressListener
import com.lansadex.lib_base.utils.BaseUtils
import com.lansadex.lib_base.utils.DateTimeUtils
import com.lansadex.lib_base.utils.FileUtils
import com.lansadex.lib_base.utils.SizeFormatUtils
import com.lansadex.module_album.data.VideoAlbumEntity
import com.luck.picture.lib.entity.LocalMedia
import java.io.File
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AddVideosCallback(val activity: PrivateVideoAlbumActivity) : (ArrayList<LocalMedia>) -> Unit {

    override fun invoke(result: ArrayList<LocalMedia>) {
        activity.showLoading("转换中...")

        // lifecycleScope ties this work to the activity's lifecycle, so the coroutine is cancelled
        // when the activity is destroyed.
        activity.lifecycleScope.launch(Dispatchers.IO) {
            // 文件源路径和目标路径
            val inputPaths = mutableListOf<String>()
            // Both lists are filled together in the loop below, so the same index in each refers
            // to one picked item.
            val outPaths = mutableListOf<String>()

            // 新建实体集合,方便插入数据
            val entityMap = mutableMapOf<String, VideoAlbumEntity>()

            // For a pick named u, the video goes to videoPath/u.mp4 and its cover to
            // thumbnailPath/u.png, so both files share one base name. An empty result builds
            // nothing and copies empty lists.
            result.forEach {
                // 生成随机的文件名
                val uuidName = UUID.randomUUID().toString()
                // 视频文件保存的路径
                val outputPath = activity.videoPath + File.separator + uuidName + ".mp4"
                // 封面图片的保存路径和名称
                val videoImagePath = activity.thumbnailPath + File.separator + uuidName + ".png"

                // 时间格式化
                val duration = DateTimeUtils.toTime(it.duration)
                // 大小单位转换
                val size = SizeFormatUtils.formatByte(it.size)


                // 文件的源路径
                val path = it.realPath
                // 将源路径和目标路径添加到数组中方便批量复制
                inputPaths.add(path)
                outPaths.add(outputPath)
                // 构建一个实体数据
                /**
                 * 实体数据与目标路径一一对应
                 * 为了将目标路径也作为一个标识储存
                 * 方便对数据进行绑定
                 *
                 * */
                VideoAlbumEntity(
                    simi = true,
                    fileName = uuidName,
                    imagePath = videoImagePath,
                    videoPath = outputPath,
                    date = System.currentTimeMillis(),
                    duration = duration,
                    size = size,
                    vid = it.id,
                    width = it.width,
                    height = it.height,
                    originUri = it.path
                ).apply {
                    // Every name is a new UUID, so picking the same source twice still gives two
                    // distinct keys and two entities.
                    entityMap[outputPath] = this
                }
            }

            /**
             * 创建一个保存回调
             * */
            val listener = object : SaveFilesProgressListener() {
                override fun onStart(totalFiles: Int, totalBytes: Long) {
                    super.onStart(totalFiles, totalBytes)
                    // Replaces the converting text with the importing text once the copy begins.
                    activity.showLoading("导入中...")
                }

                /**
                 * @param index 时刻变换的文件索引
                 * @param inputPath 复制文件的源路径
                 * @param outputPath 复制文件的目标路径
                 *
                 **/
                override fun onCopySuccess(index: Int, inputPath: String, outputPath: String) {
                    // The cover is made from the copied file at outputPath, not from the source,
                    // so it can only be created after the copy. An outputPath with no entry in the
                    // map skips both the cover and the database insert.
                    super.onCopySuccess(index, inputPath, outputPath)
                    // 在IO线程上运行单个复制文件后执行的任务
                    activity.launchIO {
                        // 使用输出路径获取实体
                        val entity = entityMap[outputPath]

                        // 插入视频预览封面
                        entity?.let { entity ->
                            // 生成一张本地图片,代表本地视频的封面
                            BaseUtils.saveBitmap(outputPath, entity.imagePath)
                        }

                        // 插入数据库 (the album's list follows the table through its data flow)
                        entity?.let { activity.model.addVideo(it) }
                    }
                }

                override fun onSuccess() {
                    super.onSuccess()
                    // Hides the loading indicator that was shown at the start.
                    activity.stopLoading()
                }
            }

            // Runs the batch copy on the IO coroutine, passing in the listener that handles each
            // copied file.
            FileUtils.copyFiles(inputPaths, outPaths, listener)
        }
    }
}
