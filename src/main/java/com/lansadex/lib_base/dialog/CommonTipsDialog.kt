/*
 * Builds its whole view in code in onCreate: a centred message above a row of two equal-width
 * buttons, inside a white card with rounded corners. Every size is given in dp and converted to
 * pixels with the screen density.
 */
package com.lansadex.lib_base.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A tips dialog: [message] with a cancel and a confirm button. Cancel cancels the dialog (its
 * OnCancelListener runs); confirm closes it and runs the listener given to [setConfirmListener].
 */
class CommonTipsDialog(context: Context, private val message: String) : Dialog(context) {

    private var confirmListener: (() -> Unit)? = null

    fun setConfirmListener(listener: () -> Unit) {
        confirmListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val density = context.resources.displayMetrics.density
        // Truncates toward zero: at density 2.75, dp(12) gives 33 pixels and dp(290) gives 797.5,
        // cut to 797.
        fun dp(value: Int) = (value * density).toInt()

        val content = TextView(context).apply {
            text = message
            textSize = 16f
            setTextColor(Color.parseColor("#333333"))
            gravity = Gravity.CENTER
            setPadding(dp(20), dp(28), dp(20), dp(24))
        }
        val cancel = Button(context).apply {
            text = "取消"
            setOnClickListener { cancel() }
        }
        val confirm = Button(context).apply {
            text = "确定"
            setOnClickListener {
                // Dismissing, unlike cancel, does not run the OnCancelListener, and the dialog is
                // already closed when the confirm listener runs.
                dismiss()
                confirmListener?.invoke()
            }
        }
        val buttons = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            setPadding(dp(12), 0, dp(12), dp(12))
            // Width 0 with weight 1 on both buttons splits the row's width equally between them.
            addView(cancel, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            addView(confirm, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        }
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            background = GradientDrawable().apply {
                setColor(Color.WHITE)
                cornerRadius = dp(12).toFloat()
            }
            addView(content)
            addView(buttons)
        }, ViewGroup.LayoutParams(dp(290), ViewGroup.LayoutParams.WRAP_CONTENT))
        // The window's own background is made transparent so that only the rounded white card
        // shows, with its corners uncovered.
        window?.setBackgroundDrawableResource(android.R.color.transparent)
    }
}
