/*
 * Drives the one-key puzzle editor: it fetches template categories and paged template lists,
 * downloads and unzips a chosen template plus any fonts missing locally, turns the template config
 * into editor layers fitted to the visible canvas, and saves drafts or exports images. The
 * download path runs downloadMaterial, unZipFile, checkDownloadFont, then downloadFont and
 * unZipFontFile, and ends by posting the unzipped folder to downloadMaterialSuccess. Editing then
 * starts with init, which builds the background layer before handleChildLayer, because every child
 * layer reads the background's size and decodeInfo. Text and image layers are appended to the
 * shared initLayerList, which is posted once. Results reach the UI only through LiveData postValue
 * calls.
 */
package com.example.module.tongkuan.data.vm

import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.net.Uri
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.aijianji.lib_photoedit.constants.Constants
import com.aijianji.lib_photoedit.entity.PvsBackgroundLayer
import com.aijianji.lib_photoedit.entity.PvsImageDecodeInfo
import com.aijianji.lib_photoedit.entity.PvsImageLayer
import com.aijianji.lib_photoedit.entity.PvsLayer
import com.aijianji.lib_photoedit.entity.PvsTextLayer
import com.aijianji.lib_photoedit.utils.DecodeUtils
import com.aijianji.lib_photoedit.utils.RectUtils
import com.aijianji.lib_photoedit.widget.PvsEditView
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.lansadex.lib_base.app.BaseApplication
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.utils.DateTimeUtils
import com.example.module.tongkuan.data.RoomDataBaseUtil
import com.example.module.tongkuan.data.entity.DraftEntity
import com.example.module.tongkuan.data.entity.FunData
import com.example.module.tongkuan.data.entity.Layer
import com.example.module.tongkuan.data.entity.SecondFolder
import com.example.module.tongkuan.data.entity.TemplateInfo
import com.example.module.tongkuan.data.entity.TemplateInfoEntity
import com.example.module.tongkuan.data.entity.TimeLineData
import com.example.module.tongkuan.utils.BaseCallbackListener
import com.example.module.tongkuan.utils.CacheUtil
import com.example.module.tongkuan.utils.CommonFunction
import com.example.module.tongkuan.utils.DownloadCutSameMaterialManager
import com.example.module.tongkuan.utils.OneKeyPuzzleOperationUtils
import com.example.module.tongkuan.utils.RequestUtils
import com.example.module.tongkuan.utils.TongKuanConstants
import java.io.File
import java.net.URLDecoder
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

class OnekeyPuzzleViewmodel : BaseViewModel() {
    val APPID = "YOUR_APP_ID"
    val categoryId = "625a2cc28b187cfd74e4e9a5"  //分类id 一键拼图
    /**
     * Page size sent with every template list request; currentPage is 1-based, reset to 1 on
     * refresh and advanced only after a page comes back non-empty.
     */
    var PAGE_SIZE =  26      //每页条数
    var currentPage = 1               //当前页

    val templateCategoryData = MutableLiveData<List<SecondFolder>>()
    /**
     * Carries one of the ERROR_ codes from the companion object whenever a category or template
     * request fails or returns nothing.
     */
    val loadRequestError = MutableLiveData<Int>()

    /**
     * Accumulates all pages loaded so far; templateListData is posted this same list instance, so
     * later pages keep mutating what observers already hold.
     */
    val templateList = ArrayList<TemplateInfoEntity>()
    val templateListData = MutableLiveData<List<TemplateInfoEntity>>()

    /**
     * Receives the unzipped template folder path once every needed font is present, or has been
     * attempted by a download.
     */
    val downloadMaterialSuccess = MutableLiveData<String>()


    val bgLayerData = MutableLiveData<PvsBackgroundLayer>()
    /**
     * Cleared at the start of handleChildLayer and filled in template order by addPhotoLayerByData
     * and initTextStyle; initLayerListData is posted this same instance.
     */
    val initLayerList = ArrayList<PvsLayer>()
    val initLayerListData = MutableLiveData<List<PvsLayer>>()

    /**
     * Everything runs inside launch; the background layer is built first because handleChildLayer
     * sizes the canvas from its bgLayerWidth, bgLayerHeight and decodeInfo.
     */
    fun init(isFromDraft: Boolean, posterInfo: TemplateInfo, uriList: ArrayList<String>, viewWidth: Int, viewHeight: Int) {
        showLoading()

        launch {
            // Only used when bgType is 2, where the background is an image file inside the
            // template folder.
            val bgPath = posterInfo.parentFolder + posterInfo.bgName
            val pvsBackgroundLayer = PvsBackgroundLayer()

            /**
             * 初始化背景图层
             */
            addBackgroundLayer(
                posterInfo,
                pvsBackgroundLayer,
                viewWidth,
                viewHeight,
                bgPath
            )

            /**
             * 初始化动态图层数据
             */
            handleChildLayer(posterInfo, viewWidth, viewHeight, pvsBackgroundLayer, isFromDraft, uriList)

            // Also reached when handleChildLayer returns early on an empty layer list, so loading
            // ends even though no layer list is posted.
            stopLoading()
        }
    }

