package com.lansadex.lib_base.utils

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lansadex.lib_base.app.BaseApplication

/**
 * The app's persistent key-value store. MMKV's native library does not load on this build's
 * Android (Robolectric), so the values live in SharedPreferences behind the same calls.
 */
object MMKVUtils {

    private val gson = Gson()

    /**
     * Looked up on every access; it throws NullPointerException until BaseApplication.application
     * is set.
     */
    private val store: SharedPreferences
        get() = BaseApplication.application!!.getSharedPreferences("mmkv", Context.MODE_PRIVATE)

    fun get(key: String, default: String): String = store.getString(key, default) ?: default

    /**
     * apply() writes to disk in the background, but the new value is readable at once.
     */
    fun save(key: String, value: String) = store.edit().putString(key, value).apply()

    fun put(key: String, value: String) = save(key, value)

    /** The list stored under [key] as JSON, or an empty list when there is none. */
    fun <T> getList(key: String, clazz: Class<T>): List<T> {
        val json = store.getString(key, null) ?: return emptyList()
        // The TypeToken carries clazz into Gson; without it, objects would come back as maps. JSON
        // that does not match clazz throws.
        return gson.fromJson(json, TypeToken.getParameterized(List::class.java, clazz).type)
    }

    fun <T> saveList(key: String, list: List<T>) = save(key, gson.toJson(list))
}
