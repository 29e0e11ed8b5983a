/*
 * Gives the UI layer insert, update, delete and observe operations on two album tables, one for
 * videos and one for images. Each write is launched fire-and-forget in viewModelScope on
 * Dispatchers.IO, so callers get no result or completion signal. Pending work is cancelled when
 * the ViewModel is cleared. The observe methods collect a DAO flow on IO and pass each emitted
 * list to a callback on the main thread.
 */
package com.lansadex.module_album.ui

import androidx.lifecycle.viewModelScope
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.module_album.data.AlbumDatabase
import com.lansadex.module_album.data.ImageAlbumDao
import com.lansadex.module_album.data.ImageAlbumEntity
import com.lansadex.module_album.data.VideoAlbumDao
import com.lansadex.module_album.data.VideoAlbumEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext

class AlbumViewModel : BaseViewModel() {

    private var job: Job? = null

    /**
     * Built on first use from the AlbumDatabase singleton, usually on an IO thread inside one of
     * the launched coroutines.
     */
    private val videoAlbumDao: VideoAlbumDao by lazy { AlbumDatabase.getInstance().videoAlbumDao() }

    private val imageAlbumDao: ImageAlbumDao by lazy { AlbumDatabase.getInstance().imageAlbumDao() }

    fun addVideo(entity: VideoAlbumEntity) {
        viewModelScope.launch(Dispatchers.IO) {
            videoAlbumDao.add(entity)
        }
    }

    /**
     * Hands the whole list to the DAO in a single call rather than one launch per entity.
     */
    fun addVideo(entities: List<VideoAlbumEntity>) {
        viewModelScope.launch(Dispatchers.IO) {
            videoAlbumDao.add(entities)
        }
    }

    fun updateVideo(entity: VideoAlbumEntity) {
        viewModelScope.launch(Dispatchers.IO) {
            videoAlbumDao.update(entity)
        }
    }

    fun deleteVideo(entity: VideoAlbumEntity) {
        viewModelScope.launch(Dispatchers.IO) {
            videoAlbumDao.delete(entity)
        }
    }

    /**
     * Each call starts a new collector that runs until the ViewModel is cleared, so calling it
     * twice delivers every update to two callbacks. With collectLatest, a newer emission cancels a
     * delivery still waiting on Main, so only the latest list is shown.
     */
    fun getVideoDataFlow(simi: Boolean, callback: (List<VideoAlbumEntity>) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            videoAlbumDao.getDataFlow(simi).collectLatest {
                withContext(Dispatchers.Main) {
                    callback(it)
                }
            }
        }
    }

    fun addImage(entity: ImageAlbumEntity) {
        viewModelScope.launch(Dispatchers.IO) {
            imageAlbumDao.add(entity)
        }
    }

    fun addImage(entities: List<ImageAlbumEntity>) {
        viewModelScope.launch(Dispatchers.IO) {
            imageAlbumDao.add(entities)
        }
    }

    fun updateImage(entity: ImageAlbumEntity) {
        viewModelScope.launch(Dispatchers.IO) {
            imageAlbumDao.update(entity)
        }
    }

    fun deleteImage(entity: ImageAlbumEntity) {
        viewModelScope.launch(Dispatchers.IO) {
            imageAlbumDao.delete(entity)
        }
    }

    fun deleteImage(entity: List<ImageAlbumEntity> ) {
        viewModelScope.launch(Dispatchers.IO) {
            imageAlbumDao.delete(entity)
        }
    }

    /**
     * Behaves the same as getVideoDataFlow, passing simi through unchanged to the image DAO query.
     */
    fun getImageDataFlow(simi: Boolean, callback: (List<ImageAlbumEntity>) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            imageAlbumDao.getDataFlow(simi).collectLatest {
                withContext(Dispatchers.Main) {
                    callback(it)
                }
            }
        }
    }


}
