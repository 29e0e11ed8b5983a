package com.lansadex.lib_base.utils

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CacheDataManagerTest {

    @Test
    fun sumsBothCacheFoldersAndClearsThem() {
        val context = RuntimeEnvironment.getApplication()
        File(context.cacheDir, "glide/x").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(1024)) }
        File(context.externalCacheDir, "y").writeBytes(ByteArray(512))

        assertEquals("1.50KB", CacheDataManager.getTotalCacheSize(context).getOrThrow())

        CacheDataManager.clearAllCache(context)
        assertEquals("0B", CacheDataManager.getTotalCacheSize(context).getOrThrow())
    }
}
