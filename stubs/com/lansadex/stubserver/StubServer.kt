// Stand-in for the app's outside hosts, not reached in a run: the template server (GetChildCategory,
// GetFiles, GetFile and its zip, cover, preview and font files), the matting API (POST matting) and
// the sticker and avatar image hosts. One small HTTP server on 127.0.0.1 that answers from its data
// folder (stubs/server-data, README there); start() points the app's base-URL settings at it.
package com.lansadex.stubserver

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.BindException
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import javax.imageio.ImageIO
import kotlin.math.abs

object StubServer {

    /** The port tried first, so that URLs stored in the app's data (avatar and sticker rows) reach it. */
    const val PREFERRED_PORT = 8765

    /**
     * Kept in the JVM's properties, not in this object: Robolectric loads this object once per
     * sandbox, and all of them share the one server on the preferred port.
     */
    private var server: HttpServer?
        get() = System.getProperties()["stubserver.server"] as HttpServer?
        set(value) { if (value == null) System.getProperties().remove("stubserver.server") else System.getProperties()["stubserver.server"] = value }
    private var port = 0
    private val gson = Gson()
    private lateinit var data: File

    /** http://127.0.0.1:<port>/ while the server runs. */
    val baseUrl get() = "http://127.0.0.1:$port/"

    /**
     * Starts the server once (again on the same port after [stop]) and sets the base-URL settings
     * (system properties) to it: `lansadex.baseUrl` (template API), `lansadex.mattingUrl`,
     * `lansadex.stickerUrl`.
     */
    @Synchronized
    fun start(dataDir: File = File(System.getProperty("stubserver.data") ?: "stubs/server-data")): String {
        if (server == null) {
            data = dataDir
            System.setProperty("java.awt.headless", "true")
            server = bind(if (port != 0) port else PREFERRED_PORT).apply {
                createContext("/") { ex -> handle(ex) }
                start()
            }
        }
        port = server!!.address.port
        System.setProperty("lansadex.baseUrl", baseUrl + "api/v1/")
        System.setProperty("lansadex.mattingUrl", baseUrl + "api/v1/")
        System.setProperty("lansadex.stickerUrl", baseUrl + "tiezhi2/")
        return baseUrl
    }

    /** Stops answering (a server that is down); [start] brings it back on the same port. */
    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun bind(p: Int): HttpServer = try {
        HttpServer.create(InetSocketAddress("127.0.0.1", p), 0)
    } catch (e: BindException) {
        HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    }

    private fun handle(ex: HttpExchange) {
        try {
            val path = URLDecoder.decode(ex.requestURI.rawPath, "UTF-8")
            val query = query(ex.requestURI.rawQuery)
            when {
                path == "/api/v1/GetChildCategory" -> json(ex, categories(query["category_id"]))
                path == "/api/v1/GetFiles" -> json(ex, files(query["category_id"], query["page"], query["pageSize"]))
                path == "/api/v1/GetFile" -> fontInfo(query["material_name"])?.let { json(ex, it) }
                    ?: send(ex, 404, "application/json", """{"msg":"no such material"}""".toByteArray())
                path == "/api/v1/matting" && ex.requestMethod == "POST" -> matting(ex)
                path.startsWith("/template/") && path.endsWith(".zip") ->
                    zipOf(File(data, "templates/" + path.removePrefix("/template/").removeSuffix(".zip")))
                        ?.let { send(ex, 200, "application/zip", it) } ?: notFound(ex)
                path.startsWith("/font/") && path.endsWith(".zip") -> fontZip(path.removePrefix("/font/").removeSuffix(".zip"))
                    ?.let { send(ex, 200, "application/zip", it) } ?: notFound(ex)
                else -> staticFile(ex, path)
            }
        } catch (e: Exception) {
            send(ex, 500, "text/plain", e.toString().toByteArray())
        }
    }

    // ---- template API ------------------------------------------------------------------------

    /** The child categories of [parent] (categories.json maps a parent id to its children). */
    private fun categories(parent: String?): Any =
        JsonParser.parseString(File(data, "categories.json").readText()).asJsonObject.get(parent.orEmpty()) ?: emptyList<Any>()

