/*
 * Robolectric tests that drive the template editor through its whole flow. Each test installs a
 * test gallery, writes coloured PNG photos into it, opens a template from the home list, answers
 * the photo picker and waits for CutTheSameTemplateActivity2 to build its layers. The assertions
 * read the PvsEditView timeline and the rendered canvas, and they tell photos apart by the colour
 * of their centre pixel. Taps on the overlay's word buttons go through reflection on
 * DragRectView's private layer field and its frameRect and buttons methods. Native graphics mode
 * lets bitmaps hold real pixels, so colours, sizes and text widths can be compared.
 */
package com.example.module.tongkuan

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.Typeface
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.aijianji.lib_photoedit.entity.PvsImageLayer
import com.aijianji.lib_photoedit.entity.PvsLayer
import com.aijianji.lib_photoedit.entity.PvsTextLayer
import com.aijianji.lib_photoedit.widget.DragRectView
import com.aijianji.lib_photoedit.widget.PvsEditView
import com.example.module.tongkuan.ui.TemplateDraftFragment
import com.example.module.tongkuan.ui.ver2.CutTheSameTemplateActivity2
import com.example.module.tongkuan.ui.widget.CropImageActivity
import com.example.module.tongkuan.ui.widget.InputTextActivity
import com.example.module.tongkuan.ui.widget.TemplateBottomItemFragment
import com.example.module.tongkuan.utils.CacheUtil
import com.lansadex.baseproject.findText
import com.lansadex.baseproject.gesture
import com.lansadex.baseproject.idle
import com.lansadex.baseproject.startNext
import com.lansadex.lib_base.utils.QuickClickUtils
import com.lansadex.module_album.TestMediaStore
import com.lansadex.stubserver.StubServer
import com.sun.net.httpserver.HttpServer
import com.lansadex.module_album.allowPicker
import com.lansadex.module_album.answerPicker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.InetSocketAddress
import kotlin.math.cos
import kotlin.math.sin

