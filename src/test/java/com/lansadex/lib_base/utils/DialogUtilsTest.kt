/*
 * Builds a custom dialog through DialogUtils' DSL in a Robolectric activity and checks the order
 * of its callbacks. initialization runs first and can reach views through findView. lifecycleLoad
 * then gets the dialog and its views looked up by id. The dialog stays shown until it is dismissed
 * through the handle captured in lifecycleLoad.
 */
package com.lansadex.lib_base.utils

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.kongzue.dialogx.interfaces.BaseDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class DialogUtilsTest {

    /**
     * Clears every dialog the test left open, so none of them carries into the next test.
     */
    @After
    fun clean() = BaseDialog.cleanAll()

    @Test
    fun dslSetsUpTheViewThenLoadsAndDismisses() {
        Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val steps = mutableListOf<String>()
        // lifecycleLoad fills this in, so the test can dismiss the dialog from outside the DSL.
        var close: () -> Unit = {}

        val dialog = DialogUtils.createCustomDialog(android.R.layout.simple_list_item_1) {
            initialization {
                findView<TextView>(android.R.id.text1).text = "起"
                steps += "init"
            }
            lifecycleLoad { dialog, v ->
                steps += "load " + (v[android.R.id.text1] as TextView).text
                close = { dialog.doDismiss() }
            }
        }.setCancelable(false)
        // Runs the main looper's pending work, so the show and both callbacks have finished before
        // the checks.
        ShadowLooper.idleMainLooper()

        assertEquals(listOf("init", "load 起"), steps)
        assertTrue(dialog.isShow)
        close()
        ShadowLooper.idleMainLooper()
        assertFalse(dialog.isShow)
    }
}