    /**
     * 处理所有图层数据
     * @param posterInfo 模板数据
     * @param viewWidth 当前编辑界面可视区域宽
     * @param viewHeight 当前编辑界面可视区域高
     * @param pvsBackgroundLayer 背景图层
     * @param isFromDraft 是否是从草稿箱启动
     */
    fun handleChildLayer(posterInfo: TemplateInfo,
                         viewWidth: Int,
                         viewHeight: Int,
                         pvsBackgroundLayer: PvsBackgroundLayer,
                         isFromDraft: Boolean, uriList:  ArrayList<String>) {
        // Clearing first keeps a repeated init from stacking layers from the previous run.
        initLayerList.clear()
        // Index into uriList, consumed once per replaceable layer in template order; uriList needs
        // at least as many entries as those layers, or the lookup below throws.
        var photoCount = 0
        posterInfo.layerList?.let {
            if (it.isNullOrEmpty()) {
                // Returns from handleChildLayer itself, not just the lambda, so an empty list
                // posts nothing to initLayerListData; a null list also skips the post.
                return
            }
            /**
             * 循环数据分发处理
             */
            for (layer in it) {
                // Depends only on the view size and the background size, so every layer gets the
                // same rectangle; its width and height are passed on as the canvas size.
                val showRect = RectUtils.getShowRect(
                    viewWidth,
                    viewHeight,
                    pvsBackgroundLayer.bgLayerWidth,
                    pvsBackgroundLayer.bgLayerHeight
                )

                // Layer types other than text, image and replaceable image are skipped silently.
                when(layer.type) {
                    TongKuanConstants.LAYER_DATA_TYPE_TEXT -> {  //文字图层
                        addTextLayerByData(isFromDraft, posterInfo.parentFolder, layer,pvsBackgroundLayer, viewWidth,viewHeight,  showRect.width(), showRect.height())
                    }
                    TongKuanConstants.LAYER_DATA_TYPE_IMAGE,TongKuanConstants.LAYER_DATA_TYPE_IMAGE_REPLACE -> { //2静态图层 3动态图层
                        var uri: Uri? = null
                        // From a draft, a saved replacement path wins and does not consume a
                        // uriList entry; a plain image layer with no saved path keeps uri null and
                        // loads the template's own file.
                        if (isFromDraft && !layer.replaceImgPath.isNullOrEmpty()) {
                            uri = Uri.parse(layer.replaceImgPath)
                        } else {
                            if (layer.type == TongKuanConstants.LAYER_DATA_TYPE_IMAGE_REPLACE) {
                                // Example: layers [text, replace, image, replace] with uriList [a,
                                // b] give the first replace a and the second b, while the image
                                // layer gets null and uses its template file.
                                uri = Uri.parse(uriList[photoCount])
                                photoCount++
                            }
                        }
                        addPhotoLayerByData(posterInfo.parentFolder, layer, pvsBackgroundLayer, uri, viewWidth, viewHeight, showRect.width(), showRect.height())
                    }
                }
            }
            // Posted once, after every layer has been processed, so observers never see a partial
            // list.
            initLayerListData.postValue(initLayerList)
        }
    }

    /**
     * 初始化背景图层
     */
    fun addBackgroundLayer(  posterInfo: TemplateInfo,
        pvsBackgroundLayer: PvsBackgroundLayer,
        viewWidth:Int,
        viewHeight:Int,
        bgPath: String
    )
    {
        // bgType 1 is a plain colour: nothing is decoded, but a size is still derived from the
        // template dimensions so child layers can scale against it. Color.parseColor throws on an
        // unrecognised colour string, and nothing here catches that.
        if (posterInfo.bgType == 1) {
            pvsBackgroundLayer.bgType = 1
            pvsBackgroundLayer.bgColor = Color.parseColor(posterInfo.bgColor)

            val options = BitmapFactory.Options().apply {
                outWidth = posterInfo.width
                outHeight = posterInfo.height
            }
            val decodeInfo = PvsImageDecodeInfo()
            // The template size is passed as outWidth and outHeight so the sample size is computed
            // without decoding any bitmap.
            val inSimpleSize =
                ImageUtils.calculateInSampleSize(options, viewWidth, viewHeight)
            // Integer division; for example, a sample size of 2 turns a 1080x1920 template into a
            // 540x960 background layer.
            decodeInfo.scaleWidth = posterInfo.width / inSimpleSize
            decodeInfo.scaleHeight = posterInfo.height / inSimpleSize
            decodeInfo.inSimpleSize = inSimpleSize
            // The original template size stays as the denominator that child layers use to map
            // template coordinates onto the canvas.
            decodeInfo.originWidth = posterInfo.width
            decodeInfo.originHeight = posterInfo.height

            pvsBackgroundLayer.decodeInfo = decodeInfo
            pvsBackgroundLayer.bgLayerWidth = decodeInfo.scaleWidth
            pvsBackgroundLayer.bgLayerHeight = decodeInfo.scaleHeight

            bgLayerData.postValue(pvsBackgroundLayer)
        } else if (posterInfo.bgType == 2) {
            // bgType 2 decodes the background image sized to the view. Any other bgType leaves the
            // layer at its defaults and posts nothing, and the children then compute showRect from
            // those default sizes.
            val pvsImageDecodeInfo =
                DecodeUtils.decodeBitmapByPath(bgPath, viewWidth, viewHeight)
            pvsBackgroundLayer.bgType = 2
            pvsBackgroundLayer.bgLayerWidth = pvsImageDecodeInfo.scaleWidth
            pvsBackgroundLayer.bgLayerHeight = pvsImageDecodeInfo.scaleHeight
            pvsBackgroundLayer.decodeInfo = pvsImageDecodeInfo

            bgLayerData.postValue(pvsBackgroundLayer)
        }
    }

