package com.lansadex.module_album.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * The album dialogs' text field (the "XC" of 相册): an AppCompatEditText, so the committed bindings
 * read it as their AppCompatEditText fields; errors show through EditText's own `error`.
 */
class XCEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr)
