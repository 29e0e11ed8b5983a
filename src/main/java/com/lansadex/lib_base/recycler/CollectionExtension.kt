package com.lansadex.lib_base.recycler

/** Removes the first [n] elements (fewer when the list is shorter) and returns them. */
fun <T> MutableList<T>.takeAndRemove(n: Int): List<T> {
    val head = take(n)
    // Clears head.size, not n, so an n past the end does not throw; a negative n makes take throw.
    subList(0, head.size).clear()
    return head
}
