/*
 * Shows the about screen. The name comes from app_name and the version line from the installed
 * package's versionName, put into the about_version format; back finishes the activity.
 */
package com.lansadex.module_host

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route

/** About: the app's name and version. */
@Route(path = "/setting/route/ABOUT_US_PAGE")
class AboutUsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about_us)
        findViewById<TextView>(R.id.tvName).setText(R.string.app_name)
        // Flags 0 asks only for base package info, which includes versionName.
        findViewById<TextView>(R.id.tvVersion).text =
            getString(R.string.about_version, packageManager.getPackageInfo(packageName, 0).versionName)
        findViewById<TextView>(R.id.tvBack).setOnClickListener { finish() }
    }
}
