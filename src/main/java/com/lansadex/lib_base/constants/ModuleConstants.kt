package com.lansadex.lib_base.constants

object ModuleConstants {

    /**
     * The default API base URL. A run points it elsewhere (e.g. a stand-in server on 127.0.0.1)
     * with the system property `lansadex.baseUrl`.
     */
    val baseUrl: String
        get() = System.getProperty("lansadex.baseUrl") ?: "http://static.api.example/api/v1/"
}