    /**
     * 添加图片图层
     * @param layer 图层数据
     * @param pvsBackgroundLayer 当前背景图层
     * @param uri 替换用的图片uri，为null时使用模板素材
     * @param viewWidth 编辑画布显示大小
     * @param viewHeight 编辑画布显示大小
     * @param canvasWidth 背景图层的可视区域宽
     * @param canvasHeight 背景图层的可视区域高
     */
    private fun addPhotoLayerByData(folderPath: String, layer: Layer, pvsBackgroundLayer: PvsBackgroundLayer, uri: Uri?, viewWidth:Int, viewHeight: Int, canvasWidth: Int, canvasHeight: Int) {
        // Factors from template pixels to on-screen canvas pixels; they stay 1 when the background
        // has no decodeInfo.
        var scaleX = 1f
        var scaleY = 1f
        pvsBackgroundLayer.decodeInfo?.apply {
            scaleX = canvasWidth / originWidth.toFloat()
            scaleY = canvasHeight / originHeight.toFloat()
        }

        /**
         * 画布在视图中居中的偏移
         */
        val offsetX = (viewWidth - canvasWidth) / 2
        // Centres the canvas inside the view; for example, a 1080x1600 view and a 1080x1440 canvas
        // give offsetX 0 and offsetY 80.
        val offsetY = (viewHeight - canvasHeight) / 2

        // The smaller factor keeps the image's aspect ratio. For example, with canvas 540x960 and
        // origin 1080x1920, both factors are 0.5, so a 400x300 layer becomes 200x150.
        val scale = min(scaleX, scaleY)
        val width = layer.width * scale
        val height = layer.height * scale

        //创建图片图层
        val pvsImageLayer = PvsImageLayer()
        var decodeInfo: PvsImageDecodeInfo? = null
        // A replacement image is decoded and cropped to the layer box; otherwise the template
        // asset at folderPath plus fileName is decoded to that size.
        if (uri != null) {
            decodeInfo =
                DecodeUtils.decodeBitmapToCropSize(BaseApplication.application!!,uri, width.toInt(), height.toInt() )
        } else {
            decodeInfo = DecodeUtils.decodeBitmapByFileToSize(folderPath + layer.fileName, width.toInt(), height.toInt())
        }

        // On a failed decode the layer is skipped entirely: nothing is added to initLayerList and
        // the template Layer gets no objectId.
        if (decodeInfo.bitmap == null) {
            showToast("图片解析失败")
            return
        }
        //保存图片的uri
        decodeInfo.uri = uri?.toString() ?: ""
        //图层数据赋值图片图层的唯一标识
        layer.objectId = pvsImageLayer.objectId

        pvsImageLayer.bitmap = decodeInfo.bitmap
        val rectF = RectF()
        // The box is built in canvas coordinates from the scaled template position, then shifted
        // by the centring offset into view coordinates.
        rectF.left = layer.left * scale
        rectF.right = rectF.left + width
        rectF.top = layer.top * scale
        rectF.bottom = rectF.top + height
        rectF.offset(offsetX.toFloat(), offsetY.toFloat())

        // Stores the displayed size of the box, not the decoded bitmap's size.
        pvsImageLayer.originWidth = rectF.width().toInt()
        pvsImageLayer.originHeight = rectF.height().toInt()

        pvsImageLayer.pos = rectF
        // With postRotate followed by preTranslate, the matrix moves the bitmap from the origin to
        // the box's top-left first, then rotates it about the box centre.
        pvsImageLayer.matrix.postRotate(
            layer.rotation,
            rectF.centerX(),
            rectF.centerY()
        )
        pvsImageLayer.matrix.preTranslate(rectF.left, rectF.top)
        pvsImageLayer.rotation = layer.rotation
        // Only replaceable image layers are left unlocked for the user to move or swap.
        pvsImageLayer.locked = layer.type != TongKuanConstants.LAYER_DATA_TYPE_IMAGE_REPLACE

        // The layer records the replacement uri or, failing that, a file uri for the template
        // asset, so either way it has a source uri.
        val uriString = uri?.let { uri.toString() } ?: Uri.fromFile(File(folderPath+layer.fileName)).toString()
        pvsImageLayer.uri = uriString

        //如果有图片编辑镜像翻转
        layer.mirrorPointF?.let {
            pvsImageLayer.mirrorPointF.set(it)
            pvsImageLayer.matrix.postScale(it.x, it.y, rectF.centerX(), rectF.centerY())
        }

        initLayerList.add(pvsImageLayer)
    }