    /** One page of the templates of [category]: `page` from 1, `pageSize` items; empty past the end. */
    private fun files(category: String?, page: String?, pageSize: String?): List<JsonObject> {
        val all = templates().filter { it.get("category").asString == category }
        val size = pageSize?.toIntOrNull() ?: 20
        val from = ((page?.toIntOrNull() ?: 1) - 1) * size
        if (size <= 0 || from < 0 || from >= all.size) return emptyList()
        return all.subList(from, minOf(all.size, from + size)).map { entity(it) }
    }

    private fun templates() = JsonParser.parseString(File(data, "templates.json").readText()).asJsonArray.map { it.asJsonObject }

    /** A template record as GetFiles returns it: its json_data taken from the template's config.json. */
    private fun entity(t: JsonObject): JsonObject {
        val name = t.get("template").asString
        val config = configOf(File(data, "templates/$name"))
        val jsonData = JsonObject().apply {
            addProperty("type", t.get("type")?.asInt ?: 1)
            listOf("bgColor", "bgName", "bgType", "width", "height").forEach { k -> config?.get(k)?.let { add(k, it) } }
            add("serverData", t.get("serverData"))
        }
        return JsonObject().apply {
            addProperty("_id", t.get("_id").asString)
            addProperty("app_id", t.get("app_id")?.asString ?: "")
            add("category", JsonObject().apply { addProperty("_id", t.get("category").asString) })
            addProperty("collection_num", t.get("collection_num")?.asInt ?: 0)
            addProperty("cover", baseUrl + t.get("cover").asString)
            t.get("preview")?.let { addProperty("preview", baseUrl + it.asString) }
            addProperty("create_time", t.get("create_time")?.asString ?: "")
            add("json_data", jsonData)
            addProperty("label", 0)
            addProperty("material_alias", t.get("material_name").asString)
            addProperty("material_name", t.get("material_name").asString)
            addProperty("payment", 0)
            addProperty("proportion", "${config?.get("width")}:${config?.get("height")}")
            t.get("recommend_user")?.asJsonObject?.let { u ->
                add("recommend_user", JsonObject().apply {
                    addProperty("name", u.get("name").asString)
                    addProperty("cover", baseUrl + u.get("cover").asString)
                })
            }
            listOf("share_num", "shelf", "temperature", "use_num", "weight").forEach { addProperty(it, t.get(it)?.asInt ?: 0) }
            addProperty("zip_path", "${baseUrl}template/$name.zip")
        }
    }

    /** config.json of a template folder, at its top or inside its one top folder. */
    private fun configOf(dir: File): JsonObject? {
        val f = File(dir, "config.json").takeIf { it.isFile }
            ?: dir.listFiles()?.singleOrNull { it.isDirectory }?.let { File(it, "config.json") }?.takeIf { it.isFile }
        return f?.let { JsonParser.parseString(it.readText()).asJsonObject }
    }

    /** GetFile: the font material whose name (file name without extension) is [name]. */
    private fun fontInfo(name: String?): Map<String, Any>? {
        val font = fontFile(name) ?: return null
        return mapOf(
            "_id" to "font_$name", "app_id" to "", "category" to "font", "collection_num" to 0,
            "cover" to "", "create_time" to "", "directory" to "", "json_data" to emptyMap<String, Any>(),
            "label" to 0, "material_alias" to font.name, "material_name" to name!!, "old_id" to "",
            "payment" to 0, "preview" to "", "proportion" to "", "recommend_user" to "", "share_num" to 0,
            "shelf" to 1, "temperature" to 0, "use_num" to 0, "weight" to 0,
            "zip_path" to "${baseUrl}font/$name.zip"
        )
    }

    private fun fontFile(name: String?) =
        File(data, "fonts").listFiles()?.firstOrNull { name != null && it.nameWithoutExtension == name }

    /** A font's zip: one folder named like the font holding the font file (`<name>/<name>.ttf`). */
    private fun fontZip(name: String): ByteArray? {
        val font = fontFile(name) ?: return null
        return zip(listOf("$name/" to null, "$name/${font.name}" to font))
    }

