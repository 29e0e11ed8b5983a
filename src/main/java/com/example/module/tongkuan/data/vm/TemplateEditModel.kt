/*
 * Backs a template-based poster editor and the screens around it. When a template description is
 * opened, it turns it into editor layers sized for a target view. addBackgroundLayer fills a
 * PvsBackgroundLayer with its type, decode sizes and origin sizes. handleChildLayer then reads
 * those same fields to scale and offset every text and image layer. The layers are collected in
 * initLayerList and posted once through initLayerListData. The rest drives background work through
 * LiveData: template categories and pages, drafts in Room, export, matting, and the
 * download-and-unzip chain for template zips and the fonts they reference. fontTemplateFolder,
 * downNum and downloadFontSize carry state across that font chain.
 */
package com.example.module.tongkuan.data.vm

import android.annotation.SuppressLint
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
import com.lansadex.lib_base.constants.ModuleConstants
import com.lansadex.lib_base.utils.LoggerUtils
import com.example.module.tongkuan.data.RoomDataBaseUtil
import com.example.module.tongkuan.data.entity.BannerInfoEntity
import com.example.module.tongkuan.data.entity.DraftEntity
import com.example.module.tongkuan.data.entity.Layer
import com.example.module.tongkuan.data.entity.SecondFolder
import com.example.module.tongkuan.data.entity.TemplateInfo
import com.example.module.tongkuan.data.entity.TemplateInfoEntity
import com.example.module.tongkuan.utils.BaseCallbackListener
import com.example.module.tongkuan.utils.CacheUtil
import com.example.module.tongkuan.utils.CommonFunction
import com.example.module.tongkuan.utils.DownloadCutSameMaterialManager
import com.example.module.tongkuan.utils.ImageMattingUtils
import com.example.module.tongkuan.utils.RequestUtils
import com.example.module.tongkuan.utils.TongKuanConstants

import java.io.File
import java.net.URLDecoder

import kotlin.math.max

import kotlinx.coroutines.Job

/**
 * A ViewModel holding the layer-building state for one edit session plus the LiveData the screens
 * observe. Its launch, showLoading, stopLoading and showToast come from BaseViewModel.
 */
class TemplateEditModel : BaseViewModel() {
    //背景图层数据
    val bgLayerData = MutableLiveData<PvsBackgroundLayer>()

    //图层数据
    val normalLayerData = MutableLiveData<PvsLayer>()

    //初始化入口的动态图层列表数据
    val initLayerList = ArrayList<PvsLayer>()
    /**
     * Receives the same ArrayList instance as initLayerList, not a copy, so the posted value is
     * the list that handleChildLayer clears on its next run.
     */
    val initLayerListData = MutableLiveData<List<PvsLayer>>()

    //存储相关
    val saveSuccessState = MutableLiveData<String>()

    /**
     * Filled by the network and database calls below; a failed category load posts
     * ERROR_CATEGORY_LOAD_FAILED to loadRequestError instead of touching these.
     */
    val templateCategoryData = MutableLiveData<List<SecondFolder>>()
    val templateListData = MutableLiveData<List<TemplateInfoEntity>>()
    val bannerListData = MutableLiveData<List<BannerInfoEntity>>()
    val draftListData = MutableLiveData<List<DraftEntity>>()

    val templateList = ArrayList<TemplateInfoEntity>()

    //请求错误类型
    val loadRequestError = MutableLiveData<Int>()

    //素材下载成功
    val downloadMaterialSuccess = MutableLiveData<String>()

    /**
     * Nothing in this class posts it directly; matting hands this model to MattingListener.
     */
    val mattingSuccess = MutableLiveData<String>()

    /**
     * Set to the number of fonts requested at the start of each downloadFont batch.
     */
    var downNum = 0
    /**
     * Set by checkDownloadFont only when at least one font is missing, so the template folder is
     * remembered while those fonts download.
     */
    var fontTemplateFolder = ""

    /**
     * Marked volatile so a write from one thread is visible to readers on another; reset to 0
     * whenever a new font batch starts.
     */
    @Volatile
    var downloadFontSize=0

    /**
     * APPID lives in the companion, so it is shared by every instance. Only the first model
     * created in a process finds it empty, sets it, and initialises the database, cache and
     * Retrofit; later instances skip the whole block.
     */
    init {
        if (APPID.isEmpty()) {
            APPID ="YOUR_APP_ID"
            // BaseApplication.application must already be set, otherwise the !! throws here during
            // construction.
            RoomDataBaseUtil.init(BaseApplication.application!!)
            CacheUtil.init(BaseApplication.application!!)
            RequestUtils.initRetrofit(ModuleConstants.baseUrl)
        }
    }


