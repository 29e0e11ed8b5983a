package scratch

import com.lansadex.stubserver.StubServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.URL
import java.net.HttpURLConnection
import java.util.zip.ZipInputStream

@RunWith(RobolectricTestRunner::class)
class ScratchServerTest {
    @Test
    fun run() {
        val base = StubServer.start()
        println(base)
        println(URL(base + "api/v1/GetChildCategory?category_id=623a7c29dba942728699b400&app_id=x").readText())
        println(URL(base + "api/v1/GetFiles?category_id=tk_hot&app_id=x&page=1&pageSize=2").readText())
        println(URL(base + "api/v1/GetFiles?category_id=tk_hot&app_id=x&page=7&pageSize=2").readText())
        println(URL(base + "api/v1/GetFile?material_name=RobotoNumbers&app_id=x").readText())
        for (u in listOf("template/night.zip", "template/spring.zip", "font/CarroisGothicSC.zip")) {
            ZipInputStream(URL(base + u).openStream()).use { z -> generateSequence { z.nextEntry }.forEach { println(u + " " + it.name) } }
        }
        val c = URL(base + "api/v1/GetFile?material_name=nope").openConnection() as HttpURLConnection
        println("missing font: " + c.responseCode)
        // matting
        val img = java.io.File("stubs/server-data/templates/spring/flower.png").readBytes()
        val b = "XyZ"
        val body = "--$b\r\nContent-Disposition: form-data; name=\"file\"; filename=\"1.png\"\r\nContent-Type: image/png\r\n\r\n".toByteArray(Charsets.ISO_8859_1) + img + "\r\n--$b--\r\n".toByteArray()
        val m = URL(base + "api/v1/matting?mattingType=6").openConnection() as HttpURLConnection
        m.requestMethod = "POST"; m.doOutput = true
        m.setRequestProperty("Content-Type", "multipart/form-data; boundary=$b")
        m.outputStream.write(body)
        println("matting: " + m.responseCode + " " + m.contentType + " " + m.contentLength)
        val out = javax.imageio.ImageIO.read(m.inputStream)
        println("px(0,0)=" + Integer.toHexString(out.getRGB(0, 0)) + " px(8,8)=" + Integer.toHexString(out.getRGB(8, 8)))
        println(URL(base + "tiezhi2/tz_01.png").openConnection().contentType)
    }
}
