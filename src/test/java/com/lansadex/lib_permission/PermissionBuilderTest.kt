/*
 * Exercises PermissionBuilder against a Robolectric FragmentActivity. A permission already held
 * runs onGranted at once, with no prompt. Otherwise answer() supplies the system prompt's result
 * by hand, and onGranted runs after a grant. All-files access is asked for through its settings
 * page and checked again when that page returns, and only then are the other runtime permissions
 * prompted. With isNeverAsk(true), a denial leads to the app's details settings.
 */
package com.lansadex.lib_permission

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import com.lansadex.baseproject.setAllFilesAccess
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class PermissionBuilderTest {

    private fun newActivity() = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    /** Answers [activity]'s system permission prompt with [result] for every permission asked. */
    private fun answer(activity: FragmentActivity, result: Int) {
        ShadowLooper.idleMainLooper()
        // The shadow's record of the latest requestPermissions call, whose request code and
        // permission list are sent back unchanged.
        val request = shadowOf(activity).lastRequestedPermission
        // Feeds the result straight into the activity's deprecated callback, as the system does
        // once the prompt closes.
        @Suppress("DEPRECATION")
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { result })
        ShadowLooper.idleMainLooper()
    }

    /** The actions of the activities [activity] started (the system's prompt among them). */
    private fun startedActions(activity: FragmentActivity) =
        generateSequence { shadowOf(activity).nextStartedActivity }.map { it.action }.toList()

    @Test
    fun heldPermissionRunsAtOnce() {
        val activity = newActivity()
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        var granted = 0
        PermissionBuilder(Manifest.permission.CAMERA).onGranted { granted++ }.build(activity)
        assertEquals(1, granted)
        assertNull(shadowOf(activity).lastRequestedPermission)
    }

    @Test
    fun grantAfterAskingRuns() {
        val activity = newActivity()
        var granted = 0
        PermissionBuilder(Manifest.permission.READ_MEDIA_VIDEO).isNeverAsk(true).onGranted { granted++ }.build(activity)
        assertEquals(0, granted)
        // The prompt was raised during build(), and onGranted waits for its answer.
        answer(activity, PackageManager.PERMISSION_GRANTED)
        assertEquals(1, granted)
    }

    /** All-files access comes from its settings page, read on return; the runtime prompt then asks only for the others. */
    @Test
    fun allFilesAccessFromItsSettingsPageThenTheOthers() {
        setAllFilesAccess(false)
        val activity = newActivity()
        var granted = 0
        PermissionBuilder(Manifest.permission.MANAGE_EXTERNAL_STORAGE, Manifest.permission.CAMERA).onGranted { granted++ }.build(activity)
        ShadowLooper.idleMainLooper()
        val settings = shadowOf(activity).nextStartedActivityForResult
        // All-files access is not asked for by a runtime prompt; it is opened as its own settings
        // screen first.
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.intent.action)
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_OK, null)
        ShadowLooper.idleMainLooper()
        // Coming back with access still off leaves no prompt and no grant.
        assertNull(shadowOf(activity).lastRequestedPermission)
        assertEquals(0, granted)

        PermissionBuilder(Manifest.permission.MANAGE_EXTERNAL_STORAGE, Manifest.permission.CAMERA).onGranted { granted++ }.build(activity)
        ShadowLooper.idleMainLooper()
        val again = shadowOf(activity).nextStartedActivityForResult
        // Access is turned on while the page is open, and the page returns RESULT_CANCELED. The
        // builder still moves on, so it reads the setting itself and not the result code.
        setAllFilesAccess(true)
        shadowOf(activity).receiveResult(again.intent, Activity.RESULT_CANCELED, null)
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(Manifest.permission.CAMERA), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
        answer(activity, PackageManager.PERMISSION_GRANTED)
        assertEquals(1, granted)
    }

    @Test
    fun refusalForGoodOpensSettingsOnlyWhenAsked() {
        var granted = 0
        val plain = newActivity()
        PermissionBuilder(Manifest.permission.CAMERA).onGranted { granted++ }.build(plain)
        answer(plain, PackageManager.PERMISSION_DENIED)
        // Without isNeverAsk, a denial starts no details settings page.
        assertFalse(Settings.ACTION_APPLICATION_DETAILS_SETTINGS in startedActions(plain))

        val guided = newActivity()
        PermissionBuilder(Manifest.permission.CAMERA).isNeverAsk(true).onGranted { granted++ }.build(guided)
        answer(guided, PackageManager.PERMISSION_DENIED)
        // With isNeverAsk(true), the same denial leads to the app's details settings, and
        // onGranted never runs in either case.
        assertTrue(Settings.ACTION_APPLICATION_DETAILS_SETTINGS in startedActions(guided))
        assertEquals(0, granted)
    }
}