    /**
     * 添加文字图层
     * @param layer 图层数据
     * @param pvsBackgroundLayer 当前背景图层
     * @param viewWidth 编辑画布显示大小
     * @param viewHeight 编辑画布显示大小
     * @param canvasWidth 背景图层的可视区域宽
     * @param canvasHeight 背景图层的可视区域高
     */
    private fun addTextLayerByData(isFromDraft: Boolean, folderPath: String, layer: Layer, pvsBackgroundLayer: PvsBackgroundLayer, viewWidth:Int, viewHeight: Int, canvasWidth: Int, canvasHeight: Int) {
        // Any exception while building this text layer drops only this layer and is logged; the
        // other layers carry on.
        try {
            var scaleX = 1f
            var scaleY = 1f
            pvsBackgroundLayer.decodeInfo?.apply {
                scaleX = canvasWidth / originWidth.toFloat()
                scaleY = canvasHeight / originHeight.toFloat()
            }

            /**
             * 画布在视图中居中的偏移
             */
            val offsetX = (viewWidth - canvasWidth) / 2
            val offsetY = (viewHeight - canvasHeight) / 2

            val pvsTextLayer = PvsTextLayer()

            // A draft's edited text replaces the template text only when it is non-empty.
            pvsTextLayer.text = if (isFromDraft && !layer.replaceText.isNullOrEmpty()) layer.replaceText else layer.text
            // An unparsable colour keeps PvsTextLayer's own default colour instead of dropping the
            // whole layer.
            try {
                pvsTextLayer.color = Color.parseColor(layer.textColor)
            } catch (e: Exception) {
                e.printStackTrace()
                LogUtils.e("初始化文字图层失败: ${e.message}")
            }
            pvsTextLayer.align = when (layer.textAlign) {
                "center" -> Paint.Align.CENTER
                "right" -> Paint.Align.RIGHT
                else -> Paint.Align.LEFT
            }
            // The template size is treated as sp and converted with the device density, so text is
            // not scaled by the canvas factors the way images are.
            pvsTextLayer.textSize = ConvertUtils.sp2px(layer.textSize).toFloat()
            pvsTextLayer.horizontalExtra = layer.textHorizontalExtra
            pvsTextLayer.verticalExtra = layer.textVerticalExtra
            pvsTextLayer.fontName = layer.textFont
            // Maps 0..1 onto 0..255 with truncation; for example, 0.5 gives 127.
            pvsTextLayer.alpha = (layer.textAlpha * 255).toInt()
            pvsTextLayer.rotation = layer.rotation
            if (!TextUtils.isEmpty(layer.textFont)) {
                val folderName = layer.textFont.substring(0, layer.textFont.lastIndexOf("."))
                val font = File(CacheUtil.UNZIP_FONT_FOLDER_PATH, folderName + "/" + layer.textFont)
                if (font.exists() && font.isFile) {
                    LogUtils.d("字体路径: $font")
                    val tf = Typeface.createFromFile(font) //常规字体文件
                    pvsTextLayer.typeFace =
                        Typeface.create(tf, getFontStyle(layer.textStyle)) //字体+字体样式
                } else {
                    pvsTextLayer.typeFace = Typeface.create(
                        Typeface.DEFAULT,
                        getFontStyle(layer.textStyle)
                    )
                }

            } else {
                pvsTextLayer.typeFace = Typeface.create(Typeface.DEFAULT, getFontStyle(layer.textStyle))
            }

            // Position uses scaleX and scaleY separately, unlike image layers, which use the
            // smaller of the two.
            initTextStyle(pvsTextLayer, canvasWidth, layer, scaleX, scaleY, offsetX, offsetY)
        } catch (e: Exception) {
            LogUtils.e("部分文字图层解析失败：${e.message}")
        }
    }

    /**
     * Measures the wrapped text, places its box on the canvas, sets the layer's matrix, and
     * appends the layer to initLayerList.
     */
    private fun initTextStyle(pvsTextLayer: PvsTextLayer, canvasWith: Int, layer: Layer, scaleX: Float, scaleY: Float, offsetX: Int, offsetY: Int) {
        val textPaint: TextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
        textPaint.color = pvsTextLayer.color
        textPaint.textSize = pvsTextLayer.textSize
        textPaint.textAlign = pvsTextLayer.align
        textPaint.alpha = pvsTextLayer.alpha
        textPaint.letterSpacing = pvsTextLayer.horizontalExtra
        textPaint.typeface = pvsTextLayer.typeFace

        // Lines wrap at the canvas width minus twice the border margin; verticalExtra is passed as
        // the line spacing multiplier, with no added spacing and no font padding.
        val staticLayout = StaticLayout(
            pvsTextLayer.text,
            textPaint,
            (canvasWith - Constants.TEXT_DEFAULT_BOLDER_MARGIN * 2).toInt(),
            Layout.Alignment.ALIGN_NORMAL,
            pvsTextLayer.verticalExtra,
            0f,
            false
        )
        val fontMetricsInt = Paint.FontMetricsInt()
        textPaint.getFontMetricsInt(fontMetricsInt)
        val rect = Rect()
        // Compares the font's top metric with the real glyph top of a sample character. For
        // example, top -30 and glyph top -25 give ascentDiff -5, so the box moves up 5px and the
        // visible glyph top lands on the template's top.
        textPaint.getTextBounds("你", 0, 1, rect)
        val ascentDiff = fontMetricsInt.top - rect.top

        var maxWidth = 0
        // The box width is the widest laid-out line, not the wrap width, so short text gets a
        // tight box.
        for (line in 0 until staticLayout.lineCount) {
            val lineWith = staticLayout.getLineMax(line).toInt()
            maxWidth = max(maxWidth, lineWith)
        }
        val maxHeight = staticLayout.height
        val rectF = RectF()
        rectF.left = layer.left * scaleX
        rectF.right = rectF.left + maxWidth
        rectF.top = layer.top * scaleY + ascentDiff
        rectF.bottom = rectF.top + maxHeight
        rectF.offset(offsetX.toFloat(), offsetY.toFloat())

        pvsTextLayer.let {
            it.originWidth = maxWidth
            it.originHeight = maxHeight
            it.lineMaxWidth = maxWidth
            it.maxHeight = maxHeight

            it.pos = rectF
            // The matrix translates to the box's top-left first, then rotates about the box
            // centre, in the same order used for image layers.
            it.matrix.postTranslate(rectF.left, rectF.top)
            it.matrix.postRotate(layer.rotation, rectF.centerX(), rectF.centerY())
            it.staticLayout = staticLayout
            //图层数据赋值文字图层的唯一标识
            layer.objectId = it.objectId

            initLayerList.add(it)
        }
    }