    /**
     * Shows the loading dialog, then builds the poster in a coroutine through initPosterLayers,
     * which receives this model so it can call back into it. uriList carries the user-picked
     * pictures for replaceable image slots.
     */
    fun init(
        isFromDraft: Boolean,
        posterInfo: TemplateInfo,
        uriList: List<String>,
        viewWidth: Int,
        viewHeight: Int
    ) {
        showLoading("请等待...")
        launch { initPosterLayers(posterInfo, this@TemplateEditModel, viewWidth, viewHeight, isFromDraft, uriList) }
    }


    /**
     * 背景装载成功后，加载子图层
     */
    fun handleChildLayer(
        posterInfo: TemplateInfo,
        viewWidth: Int,
        viewHeight: Int,
        pvsBackgroundLayer: PvsBackgroundLayer,
        isFromDraft: Boolean,
        uriList: List<String>
    ) {
        // Cleared first so a second build does not append onto the previous template's layers.
        initLayerList.clear()
        //添加子图层
        val childLayerList = posterInfo.layerList
        // A null or empty layer list posts nothing, so observers of initLayerListData get no
        // update for that build.
        if (!childLayerList.isNullOrEmpty()) {
            // Counts only the replaceable image slots that have taken an entry from uriList.
            var photoIndex = 0
            childLayerList.forEach {
                //背景图片显示的区域,以实现中心剪切的效果显示
                val photoShowRect = RectUtils.getShowRect(
                    viewWidth, viewHeight,
                    pvsBackgroundLayer.bgLayerWidth, pvsBackgroundLayer.bgLayerHeight
                )

                // Any layer type other than text, image or replaceable image is skipped without
                // adding a layer.
                when (it.type) {
                    TongKuanConstants.LAYER_DATA_TYPE_TEXT -> {
                        addTextLayerByData(
                            isFromDraft,
                            posterInfo.parentFolder,
                            it,
                            pvsBackgroundLayer,
                            viewWidth,
                            viewHeight,
                            photoShowRect.width(),
                            photoShowRect.height()
                        )

                    }
                    TongKuanConstants.LAYER_DATA_TYPE_IMAGE, TongKuanConstants.LAYER_DATA_TYPE_IMAGE_REPLACE -> {
                        val replaceImgPath = it.replaceImgPath

                        // Chooses the picture source. A draft layer with a saved replaceImgPath
                        // uses that path. A replaceable slot takes the next picked uri. Anything
                        // else gets null, so addPhotoLayerByData loads the template's own file
                        // from the folder.
                        val uri: Uri? = when {
                            isFromDraft && !replaceImgPath.isNullOrEmpty() -> {
                                Uri.parse(replaceImgPath)
                            }
                            it.type == TongKuanConstants.LAYER_DATA_TYPE_IMAGE_REPLACE -> {
                                // Only type 3 layers consume an entry of uriList, in the order
                                // they appear in the layer list; a layer past the end of uriList
                                // gets no uri and shows the template's own picture. A draft layer
                                // that already has replaceImgPath takes no entry.
                                uriList.getOrNull(photoIndex++)?.let { Uri.parse(it) }

                            }
                            else -> {
                                // A plain image layer always has a null uri.
                                null
                            }
                        }
                        //添加图片图层
                        addPhotoLayerByData(
                            posterInfo.parentFolder,
                            it,
                            pvsBackgroundLayer,
                            uri,
                            viewWidth,
                            viewHeight,
                            photoShowRect.width(),
                            photoShowRect.height()
                        )
                    }
                }

            }
            // Posted once, after every layer has been processed, in the order the template lists
            // them minus any layer that failed to decode.
            initLayerListData.postValue(initLayerList)
        }
    }


    // region 初始化相关
    /**
     * 初始化背景
     */
    fun addBackgroundLayer(
        posterInfo: TemplateInfo,
        pvsBackgroundLayer: PvsBackgroundLayer,
        viewWidth: Int,
        viewHeight: Int,
        bgPath: String
    ) {
        // bgType 1 is a solid colour and 2 is an image; any other value leaves the layer unset and
        // posts nothing to bgLayerData.
        if (posterInfo.bgType == 1) {
            //背景颜色类型
            pvsBackgroundLayer.bgType = 1
            // Color.parseColor throws IllegalArgumentException for an unparseable string, and
            // nothing here catches it.
            pvsBackgroundLayer.bgColor = Color.parseColor(posterInfo.bgColor)
            // No bitmap exists for a colour background, so the template's nominal size is written
            // into Options by hand. This lets calculateInSampleSize pick a power-of-two factor
            // without decoding anything.
            val options = BitmapFactory.Options()
            options.outWidth = posterInfo.width
            options.outHeight = posterInfo.height
            val decodeInfo = PvsImageDecodeInfo()
            // The factor keeps halving the size until it fits the view. For example, 2160x3840 in
            // a 1080x1920 view gives 2, so the scaled size is 1080x1920.
            val scale = ImageUtils.calculateInSampleSize(options, viewWidth, viewHeight)
            // Integer division, so odd sizes truncate: 1081 / 2 is 540.
            decodeInfo.scaleWidth = posterInfo.width / scale
            decodeInfo.scaleHeight = posterInfo.height / scale
            decodeInfo.inSimpleSize = scale
            // The full template size is kept; child layers divide the on-screen rect by these
            // values to get their scale.
            decodeInfo.originWidth = posterInfo.width
            decodeInfo.originHeight = posterInfo.height

            pvsBackgroundLayer.decodeInfo = decodeInfo
            pvsBackgroundLayer.bgLayerWidth = decodeInfo.scaleWidth
            pvsBackgroundLayer.bgLayerHeight = decodeInfo.scaleHeight
            bgLayerData.postValue(pvsBackgroundLayer)
        } else if (posterInfo.bgType == 2) {
            //背景图片类型
            val decodeInfo = DecodeUtils.decodeBitmapByPath(bgPath, viewWidth, viewHeight)
            pvsBackgroundLayer.bgType = 2
            pvsBackgroundLayer.bgLayerWidth = decodeInfo.scaleWidth
            pvsBackgroundLayer.bgLayerHeight = decodeInfo.scaleHeight
            pvsBackgroundLayer.decodeInfo = decodeInfo
            bgLayerData.postValue(pvsBackgroundLayer)
        }
    }

