/*
 * Drives the app in Robolectric the way a user and a device would. startApp and startNext build
 * each screen from the intents the app itself produced, and idle runs what those screens posted to
 * the main looper. gesture, findText and visibleTexts touch and read only what is shown on screen.
 * Device facts come in through shadows: new media players, the storage op and toasts. exec and
 * probe run real ffmpeg and ffprobe processes, and runLooperUntil lets worker threads finish while
 * the looper's virtual clock moves on in steps.
 */
package com.lansadex.baseproject

import android.app.Activity
import android.app.AppOpsManager
import android.content.Intent
import android.graphics.PointF
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.alibaba.android.arouter.launcher.ARouter
import com.kongzue.dialogx.interfaces.BaseDialog
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.util.concurrent.TimeUnit

/** Starts the app as a device does: the launcher activity of the manifest, through its intent. */
fun startApp(): Activity {
    val app = RuntimeEnvironment.getApplication()
    // ARouter keeps the context of its first init for the whole JVM; each Robolectric test has a new Application.
    ARouter::class.java.classLoader!!.loadClass("com.alibaba.android.arouter.launcher._ARouter")
        .getDeclaredField("mContext").apply { isAccessible = true }.set(null, app)
    BaseDialog.cleanAll()
    // The launcher is found as the system finds it: MAIN plus LAUNCHER, limited to the app's
    // package. first() throws when the manifest declares no launcher, and with several launchers
    // it takes whichever the package manager lists first.
    val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
    val info = app.packageManager.queryIntentActivities(launcher, 0).first().activityInfo
    // Making the intent explicit means the activity reads the same intent that a real launch would
    // hand it.
    launcher.setClassName(app, info.name)
    @Suppress("UNCHECKED_CAST")
    val activity = Robolectric.buildActivity(Class.forName(info.name) as Class<Activity>, launcher).setup().get()
    idle()
    return activity
}

/** Starts the activity that the app asked for last (from an activity or, like ARouter, from the Application). */
fun startNext(from: Activity): Activity {
    val app = RuntimeEnvironment.getApplication()
    // The activity's own queue is read first. Screens started from the Application context are
    // recorded on the application's shadow instead. Each read removes the intent it returns.
    val intent = shadowOf(from).nextStartedActivity ?: shadowOf(app).nextStartedActivity
        ?: error("no activity was started")
    @Suppress("UNCHECKED_CAST")
    val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
        .setup().get()
    idle()
    return activity
}

/**
 * Runs the tasks that are due now without moving the looper's clock, so delayed posts stay queued.
 */
fun idle() = ShadowLooper.idleMainLooper()

/** The players made from now on report [w] x [h] frames, as a device's player reads them from the file. */
fun playersReportSize(w: Int, h: Int) = ShadowMediaPlayer.setCreateListener { _, shadow ->
    ReflectionHelpers.setField(shadow, "videoWidth", w)
    // Both fields are set on every player created after this call, until another create listener
    // replaces this one.
    ReflectionHelpers.setField(shadow, "videoHeight", h)
}

/** Touches [view] along [points] (its own coordinates), through [activity]'s window: down at the first, up at the last. */
fun gesture(activity: Activity, view: View, vararg points: PointF) {
    // The view's offset in its window turns its own coordinates into the decor view's coordinates,
    // so the touch passes through normal dispatch and any parent may intercept it.
    val at = IntArray(2).also { view.getLocationInWindow(it) }
    // All events share downTime t and are spaced 20 ms apart. With three points: down at t, move
    // at t+20, up at t+40.
    val t = SystemClock.uptimeMillis()
    points.forEachIndexed { i, p ->
        val action = when (i) {
            // Index 0 is tested first, so a single point sends only ACTION_DOWN and never an up.
            0 -> MotionEvent.ACTION_DOWN
            points.lastIndex -> MotionEvent.ACTION_UP
            else -> MotionEvent.ACTION_MOVE
        }
        val event = MotionEvent.obtain(t, t + i * 20L, action, p.x + at[0], p.y + at[1], 0)
        activity.window.decorView.dispatchTouchEvent(event)
        // The event goes back to the pool once dispatch has returned.
        event.recycle()
    }
    idle()
}

/**
 * The app's all-files access switch, as the system's settings page sets it (off: the op's default, the
 * permission not held). Also gives the device the shared storage volume that Robolectric leaves out,
 * where `Environment.isExternalStorageManager()` looks.
 */
fun setAllFilesAccess(on: Boolean) {
    val app = RuntimeEnvironment.getApplication()
    // The volume is added before the mode is set, so the storage check has a volume to look at
    // whether the switch is on or off.
    ShadowEnvironment.addExternalDir("emulated")
    // The mode is keyed by the app's uid and package, the pair an op check passes.
    shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
        app.applicationInfo.uid, app.packageName, if (on) AppOpsManager.MODE_ALLOWED else AppOpsManager.MODE_DEFAULT)
}