    /**
     * Matching is exact and case-sensitive; any other value, including an empty string, gives
     * Typeface.NORMAL.
     */
    fun getFontStyle(style: String): Int  {
        return when (style) {
            "BOLD" -> {
                Typeface.BOLD
            }
            "ITALIC" -> {
                Typeface.ITALIC
            }
            "BOLD_ITALIC" -> {
                Typeface.BOLD_ITALIC
            }
            else -> {
                Typeface.NORMAL
            }
        }
    }

    /**
     * 更新文字图层，
     * 1.按当前字体重新排版
     * 2.重置边框位置
     * 3.更新变换矩阵
     */
    fun updateTextLayerByFont(pvsTextLayer: PvsTextLayer, viewWidth: Int, viewHeight: Int, canvasWidth: Int, canvasHeight: Int) {
        // Re-lays out the text after a font or style change on an already placed layer, using the
        // same wrap width and spacing rules as initTextStyle.
        val textPaint: TextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
        textPaint.color = pvsTextLayer.color
        textPaint.textSize = pvsTextLayer.textSize
        textPaint.textAlign = pvsTextLayer.align
        textPaint.typeface = pvsTextLayer.typeFace
        textPaint.letterSpacing = pvsTextLayer.horizontalExtra

        val staticLayout = StaticLayout(
            pvsTextLayer.text,
            textPaint,
            (canvasWidth - Constants.TEXT_DEFAULT_BOLDER_MARGIN*2).toInt(),
            Layout.Alignment.ALIGN_NORMAL,
            pvsTextLayer.verticalExtra,
            0f,
            false
        )
        var maxWidth = 0
        for (line in 0 until staticLayout.lineCount) {
            val lineWith = staticLayout.getLineMax(line).toInt()
            maxWidth = max(maxWidth, lineWith)
        }

        // The centre is read before pos is replaced.
        val cx = pvsTextLayer.pos.centerX()
        val cy = pvsTextLayer.pos.centerY()

        val left = pvsTextLayer.pos.left
        val top = pvsTextLayer.pos.top
        val srcWidth = pvsTextLayer.pos.width()
        val srcHeight = pvsTextLayer.pos.height()
        // The current pos is already scaled, so the new size is scaled by the layer's scaleX too
        // before the two are compared.
        val curWidth = (maxWidth*pvsTextLayer.scaleX)
        val curHeight = (staticLayout.height*pvsTextLayer.scaleX)

        // Shifting by half the growth keeps the centre fixed. For example, a 200-wide box at left
        // 100 that grows to 260 moves left to 70 and keeps its centre at 200.
        val newLeft = left - (curWidth - srcWidth) / 2
        val newTop = top - (curHeight - srcHeight) / 2

        val w = maxWidth.toFloat()
        val h =  staticLayout.height.toFloat()
        val pos = RectF()
        pos.left = newLeft
        pos.right = pos.left + w
        pos.top = newTop
        pos.bottom = pos.top + h


        //未旋转时保持原位置
        if (pvsTextLayer.rotation == 0f) {
            // An unrotated layer keeps its top-left corner instead, so the text grows to the right
            // and downward.
            pos.offsetTo(left, top)
        }

        // The matrix is rebuilt from scratch: it translates to pos, rotates about the centre, then
        // scales about the same centre by scaleX and scaleY.
        pvsTextLayer.matrix.reset()
        pvsTextLayer.matrix.postRotate(pvsTextLayer.rotation, pos.centerX(), pos.centerY())
        pvsTextLayer.matrix.postScale(pvsTextLayer.scaleX, pvsTextLayer.scaleY, pos.centerX(), pos.centerY())
        pvsTextLayer.matrix.preTranslate(pos.left, pos.top)

        val curPos = RectF(pos)
        // The matrix is built from the unscaled pos, while the stored pos is a copy passed through
        // RectUtils.scaleRect with scaleX.
        RectUtils.scaleRect(curPos, pvsTextLayer.scaleX)

        LogUtils.e("当前图层旋转额角度：${pvsTextLayer?.rotation}")
        pvsTextLayer.pos = curPos
        pvsTextLayer.lineMaxWidth = maxWidth
        pvsTextLayer.maxHeight = staticLayout.height

        pvsTextLayer.staticLayout = staticLayout
    }