    /**
     * 添加图片图层
     */
    private fun addPhotoLayerByData(
        folderPath: String,
        layer: Layer,
        pvsBackgroundLayer: PvsBackgroundLayer,
        uri: Uri?,
        viewWidth: Int,
        viewHeight: Int,
        photoShowRectWidth: Int,
        photoShowRectHeight: Int
    ) {
        //计算缩小倍数
        val fx: Float
        val fy: Float
        // The scale maps template pixels to screen pixels. For example, a 1080-wide show rect over
        // a 2160-wide template gives fx = 0.5. Without decodeInfo the template coordinates are
        // used unscaled.
        if (pvsBackgroundLayer.decodeInfo != null) {
            //背景不为空时，将裁剪的倍数以背景为准
            fx = photoShowRectWidth.toFloat() / pvsBackgroundLayer.decodeInfo!!.originWidth
            fy = photoShowRectHeight.toFloat() / pvsBackgroundLayer.decodeInfo!!.originHeight
        } else {
            fx = 1f
            fy = 1f
        }
        //添加图片图层时，增加背景裁剪区域的偏移
        val offsetX = (viewWidth - photoShowRectWidth) / 2
        val offsetY = (viewHeight - photoShowRectHeight) / 2
        // The smaller of the two factors is used on both axes so the picture keeps its aspect
        // ratio. At 0.5, a 400x300 layer becomes 200x150.
        val bgRatio = fx.coerceAtMost(fy)
        val layerShowWidth = layer.width * bgRatio
        val layerShowHeight = layer.height * bgRatio


        val imgLayer = PvsImageLayer()
        // Either source is decoded straight to the layer's on-screen size in pixels.
        val decodeInfo: PvsImageDecodeInfo = if (uri != null) {
            //内存中有uri，则直接解析uri
            DecodeUtils.decodeBitmapToCropSize(
                BaseApplication.application!!,
                uri,
                layerShowWidth.toInt(),
                layerShowHeight.toInt()
            )
        } else {
            //内存中没有uri,说明是默认图片，则直接通过当前文件来加载
            DecodeUtils.decodeBitmapByFileToSize(
                folderPath + layer.fileName,
                layerShowWidth.toInt(),
                layerShowHeight.toInt()
            )
        }

        // On a failed decode the layer is not added and its objectId is not updated, so
        // initLayerList ends up shorter than the template's layer list.
        if (decodeInfo.bitmap == null) {
            showToast("图片解析失败")
            return
        }

        // Template-file layers store an empty uri here, while imgLayer.uri below falls back to a
        // file uri.
        decodeInfo.uri = uri?.toString().orEmpty()

        //将模型中初始化的图层ID替换给实体
        layer.objectId = imgLayer.objectId

        imgLayer.bitmap = decodeInfo.bitmap
        val pos = RectF()

        // Template coordinates are scaled by the same ratio, then shifted by the centring offset.
        // For example, left 100, top 200, ratio 0.5 and offsetY 40 give pos (50, 140, 250, 290).
        pos.left = layer.left * bgRatio
        pos.right = pos.left + layerShowWidth
        pos.top = layer.top * bgRatio
        pos.bottom = pos.top + layerShowHeight

        pos.offset(offsetX.toFloat(), offsetY.toFloat())
        imgLayer.originWidth = pos.width().toInt()
        imgLayer.originHeight = pos.height().toInt()
        imgLayer.pos = pos
        // postRotate followed by preTranslate makes the matrix rotate·translate. A layer-local
        // point (0,0) lands at pos' top-left and is then turned about pos' centre.
        imgLayer.matrix.postRotate(layer.rotation, pos.centerX(), pos.centerY())
        imgLayer.matrix.preTranslate(pos.left, pos.top)
        imgLayer.rotation = layer.rotation
        //只有可替换的图片图层可编辑
        imgLayer.locked = layer.type != TongKuanConstants.LAYER_DATA_TYPE_IMAGE_REPLACE

        imgLayer.uri = uri?.toString() ?: Uri.fromFile(File(folderPath + layer.fileName)).toString()

        // The mirror point holds scale factors applied about the centre after rotation; for
        // example, (-1, 1) flips the layer horizontally.
        layer.mirrorPointF?.also {
            //设置镜像
            imgLayer.mirrorPointF.set(it)
            imgLayer.matrix.postScale(it.x, it.y, pos.centerX(), pos.centerY())
        }

        initLayerList.add(imgLayer)
    }

