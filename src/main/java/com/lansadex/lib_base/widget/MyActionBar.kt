package com.lansadex.lib_base.widget

import android.content.Context
import android.util.AttributeSet

/** The title bar of the template crop and share screens. */
class MyActionBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    BaseTitleBar(context, attrs) {

    /** A tap on the right-hand text. */
    fun setRightTextClick(listener: () -> Unit) = setRightListener(listener)
}