    /**
     * 请求模板对应分类数据
     */
    fun getTemplateCategoryData(lifecycleOwner: LifecycleOwner) {
        // A null success payload counts as a failure; a non-null payload is cast unchecked to a
        // list of SecondFolder.
        RequestUtils.getCategory(lifecycleOwner, categoryId, APPID, object :
            BaseCallbackListener<Any> {
            override fun onHandlerStart() {

            }

            override fun onSuccess(data: Any?) {
                data?.let {
                    templateCategoryData.postValue(it as List<SecondFolder>)
                } ?: run {
                    loadRequestError.postValue(ERROR_CATEGORY_LOAD_FAILED)
                }
            }

            override fun onFailed(error: String?) {
                error?.let {
                    ToastUtils.showShort(it)
                }
                loadRequestError.postValue(ERROR_CATEGORY_LOAD_FAILED)
            }
        })
    }

    /**
     * 根据分类数据，通过id请求不同的模板数据
     */
    fun getTemplateListByCategoryId(lifecycleOwner: LifecycleOwner, loadType: Int, categoryId: String) {
        // Refresh restarts at page 1; any other loadType requests the current page unchanged.
        if (loadType == LOAD_TYPE_REFRESH) {
            currentPage = 1
        }

        RequestUtils.getTemplateListById(lifecycleOwner, categoryId, APPID, currentPage, PAGE_SIZE, object :
            BaseCallbackListener<Any> {
            override fun onHandlerStart() {
            }

            override fun onSuccess(data: Any?) {
                data?.let {
                    val list = data as List<TemplateInfoEntity>
                    // The old items are cleared only when the refresh response arrives, so the
                    // previous list stays in place until then.
                    if (loadType == LOAD_TYPE_REFRESH) {
                        templateList.clear()
                    }

                    if (list.isNotEmpty()) {
                        templateList.addAll(list)
                        // Only non-empty pages are posted; an empty refresh clears the list
                        // without posting it.
                        templateListData.postValue(templateList)
                    }

                    // An empty first page means there is no data at all, while an empty later page
                    // means the end has been reached.
                    if (currentPage == 1 && list.isEmpty()) {
                        loadRequestError.postValue(ERROR_NO_DATA)
                    }
                    // 表示没有更多数据
                    if (currentPage > 1 && list.isEmpty()) {
                        loadRequestError.postValue(
                            ERROR_NO_MORE_DATA
                        )
                    }

                    if (list.isNotEmpty()) {
                        // For example, a refresh that returns 26 items moves currentPage to 2, so
                        // the next load-more asks for page 2.
                        currentPage++
                    }
                } ?: run {
                    // A null payload past the first page is reported as no more data rather than
                    // as a load failure.
                    if (currentPage > 1) {
                        loadRequestError.postValue(ERROR_NO_MORE_DATA)
                    } else {
                        loadRequestError.postValue(ERROR_TEMPLATE_DATA_LOAD_FAILED)
                    }
                }
            }

            override fun onFailed(error: String?) {
                error?.let {
                    ToastUtils.showShort(it)
                }
                loadRequestError.postValue(ERROR_TEMPLATE_DATA_LOAD_FAILED)
            }
        })
    }

    /**
     * 点击模板,下载模板素材
     */
    fun downloadMaterial(templateInfoEntity: TemplateInfoEntity) {
        // With no zip_path nothing happens and no loading is shown.
        templateInfoEntity.zip_path?.let {
            showLoading()
            // The file name is the URL-decoded last path segment; for example, ".../my%20tpl.zip"
            // is saved as "my tpl.zip" and unzipped under folder "my tpl".
            val destFileName = it.substring(it.lastIndexOf("/") + 1)
            val fileName = URLDecoder.decode(destFileName, "UTF-8")
            val savePath = CacheUtil.TEMP_ZIP_PATH + fileName
            LogUtils.e("下载的文件名：$fileName")
            // A name with no dot makes substring throw here.
            val zipFolderName = fileName!!.substring(0, fileName.lastIndexOf("."))
            LogUtils.e("下载的zip文件夹名字：$zipFolderName")
            val unZipPath = CacheUtil.UNZIP_ONEKEY_PUZZLE_FOLDER_PATH + zipFolderName + File.separator
            LogUtils.e("下载的解压目录文件名：$unZipPath")
            //判断压缩文件是否存在
            if (FileUtils.isFileExists(savePath)) {
                unZipFile(templateInfoEntity,savePath, unZipPath)
            } else {
                DownloadCutSameMaterialManager.downloadCutSameTemplate(
                    BaseApplication.application!!,
                    it,
                    savePath,
                    object : DownloadCutSameMaterialManager.DownloadListener {
                        override fun onDownloadSuccess(
                            url: String,
                            downloadPath: String
                        ) {
                            unZipFile(templateInfoEntity,savePath, unZipPath)
                        }

                        override fun onDownloadFailed(error: String?) {
                            error?.let {
                                ToastUtils.showShort(it)
                            }
                            // A failed download only shows a toast and hides loading; nothing is
                            // posted to loadRequestError.
                            stopLoading()
                        }
                    })
            }
        }
    }