    /**
     * 添加文字图层
     */
    @SuppressLint("WrongConstant")
    private fun addTextLayerByData(
        isFromDraft: Boolean,
        folderPath: String,
        layer: Layer,
        pvsBackgroundLayer: PvsBackgroundLayer,
        viewWidth: Int,
        viewHeight: Int,
        photoShowRectWidth: Int,
        photoShowRectHeight: Int
    ) {
        // Any exception in building one text layer is logged and only that layer is skipped. One
        // case is a textFont with no '.', where substring(0, -1) throws.
        try {
            val fx: Float
            val fy: Float
            val showWidth: Int
            val showHeight: Int
            if (pvsBackgroundLayer.decodeInfo != null) {
                //背景不为空时，将裁剪的倍数以背景为准
                fx = photoShowRectWidth.toFloat() / pvsBackgroundLayer.decodeInfo!!.originWidth
                fy = photoShowRectHeight.toFloat() / pvsBackgroundLayer.decodeInfo!!.originHeight

                showWidth = pvsBackgroundLayer.decodeInfo!!.originWidth
                showHeight = pvsBackgroundLayer.decodeInfo!!.originHeight
            } else {
                fx = 1f
                fy = 1f

                showWidth = viewWidth
                showHeight = viewHeight
            }

            //添加文字时，增加背景裁剪区域的偏移
            val offsetX = (viewWidth - photoShowRectWidth) / 2
            val offsetY = (viewHeight - photoShowRectHeight) / 2

            val pvslayer = PvsTextLayer()

            val replaceText = layer.replaceText
            // A draft restores the user's edited text; an empty replaceText falls back to the
            // template text.
            pvslayer.text = when {
                isFromDraft && !replaceText.isNullOrEmpty() -> {
                    replaceText
                }
                else -> {
                    layer.text
                }
            }
            // An unparseable colour is only logged, and the layer keeps PvsTextLayer's default
            // colour.
            try {
                pvslayer.color = Color.parseColor(layer.textColor)
            } catch (e: Exception) {
                e.printStackTrace()
                LogUtils.e("初始化文字图层失败: ${e.message}")
            }

            // Any textAlign other than "center" or "right", including null or empty, becomes LEFT.
            pvslayer.align = when (layer.textAlign) {
                "center" -> {
                    Paint.Align.CENTER
                }
                "right" -> {
                    Paint.Align.RIGHT
                }
                else -> {
                    Paint.Align.LEFT
                }
            }
            // The template size is converted from sp using the device's scaled density.
            pvslayer.textSize = ConvertUtils.sp2px(layer.textSize).toFloat()
            pvslayer.horizontalExtra = layer.textHorizontalExtra
            pvslayer.verticalExtra = layer.textVerticalExtra
            pvslayer.fontName = layer.textFont
            // Maps the 0..1 template alpha to 0..255, truncating; 0.5 gives 127.
            pvslayer.alpha = (255 * layer.textAlpha).toInt()
            pvslayer.rotation = layer.rotation
            // Fonts are looked up at UNZIP_FONT_FOLDER_PATH/<name without extension>/<name>, so
            // "Foo.ttf" resolves to Foo/Foo.ttf. checkDownloadFont checks the same path. A missing
            // file falls back to the default typeface with the requested style.
            if (!TextUtils.isEmpty(layer.textFont)) {
                val lastIndex = layer.textFont.lastIndexOf(".")
                val fontFolderName = layer.textFont.substring(0, lastIndex)
                val file =
                    File(CacheUtil.UNZIP_FONT_FOLDER_PATH, "$fontFolderName/${layer.textFont}")
                if (file.exists() && file.isFile) {
                    LogUtils.d("字体路径: $file")
                    val typeFace = Typeface.createFromFile(file)
                    // 使用 Typeface.create() 确保样式正确应用
                    pvslayer.typeFace = Typeface.create(typeFace, getFontStyle(layer.textStyle))

                } else {
                    pvslayer.typeFace = Typeface.create(Typeface.DEFAULT, getFontStyle(layer.textStyle))
                }
            } else {
                pvslayer.typeFace = Typeface.create(Typeface.DEFAULT, getFontStyle(layer.textStyle))
            }

            initTextStyle(pvslayer, photoShowRectWidth, layer, fx, fy, offsetX, offsetY)

        } catch (e: Exception) {
            LogUtils.e("部分文字图层解析失败：${e.message}")
        }
    }

