/*
 * Runs a template editing screen. start stores the template entity, the picked image URIs and an
 * optional draft in companion fields, then launches the screen. initView builds a TemplateInfo
 * from the draft JSON or from the template folder's config.json and passes it, with the measured
 * view size, to the model's init. The model sends background, initial and added layers back
 * through LiveData observers, which size the canvas and place the layers in the edit view.
 * Gestures on the drag overlay and taps on the edit view change the shared text/image selection
 * and route adds, updates and deletes through OperationUtils. Crop and text results come back
 * through the TempOperationUtils listener, and picking a bottom template clears the canvas and
 * rebuilds it through resetTemplate.
 */
package com.example.module.tongkuan.ui.ver2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.RectF
import android.text.TextUtils
import android.view.LayoutInflater

import com.aijianji.lib_photoedit.entity.PvsImageLayer
import com.aijianji.lib_photoedit.entity.PvsLayer
import com.aijianji.lib_photoedit.entity.PvsShapeLayer
import com.aijianji.lib_photoedit.entity.PvsTextLayer
import com.aijianji.lib_photoedit.interfaces.PvsEditViewListener
import com.aijianji.lib_photoedit.utils.RectUtils
import com.aijianji.lib_photoedit.utils.dp
import com.aijianji.lib_photoedit.utils.gone
import com.aijianji.lib_photoedit.utils.visible
import com.aijianji.lib_photoedit.widget.DragRectView
import com.blankj.utilcode.util.GsonUtils
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.dialog.CommonTipsDialog
import com.lansadex.lib_base.recycler.goActivity
import com.lansadex.lib_base.utils.LoggerUtils
import com.lansadex.lib_base.utils.MMKVUtils
import com.lansadex.lib_base.utils.PictureSelectorUtils
import com.lansadex.lib_base.utils.permission.PermissionUtils
import com.example.module.tongkuan.adapter.TemplateBottomFragmentAdapter
import com.example.module.tongkuan.adapter.TemplateCategoryTabAdapter
import com.example.module.tongkuan.data.entity.DraftEntity
import com.example.module.tongkuan.data.entity.SecondFolder
import com.example.module.tongkuan.data.entity.TemplateInfo
import com.example.module.tongkuan.data.entity.TemplateInfoEntity
import com.example.module.tongkuan.data.entity.TimeLineData
import com.example.module.tongkuan.data.vm.KouTuViewModel
import com.example.module.tongkuan.data.vm.TemplateEditModel
import com.example.module.tongkuan.databinding.ActivityCutTheSameTemplate2Binding
import com.example.module.tongkuan.ui.widget.CropImageActivity
import com.example.module.tongkuan.ui.widget.InputTextActivity
import com.example.module.tongkuan.ui.widget.TemplateBottomItemFragment
import com.example.module.tongkuan.utils.CacheUtil
import com.example.module.tongkuan.utils.CommonFunction
import com.example.module.tongkuan.utils.OperationUtils
import com.example.module.tongkuan.utils.TempOperationUtils
import com.kongzue.dialogx.dialogs.MessageDialog
import com.luck.picture.lib.entity.LocalMedia
import com.sc.lib_ad.destroyInformationFlowAd
import com.sc.lib_ad.loadInformationFlowAd

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * The base class inflates the binding and creates TemplateEditModel from the given class; the
 * model and binding members used below are not declared here, so they come from BaseActivity.
 */