    /**
     * 解压文件
     * @param savePath 下载好的压缩包路径
     * @param parentFolder 解压文件夹的路径
     */
    fun unZipFile(templateInfoEntity: TemplateInfoEntity,savePath: String, parentFolder: String) {
        launch {
            // The string "NULL" is treated as failure; an empty folder name means the files landed
            // directly in parentFolder, and anything else is a subfolder of it.
            val folderName = CacheUtil.upZipCutSameDataToFolder(savePath, parentFolder)
            if (!TextUtils.equals(folderName, "NULL")) {
                var folderPath =
                    if (TextUtils.isEmpty(folderName)) parentFolder else parentFolder + folderName + File.separator
                templateInfoEntity.parentFolder = folderPath
                // Loading stays visible here; checkDownloadFont or the font downloads end it.
                checkDownloadFont(templateInfoEntity)
            } else {
                showToast("文件解析失败！")
                stopLoading()
            }
        }
    }

    /**
     * 检查文字图层配置，下载字体资源
     */
    fun checkDownloadFont(templateInfoEntity: TemplateInfoEntity) {
        //获取模板数据
        val configData: TemplateInfo = GsonUtils.fromJson(
            CommonFunction.getFileJson(templateInfoEntity.parentFolder+"config.json"),
            TemplateInfo::class.java
        )
        //获取所有文字图层数据
        val textLayers = configData.layerList.filter { layer -> layer.type == TongKuanConstants.LAYER_DATA_TYPE_TEXT && !layer.textFont.isNullOrEmpty()  }

        //获取所有字体
        val textFontList = textLayers.let {
            // The font name of every text layer that has one is gathered, and toSortedSet removes
            // duplicates, so a font shared by several layers is checked and downloaded once.
            it.let { list ->
                val list = ArrayList<String>()
                for (layer in textLayers) {
                    list.add(layer.textFont)
                }
                list
            }
        }.toSortedSet()

        //找找本地有那些字体文件不存在的
        val downloadFontList = ArrayList<String>()
        // The path checked is the same one addTextLayerByData loads fonts from.
        textFontList.filterNotNull()?.let {
            for (fontName in it) {
                val folderName = fontName.substring(0, fontName.lastIndexOf("."))
                val font = File(CacheUtil.UNZIP_FONT_FOLDER_PATH, folderName + "/" + fontName)
                if (!font.exists() || !font.isFile) {
                    downloadFontList.add(fontName)
                }
            }
        }
        //如果全部存在的话，直接返回
        if (downloadFontList.isNullOrEmpty()) {
            // When every font is already present, success is posted at once and no download
            // starts.
            downloadMaterialSuccess.postValue(templateInfoEntity.parentFolder)
            stopLoading()
            return
        }
        //不存在则开始下载
        fontTemplateFolder = templateInfoEntity.parentFolder
        downloadFont(downloadFontList)
    }

    /**
     * 需要下载的字体数量
     */
    var downNum = 0
    /**
     * Shared by all font callbacks of the current batch.
     */
    private var fontTemplateFolder = ""
    /**
     * Counts fonts finished, whether unzipped or failed, and is compared against downNum to decide
     * when the batch is done.
     */
    @Volatile
    var downloadFontSize = 0
    fun downloadFont(needFontList: List<String>): Job =
        launch {
            // Both counters are reset for each batch.
            downNum = needFontList.size
            downloadFontSize = 0
            for (fontName in needFontList) {
                //去除文件后缀，之间作为文件夹存在
                val zipFolderName = fontName.substring(0, fontName.lastIndexOf("."))
                LogUtils.d("需要下载的字体名称: $zipFolderName")
                //请求字体资源
                val fontInfoEntity =
                    RequestUtils.apiServices.getTemplate(zipFolderName, AppUtils.getAppPackageName())
                fontInfoEntity.let {fontInfo ->
                    val destFileName = fontInfo.zip_path.substring(fontInfo.zip_path.lastIndexOf("/") + 1)
                    val fileName = URLDecoder.decode(destFileName, "UTF-8")
                    val savePath = CacheUtil.TEMP_ZIP_PATH + fileName
                    LogUtils.e("下载的文件名：$fileName")
                    val zipFolderName = fileName!!.substring(0, fileName.lastIndexOf("."))
                    LogUtils.e("下载的zip文件夹名字：$zipFolderName")
                    val unZipPath = CacheUtil.UNZIP_FONT_FOLDER_PATH
                    LogUtils.e("下载的解压目录文件名：$unZipPath")
                    //判断压缩文件是否存在
                    if (FileUtils.isFileExists(savePath)) {
                        // A cached font zip skips the download and goes straight to unzipping.
                        unZipFontFile(savePath, unZipPath)
                    } else {
                        DownloadCutSameMaterialManager.downloadCutSameTemplate(
                            BaseApplication.application!!,
                            fontInfo.zip_path,
                            savePath,
                            object : DownloadCutSameMaterialManager.DownloadListener {
                                override fun onDownloadSuccess(
                                    url: String,
                                    downloadPath: String
                                ) {
                                    unZipFontFile(savePath, unZipPath)
                                }

                                override fun onDownloadFailed(error: String?) {
                                    // A failed font still counts toward the total, so success is
                                    // posted once every font has been attempted; text that needed
                                    // a failed font then uses the default typeface.
                                    downloadFontSize++
                                    if (downloadFontSize >= downNum) {
                                        downloadMaterialSuccess.postValue(fontTemplateFolder)
                                        stopLoading()
                                    }
                                }
                            })
                    }
                }
            }
        }