    /**
     * 初始化文字样式,包括颜色，字体，尺寸等
     */
    private fun initTextStyle(
        pvsTextLayer: PvsTextLayer,
        photoShowRectWidth: Int,
        layer: Layer,
        fx: Float,
        fy: Float,
        offsetX: Int,
        offsetY: Int
    ) {
        // The paint copies the layer's size, alignment, alpha, spacing and typeface so
        // StaticLayout measures the text with them.
        val textPaint = TextPaint(TextPaint.ANTI_ALIAS_FLAG)
        textPaint.color = pvsTextLayer.color
        textPaint.textSize = pvsTextLayer.textSize
        textPaint.textAlign = pvsTextLayer.align
        textPaint.alpha = pvsTextLayer.alpha
        textPaint.letterSpacing = pvsTextLayer.horizontalExtra
        textPaint.typeface = pvsTextLayer.typeFace

        //排版宽度需减去两侧的文字默认边距
        val staticLayout = StaticLayout(
            pvsTextLayer.text, textPaint,
            (photoShowRectWidth - Constants.TEXT_DEFAULT_BOLDER_MARGIN * 2).toInt(),
            Layout.Alignment.ALIGN_NORMAL, pvsTextLayer.verticalExtra, 0f, false
        )

        //文字偏移
        val fontMetrics = Paint.FontMetricsInt()
        // Compares the font's top with the real glyph top of a sample character. For example, a
        // metrics top of -50 and a glyph top of -42 give diffHeight -8, lifting the box so the
        // visible ink starts at the template's top.
        textPaint.getFontMetricsInt(fontMetrics)
        val bounds = Rect()
        textPaint.getTextBounds("你", 0, 1, bounds)
        val diffHeight = fontMetrics.top - bounds.top

        //找出行中最宽的长度作为文本宽度
        var maxWidth = 0
        // The box width is the widest wrapped line, truncated to whole pixels, not the wrap width.
        for (i in 0 until staticLayout.lineCount) {
            maxWidth = max(maxWidth, staticLayout.getLineMax(i).toInt())
        }

        // The layout height already includes verticalExtra, which is passed as the line-spacing
        // multiplier with 0 extra.
        val maxHeight = staticLayout.height

        val pos = RectF()
        // Unlike image layers, left is scaled by fx and top by fy separately. For example, fx 0.5,
        // fy 0.6, left 100 and top 200 give 50 and 120 before diffHeight and the offset.
        pos.left = layer.left * fx
        pos.right = pos.left + maxWidth
        pos.top = layer.top * fy + diffHeight
        pos.bottom = pos.top + maxHeight
        //添加文字时，增加背景裁剪区域的偏移
        pos.offset(offsetX.toFloat(), offsetY.toFloat())

        pvsTextLayer.originWidth = maxWidth
        pvsTextLayer.originHeight = maxHeight
        pvsTextLayer.lineMaxWidth = maxWidth
        pvsTextLayer.maxHeight = maxHeight
        pvsTextLayer.pos = pos
        //矩阵仅仅做坐标变换使用
        pvsTextLayer.matrix.postTranslate(pos.left, pos.top)
        pvsTextLayer.matrix.postRotate(layer.rotation, pos.centerX(), pos.centerY())

        pvsTextLayer.staticLayout = staticLayout

        //将模型中初始化的图层ID替换给实体
        layer.objectId = pvsTextLayer.objectId
        initLayerList.add(pvsTextLayer)
    }

    /**
     * Unknown or empty style names map to NORMAL.
     */
    fun getFontStyle(style: String) : Int{
        return when (style) {
            "BOLD" -> Typeface.BOLD
            "ITALIC" -> Typeface.ITALIC
            "BOLD_ITALIC" -> Typeface.BOLD_ITALIC
            else -> Typeface.NORMAL
        }
    }
    //endregion 分割线----------------------------------------------------

