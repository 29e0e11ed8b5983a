package com.lansadex.lib_base.listener

/** A click on the row at [position] of a list, holding [data]. */
fun interface OnListClickListener<T> {
    /**
     * The single abstract method, so a lambda can implement this listener.
     */
    fun itemClick(position: Int, data: T)
}