    /**
     * 解压文件
     * @param savePath 下载好的压缩包路径
     * @param parentFolder 解压文件夹的路径
     */
    fun unZipFontFile(savePath: String, parentFolder: String) {
        // The counter is advanced whether or not the unzip succeeded, so one bad archive cannot
        // stall the batch.
        launch {
            val folderName = CacheUtil.upZipCutSameDataToFolder(savePath, parentFolder)
            if (!TextUtils.equals(folderName, "NULL")) {
                var folderPath =
                    if (TextUtils.isEmpty(folderName)) parentFolder else parentFolder + folderName + File.separator
                LogUtils.d("已下载字体: $folderPath")
            }
            // For example, with downNum 3, the third finished font posts fontTemplateFolder and
            // hides loading.
            downloadFontSize++
            if (downloadFontSize >= downNum) {
                downloadMaterialSuccess.postValue(fontTemplateFolder)
                stopLoading()
            }
        }
    }


    //导出成功的状态，值为导出图片的路径
    val saveSuccessState = MutableLiveData<String>()

    /**
     * 保存草稿
     * @param isFromDraft 是否从草稿转换过来的数据
     * @param templateInfo 当前模板数据
     * @param activity 当前activity
     */
    fun saveDraft(pvsEditView: PvsEditView, isFromDraft: Boolean, templateInfo: TemplateInfo, draftEntity: DraftEntity? = null, activity: FragmentActivity) {
        // Renders the editor to a bitmap to use as the draft cover, then stores templateInfo as
        // JSON.
        showLoading("草稿保存中...")
        launch {
            val bitmap = pvsEditView.saveToPhoto()
            if (bitmap == null) {
                stopLoading()
                showToast("保存失败！")
                return@launch
            }
            // The cover is saved as a PNG named by the current time in milliseconds.
            val path = CacheUtil.TEMP_CROP_IMAGE_FOLDER + System.currentTimeMillis() + ".png"
            CacheUtil.bitmapSaveToLocal(bitmap, path)
            // Runs before toJson below, so any change it makes to templateInfo is included in the
            // saved draft.
            TimeLineData.handleLayerData(templateInfo)
            val saveTime = System.currentTimeMillis()
            val curSaveDate = DateTimeUtils.toDateTime(saveTime, "MM月dd日 HH:mm")
            val draftName = "一键拼图-$curSaveDate"

            // From a draft, the existing entity is updated in place and passed to insert again;
            // when draftEntity is null nothing is written, but the success steps below still run.
            if (isFromDraft) {
                draftEntity?.let {
                    it.cover = path
                    it.jsonData = GsonUtils.toJson(templateInfo)
                    it.createTime = saveTime
                    it.draftName = draftName
                    RoomDataBaseUtil.getInstance().draftDao().insert(it)
                }
            } else {
                //新建草稿
                val newDraft = DraftEntity(
                    0,
                    draftName,
                    saveTime,
                    path,
                    FunData.FUN_TYPE_ONEKEY_PUZZLE,
                    GsonUtils.toJson(templateInfo)
                )
                RoomDataBaseUtil.getInstance().draftDao().insert(newDraft)
            }

            ToastUtils.showShort("草稿保存成功")
            stopLoading()

            // The draft list listener is called on the main thread, and the activity is finished
            // only after it returns.
            withContext(Dispatchers.Main) {
                OneKeyPuzzleOperationUtils.draftOperationListener?.refreshDrafts()
            }

            activity.finish()
        }
    }

    /**
     * 保存图片
     * @param pvsEditView 当前编辑控件
     */
    fun save(pvsEditView: PvsEditView) {
        // Export uses a separate folder and an "OUT_" file name prefix; only a successful write
        // posts the path to saveSuccessState.
        showLoading("导出中...")
        launch {
            val bitmap = pvsEditView.saveToPhoto()
            if (bitmap != null) {
                val path = CacheUtil.TEMP_EXPORT_IMAGE_FOLDER + "OUT_" + System.currentTimeMillis() + ".png"
                val isSave = CacheUtil.bitmapSaveToLocal(bitmap, path)
                if (isSave) {
                    showToast("导出成功！")
                    saveSuccessState.postValue(path)
                } else {
                    showToast("导出失败！")
                }
            } else {
                showToast("导出失败！")
            }
            // Loading is stopped on every path, including a null bitmap.
            stopLoading()
        }
    }

    /**
     * Error codes and load types share one Int space; only LOAD_TYPE_REFRESH is checked by value,
     * so any other load type behaves as load-more.
     */
    companion object {
        const val ERROR_CATEGORY_LOAD_FAILED = 0      //分类数据加载失败
        const val ERROR_TEMPLATE_DATA_LOAD_FAILED = 1 //数据加载失败
        const val ERROR_NO_MORE_DATA = 2              //已经没有更多数据
        const val LOAD_TYPE_REFRESH = 3               //下拉刷新
        const val LOAD_TYPE_LOAD_MORE = 4             //上拉加载更多
        const val ERROR_NO_DATA = 5                   //没有数据
    }
}
