package com.lansadex.lib_base.ext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Runs [block] in this scope and hands its result to [onSuccess], or what it threw to [onError]. */
fun <T> CoroutineScope.launchSafe(
    block: suspend CoroutineScope.() -> T,
    onSuccess: (T) -> Unit,
    onError: (Throwable) -> Unit
): Job = launch {
    // runCatching catches every Throwable, including CancellationException, so a cancelled block
    // reaches onError.
    runCatching { block() }.onSuccess(onSuccess).onFailure(onError)
}
