package com.lansadex.lib_base.widget

import android.content.Context
import android.util.AttributeSet

/** The title bar of the avatar and template screens; its title can change at run time. */
class TitleBar2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    BaseTitleBar(context, attrs) {

    fun setTitle(title: String) {
        titleView.text = title
    }

    /** A tap on the right-hand action. */
    fun setRightClick(listener: () -> Unit) = setRightListener(listener)
}