    /** Zips [dir]'s contents (folders first as their own entries); null if there is no such folder. */
    private fun zipOf(dir: File): ByteArray? {
        if (!dir.isDirectory) return null
        val entries = dir.walkTopDown().filter { it != dir }.sortedBy { it.relativeTo(dir).path }
            .map { (it.relativeTo(dir).path.replace(File.separatorChar, '/') + if (it.isDirectory) "/" else "") to it.takeIf { f -> f.isFile } }
        return zip(entries.toList())
    }

    private fun zip(entries: List<Pair<String, File?>>): ByteArray {
        val out = ByteArrayOutputStream()
        ZipOutputStream(out).use { z ->
            for ((name, file) in entries) {
                z.putNextEntry(ZipEntry(name))
                file?.inputStream()?.use { it.copyTo(z) }
                z.closeEntry()
            }
        }
        return out.toByteArray()
    }

    // ---- matting -----------------------------------------------------------------------------

    /** POST matting: the multipart part "file" comes back as a PNG whose background-coloured pixels are transparent. */
    private fun matting(ex: HttpExchange) {
        val boundary = ex.requestHeaders.getFirst("Content-Type")?.substringAfter("boundary=", "")?.trim('"')
        val image = boundary?.takeIf { it.isNotEmpty() }?.let { filePart(ex.requestBody.readBytes(), it) }
            ?.let { ImageIO.read(ByteArrayInputStream(it)) }
            ?: return send(ex, 400, "application/json", """{"code":400,"msg":"no image in part file"}""".toByteArray())
        val out = ByteArrayOutputStream()
        ImageIO.write(cutOut(image), "png", out)
        send(ex, 200, "image/png", out.toByteArray())
    }

    /** The background colour is the top-left pixel's; pixels within a small distance of it become transparent. */
    private fun cutOut(src: BufferedImage): BufferedImage {
        val bg = src.getRGB(0, 0)
        val out = BufferedImage(src.width, src.height, BufferedImage.TYPE_INT_ARGB)
        for (y in 0 until src.height) for (x in 0 until src.width) {
            val p = src.getRGB(x, y)
            val near = (0..16 step 8).all { s -> abs((p shr s and 0xff) - (bg shr s and 0xff)) <= 24 }
            out.setRGB(x, y, if (near) 0 else p)
        }
        return out
    }

    /** The bytes of the part named "file" of a multipart body. */
    private fun filePart(body: ByteArray, boundary: String): ByteArray? {
        val text = String(body, Charsets.ISO_8859_1)
        for (part in text.split("--$boundary")) {
            val head = part.substringBefore("\r\n\r\n")
            if (!Regex("""name="file"""").containsMatchIn(head)) continue
            return part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
        }
        return null
    }

    // ---- plain files (covers, previews, avatars, stickers) ----------------------------------

    private fun staticFile(ex: HttpExchange, path: String) {
        val root = File(data, "files").canonicalFile
        val f = File(root, path.trimStart('/')).canonicalFile
        if (!f.isFile || !f.path.startsWith(root.path)) return notFound(ex)
        val type = when (f.extension.lowercase()) {
            "png" -> "image/png"; "jpg", "jpeg" -> "image/jpeg"; "webp" -> "image/webp"; else -> "application/octet-stream"
        }
        send(ex, 200, type, f.readBytes())
    }

    // ---- plumbing ----------------------------------------------------------------------------

    private fun query(raw: String?): Map<String, String> = raw.orEmpty().split('&').filter { it.isNotEmpty() }
        .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8") }

    private fun json(ex: HttpExchange, body: Any) = send(ex, 200, "application/json; charset=utf-8", gson.toJson(body).toByteArray())

    private fun notFound(ex: HttpExchange) = send(ex, 404, "text/plain", "not found".toByteArray())

    private fun send(ex: HttpExchange, code: Int, type: String, body: ByteArray) {
        ex.responseHeaders.set("Content-Type", type)
        // Like a file host, each body carries its ETag (downloaders use it to resume).
        if (code == 200) ex.responseHeaders.set("ETag", "\"%08x\"".format(body.contentHashCode()))
        ex.sendResponseHeaders(code, if (body.isEmpty()) -1 else body.size.toLong())
        ex.responseBody.use { it.write(body) }
    }
}
