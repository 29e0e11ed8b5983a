package com.lansadex.lib_base.utils

/**
 * Umeng analytics counters. The Umeng SDK is not part of this build (no analytics service), so
 * the counts are not recorded anywhere.
 */
object CountUmEventUtils {

    /**
     * The body is empty, so a call has no effect and cannot throw.
     */
    fun countClick1() {
    }

    fun countCutTheSameClick() {
    }
}
