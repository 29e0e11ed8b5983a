package scratch

import com.lansadex.stubserver.StubServer
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ScratchDlTest {
    @Test
    fun run() {
        val base = StubServer.start()
        val app = RuntimeEnvironment.getApplication()
        for (cls in listOf(com.liulishuo.filedownloader.services.FileDownloadService.SeparateProcessService::class.java, com.liulishuo.filedownloader.services.FileDownloadService.SharedMainProcessService::class.java)) {
            val intent = android.content.Intent(app, cls)
            val binder = org.robolectric.Robolectric.buildService(cls, intent).create().get().onBind(intent)
            org.robolectric.Shadows.shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.component, binder)
        }
        FileDownloader.setup(app)
        var done = ""
        val path = File(app.cacheDir, "x.zip").path
        FileDownloader.getImpl().create(base + "template/spring.zip").setPath(path).setListener(object : FileDownloadListener() {
            override fun pending(t: BaseDownloadTask, a: Int, b: Int) { println("pending") }
            override fun progress(t: BaseDownloadTask, a: Int, b: Int) {}
            override fun completed(t: BaseDownloadTask) { done = "ok" }
            override fun paused(t: BaseDownloadTask, a: Int, b: Int) {}
            override fun error(t: BaseDownloadTask, e: Throwable) { done = "err $e" }
            override fun warn(t: BaseDownloadTask) { done = "warn" }
        }).start()
        val end = System.currentTimeMillis() + 10000
        while (done.isEmpty() && System.currentTimeMillis() < end) { ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS); Thread.sleep(20) }
        println("RESULT " + done + " " + File(path).length())
    }
}