    /**
     * 根据字体样式设置文本画笔样式
     */
    fun updateTextLayerByFont(
        pvsTextLayer: PvsTextLayer,
        viewWidth: Int,
        viewHeight: Int,
        canvasWidth: Int,
        canvasHeight: Int
    ) {
        // Re-measures an existing text layer after its font or style changed, wrapping against
        // canvasWidth minus both margins.
        val textPaint = TextPaint(TextPaint.ANTI_ALIAS_FLAG)
        textPaint.color = pvsTextLayer.color
        textPaint.textSize = pvsTextLayer.textSize
        textPaint.textAlign = pvsTextLayer.align
        textPaint.typeface = pvsTextLayer.typeFace
        textPaint.alpha = pvsTextLayer.alpha
        textPaint.letterSpacing = pvsTextLayer.horizontalExtra

        //排版宽度需减去两侧的文字默认边距
        val staticLayout = StaticLayout(
            pvsTextLayer.text, textPaint,
            (canvasWidth - Constants.TEXT_DEFAULT_BOLDER_MARGIN * 2).toInt(),
            Layout.Alignment.ALIGN_NORMAL, pvsTextLayer.verticalExtra, 0f, false
        )

        //找出行中最宽的长度作为文本宽度
        var maxWidth = 0
        for (i in 0 until staticLayout.lineCount) {
            maxWidth = max(maxWidth, staticLayout.getLineMax(i).toInt())
        }

        val originCenterX = pvsTextLayer.pos.centerX()
        val originCenterY = pvsTextLayer.pos.centerY()

        val originLeft = pvsTextLayer.pos.left
        val originTop = pvsTextLayer.pos.top

        val originWidth = pvsTextLayer.pos.width()
        val originHeight = pvsTextLayer.pos.height()

        //这里重新测量尺寸，因为字体样式以及字体类型的修改都有可能导致尺寸发生变化
        val left =
            originLeft - ((maxWidth * pvsTextLayer.scaleX) - originWidth) / 2
        // The vertical shift also uses scaleX; the existing comment notes the text keeps its
        // aspect ratio.
        val top =
            originTop - ((staticLayout.height * pvsTextLayer.scaleX) - originHeight) / 2

        // Width and height here are unscaled; scaling is applied through the matrix and the copied
        // rect below.
        val width = maxWidth
        val height = staticLayout.height

        val pos = RectF()
        pos.left = left
        pos.right = pos.left + width
        pos.top = top
        pos.bottom = pos.top + height

        // A layer with no rotation is pinned back to its old top-left, so it grows right and down.
        // A rotated layer keeps the centred position computed above.
        if (pvsTextLayer.rotation == 0f) {
            pos.offsetTo(originLeft, originTop)
        }

        // Rebuilt from scratch as scale·rotate·translate, all about the new centre, so no earlier
        // transform is compounded.
        pvsTextLayer.matrix.reset()
        pvsTextLayer.matrix.postRotate(pvsTextLayer.rotation, pos.centerX(), pos.centerY())
        pvsTextLayer.matrix.postScale(
            pvsTextLayer.scaleX,
            pvsTextLayer.scaleY,
            pos.centerX(),
            pos.centerY()
        )
        pvsTextLayer.matrix.preTranslate(pos.left, pos.top)


        // The matrix is built from the unscaled pos, while the layer stores a copy scaled by
        // scaleX.
        val posCopy = RectF(pos)
        //文字图片比例不会发生改变
        RectUtils.scaleRect(posCopy, pvsTextLayer.scaleX)

        LogUtils.e("当前图层旋转额角度：${pvsTextLayer.rotation}")

        pvsTextLayer.pos = posCopy
        pvsTextLayer.lineMaxWidth = maxWidth
        pvsTextLayer.maxHeight = staticLayout.height

        pvsTextLayer.staticLayout = staticLayout
    }

    /**
     * 保存草稿数据
     */
    fun saveDraft(
        pvsEditView: PvsEditView,
        isFromDraft: Boolean,
        templateInfo: TemplateInfo,
        draftEntity: DraftEntity? = null,
        activity: FragmentActivity?
    ) {
        // Shows the dialog before launching; saveDraftWork receives draftEntity, which is null by
        // default.
        showLoading("草稿保存中...")
        launch { saveDraftWork(pvsEditView, templateInfo, isFromDraft, draftEntity, activity) }
    }

    /**
     * Requests categories with a fixed id string and the shared APPID; results arrive in the
     * callback below.
     */
    fun getTemplateCategoryData(lifecycleOwner: LifecycleOwner) {
        RequestUtils.getCategory(
            lifecycleOwner,
            "623a7c29dba942728699b400",
            APPID,
            object : BaseCallbackListener<List<SecondFolder>?> {
                override fun onSuccess(data: List<SecondFolder>?) {
                    LogUtils.d(data?.size)
                    if (data != null) {
                        templateCategoryData.postValue(data)
                    } else {
                        // A success with null data is reported the same way as a failed request.
                        loadRequestError.postValue(ERROR_CATEGORY_LOAD_FAILED)
                    }
                }

                override fun onFailed(msg: String?) {
                    // A toast is shown only when the failure carries a message; the error code is
                    // posted either way.
                    msg?.also { ToastUtils.showShort(msg) }
                    loadRequestError.postValue(ERROR_CATEGORY_LOAD_FAILED)
                }

                override fun onHandlerStart() {
                }

            }
        )
    }