/** The template editor's jobs from the app's start, with the stand-in server and a gallery of test photos. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TemplateEditorTest {

    /**
     * The activity returned by startTemplates; openEditor finds the home list in it and answers
     * the picker it starts.
     */
    private lateinit var host: FragmentActivity
    /**
     * The gallery that galleryPhoto writes into and that answerPicker picks from; startWithGallery
     * sets it.
     */
    private lateinit var store: TestMediaStore

    /** A gallery photo: [color] with a [centre]-coloured square in its middle. */
    private fun galleryPhoto(name: String, color: Int, centre: Int = color): Uri {
        val bitmap = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        // The square runs from (75,100) to (225,300) on the 300x400 bitmap, so the centre pixel
        // (150,200) has the centre colour while corner pixels such as (1,1) keep the outer colour.
        Canvas(bitmap).drawRect(75f, 100f, 225f, 300f, Paint().apply { this.color = centre })
        val file = File(RuntimeEnvironment.getApplication().cacheDir, name)
        // The photo is saved as PNG at quality 100, so the gallery's file decodes to the same
        // pixels that were drawn.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return store.add(file, "image/png")
    }

    private fun startWithGallery() {
        host = startTemplates() as FragmentActivity
        store = TestMediaStore.install()
        // Sets QuickClickUtils' private lastClick to 0 through reflection before any tap, so a
        // click time left over from an earlier test is not compared against this test's first tap.
        QuickClickUtils::class.java.getDeclaredField("lastClick").apply { isAccessible = true }.setLong(QuickClickUtils, 0L)
    }

    /** The home page's template [name] tapped, [photos] picked in the gallery: the editor, its layers built. */
    private fun openEditor(name: String, layerCount: Int, vararg photos: Uri): CutTheSameTemplateActivity2 {
        val rv = home(host).findViewById<RecyclerView>(R.id.rv)
        // Waits until the adapter holds its 10 items, so the tap below doesn't land on a list that
        // is still empty.
        waitFor("the templates") { rv.adapter!!.itemCount == 10 }
        // Taps by the position of the item named [name], so the helper doesn't depend on the order
        // of the list.
        tapItem(rv, rv.items().indexOf(rv.items().named(name)))
        waitFor("the photo picker") { startedPicker(host) != null }
        answerPicker(host, store, *photos)
        val editor = startNext(host) as CutTheSameTemplateActivity2
        // The activity starts before its layers exist, so the editor counts as ready only when the
        // timeline holds layerCount layers.
        waitFor("the layers") { layers(editor).size == layerCount }
        return editor
    }

    private fun pvs(editor: Activity) = editor.findViewById<PvsEditView>(R.id.pvsEditView)

    /**
     * Reads the timeline from the view on screen, not from TimeLineData.
     */
    private fun layers(editor: Activity): List<PvsLayer> = pvs(editor).pvsTimeLine.layerList

    private fun tapLayer(editor: Activity, layer: PvsLayer) {
        val c = PointF(layer.pos.centerX(), layer.pos.centerY())
        // The gesture starts and ends at the centre of the layer's pos, so it is a tap that
        // selects the layer under that point.
        gesture(editor, pvs(editor), c, c)
    }

    /** Taps the word button [label] that the gesture overlay draws under the framed layer. */
    private fun tapFrameButton(editor: Activity, label: String) {
        val drag = editor.findViewById<DragRectView>(R.id.dragRectView)
        // Reads a private field by reflection, because the overlay exposes neither its framed
        // layer nor its buttons.
        fun member(o: Any, name: String) = o.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(o)
        val layer = member(drag, "layer") as PvsLayer
        // Computes the frame that the overlay draws for the framed layer, then asks for the
        // buttons laid out against that frame, just as the overlay itself places them.
        val frame = DragRectView::class.java.getDeclaredMethod("frameRect", PvsLayer::class.java)
            .apply { isAccessible = true }.invoke(drag, layer)
        val buttons = DragRectView::class.java.getDeclaredMethod("buttons", PvsLayer::class.java, RectF::class.java)
            .apply { isAccessible = true }.invoke(drag, layer, frame) as List<*>
        // first throws when no button carries the label, so a missing button fails the test here
        // instead of tapping somewhere else.
        val rect = member(buttons.first { member(it!!, "label") == label }!!, "rect") as RectF
        val c = PointF(rect.centerX(), rect.centerY())
        gesture(editor, drag, c, c)
    }

    private fun Bitmap.centre() = getPixel(width / 2, height / 2)

    @Test
    fun pickedPhotosFillTheTemplateLayersOnItsBackground() {
        startWithGallery()
        val red = galleryPhoto("red.png", Color.RED)
        val editor = openEditor("spring", 3, red)
        // The destructuring depends on the template's layer order: the picked photo, then the
        // fixed flower picture, then the text.
        val (photo, flower, text) = layers(editor)
        photo as PvsImageLayer; flower as PvsImageLayer; text as PvsTextLayer
        assertEquals(red.toString(), photo.uri)
        // Only the layer that took the picked photo is unlocked; the flower picture comes from the
        // template and stays locked at its 15-degree rotation.
        assertEquals(false, photo.locked)
        assertEquals(Color.RED, photo.bitmap!!.centre())
        assertTrue(flower.locked && flower.uri.endsWith("flower.png"))
        assertEquals(15f, flower.rotation)
        assertEquals("Spring Day", text.text)
        // The expected face is the bold form of the font file that was unzipped into the font
        // folder.
        val font = Typeface.create(Typeface.createFromFile(File(CacheUtil.UNZIP_FONT_FOLDER_PATH, "CarroisGothicSC/CarroisGothicSC.ttf")), Typeface.BOLD)
        fun width(t: Typeface) = Paint().apply { typeface = t; textSize = 40f }.measureText("Spring Day")
        // Typefaces are compared by the width each one gives "Spring Day" at 40 px, within 0.01
        // px.
        assertEquals(width(font), width(text.typeFace), 0.01f)
        // The second check rules out the system's default bold, which would show that the font
        // file was never loaded.
        assertNotEquals(width(Typeface.DEFAULT_BOLD), width(text.typeFace), 0.01f)

        val canvas = pvs(editor).saveToPhoto()!!
        // The corner pixel of the rendered canvas shows the background colour that the template
        // sets.
        assertEquals(Color.parseColor("#FCE4EC"), canvas.getPixel(2, 2))
    }

    @Test
    fun imageBackgroundTakesOnePhotoPerReplaceableLayerInOrder() {
        startWithGallery()
        // Three photos, red, green and blue, written as p0 to p2 and picked in that order.
        val photos = listOf(Color.RED, Color.GREEN, Color.BLUE).mapIndexed { i, c -> galleryPhoto("p$i.png", c) }
        val editor = openEditor("memo", 5, *photos.toTypedArray())
        val images = layers(editor).filterIsInstance<PvsImageLayer>()
        // The first three image layers take the picked photos in the order they were picked.
        assertEquals(photos.map { it.toString() }, images.take(3).map { it.uri })
        assertEquals(listOf(Color.RED, Color.GREEN, Color.BLUE), images.take(3).map { it.bitmap!!.centre() })
        // There are four image layers: the three replaceable ones are unlocked and the last one,
        // the template's own picture, is locked.
        assertEquals(listOf(false, false, false, true), images.map { it.locked })
        val bg = BitmapFactory.decodeFile(File(CacheUtil.UNZIP_CUT_SAME_FOLDER_PATH, "memo/memo/bg.png").path)
        // With an image as background, pixel (1,1) of the canvas matches pixel (1,1) of bg.png in
        // the unzipped memo/memo folder.
        assertEquals(bg.getPixel(1, 1), pvs(editor).saveToPhoto()!!.getPixel(1, 1))
    }

    @Test
    fun dragMovesScalesAndRotatesThenCopiesAndDeletesThePhoto() {
        startWithGallery()
        val editor = openEditor("spring", 3, galleryPhoto("red.png", Color.RED))
        // Once a layer has been tapped, moves go to the DragRectView overlay and not to the
        // PvsEditView.
        val drag = editor.findViewById<View>(R.id.dragRectView)
        val photo = layers(editor)[0]
        tapLayer(editor, photo)

        // A copy of the rect, so later changes to the layer's pos can't alter the start values.
        val start = RectF(photo.pos)
        val c = PointF(start.centerX(), start.centerY())
        // A finger that stays within the touch slop moves nothing; past it, the layer follows it.
        gesture(editor, drag, c, PointF(c.x + 1, c.y), PointF(c.x + 31, c.y + 20), PointF(c.x + 31, c.y + 20))
        val moved = layers(editor)[0]
        // The first 1 px step stays within the slop and the rest moves the layer, so the offset is
        // (31 - 1, 20 - 0) = (30, 20).
        assertEquals(RectF(start).apply { offset(30f, 20f) }, moved.pos)

        // The corner handle, pulled out to 1.5 times its distance from the centre and turned 30 degrees.
        val frame = RectF(moved.pos).apply { inset(-3f, -3f) }
        // The frame is the layer's rect grown by 3 px on each side, and the handle sits at its
        // bottom-right corner; dx and dy place that corner relative to the centre.
        val centre = PointF(frame.centerX(), frame.centerY())
        val dx = frame.right - centre.x
        val dy = frame.bottom - centre.y
        val a = Math.toRadians(30.0)
        // Rotates (dx, dy) by 30 degrees and scales it by 1.5 about the centre. For dx = dy = 100
        // this gives (36.6, 136.6) × 1.5 = (54.9, 204.9) from the centre.
        val to = PointF(
            centre.x + 1.5f * (dx * cos(a) - dy * sin(a)).toFloat(),
            centre.y + 1.5f * (dx * sin(a) + dy * cos(a)).toFloat()
        )
        // A midpoint between handle and target gives the gesture a move step before it ends on the
        // target.
        val mid = PointF((frame.right + to.x) / 2, (frame.bottom + to.y) / 2)
        gesture(editor, drag, PointF(frame.right, frame.bottom), mid, to, to)
        val turned = layers(editor)[0]
        assertEquals(30f, turned.rotation, 0.5f)
        assertEquals(start.width() * 1.5f, turned.pos.width(), 2f)
        // Scaling and turning keep the layer's centre where it was.
        assertEquals(PointF(centre.x, centre.y), PointF(turned.pos.centerX(), turned.pos.centerY()))

        tapFrameButton(editor, "复制")
        // The copy button adds a fourth layer at the end of the list, with a new objectId and the
        // framed rect moved by (40, 40).
        assertEquals(4, layers(editor).size)
        val copy = layers(editor).last()
        assertNotEquals(turned.objectId, copy.objectId)
        assertEquals(RectF(turned.pos).apply { offset(40f, 40f) }, copy.pos)

        tapFrameButton(editor, "删除")
        // Only the copy is left among the unlocked image layers, so delete removed the layer that
        // was still framed, the original photo, and kept the new copy.
        assertEquals(listOf(copy.objectId), layers(editor).filterIsInstance<PvsImageLayer>().filter { !it.locked }.map { it.objectId })
    }

    @Test
    fun replacedPhotoIsCroppedToTheLayerAndTheCurrentPhotoCanBeCroppedAgain() {
        startWithGallery()
        val editor = openEditor("spring", 3, galleryPhoto("red.png", Color.RED))
        val green = galleryPhoto("green.png", Color.GREEN)
        val photo = layers(editor)[0] as PvsImageLayer
        tapLayer(editor, photo)
        allowPicker()
        tapFrameButton(editor, "替换")
        answerPicker(editor, store, green)
        val crop = startNext(editor) as CropImageActivity
        assertEquals(green.toString(), crop.photoUri)
        // The crop screen gets the photo that replaces the old one, and the size of the layer's
        // original picture as its output size.
        assertEquals(photo.originWidth to photo.originHeight, crop.imageWidth to crop.imageHeight)

        findText(crop.window.decorView, "完成")!!.performClick()
        waitFor("the crop") { crop.isFinishing }
        val replaced = layers(editor)[0] as PvsImageLayer
        assertEquals(photo.objectId, replaced.objectId)
        // The crop keeps the layer's objectId and makes the new bitmap exactly the layer's
        // original width and height.
        assertEquals(photo.originWidth to photo.originHeight, replaced.bitmap!!.width to replaced.bitmap!!.height)
        assertEquals(Color.GREEN, replaced.bitmap!!.centre())
        // The cropped picture is written into the temporary crop folder, and the layer's uri
        // points there.
        assertTrue(File(Uri.parse(replaced.uri).path!!).path.startsWith(CacheUtil.TEMP_CROP_IMAGE_FOLDER))

        tapFrameButton(editor, "裁剪")
        val again = startNext(editor) as CropImageActivity
        // The crop button crops the photo the layer shows now, that is, the earlier crop's file.
        assertEquals(replaced.uri, again.photoUri)
        findText(again.window.decorView, "完成")!!.performClick()
        waitFor("the second crop") { again.isFinishing }
        // A second crop gives the layer a new file, so its uri changes.
        assertNotEquals(replaced.uri, layers(editor)[0].uri)
    }

    @Test
    fun editedTextComesBackFromTheInputScreenInTheTemplateFont() {
        startWithGallery()
        val editor = openEditor("spring", 3, galleryPhoto("red.png", Color.RED))
        val text = layers(editor)[2] as PvsTextLayer
        tapLayer(editor, text)
        tapFrameButton(editor, "编辑")
        val input = startNext(editor) as InputTextActivity
        val field = input.findViewById<EditText>(R.id.etInputView)
        assertEquals("Spring Day", field.text.toString())
        // A field that holds only spaces is refused with a toast and the input screen stays open.
        field.setText("  ")
        input.findViewById<View>(R.id.ivConfirm).performClick()
        assertTrue(ShadowToast.showedToast("请输入内容！"))
        field.setText("Spring Day Out")
        input.findViewById<View>(R.id.ivConfirm).performClick()
        assertTrue(input.isFinishing)

        val edited = layers(editor)[2] as PvsTextLayer
        assertEquals(text.objectId, edited.objectId)
        // The check reads the rebuilt StaticLayout, so it covers what is drawn, not only the text
        // field.
        assertEquals("Spring Day Out", edited.staticLayout.text.toString())
        // The edited text keeps the typeface that the template gave the layer.
        assertEquals(text.typeFace, edited.staticLayout.paint.typeface)
        // The longer text changes the layer's pos.
        assertNotEquals(text.pos, edited.pos)
    }

    @Test
    fun templateFromTheBottomBarIsHighlightedAndRebuiltWithTheSamePhotos() {
        startWithGallery()
        val photos = arrayOf(galleryPhoto("red.png", Color.RED), galleryPhoto("blue.png", Color.BLUE))
        val editor = openEditor("night", 5, *photos)
        // A lambda, so every call finds the page again; the fragment is picked by its folder id
        // tk_hot.
        val page = { editor.supportFragmentManager.fragments.filterIsInstance<TemplateBottomItemFragment>().first { it.childrenFolder?._id == "tk_hot" } }
        // runCatching lets the wait go on while the page, its binding or its adapter does not
        // exist yet.
        waitFor("the bottom bar") { runCatching { page().binding.rvTemplateView.adapter!!.itemCount == 12 }.getOrDefault(false) }
        val rv = page().binding.rvTemplateView
        // Measured and laid out at 2000x200, so the view holders for positions 1 and 3 exist to be
        // found.
        rv.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 2000, 200)
        // memo has three photo slots for the two picked photos: the third keeps the template's own picture
        rv.findViewHolderForAdapterPosition(3)!!.itemView.findViewById<View>(R.id.ivCover).performClick()
        // The switch is done once some layer shows memo/pin.png, a file that only the memo
        // template has.
        waitFor("the memo template") { layers(editor).any { it.uri.endsWith("memo/pin.png") } }

        // The selection mark moves to the tapped item and is hidden on item 1.
        assertEquals(View.VISIBLE, rv.findViewHolderForAdapterPosition(3)!!.itemView.findViewById<View>(R.id.vSelectStatus).visibility)
        assertEquals(View.GONE, rv.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.vSelectStatus).visibility)
        val images = layers(editor).filterIsInstance<PvsImageLayer>()
        assertEquals(photos.map { it.toString() }, images.take(2).map { it.uri })
        assertEquals(listOf(Color.RED, Color.BLUE), images.take(2).map { it.bitmap!!.centre() })
        // The uri is passed as the assertion message, so a failure shows which file the third slot
        // holds.
        assertTrue(images[2].uri, images[2].uri.endsWith("memo/p3.png"))
        val own = BitmapFactory.decodeFile(File(CacheUtil.UNZIP_CUT_SAME_FOLDER_PATH, "memo/memo/p3.png").path)
        assertEquals(own.centre(), images[2].bitmap!!.centre())
    }

    @Test
    fun cutOutTemplateShowsEachPhotoWithoutItsBackground() {
        startWithGallery()
        // The person photo is red with a blue square in its middle.
        val editor = openEditor("portrait", 2, galleryPhoto("person.png", Color.RED, Color.BLUE))
        val photo = layers(editor)[0] as PvsImageLayer
        // The cut-out picture is saved under the app's cache folder, not at the gallery's uri.
        assertTrue(photo.uri, photo.uri.startsWith(Uri.fromFile(RuntimeEnvironment.getApplication().cacheDir).toString()))
        // The red surround becomes transparent while the blue middle stays.
        assertEquals(0, Color.alpha(photo.bitmap!!.getPixel(1, 1)))
        assertEquals(Color.BLUE, photo.bitmap!!.centre())
    }

    @Test
    fun mattingReplyThatIsNoImageOrNoneLeavesThePhotoAsPicked() {
        startWithGallery()
        val person = galleryPhoto("person.png", Color.RED, Color.BLUE)
        // Port 0 lets the system pick a free port, which the system property below then points the
        // matting URL at.
        val matting = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { ex ->
                ex.requestBody.readBytes()
                // The reply has code 0 and no image, which is not a usable result, so the photo
                // stays as it was picked.
                val body = """{"code":0,"msg":"no quota"}""".toByteArray()
                ex.responseHeaders.add("Content-Type", "application/json")
                ex.sendResponseHeaders(200, body.size.toLong())
                // The body is read in full and the length is sent before the bytes, so the client
                // gets one complete JSON reply.
                ex.responseBody.use { it.write(body) }
            }
            start()
        }
        System.setProperty("lansadex.mattingUrl", "http://127.0.0.1:${matting.address.port}/api/v1/")
        try {
            val editor = openEditor("portrait", 2, person)
            assertEquals(person.toString(), layers(editor)[0].uri)
            // The corner stays red, so no cut-out was applied.
            assertEquals(Color.RED, (layers(editor)[0] as PvsImageLayer).bitmap!!.getPixel(1, 1))
            // With the server stopped there is no reply at all, and a second editor still shows
            // the photo as it was picked.
            matting.stop(0)
            assertEquals(person.toString(), layers(openEditor("portrait", 2, person))[0].uri)
        } finally {
            matting.stop(0)
            StubServer.start()
        }
    }

    @Test
    fun exportPutsAPngOfTheCanvasInTheGallery() {
        startWithGallery()
        val editor = openEditor("spring", 3, galleryPhoto("red.png", Color.RED))
        findText(editor.window.decorView, "导出")!!.performClick()
        // The export runs off the main thread, so the test waits for the success toast before it
        // looks in the gallery.
        waitFor("the export") { ShadowToast.showedToast("保存成功") }
        // single fails unless exactly one gallery item lies under gallery/DCIM.
        val saved = store.items.single { it.file.path.contains("gallery/DCIM") }
        val png = BitmapFactory.decodeFile(saved.file.path)
        val canvas = pvs(editor).saveToPhoto()!!
        assertEquals(canvas.width to canvas.height, png.width to png.height)
        // The PNG matches the canvas in size and in every pixel.
        assertTrue(png.sameAs(canvas))
    }

    @Test
    fun backSavesADraftThatTheDraftsPageListsCopiesDeletesAndReopens() {
        startWithGallery()
        val red = galleryPhoto("red.png", Color.RED)
        val editor = openEditor("spring", 3, red)
        editor.onBackPressedDispatcher.onBackPressed()
        // Lets the dialog that the back press opens show up before it is looked up.
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(findText(dialog.window!!.decorView, "是否将该工程保存到草稿箱？") != null)
        findText(dialog.window!!.decorView, "确定")!!.performClick()
        // The editor finishes once the draft is saved.
        waitFor("the draft") { editor.isFinishing }

        selectTab(host.window.decorView, "草稿箱")
        val drafts = host.supportFragmentManager.fragments.filterIsInstance<TemplateDraftFragment>().single()
        val rv = drafts.binding.rvDraftView
        waitFor("the drafts list") { rv.adapter!!.itemCount == 1 }
        // Measures and lays out again on every call, because copying and deleting change the list
        // before the next holder is looked up.
        fun item(i: Int): View {
            rv.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
            rv.layout(0, 0, 320, 2000)
            return rv.findViewHolderForAdapterPosition(i)!!.itemView
        }
        assertTrue(item(0).findViewById<TextView>(R.id.tvDraftName).text.startsWith("剪同款-"))
        // A long click on the cover shows the item's action view with its copy and delete buttons.
        item(0).findViewById<View>(R.id.ivCover).performLongClick()
        assertEquals(View.VISIBLE, item(0).findViewById<View>(R.id.longActionView).visibility)
        item(0).findViewById<View>(R.id.ivCopy).performClick()
        waitFor("the copy") { rv.adapter!!.itemCount == 2 }
        item(1).findViewById<View>(R.id.ivCover).performLongClick()
        item(1).findViewById<View>(R.id.ivDelete).performClick()
        // Deleting the copy at position 1 leaves only the first draft.
        waitFor("the delete") { rv.adapter!!.itemCount == 1 }

        item(0).findViewById<View>(R.id.ivCover).performClick()
        val reopened = startNext(host) as CutTheSameTemplateActivity2
        // Tapping the draft opens the editor again and rebuilds its three layers from the draft.
        waitFor("the draft's layers") { layers(reopened).size == 3 }
        assertEquals(red.toString(), layers(reopened)[0].uri)
        assertEquals(Color.RED, (layers(reopened)[0] as PvsImageLayer).bitmap!!.centre())
    }
}
