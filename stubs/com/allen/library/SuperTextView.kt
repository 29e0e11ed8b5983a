// Stand-in for com.allen.library.SuperTextView (not served by any registry here): a row with a
// text on the left and one on the right, set from the layout (sLeftTextString, sRightTextString)
// or with setRightString. Only what the app uses is declared.
package com.allen.library

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.RelativeLayout
import android.widget.TextView
import com.lansadex.baseproject.R

class SuperTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RelativeLayout(context, attrs) {

    val leftTextView = TextView(context)
    val rightTextView = TextView(context)

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.SuperTextView)
        leftTextView.text = a.getString(R.styleable.SuperTextView_sLeftTextString)
        rightTextView.text = a.getString(R.styleable.SuperTextView_sRightTextString)
        a.recycle()
        val pad = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics).toInt()
        setPadding(pad, 0, pad, 0)
        gravity = Gravity.CENTER_VERTICAL
        addView(leftTextView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            addRule(ALIGN_PARENT_START)
            addRule(CENTER_VERTICAL)
        })
        addView(rightTextView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            addRule(ALIGN_PARENT_END)
            addRule(CENTER_VERTICAL)
        })
    }

    fun setRightString(text: CharSequence?): SuperTextView {
        rightTextView.text = text
        return this
    }
}
