/*
 * Round-trips a password hash and a list of data objects through MMKVUtils. Before anything is
 * stored, the given default and an empty list come back.
 */
package com.lansadex.lib_base.utils

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MMKVUtilsTest {

    /**
     * A data class, so the list read back compares equal field by field.
     */
    data class Folder(val _id: String, val category_name: String)

    @Test
    fun storesThePasswordHashAndListsAcrossReads() {
        assertEquals("", MMKVUtils.get("psd", ""))
        MMKVUtils.put("psd", " 1234 ".trim().toMD5(MD5Type.B32))
        assertEquals("81dc9bdb52d04dc20036dbd8313ed055", MMKVUtils.get("psd", ""))

        assertEquals(emptyList<Folder>(), MMKVUtils.getList("cats", Folder::class.java))
        MMKVUtils.saveList("cats", listOf(Folder("a1", "人物"), Folder("b2", "风景")))
        assertEquals(listOf(Folder("a1", "人物"), Folder("b2", "风景")), MMKVUtils.getList("cats", Folder::class.java))
    }
}
