package com.lansadex.lib_base.widget

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.ComponentActivity
import com.lansadex.baseproject.R

/**
 * A title bar: a back button on the left that goes back in the hosting activity, a centred title
 * and a right-hand action text (attributes titleText and rightText).
 */
abstract class BaseTitleBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    protected val titleView = TextView(context)
    protected val rightView = TextView(context)
    private val backView = ImageView(context)

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.TitleBar)
        titleView.text = a.getString(R.styleable.TitleBar_titleText)
        rightView.text = a.getString(R.styleable.TitleBar_rightText)
        a.recycle()
        val pad = dp(16f)
        minimumHeight = dp(48f)
        titleView.setTextColor(Color.parseColor("#222222"))
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
        rightView.setTextColor(Color.parseColor("#7389FF"))
        rightView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        rightView.setPadding(pad, 0, pad, 0)
        rightView.gravity = Gravity.CENTER
        backView.setImageResource(R.drawable.lib_base_ic_back)
        backView.contentDescription = "返回"
        backView.scaleType = ImageView.ScaleType.CENTER
        backView.setOnClickListener { goBack() }
        addView(backView, LayoutParams(dp(48f), LayoutParams.MATCH_PARENT, Gravity.START or Gravity.CENTER_VERTICAL))
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(rightView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END or Gravity.CENTER_VERTICAL))
    }

    protected fun setRightListener(listener: () -> Unit) {
        rightView.setOnClickListener { listener() }
    }

    /** Back through the activity's back dispatcher, so its own back handling runs. */
    private fun goBack() {
        var c = context
        while (c is ContextWrapper && c !is Activity) c = c.baseContext
        when (c) {
            is ComponentActivity -> c.onBackPressedDispatcher.onBackPressed()
            is Activity -> c.finish()
        }
    }

    private fun dp(value: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics).toInt()
}