class CutTheSameTemplateActivity2 :
    BaseActivity<TemplateEditModel, ActivityCutTheSameTemplate2Binding>({ layoutInflater: LayoutInflater ->
        ActivityCutTheSameTemplate2Binding.inflate(
            layoutInflater
        )
    }, TemplateEditModel::class.java) {

    // Template currently on the canvas, assigned by the draft path or by resetTemplate; the
    // back-press dialog saves a draft only when this is non-null.
    private var templateInfo: TemplateInfo? = null
    // Parsed draft kept aside so resetTemplate can reuse it, instead of re-reading config.json,
    // when the same parentFolder is chosen again while editing a draft.
    private var draftTemplateInfo: TemplateInfo? = null
    // Held so a previous dialog can be dismissed before a new one is shown, and again in
    // onDestroy.
    var commonTipsDialog: CommonTipsDialog? = null

    // Created directly rather than through the base class; used only to run cutout over uriList
    // when a template's cutout flag is 1.
    private var kouTuViewModel = KouTuViewModel()

    // Image layer that crop results replace; set by taps, layer switches and the replace/crop
    // actions, and cleared when a text layer is selected or editing closes.
    var currentCropLayer: PvsImageLayer? = null

    // Text layer that onUpdateText replaces; set and cleared in the same places as
    // currentCropLayer, but for text layers.
    var currentTextLayer: PvsTextLayer? = null
    val copyDeviationDistance = 40.dp //复制偏移距离

    // Counts consecutive copies. It starts at 1, rises by one per copy, and any move, scale,
    // delete, close or switch resets it to 1. Example: three copies in a row are offset by 40, 80
    // and 120 dp.
    var copyTimes = 1

    // Cutout results from the first run. Later resetTemplate calls reuse them instead of running
    // cutout again, but only when their count equals uriList's count.
    var kouTuUriList: List<String>? = null


    // Registered in setObserver and released by TempOperationUtils.destroy in onDestroy; both
    // callbacks do nothing when no matching layer is selected.
    private val tempOperationListener = object : TempOperationUtils.TempOperationListener {

        override fun onCropImage(originUri: String, cropUri: String, cropBitmap: Bitmap) {
            //裁剪完成后替换当前图片图层
            currentCropLayer?.let {
                // A copy is edited rather than the selected layer, so updateImageLayer receives
                // both the old and the new state. currentCropLayer then points at the new layer,
                // so a second crop replaces the new layer and not the replaced one.
                val newLayer = it.copy() as PvsImageLayer
                newLayer.bitmap = cropBitmap
                newLayer.uri = cropUri
                OperationUtils.updateImageLayer(it, newLayer)
                currentCropLayer = newLayer
            }
        }

        override fun onUpdateText(text: String) {
            currentTextLayer?.let {
                val newLayer = it.copy() as PvsTextLayer
                newLayer.text = text
                // The model adjusts the copied layer from the edit view size and the time-line
                // canvas size. This runs before updateTextLayer, so the recorded update already
                // carries the adjusted layer.
                model.updateTextLayerByFont(
                    newLayer,
                    binding.pvsEditView.width,
                    binding.pvsEditView.height,
                    binding.pvsEditView.pvsTimeLine.canvasWidth,
                    binding.pvsEditView.pvsTimeLine.canvasHeight
                )
                OperationUtils.updateTextLayer(it, newLayer)
                currentTextLayer = newLayer
            }
        }
    }

    override fun initView() {
        setTopView(binding.topBar)
        // The overlay listens for canvas size changes and gets a reference to the edit view, so
        // its selection rectangles follow the canvas.
        binding.pvsEditView.addCanvasSizeChangeListener(binding.dragRectView)
        binding.dragRectView.setPvsEditView(binding.pvsEditView)
        binding.bottomContainer.parent
        binding.pvsEditView.setCanvasBackgroundColor(Color.parseColor("#FCFCFC"))
        binding.dragRectView.setMode(6)

        // Handlers and observers are registered before resetTemplate or the posted init below, so
        // the layer emissions produced by model.init have receivers.
        setOnClick()
        setObserver()
        // In the draft path, the list passed to start is replaced. uriList is rebuilt from each
        // layer's non-empty replaceImgPath; for example, layers with paths "a", "" and "b" give
        // ["a", "b"].
        if (isFromDraft) {
            draftData?.let { entity ->
                templateInfo = GsonUtils.fromJson(entity.jsonData, TemplateInfo::class.java)
                templateInfo?.let { info ->
                    uriList = mutableListOf()
                    for (layer in info.layerList) {
                        if (!TextUtils.isEmpty(layer.replaceImgPath)) {
                            uriList.add(layer.replaceImgPath)
                        }
                    }
                    draftTemplateInfo = templateInfo
                    // Shares this edit view's time line through a static holder; onDestroy sets it
                    // back to null.
                    TimeLineData.pvsTimeLine = binding.pvsEditView.pvsTimeLine
                    // Posted so that it runs after layout; before the view is measured, its width
                    // and height are still 0.
                    binding.pvsEditView.post {
                        binding.pvsEditView.pvsTimeLine.viewWidth = binding.pvsEditView.width
                        binding.pvsEditView.pvsTimeLine.viewHeight = binding.pvsEditView.height
                        model.init(
                            isFromDraft, info, uriList, binding.pvsEditView.width,
                            binding.pvsEditView.height
                        )
                    }
                }

            }

        } else {
            // In the template path, the cutout flag and folder come from the entity passed to
            // start; a null or empty folder makes resetTemplate show an error and finish.
            val isNeedMatting = tempData?.json_data?.serverData?.cutout
            resetTemplate(isNeedMatting, tempData?.parentFolder)
        }

        // 底部模板
        initTemplate()
        // The result arrives in the templateCategoryData observer that initTemplate registers
        // above.
        loadTemplate()

        // 返回时询问是否保存到草稿箱
        replaceBackPressCallback("") {
            commonTipsDialog?.dismiss()
            commonTipsDialog = null
            commonTipsDialog = CommonTipsDialog(this, "是否将该工程保存到草稿箱？")
            commonTipsDialog?.setOnCancelListener {
                finish()
            }
            commonTipsDialog?.setConfirmListener {
                templateInfo?.let { info ->
                    model.saveDraft(
                        binding.pvsEditView, isFromDraft, info, draftData,
                        this@CutTheSameTemplateActivity2
                    )
                }
            }
            commonTipsDialog?.setCancelable(false)
            commonTipsDialog?.show()
        }
    }

    private fun initTemplate() {
        // Tabs and pages are first built from the list cached under this key, which may be empty
        // on a first run, and are refreshed when the model delivers new data.
        val categoryData: List<SecondFolder> =
            MMKVUtils.getList("cutTheSameCategoryData", SecondFolder::class.java)
        val commonNavigator = CommonNavigator(this)
        val templateCategoryAdapter =
            TemplateCategoryTabAdapter(categoryData, binding.templateViewPager, binding.miTemplateTabView)
        commonNavigator.adapter = templateCategoryAdapter
        commonNavigator.isAdjustMode = false
        // The 15 dp padding is converted to whole pixels because the navigator takes Int padding.
        commonNavigator.leftPadding = 15.dp.toInt()
        commonNavigator.rightPadding = 15.dp.toInt()
        binding.miTemplateTabView.navigator = commonNavigator

        val fragmentAdapter = TemplateBottomFragmentAdapter(categoryData, supportFragmentManager)
        // Picking a bottom template clears the edit view, the overlay and the OperationUtils
        // state, then rebuilds the canvas with that entity's cutout flag and parent folder.
        fragmentAdapter.templateChangeListeners = object : TemplateBottomItemFragment.TemplateChangeListener {
            override fun onItemSelected(
                templateInfoEntity: TemplateInfoEntity,
                secondFolder: SecondFolder?
            ) {
                //点击底部
                LoggerUtils.d(templateInfoEntity)
                binding.pvsEditView.resetData()
                binding.dragRectView.clearAllStatus()
                OperationUtils.clear()
                val isNeedMatting = templateInfoEntity.json_data?.serverData?.cutout
                resetTemplate(isNeedMatting, templateInfoEntity.parentFolder)

            }
        }
        binding.templateViewPager.adapter = fragmentAdapter
        // Keeps every page of the initially cached category list alive when swiping.
        binding.templateViewPager.offscreenPageLimit = categoryData.size
        // Only a non-empty result is cached and pushed to both adapters; a null or empty result
        // leaves the cached tabs in place.
        model.templateCategoryData.observe(this) { templateData ->
            if (!templateData.isNullOrEmpty()) {
                MMKVUtils.saveList("cutTheSameCategoryData", templateData)
                binding.tvReload.gone()
                templateCategoryAdapter.categoryData = templateData
                templateCategoryAdapter.notifyDataSetChanged()
                fragmentAdapter.categroyList = templateData
                fragmentAdapter.notifyDataSetChanged()
            }
        }
        // The reload button appears only when the category request fails and the tab adapter has
        // nothing to show; tapping it repeats the same request.
        model.loadRequestError.observe(this) {
            if (it == TemplateEditModel.ERROR_CATEGORY_LOAD_FAILED) {
                if (templateCategoryAdapter.categoryData.isNullOrEmpty()) {
                    binding.tvReload.visible()
                }
            }
        }

        binding.tvReload.setOnClickListener {
            model.getTemplateCategoryData(this)
        }
    }

    // Requires a non-empty parentFolder and a non-empty uriList; if either is missing, a dialog is
    // shown and tapping OK finishes the screen. Otherwise the template is loaded and a posted
    // model.init runs with either cutout or original URIs.
    fun resetTemplate(isNeedMatting: Int?, parentFolder: String?) {
        if (parentFolder.isNullOrEmpty()) {
            MessageDialog.show("提示", "模板素材数据异常！", "确定").setOkButtonClickListener { _, _ ->
                finish();
                false
            }
            return
        }
        // The folder string is joined directly to the file name, so it must end with a separator.
        // Example: "/x/tpl/" gives "/x/tpl/config.json".
        templateInfo =
            if (isFromDraft && draftTemplateInfo?.parentFolder == parentFolder) {
                draftTemplateInfo
            } else {
                GsonUtils.fromJson(
                    CommonFunction.getFileJson("${parentFolder}config.json"),
                    TemplateInfo::class.java
                )
            }

        LoggerUtils.e("当前的父目录：${parentFolder}");
        // templateInfo has already been replaced at this point, even when this check ends the
        // screen.
        if (uriList.isNullOrEmpty()) {
            MessageDialog.show("提示", "没有选择图片，请先选择！", "确定")
                .setOkButtonClickListener { _, _ ->
                    finish();
                    false
                }
            return
        }
        TimeLineData.pvsTimeLine = binding.pvsEditView.pvsTimeLine
        templateInfo?.let { info ->
            for (layer in info.layerList) {
                LoggerUtils.d("resetTemplate: layer>${layer.replaceImgPath}")
            }
            LoggerUtils.d("resetTemplate: urilist>$uriList")
            // The info records the folder it was loaded from, so the draft comparison above can
            // match it later.
            info.parentFolder = parentFolder
            binding.pvsEditView.post {
                binding.pvsEditView.pvsTimeLine.viewWidth = binding.pvsEditView.width
                binding.pvsEditView.pvsTimeLine.viewHeight = binding.pvsEditView.height
                // Cutout runs only when the flag is exactly 1; a null or any other value uses the
                // original URIs.
                if (isNeedMatting != null && isNeedMatting == 1) {
                    // 抠图
                    kouTuUriList?.let {
                        if (it.size == uriList.size) {
                            model.init(
                                isFromDraft, info, it, binding.pvsEditView.width,
                                binding.pvsEditView.height
                            )
                        } else {
                            model.init(
                                isFromDraft, info, uriList, binding.pvsEditView.width,
                                binding.pvsEditView.height
                            )
                        }
                    } ?: kotlin.run {
                        // On the first cutout, loading is shown and every URI is processed. The
                        // result is cached even when the counts differ. Example: 3 URIs returning
                        // 2 results means the originals are used now, and the cache is checked the
                        // same way on later resets.
                        showLoading()
                        kouTuViewModel.kouTu(this@CutTheSameTemplateActivity2, uriList) {
                            stopLoading()
                            kouTuUriList = it
                            if (it.size == uriList.size) {
                                //数量不一致时使用原图
                                model.init(
                                    isFromDraft, info, it, binding.pvsEditView.width,
                                    binding.pvsEditView.height
                                )
                            } else {
                                model.init(
                                    isFromDraft, info, uriList, binding.pvsEditView.width,
                                    binding.pvsEditView.height
                                )
                            }
                        }
                    }

                } else {
                    // 不抠图
                    model.init(
                        isFromDraft, info, uriList, binding.pvsEditView.width,
                        binding.pvsEditView.height
                    )
                }
            }
        }
    }

    private fun loadTemplate() {
        model.getTemplateCategoryData(this)
    }

    private fun setOnClick() {
        // The top-bar right action saves the edit view through the model; the result arrives in
        // the saveSuccessState observer.
        binding.topBar.setRightClick {
            model.save(binding.pvsEditView)
        }
    }


    private fun setObserver() {
        TempOperationUtils.tempOperationListener = tempOperationListener
        // Each layer from the model is inserted at the current layer count, which appends it. Type
        // 2 is cast to text, 1 to image and 4 to shape; any other type is ignored.
        model.normalLayerData.observe(this) { pvsLayer ->
            val size = binding.pvsEditView.pvsTimeLine.layerList.size
            if (pvsLayer.type() == 2) {
                OperationUtils.addTextLayer(size, pvsLayer as PvsTextLayer)
            } else if (pvsLayer.type() == 1) {
                OperationUtils.addImageLayer(size, pvsLayer as PvsImageLayer)
            } else if (pvsLayer.type() == 4) {
                OperationUtils.addShapeLayer(size, pvsLayer as PvsShapeLayer)
            }
        }
        // The saved image is moved to public storage, and the toast reports whether that move
        // succeeded.
        model.saveSuccessState.observe(this) {
            if (CacheUtil.moveImageToPublic(this, it)) {
                showToast("保存成功")
            } else {
                showToast("保存失败")
            }
        }

        // Initial layers go straight to the edit view rather than through OperationUtils.
        model.initLayerListData.observe(this) {
            binding.pvsEditView.addLayer(it);
        }

        // The display rect is computed from the view size and the background size. The canvas is
        // resized to it before init, so init runs on the new canvas size.
        model.bgLayerData.observe(this) { it ->
            val showRect =
                RectUtils.getShowRect(
                    binding.pvsEditView.width,
                    binding.pvsEditView.height,
                    it.bgLayerWidth,
                    it.bgLayerHeight
                )
            binding.pvsEditView.changeCanvasSize(showRect.width(), showRect.height())
            binding.pvsEditView.init(it)
        }

        binding.dragRectView.setOnDragGestureListener(object : DragRectView.OnDragGestureListener {

            // During a gesture, position, uniform scale on both axes and rotation are written onto
            // the layer object, and the canvas is redrawn.
            override fun onScaleAndRotate(
                pvsLayer: PvsLayer?,
                realRect: RectF,
                mScale: Float,
                rotateAngle: Float
            ) {
                copyTimes = 1
                pvsLayer?.pos = realRect
                pvsLayer?.scaleX = mScale
                pvsLayer?.scaleY = mScale
                pvsLayer?.rotation = rotateAngle
                binding.pvsEditView.notifyCanvas()
            }

            override fun onTranslation(pvsLayer: PvsLayer?, realRect: RectF) {
                pvsLayer?.pos = realRect
                copyTimes = 1
                binding.pvsEditView.notifyCanvas()
            }

            // When a gesture ends, the old snapshot and the new layer go to the type-matching
            // update. If the old layer's type differs from the new one's, nothing is recorded.
            override fun onScaleAndRotateEnd(
                pvsOldLayer: PvsLayer?,
                pvsLayer: PvsLayer?,
                realRect: RectF,
                mScale: Float,
                rotateAngle: Float
            ) {
                if (pvsLayer is PvsImageLayer) {
                    (pvsOldLayer as? PvsImageLayer)?.let {
                        OperationUtils.updateImageLayer(it, pvsLayer)
                    }

                } else if (pvsLayer is PvsTextLayer) {
                    (pvsOldLayer as? PvsTextLayer)?.let {
                        OperationUtils.updateTextLayer(it, pvsLayer)
                    }
                } else if (pvsLayer is PvsShapeLayer) {
                    (pvsOldLayer as? PvsShapeLayer)?.let {
                        OperationUtils.updateShapeLayer(it, pvsLayer)
                    }
                }
            }

            override fun onTranslationEnd(
                pvsOldLayer: PvsLayer?,
                pvsLayer: PvsLayer?,
                realRect: RectF
            ) {
                if (pvsLayer is PvsImageLayer) {
                    (pvsOldLayer as? PvsImageLayer)?.let {
                        OperationUtils.updateImageLayer(it, pvsLayer)
                    }
                } else if (pvsLayer is PvsTextLayer) {
                    (pvsOldLayer as? PvsTextLayer)?.let {
                        OperationUtils.updateTextLayer(it, pvsLayer)
                    }
                } else if (pvsLayer is PvsShapeLayer) {
                    (pvsOldLayer as? PvsShapeLayer)?.let {
                        OperationUtils.updateShapeLayer(it, pvsLayer)
                    }
                }
            }

            // The index is looked up by objectId in the shared time line, then passed to the
            // type-specific delete along with the layer.
            override fun onClickDelete(pvsLayer: PvsLayer?) {
                copyTimes = 1
                if (pvsLayer is PvsImageLayer) {
                    // 删除 已有的图层
                    val index = TimeLineData.findOldLayerIndex(pvsLayer.objectId)
                    OperationUtils.deleteImageLayer(index, pvsLayer)
                } else if (pvsLayer is PvsTextLayer) {
                    // 删除 已有的图层
                    val index = TimeLineData.findOldLayerIndex(pvsLayer.objectId)
                    OperationUtils.deleteTextLayer(index, pvsLayer)
                } else if (pvsLayer is PvsShapeLayer) {
                    // 删除 已有的图层
                    val index = TimeLineData.findOldLayerIndex(pvsLayer.objectId)
                    OperationUtils.deleteShapeLayer(index, pvsLayer)
                }


            }

            // The copy is inserted at the current layer count, so it lands on top. It gets a new
            // objectId, and both its pos rect and its matrix are shifted by the same offset so the
            // stored rect and the drawn position stay aligned.
            override fun onClickCopy(pvsLayer: PvsLayer?) {
                val size = binding.pvsEditView.pvsTimeLine.layerList.size
                val copiedLayer = pvsLayer?.copy()

                // 连续复制时偏移量逐次增加
                val offset = copyTimes * copyDeviationDistance;
                copiedLayer?.apply {
                    this.objectId = System.currentTimeMillis()
                    this.pos.offset(offset, offset)
                    this.matrix.postTranslate(offset, offset)
                    copyTimes++
                    // 添加复制的图层
                    if (this is PvsTextLayer) {
                        OperationUtils.addTextLayer(size, this)
                    } else if (this is PvsImageLayer) {
                        OperationUtils.addImageLayer(size, this)
                    } else if (this is PvsShapeLayer) {
                        OperationUtils.addShapeLayer(size, this)
                    }
                }
            }

            override fun onClickEdit(pvsLayer: PvsLayer?) {
                if (pvsLayer is PvsTextLayer) {
                }
            }

            // Closing edit mode clears both selections, so crop or text results that arrive
            // afterwards change nothing.
            override fun onClickCloseEditStatus() {
                copyTimes = 1
                currentTextLayer = null
                currentCropLayer = null
            }

            // Switching to a text or image layer selects it and clears the other kind; for a shape
            // layer, both earlier selections stay as they were.
            override fun onSwitchLayer(pvsLayer: PvsLayer?) {
                copyTimes = 1
                pvsLayer?.apply {
                    if (pvsLayer.type() == 2) {
                        currentTextLayer = pvsLayer as PvsTextLayer
                        currentCropLayer = null
                    } else if (pvsLayer.type() == 1) {
                        currentCropLayer = pvsLayer as PvsImageLayer
                        currentTextLayer = null
                    }
                }

            }

        })

        binding.dragRectView.setOnCutSameActionCallback(object : DragRectView.CutSameActionCallback {
            // Replacing an image selects the layer, waits for storage permission, opens the
            // picker, and starts cropping the first picked file at the layer's original size. The
            // result returns through onCropImage.
            override fun onClickReplaceImage(pvsLayer: PvsLayer?) {
                pvsLayer?.let {
                    currentCropLayer = pvsLayer as? PvsImageLayer
                    PermissionUtils.doOnHasStoragePermission(this@CutTheSameTemplateActivity2) {
                        PictureSelectorUtils.pickerPic(
                            this@CutTheSameTemplateActivity2,
                            true
                        ) { media: ArrayList<LocalMedia> ->
                            CropImageActivity.start(
                                this@CutTheSameTemplateActivity2,
                                media[0].path,
                                pvsLayer.originWidth, pvsLayer.originHeight, null
                            )
                        }
                    }

                }
            }


            override fun onClickCropImage(pvsLayer: PvsLayer?) {
                pvsLayer?.let {

                    // A safe cast is used here: a non-image layer leaves currentCropLayer null, so
                    // a crop started from it changes nothing when it returns.
                    currentCropLayer = pvsLayer as? PvsImageLayer
                    CropImageActivity.start(
                        this@CutTheSameTemplateActivity2, pvsLayer.uri, pvsLayer.originWidth, pvsLayer.originHeight, null
                    )
                }
            }

            // Only text layers are handled; the layer is selected first so onUpdateText knows
            // which layer to replace when the input screen returns.
            override fun onClickEditText(pvsLayer: PvsLayer?) {
                pvsLayer?.let {
                    if (pvsLayer is PvsTextLayer) {
                        currentTextLayer = pvsLayer
                        InputTextActivity.start(this@CutTheSameTemplateActivity2, pvsLayer.text)
                    }
                }
            }

        })

        // A tap selects the layer and shows the overlay, with edit type 5 for text layers and 4
        // for image layers; other types are ignored.
        binding.pvsEditView.setPvsEditViewListener(object : PvsEditViewListener {
            override fun onClickLayer(pvsLayer: PvsLayer) {
                if (pvsLayer.type() == 2) {
                    currentTextLayer = pvsLayer as PvsTextLayer
                    currentCropLayer = null
                    binding.dragRectView.setEditTypeAndShow(
                        5,
                        pvsLayer
                    )
                } else if (pvsLayer.type() == 1) {
                    currentCropLayer = pvsLayer as PvsImageLayer
                    currentTextLayer = null
                    binding.dragRectView.setEditTypeAndShow(
                        4,
                        pvsLayer
                    )
                }
            }

        })

        // A non-empty result replaces the first URI. The template is then rebuilt from the entity
        // given to start, not from the last bottom-panel choice.
        model.mattingSuccess.observe(this) {
            if (it.isNotEmpty()) {
                uriList[0] = it
            }
            resetTemplate(tempData?.json_data?.serverData?.cutout, tempData?.parentFolder)
        }


    }

    override fun onResume() {
        super.onResume()
        // The feed ad is loaded on every resume, so returning from the crop or text screens
        // reloads it.
        loadInformationFlowAd(binding.adFlow)

    }

    override fun onDestroy() {
        // Drops the static references to this screen's time line and listeners held by
        // TimeLineData, OperationUtils and TempOperationUtils, and releases the ad.
        super.onDestroy()
        commonTipsDialog?.dismiss()
        commonTipsDialog = null
        TimeLineData.pvsTimeLine = null
        OperationUtils.operationListener = null
        TempOperationUtils.destroy()
        destroyInformationFlowAd()
    }

    companion object {
        /**
         * These fields live in the companion, so they outlast the activity; initView and later
         * resetTemplate calls read whatever start stored last.
         */
        private var tempData: TemplateInfoEntity? = null
        private var draftData: DraftEntity? = null

        @JvmField
        var isFromDraft = false

        @JvmField
        var uriList: MutableList<String> = mutableListOf()
        /**
         * Stores the arguments, then launches. isFromDraft is true exactly when a draft is given.
         * With a null context the fields are still overwritten, but nothing is launched.
         */
        fun start(
            context: Context?,
            data: TemplateInfoEntity?,
            list: List<String>,
            draft: DraftEntity? = null
        ) {
            tempData = data
            uriList = list.toMutableList()
            draftData = draft
            isFromDraft = draft != null
            context?.goActivity(CutTheSameTemplateActivity2::class.java)
        }

    }
}