    //加载类型
    fun getTemplateListByCategoryId(
        lifecycleOwner: LifecycleOwner,
        loadType: Int,
        categoryId: String
    ) {
        // Refresh restarts at page 1. Load-more leaves currentPage as it is, since nothing here
        // advances it, and TemplateListCallback receives the loadType and this model.
        when (loadType) {
            LOAD_TYPE_REFRESH -> {
                currentPage = 1
            }
            LOAD_TYPE_LOAD_MORE -> {

            }
        }
        RequestUtils.getTemplateListById(
            lifecycleOwner,
            categoryId,
            APPID,
            currentPage,
            PAGE_SIZE,
            TemplateListCallback(loadType, this)
        )
    }

    /**
     * 保存数据
     */
    fun save(pvsEditView: PvsEditView) {
        // Shows the export dialog, then runs saveEditedImage with this model in a coroutine.
        showLoading("导出中...")
        launch { saveEditedImage(pvsEditView, this@TemplateEditModel) }
    }

    /**
     * 加载草稿数据
     */
    fun loadDrafts() {
        // A null query result becomes an empty list, so observers always receive a list.
        launch {
            val drafts =
                RoomDataBaseUtil.getInstance().draftDao().queryAll() ?: ArrayList()
            draftListData.postValue(drafts)
        }
    }

    /**
     * 复制草稿数据
     */
    fun copyDrafts(draftEntity: DraftEntity) {
        launch { copyDraft(draftEntity) }
    }

    /**
     * 删除草稿数据
     */
    fun deleteDrafts(
        draftEntity: DraftEntity
    ) {
        launch { deleteDraft(draftEntity) }
    }

    /**
     * 下载模板素材
     */
    fun downloadMaterial(templateInfoEntity: TemplateInfoEntity) {
        // A null zip_path does nothing, not even the loading dialog.
        val zipPath = templateInfoEntity.zip_path
        if (zipPath != null) {
            showLoading("请等待...")
            // Takes the name after the last '/', so "a/b/My%20Tpl.zip" gives "My%20Tpl.zip".
            // Decoding yields "My Tpl.zip", and File(...).name drops any path a decoded "%2F"
            // would add.
            val idx = zipPath.lastIndexOf("/")
            val endIndex = zipPath.length
            val fileName = zipPath.substring(idx + 1, endIndex)

            //这里进行url解码
            val decodeFileName = File(URLDecoder.decode(fileName, "UTF-8")).name

            //以本地zip文件名作为下载路径
            val savePath = CacheUtil.TEMP_CUT_SAME_ZIP_PATH + decodeFileName
            LogUtils.e("下载的文件名：$decodeFileName")
            //存储到本地就去除.zip后缀的文件夹名字
            val idxPoint = decodeFileName.lastIndexOf(".")
            // Strips the extension: "My Tpl.zip" gives "My Tpl", and each template unzips into its
            // own folder. A name with no '.' makes substring(0, -1) throw.
            val zipFolderName = decodeFileName.substring(0, idxPoint)
            LogUtils.e("下载的zip文件夹名字：$zipFolderName")

            //要解压到的目录名称
            val parentFolder = CacheUtil.UNZIP_CUT_SAME_FOLDER_PATH + zipFolderName + File.separator
            LogUtils.e("下载的解压目录文件名：${parentFolder}")
            //如果文件存在不需要下载文件直接进行解压
            if (FileUtils.isFileExists(savePath)) {
                unZipFile(templateInfoEntity, savePath, parentFolder)
            } else {
                LogUtils.d("url=${zipPath},savePath=${savePath})")
                DownloadCutSameMaterialManager.downloadCutSameTemplate(
                    BaseApplication.application!!,
                    zipPath, savePath,
                    object : DownloadCutSameMaterialManager.DownloadListener {
                        override fun onDownloadSuccess(url: String, downloadPath: String) {
                            // Unzipping starts from the download callback, through its own
                            // coroutine.
                            unZipFile(templateInfoEntity, savePath, parentFolder)
                        }

                        override fun onDownloadFailed(errorMsg: String?) {
                            errorMsg?.also { ToastUtils.showShort(errorMsg) }
                            // On failure the dialog is closed and nothing is posted.
                            stopLoading()
                        }
                    })
            }
        }

    }

    /**
     * 解压zip模板文件
     */
    fun unZipFile(templateInfoEntity: TemplateInfoEntity, savePath: String, parentFolder: String) {
        launch { unZipFileWork(savePath, parentFolder, templateInfoEntity) }
    }


