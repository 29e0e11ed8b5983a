/*
 * Lists every permission the app declares in its manifest with its current grant state, and links
 * to the system's details page for the app. The list is rebuilt in onResume, so coming back from
 * that page shows any change.
 */
package com.lansadex.module_host

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route

/** Privacy settings: each permission the app asks for with its state, and the way to the system's page for the app. */
@Route(path = "/PermissionCenter/route/PRIVACY_SETTING_ACTIVITY")
class PrivacySettingActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_privacy_setting)
        findViewById<TextView>(R.id.tvBack).setOnClickListener { finish() }
        // Opens the system's app details page, where the user can change grants.
        findViewById<TextView>(R.id.tvSettings).setOnClickListener {
            startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
            )
        }
    }

    override fun onResume() {
        super.onResume()
        val list = findViewById<LinearLayout>(R.id.llPermissions)
        // Cleared first, because onResume runs on every return and would otherwise append a second
        // copy of each row.
        list.removeAllViews()
        // requestedPermissions is null when the manifest declares none; orEmpty then yields no
        // rows.
        val requested = packageManager.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS).requestedPermissions
        requested.orEmpty().forEach { permission ->
            val granted = ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
            list.addView(TextView(this).apply {
                text = getString(
                    R.string.privacy_item, permission.substringAfterLast('.'),
                    getString(if (granted) R.string.privacy_granted else R.string.privacy_denied)
                )
                setPadding(0, 16, 0, 16)
            })
        }
    }
}