/** Runs [cmd] (ffmpeg, ffprobe) and returns what it printed; fails when it exits with an error. */
fun exec(vararg cmd: String): ByteArray {
    // stderr is discarded, so only stdout has to be drained.
    val p = ProcessBuilder(*cmd).redirectError(ProcessBuilder.Redirect.DISCARD).start()
    // stdout is read to its end before waitFor, so the process never blocks on a full pipe. A
    // failing exit fails the check with the command line as its message.
    val bytes = p.inputStream.readBytes()
    check(p.waitFor() == 0) { cmd.joinToString(" ") }
    return bytes
}

/** What ffprobe says of a video. */
data class Probe(val durationMs: Long, val width: Int, val height: Int, val hasAudio: Boolean) {
    /**
     * For example, 2040 ms gives 2.04.
     */
    val seconds get() = durationMs / 1000.0
}

fun probe(f: File): Probe {
    // With default=nw=1 ffprobe prints bare key=value lines, such as codec_type=video, width=320,
    // height=480, codec_type=audio and duration=2.040000.
    val t = String(exec("ffprobe", "-v", "error", "-show_entries", "stream=codec_type,width,height:format=duration",
        "-of", "default=nw=1", f.path))
    // Only digits and dots are captured, so a value such as N/A gives null. The first match wins,
    // so width and height come from the first stream that prints them.
    fun v(k: String) = Regex("$k=([0-9.]+)").find(t)?.groupValues?.get(1)
    // A missing duration throws through !!, while a missing width or height becomes 0. 2.0409 s
    // truncates to 2040 ms.
    return Probe((v("duration")!!.toDouble() * 1000).toLong(), v("width")?.toInt() ?: 0, v("height")?.toInt() ?: 0,
        t.contains("codec_type=audio"))
}

/** The text of the last toast, also when it was shown in a view of its own (Blankj ToastUtils). */
fun latestToast(): String? {
    // Plain toasts carry their text directly; the custom view is searched only when that text is
    // null.
    ShadowToast.getTextOfLatestToast()?.let { return it }
    // Walks depth-first in child order, so the first TextView in the toast's layout gives the
    // answer; no toast or no view gives null.
    fun texts(v: View?): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
    return texts(ShadowToast.getLatestToast()?.view).firstOrNull()
}

/**
 * Runs the main looper until [done] holds while other threads work, moving its clock on by [stepMs]
 * a round; fails after [timeoutMs] of real time.
 */
fun runLooperUntil(what: String, timeoutMs: Long, stepMs: Long, done: () -> Boolean) {
    // The deadline is wall-clock time, while stepMs moves virtual time. A 1000 ms delayed post
    // with stepMs 20 takes about 50 rounds, roughly one real second of sleeps.
    val end = System.currentTimeMillis() + timeoutMs
    while (!done()) {
        // done is tested before the deadline, so a condition that already holds returns even with
        // a zero timeout.
        check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
        ShadowLooper.idleMainLooper(stepMs, TimeUnit.MILLISECONDS)
        // The real sleep gives worker threads time to post their results to the looper.
        Thread.sleep(20)
    }
    // Runs whatever the last round posted after done became true.
    idle()
}

/** The children of [group] that are shown and not scrolled out sideways (a pager's other pages). */
private fun shownChildren(group: ViewGroup) = (0 until group.childCount).map { group.getChildAt(it) }
    .filter { it.isShown && (group.width == 0 || it.right > group.scrollX && it.left < group.scrollX + group.width) }

/** The texts shown in [root]'s tree, in drawing order. */
fun visibleTexts(root: View): List<String> = when {
    // isShown also checks ancestors, so a hidden root ends the walk for its whole subtree.
    !root.isShown -> emptyList()
    // Blank TextViews add nothing to the list.
    root is TextView -> listOf(root.text.toString()).filter { it.isNotBlank() }
    // The result is depth-first in child order, which for a plain group is its drawing order.
    root is ViewGroup -> shownChildren(root).flatMap { visibleTexts(it) }
    else -> emptyList()
}

/** The shown view whose text is [text], searched in [root]'s tree. */
fun findText(root: View, text: String): View? = when {
    !root.isShown -> null
    // The whole text must match exactly. A TextView that does not match returns null at the next
    // branch and is not searched further.
    root is TextView && root.text.toString() == text -> root
    root is ViewGroup -> shownChildren(root).firstNotNullOfOrNull { findText(it, text) }
    else -> null
}