    /**
     * 检查文件夹中是否包含对应的字体
     */
    fun checkDownloadFont(record: TemplateInfoEntity) {
        //1.这里读取每一个图层模型文件，找到上面的文字类型对应的font字段
        val config =
            CommonFunction.getFileJson(record.parentFolder + "config.json")
        // A missing or empty config.json ends the flow with a toast, and downloadMaterialSuccess
        // is not posted.
        if (config.isEmpty()) {
            stopLoading()
            showToast("图片解析失败")
            LoggerUtils.d(record)
            return
        }
        val templateInfo =
            GsonUtils.fromJson<TemplateInfo>(config, TemplateInfo::class.java)
        //获取font字段
        val layerList: List<Layer> = templateInfo.layerList
        // Collects the fonts of text layers only; toSortedSet removes duplicates, so each font is
        // fetched once.
        val fontNames = layerList.filter {
            it.type == TongKuanConstants.LAYER_DATA_TYPE_TEXT && it.textFont.isNotEmpty()
        }.map {
            it.textFont
        }.toSortedSet()
        // A font counts as missing unless the exact file exists at the path addTextLayerByData
        // loads from.
        val needFontList = fontNames.filter {

            val lastIndex = it.lastIndexOf(".")
            val fontFolderName = it.substring(0, lastIndex)
            val file =
                File(CacheUtil.UNZIP_FONT_FOLDER_PATH, "$fontFolderName/$it")
            if (file.exists() && file.isFile) {
                return@filter false
            }
            return@filter true
        }

        if (needFontList.isEmpty()) {
            // With every font present, the template folder is posted as ready right away.
            downloadMaterialSuccess.postValue(record.parentFolder)
            stopLoading()
        } else {
            //当前存在未下载的字体
            fontTemplateFolder = record.parentFolder
            downloadFont(needFontList)
        }


    }

    fun downloadFont(needFontList: List<String>): Job = launch {
        // Each batch resets the counters before any download starts.
        downNum = needFontList.size
        downloadFontSize = 0
        for (fontName in needFontList) {
            //找到以.分割的字符串中,第一个元素
            val lastIndex = fontName.lastIndexOf(".")
            val fontFolderName = fontName.substring(0, lastIndex)
            LogUtils.d("需要下载的字体名称: $fontFolderName")
            // Each font's zip location comes from a template lookup keyed by the font name without
            // its extension and the app's package name.
            val template = RequestUtils.apiServices
                .getTemplate(fontFolderName, AppUtils.getAppPackageName())
            val url = template.zip_path
            val idx = url.lastIndexOf("/")
            val endIndex = url.length
            val fileName = url.substring(idx + 1, endIndex)
            //这里进行url解码
            val decodeFileName = File(URLDecoder.decode(fileName, "UTF-8")).name
            //以本地zip文件名作为下载路径
            val savePath = CacheUtil.TEMP_CUT_SAME_ZIP_PATH + decodeFileName
            LogUtils.e("下载的文件名：$decodeFileName")
            //存储到本地就去除.zip后缀的文件夹名字
            val idxPoint = decodeFileName.lastIndexOf(".")
            val zipFolderName = decodeFileName.substring(0, idxPoint)
            LogUtils.e("下载的zip文件夹名字：$zipFolderName")
            //要解压到的目录名称
            val parentFolder = CacheUtil.UNZIP_FONT_FOLDER_PATH
            LogUtils.e("下载的解压目录文件名：${parentFolder}")
            //如果文件存在不需要下载文件直接进行解压
            if (FileUtils.isFileExists(savePath)) {
                unZipFontFile(savePath, parentFolder)
            } else {
                DownloadCutSameMaterialManager.downloadCutSameTemplate(
                    BaseApplication.application!!,
                    url, savePath, DownloadFontListener(this@TemplateEditModel, savePath, parentFolder)
                )
            }

        }
    }


    /**
     * 专属解压文字类型型的zip
     */
    fun unZipFontFile(savePath: String, parentFolder: String) {
        launch { unZipFontFileWork(savePath, parentFolder) }
    }


    //region 抠图相关

    /**
     * 抠图
     */
    fun matting(
        uri: String
    ): Job = launch {
        // Unlike the other entry points, the dialog is shown from inside the coroutine.
        showLoading("抠图中...")
        // The picture uri string is parsed here; the listener receives this model.
        ImageMattingUtils.mattingImagePath(
            BaseApplication.application!!.applicationContext,
            Uri.parse(uri),
            mattingListener = MattingListener(this@TemplateEditModel)
        )
    }
    //endregion


    companion object {
        /**
         * 错误类型:加载分类失败
         */
        const val ERROR_CATEGORY_LOAD_FAILED = 0

        /**
         * 错误类型:加载模板数据失败
         */
        const val ERROR_TEMPLATE_DATA_LOAD_FAILED = 1

        /**
         * 没有更多数据了
         */
        const val ERROR_NO_MORE_DATA = 2

        /**
         * 没有数据
         */
        const val ERROR_NO_DATA = 5

        /**
         * 当前加载类型:下拉刷新
         */
        const val LOAD_TYPE_REFRESH = 3

        /**
         * 当前加载类型:加载更多
         */
        const val LOAD_TYPE_LOAD_MORE = 4

        /**
         * Written only by the init block, once per process, and sent with every category and
         * template request.
         */
        var APPID = ""
    }

    /**
     * Requested page size for each template list call.
     */
    var PAGE_SIZE = 26
    /**
     * One-based page index for template lists, reset to 1 on refresh.
     */
    var currentPage = 1


}
