/*
 * Collects feedback text and hands it to whichever app the user picks from the system chooser.
 * This code sends nothing by itself.
 */
package com.lansadex.module_host

import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route

/** Feedback: the typed text goes out through the system's send intent. */
@Route(path = "/setting/route/FEEDBACK_PAGE")
class FeedbackActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feedback)
        findViewById<TextView>(R.id.tvBack).setOnClickListener { finish() }
        val input = findViewById<EditText>(R.id.etContent)
        findViewById<TextView>(R.id.tvSubmit).setOnClickListener {
            // Trimming makes whitespace-only input count as empty: "   " becomes "" and only the
            // toast shows.
            val text = input.text.toString().trim()
            if (text.isEmpty()) {
                Toast.makeText(this, R.string.feedback_empty, Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
            // The chooser titled feedback_title is shown on every submit, even if the user has a
            // default app for text/plain sends.
            startActivity(Intent.createChooser(send, getString(R.string.feedback_title)))
        }
    }
}
