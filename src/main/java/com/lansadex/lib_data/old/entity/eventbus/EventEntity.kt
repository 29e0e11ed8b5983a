package com.lansadex.lib_data.old.entity.eventbus

/** An EventBus message: what happened ([code]), its payload, and an optional tag. */
class EventEntity(val code: Int, val data: Any?) {
    var tag: Any? = null
}
