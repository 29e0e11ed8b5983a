package com.example.module.tongkuan

import android.Manifest
import android.app.Activity
import android.app.Service
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.example.module.tongkuan.ui.TongKuanFragment
import com.example.module.tongkuan.data.entity.TemplateInfoEntity
import com.example.module.tongkuan.data.vm.TemplateEditModel
import com.example.module.tongkuan.utils.TempDataUtil
import com.google.android.material.tabs.TabLayout
import com.lansadex.baseproject.runLooperUntil
import com.lansadex.baseproject.startApp
import com.lansadex.stubserver.StubServer
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
import com.liulishuo.filedownloader.FileDownloadMessageStation
import com.liulishuo.filedownloader.MessageSnapshotGate
import com.liulishuo.filedownloader.message.MessageSnapshotFlow
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Starts the app as a new process on a device would meet it: the stand-in server running, the media
 * permissions granted, the services of the manifest answering bindService (FileDownloader's download
 * service) and the process-wide state of the templates module not yet set.
 */
fun startTemplates(): Activity {
    StubServer.start()
    // Statics outlive a test in the shared JVM, so each start resets them.
    TemplateEditModel.APPID = ""
    TempDataUtil.templateDataList = null
    // PictureSelector ignores a call within 600 ms of the last one, a static that outlives a test.
    DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, Long.MIN_VALUE / 2)
    val app = RuntimeEnvironment.getApplication()
    shadowOf(app).grantPermissions(
        Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_EXTERNAL_STORAGE
    )
    // Each manifest service is built and its binder registered, so bindService reaches it; no
    // services means an empty loop.
    for (service in app.packageManager.getPackageInfo(app.packageName, android.content.pm.PackageManager.GET_SERVICES).services.orEmpty()) {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(service.name) as Class<Service>
        val intent = Intent(app, cls)
        // create() runs onCreate before onBind, as a real bind would.
        val binder = Robolectric.buildService(cls, intent).create().get().onBind(intent)
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.component, binder)
    }
    // FileDownloader's service runs in its own process on a device; here it shares the JVM, and its
    // creation takes over the message flow that the app's side of FileDownloader reads.
    MessageSnapshotFlow.getImpl().setReceiver(MessageSnapshotGate())
    // Robolectric drops the main looper's messages when a test ends; a batch of download messages
    // the station had posted then stays marked as in delivery and holds back every later one.
    val station = FileDownloadMessageStation.getImpl()
    // Both lists are cleared, so the first batch of this test is delivered.
    for (queue in listOf("disposingList", "waitingQueue")) {
        (FileDownloadMessageStation::class.java.getDeclaredField(queue).apply { isAccessible = true }.get(station) as MutableCollection<*>).clear()
    }
    // The app starts only once the state above is in place.
    return startApp()
}

/** Runs the main looper (and its clock) until [done], while the server and downloads work on other threads. */
fun waitFor(what: String, done: () -> Boolean) = runLooperUntil(what, 20_000, 50, done)

/** The host's "剪同款" page, selected. */
fun home(host: FragmentActivity): View {
    selectTab(host.window.decorView, "剪同款")
    // Exactly one TongKuanFragment must be attached, or single() throws.
    return host.supportFragmentManager.fragments.filterIsInstance<TongKuanFragment>().single().requireView()
}

fun selectTab(root: View, title: String) {
    // The first TabLayout anywhere in the tree that has a tab with this title.
    val tabs = views<TabLayout>(root).first { t -> (0 until t.tabCount).any { t.getTabAt(it)!!.text == title } }
    (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text == title }.select()
    // Runs the work the selection posted.
    ShadowLooper.idleMainLooper()
}

inline fun <reified T : View> views(root: View): List<T> = allViews(root).filterIsInstance<T>()

fun allViews(root: View): List<View> =
    listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { allViews(root.getChildAt(it)) } else emptyList()

/** Taps the item at [position] of a list, laying the list out first. */
fun tapItem(rv: RecyclerView, position: Int) {
    // Robolectric lays nothing out by itself; without this no view holder exists, and only
    // positions inside the 1920 px height get one.
    rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    rv.layout(0, 0, 1080, 1920)
    rv.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    ShadowLooper.idleMainLooper()
}

/** The templates that a home or category list [RecyclerView] holds. */
@Suppress("UNCHECKED_CAST")
fun RecyclerView.items(): List<TemplateInfoEntity> =
    adapter!!.javaClass.superclass.getDeclaredField("items").apply { isAccessible = true }.get(adapter) as List<TemplateInfoEntity>

/** The template whose zip is [name].zip. */
fun List<TemplateInfoEntity>.named(name: String): TemplateInfoEntity = first { it.zip_path!!.endsWith("/$name.zip") }

/** The gallery picker the app opened from [from], with its max count; null if none was opened. */
fun startedPicker(from: Activity): Int? {
    val intent = shadowOf(from).peekNextStartedActivity() ?: return null
    if (intent.component?.className != PictureSelectorSupporterActivity::class.java.name) return null
    // The maximum is read from the picker's shared config, which the app set when it opened the
    // picker.
    return SelectorProviders.getInstance().selectorConfig.maxSelectNum
}

/** Answers the open gallery picker as a user who picked [count] of the files [mime] names would. */
fun pickPhotos(from: Activity, count: Int, mime: String = "image/png") {
    // Takes the picker's intent off the queue, so the next nextStartedActivity is the activity the
    // pick starts.
    shadowOf(from).nextStartedActivity
    val file = File("stubs/server-data/templates/portrait/photo.png").absolutePath
    // Every picked item is the same file, with realPath set too.
    val media = ArrayList((1..count).map { LocalMedia.generateLocalMedia(file, mime).apply { realPath = file } })
    // The result listener is called directly; the picker's own screens never run.
    SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(media)
    // A user's next tap comes later than the picker's 600 ms guard against double taps.
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
}
