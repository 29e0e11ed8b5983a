/*
 * Image editor screen that loads one picture into a canvas sized to its aspect ratio and works in
 * one of three modes: doodle, text or image sticker. Each mode builds stickers on stickerView: pen
 * strokes drawn on huaBan become a bitmap sticker, typed text becomes a TextSticker, and sticker
 * images listed from the local database are downloaded and wrapped as drawables. baseColors and
 * colorIndex are shared by the colour list, the text sticker and the pen, and penAlpha is combined
 * with the selected colour whenever the pen colour is rebuilt. Saving captures lContentMain, which
 * holds the picture and its stickers, as one bitmap and writes it to the gallery.
 */
package com.example.module_avatar

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView

import androidx.core.view.drawToBitmap
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.lansadex.lib_base.adapter.binding.BaseBindingHolder
import com.lansadex.lib_base.adapter.binding.BindingRvAdapter
import com.lansadex.lib_base.adapter.binding.BindingRvSelectAdapter
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.constants.ModuleConstants
import com.lansadex.lib_base.recycler.goActivity
import com.lansadex.lib_base.recycler.takeAndRemove
import com.lansadex.lib_base.utils.KeyboardUtils
import com.lansadex.lib_base.utils.MediaUtils
import com.lansadex.lib_base.utils.ShapeViewUtils
import com.lansadex.lib_base.widget.sticker.DrawableSticker
import com.lansadex.lib_base.widget.sticker.TextSticker
import com.lansadex.lib_base.widget.zoom.PointPath
import com.lansadex.lib_net.client.RetrofitClient
import com.lansadex.lib_net.services.BaseUrlService
import com.example.module_avatar.databinding.D0116ActivityImageEditBinding
import com.example.module_avatar.databinding.D0116DialogColorPickerBinding
import com.example.module_avatar.databinding.D0116ItemImageEditTextColorBinding
import com.example.module_avatar.databinding.D0116ItemImageEditTextTypefaceBinding
import com.example.module_avatar.databinding.D0116ItemStickerBinding
import com.example.module_avatar.model.StickerDatabase
import com.example.module_avatar.model.StickerEntity
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.ricky.color_picker.api.OnColorSelectedListener

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The layout is inflated through the base class; initView is the entry point, and its call order
 * wires the adapters before initBaseUI attaches the shared colour adapter to one of the two colour
 * lists.
 */
class ImageEdit0126Activity :
    BaseActivity<BaseViewModel, D0116ActivityImageEditBinding>(D0116ActivityImageEditBinding::inflate) {
    /**
     * Read from the intent in initBaseUI; an absent extra becomes an empty string, which Glide is
     * still asked to load.
     */
    private lateinit var imageRealPath: String

    /**
     * Decides which of the three control panels is shown, and whether the drawing board stays
     * visible once the image has loaded.
     */
    private lateinit var viewMode: ImageEdit0126ViewMode
    /**
     * clearHuaBan runs after initBaseUI, so the pen tool starts selected with its options visible
     * and an empty board in every mode.
     */
    override fun initView() {
        initTieZhiRvAdapter()
        initTextTypefaceAdapter()
        initColorAdapter()
        initBaseUI()
        clearHuaBan()
        initEvent()
        initInformationFlowAd(binding.ad)
    }

    private fun initBaseUI() {
        // The extra keys must match those written by start in the companion object.
        imageRealPath = intent.getStringExtra("imageRealPath") ?: ""
        // start stores the enum name, so valueOf round-trips it; a missing extra falls back to
        // doodle mode, while an unknown name makes valueOf throw.
        viewMode = intent.getStringExtra("viewMode")?.let { ImageEdit0126ViewMode.valueOf(it) } ?: ImageEdit0126ViewMode.TuYa
        Glide.with(this).asBitmap().load(imageRealPath).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                binding.iv.setImageBitmap(resource)
                // Posted so that lContentBg has been laid out and reports a real width and height
                // before the frame is sized.
                binding.lContentBg.post {
                    val bmpWidth = resource.width.toFloat()
                    val bmpHeight = resource.height.toFloat()
                    //背景宽高
                    val viewWidth = binding.lContentBg.width.toFloat()
                    val viewHeight = binding.lContentBg.height.toFloat()

                    val layoutParams = binding.lContentMain.layoutParams
                    // The content frame is fitted inside the background while keeping the bitmap's
                    // ratio; e.g. a 1000x500 bitmap in an 800x800 area has ratio 2, not below 1,
                    // so it gets width 800 and height 800*500/1000 = 400, while a 500x1000 bitmap
                    // gets width 400 and height 800.
                    if (bmpWidth / bmpHeight < viewWidth / viewHeight) {
                        layoutParams.width = (viewHeight * bmpWidth / bmpHeight).toInt()
                        layoutParams.height = viewHeight.toInt()
                    } else {
                        layoutParams.width = viewWidth.toInt()
                        layoutParams.height = (viewWidth * bmpHeight / bmpWidth).toInt()
                    }
                    binding.lContentMain.layoutParams = layoutParams

                    // Only doodle mode keeps huaBan visible; in the text and sticker modes it is
                    // hidden so it draws nothing on top of the picture.
                    when (viewMode) {
                        ImageEdit0126ViewMode.TuYa -> {}
                        else -> {
                            binding.huaBan.visibility = View.GONE
                        }
                    }
                }
            }

            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })

        // The single colorAdapter instance is attached only to the list of the active mode, so pen
        // and text never share a visible colour list at the same time.
        when (viewMode) {
            ImageEdit0126ViewMode.TuYa -> {
                binding.rvPenColor.adapter = colorAdapter
                binding.lEventShouHui.visibility = View.VISIBLE
                binding.lEventWenZi.visibility = View.GONE
                binding.lEventTieZhi.visibility = View.GONE
                changePenColor()
                binding.titleBar.setTitle("自由涂鸦")
            }

            ImageEdit0126ViewMode.WenZi -> {
                binding.rvTextColor.adapter = colorAdapter
                binding.lEventShouHui.visibility = View.GONE
                binding.lEventWenZi.visibility = View.VISIBLE
                binding.lEventTieZhi.visibility = View.GONE
                binding.titleBar.setTitle("添加文字")
            }

            ImageEdit0126ViewMode.TieZhi -> {
                binding.lEventShouHui.visibility = View.GONE
                binding.lEventWenZi.visibility = View.GONE
                binding.lEventTieZhi.visibility = View.VISIBLE
                binding.titleBar.setTitle("图片贴纸")
            }
        }
    }

    //region 初始化事件
    private fun initEvent() {
        // Pending strokes are turned into a sticker first, because the export captures only what
        // is already on the content frame.
        binding.titleBar.setRightClick {
            if (binding.lEventShouHui.visibility == View.VISIBLE) addDrawSticker()
            exportSave()
        }
        // The input is cleared after the sticker is added so that the next tap does not add the
        // same text again; empty input adds nothing.
        binding.lEventWenZiOk.setOnClickListener {
            addTextSticker()
            binding.tvText.setText("")
            KeyboardUtils.hideKeyboard(this)
        }
        binding.lEventShouHuiOk.setOnClickListener {
            addDrawSticker()
        }


        // Re-selecting the active tool is ignored; switching to the pen restores its options and
        // reapplies the current colour and alpha.
        binding.tvDrawHuaBi.setOnClickListener {
            it as TextView
            if (it.isSelected) return@setOnClickListener
            it.isSelected = true
            binding.tvDrawXiangPi.isSelected = false
            binding.lEventExtensionPen.visibility = View.VISIBLE
            binding.huaBan.setMode(PointPath.PathMode.PEN)
            changePenColor()

        }
        binding.tvDrawXiangPi.setOnClickListener {
            it as TextView
            if (it.isSelected) return@setOnClickListener
            it.isSelected = true
            binding.tvDrawHuaBi.isSelected = false
            // INVISIBLE keeps the pen options' space in the layout; while hidden, colour clicks no
            // longer change the pen colour.
            binding.lEventExtensionPen.visibility = View.INVISIBLE
            binding.huaBan.setMode(PointPath.PathMode.ERASER)
        }

        binding.seekBarTextAlpha.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                binding.tvSeekBarTextAlpha.text = "$progress%"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {

            }
        })
        // Pen width is applied on every progress change, not only when the drag ends.
        binding.seekBarPenSize.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                binding.tvSeekBarPenSize.text = "$progress"
                binding.huaBan.setPaintWidth(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {

            }
        })
        // The label converts the 0–255 range to a percentage, e.g. 128 gives 128/255*100 = 50.19,
        // shown as 50%.
        binding.seekBarPenAlpha.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                binding.tvSeekBarPenAlpha.text = "${(progress.toFloat() / 255 * 100).toInt()}%"
                penAlpha = progress

            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            // The colour is rebuilt only when the drag ends, so it is parsed once per gesture
            // rather than on every tick.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                changePenColor()
            }
        })
    }

    /**
     * Pen opacity in the range 0–255, kept apart from the colour list so both can be combined in
     * changePenColor.
     */
    private var penAlpha = 255
    /**
     * Builds an #AARRGGBB string from penAlpha and the selected base colour without its alpha
     * byte; e.g. penAlpha 10 gives "a", padded to "0a", and white gives "#0aFFFFFF". colorIndex is
     * shifted by one because adapter position 0 is the header.
     */
    private fun changePenColor() {
        //透明度
        var alphaHex = Integer.toHexString(penAlpha)
        if (alphaHex.length == 1) alphaHex = "0" + alphaHex
        //颜色
        val colorHex = String.format("%06X", baseColors[colorIndex - 1] and 0xFFFFFF)
        //总
        val color = "#$alphaHex$colorHex"
        binding.huaBan.setPaintColor(Color.parseColor(color))
    }
    //endregion

    //region 贴纸图片Adapter
    private fun initTieZhiRvAdapter() {
        val adapter = object : BindingRvAdapter<StickerEntity, D0116ItemStickerBinding>() {
            override fun onBind(holder: BaseBindingHolder, item: StickerEntity) {
                Glide.with(holder.context).load(STICKER_URL + item.img)
                    .into((holder.binding as D0116ItemStickerBinding).itemImg)
            }

            override fun getItemBinding(parent: ViewGroup): ViewBinding =
                D0116ItemStickerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }
        adapter.setOnClickListener {
            addImageSticker(STICKER_URL + it.img)
        }

        binding.rvTieZhi.adapter = adapter
        // The database read runs inside launch, and the adapter is touched only inside withMain.
        launch {
            val dao = StickerDatabase.getInstance().stickerDao()
            val list = dao.getFilterAll().toMutableList()
            withMain {
                // The first 24 entries are shown at once, and the rest stay in list for the
                // load-more handler.
                adapter.setNewData(list.takeAndRemove(24))
                // The handler is registered only after the data has been read; each load-more call
                // appends another batch of up to 24 and reports that no more data exists once list
                // is empty.
                binding.refreshLayout.setOnLoadMoreListener {
                    if (!list.isEmpty()) {
                        adapter.addData(list.takeAndRemove(24))
                        it.finishLoadMore()
                    } else {
                        it.finishLoadMoreWithNoMoreData()
                    }
                }
            }
        }
    }

    //endregion

    //region 文字Adapter
    private val typefaceAdapter: BindingRvSelectAdapter<Pair<String, Typeface>, D0116ItemImageEditTextTypefaceBinding> by lazy {
        object :
            BindingRvSelectAdapter<Pair<String, Typeface>, D0116ItemImageEditTextTypefaceBinding>() {
            override fun onBind(holder: BaseBindingHolder, item: Pair<String, Typeface>) {
                val itemBinding = holder.binding as D0116ItemImageEditTextTypefaceBinding
                // Selection is checked against the holder's current position, so the highlight
                // follows the item that setSelectItem marked.
                itemBinding.tv.isSelected = isSelected(holder.bindingAdapterPosition)
                itemBinding.tv.text = item.first
                itemBinding.tv.typeface = item.second
            }

            override fun getItemBinding(parent: ViewGroup): ViewBinding =
                D0116ItemImageEditTextTypefaceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }
    }

    private fun initTextTypefaceAdapter() {
        binding.rvTextTypeface.adapter = typefaceAdapter
        typefaceAdapter.setNewData(typefaceData)
        typefaceAdapter.setSelectItem(0)
    }

    /**
     * The fonts are created from assets on first use, which is the setNewData call in
     * initTextTypefaceAdapter.
     */
    private val typefaceData by lazy {
        val assets = assets
        listOf(
            "字魂扁桃体" to Typeface.createFromAsset(assets, "字魂扁桃体.ttf"),
            "抖音美好体" to Typeface.createFromAsset(assets, "抖音美好体.otf"),
            "联想小新黑体" to Typeface.createFromAsset(assets, "联想小新黑体.ttf"),
            "阿里妈妈刀隶体" to Typeface.createFromAsset(assets, "阿里妈妈刀隶体.ttf"),
            "阿里妈妈方圆体" to Typeface.createFromAsset(assets, "阿里妈妈方圆体.ttf"),
            "飞波正点体" to Typeface.createFromAsset(assets, "飞波正点体.otf"),
            "鸿雷拙书简体" to Typeface.createFromAsset(assets, "鸿雷拙书简体.otf")
        )
    }
    //endregion

    //region 文字、涂鸦Color
    private var colorIndex = 1
    private val baseColorsStr = listOf(
        "#FFFFFF", "#4B4B4B", "#000000", "#E43232", "#FF7531", "#FFBC4A", "#7FC531", "#54A4FF", "#A765F9", "#FF87E8", "#FFEB1C", "#31B9C5", "#375C33",
        "#3157C5", "#F5569D", "#FA4E4E", "#8C2A7D", "#A898A4", "#A26E54", "#5F3B3B", "#74929C", "#49667A", "#98C6D4", "#BADBE9", "#BADBE9", "#719583",
        "#406C5D", "#94CCAD", "#B6E0CC", "#B6E0CC", "#A98586", "#815A53", "#E8B2B4", "#F6CDCC", "#F3E4E3", "#848BA8", "#5E5E83", "#AFBCE7", "#CDD3F6", "#CDD3F6"
    )
    /**
     * Mutable because a colour picked in the dialog is prepended; colorIndex is then reset so it
     * still points at the intended entry.
     */
    var baseColors = baseColorsStr.map { Color.parseColor(it) }
    private var colorAdapter: BindingRvSelectAdapter<Int, D0116ItemImageEditTextColorBinding> = object :
        BindingRvSelectAdapter<Int, D0116ItemImageEditTextColorBinding>() {

        override fun onBind(holder: BaseBindingHolder, item: Int) {
            val isSelect = isSelected(holder.bindingAdapterPosition)
            val itemBinding = holder.binding as D0116ItemImageEditTextColorBinding
            itemBinding.ivSelected.visibility = if (isSelect) View.VISIBLE else View.GONE

            itemBinding.lColor.run {
                ShapeViewUtils.setBackground(this, item)
                // A colour equal to -1 (opaque white) gets a faint stroke so it stays visible on a
                // light background; the other colours get none.
                ShapeViewUtils.setStroke(this, if (item == -1) Color.parseColor("#20000000") else 0)
            }
        }

        override fun getItemBinding(parent: ViewGroup): ViewBinding =
            D0116ItemImageEditTextColorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }.apply {
        // The header occupies adapter position 0, which is why colour positions start at 1 and
        // colours are read as baseColors[position - 1].
        setHeadView(R.layout.d0116_item_image_edit_text_color_top)
    }

    private fun initColorAdapter() {
        // A tap on the header opens the picker; the picked colour is inserted at the start of the
        // list and selected at position 1, and colorIndex 1 maps to baseColors[0], the new colour.
        colorAdapter.setHeaderClickListener {
            showColorPickDialog {
                //添加颜色
                baseColors = listOf(it) + baseColors
                colorAdapter.setNewData(baseColors)
                //选中
                colorAdapter.setSelectItem(1)
                colorIndex = 1
                changePenColor()
            }
        }
        colorAdapter.setOnClickListener2 { v, index ->

            if (index != 0) {
                // Position 0 is the header, so it leaves the current colour unchanged.
                colorIndex = index
            }

            // The pen colour is updated only in doodle mode with the pen tool active; text colour
            // is not pushed here but read from colorIndex when the text sticker is added.
            if (binding.lEventShouHui.visibility == View.VISIBLE) {
                if (binding.lEventExtensionPen.visibility == View.VISIBLE) {
                    changePenColor()
                }
            }
        }
        colorAdapter.setNewData(baseColors)
        colorAdapter.setSelectItem(1)
    }

    //endregion

    private fun clearHuaBan() {
        // Resets to the pen tool with its options shown and removes every stroke; it is also used
        // after strokes have been turned into a sticker.
        binding.tvDrawHuaBi.isSelected = true
        binding.tvDrawXiangPi.isSelected = false
        binding.lEventExtensionPen.visibility = View.VISIBLE
        binding.huaBan.clear()
    }

    private fun showColorPickDialog(callback: ((Int) -> Unit)) {
        CustomDialog.show(object : OnBindView<CustomDialog?>(R.layout.d0116_dialog_color_picker) {
            override fun onBind(dialog: CustomDialog?, v: View?) {
                v ?: return
                // Holds the last finished selection; if the user confirms without completing a
                // selection, black is returned.
                var color = Color.BLACK
                val binding = D0116DialogColorPickerBinding.bind(v)
                binding.colorPicker.setOnColorSelectedListener(object : OnColorSelectedListener {
                    // Only previews the colour on sbColor while the user is still dragging.
                    override fun onColorSelecting(color: Int) {
                        ShapeViewUtils.setBackground(binding.sbColor, color)
                    }

                    override fun onColorSelected(c: Int) {
                        color = c
                    }
                })
                binding.sbCancel.setOnClickListener {
                    dialog?.dismiss()
                }
                // Cancel dismisses without calling back, so the colour list changes only when OK
                // is pressed.
                binding.sbOk.setOnClickListener {
                    callback.invoke(color)
                    dialog?.dismiss()
                }
            }
        }).setMaskColor(Color.parseColor("#66000000"))
    }


    /**
     * 添加图片贴纸
     */
    private fun addImageSticker(url: String) {
        // Any exception from the download or the drawable decode is caught by runCatching and
        // reported with a toast.
        launchIO {
            runCatching {
                // The sticker URL is already absolute, and service is the lazily built Retrofit
                // client.
                val stream = service.getUrl(url).byteStream()
                val drawable = Drawable.createFromStream(stream, url)
                val sticker = DrawableSticker(drawable)
                // Adding to the sticker view is posted to the UI thread because this block runs in
                // launchIO.
                runOnUiThread { binding.stickerView.addSticker(sticker) }
            }.onFailure {
                showToast("图片下载错误!")
            }

        }
    }

    /**
     * 添加文字
     */
    private fun addTextSticker() {
        val text = binding.tvText.text.toString()
        if (text.isEmpty()) return

        val textColor = baseColors[colorIndex - 1]
        // The 0–100 slider is scaled to 0–255; e.g. 50 gives 50*255/100 = 127 with integer
        // division.
        val alpha = binding.seekBarTextAlpha.progress * 255 / 100
        // No sticker is added when no typeface is selected; the selected item's second component
        // is the list pair, whose second is the Typeface.
        typefaceAdapter.selectedItem?.let {
            val textSticker = TextSticker(this)
                .setText(text)
                .setTextColor(textColor)
                .setTypeface(it.second.second)
                .setAlpha(alpha)
                .resizeText()
            binding.stickerView.addSticker(textSticker)
        }
    }

    /**
     * 添加画笔贴纸
     */
    private fun addDrawSticker() {
        // Nothing is added when no stroke has been drawn, so no empty transparent sticker is
        // created.
        if (binding.huaBan.isEmptyPath()) return
        // The whole board view is captured, so the sticker bitmap has the board's size and keeps
        // its transparency around the strokes.
        val bp = binding.huaBan.drawToBitmap()
        binding.stickerView.addSticker(DrawableSticker(BitmapDrawable(resources, bp)), false)
        // Clearing afterwards keeps the same strokes from being drawn both on the board and in the
        // new sticker.
        clearHuaBan()
    }

    /**
     * 保存图片相册
     */
    private fun exportSave() {
        showLoading("处理中...")
        // The selection is cleared before the capture so that selection decorations are not drawn
        // into the saved image.
        binding.stickerView.clearSelect()
        // The capture happens on the main thread before the coroutine starts, because drawToBitmap
        // needs a laid-out view.
        val bitmap = binding.lContentMain.drawToBitmap()
        lifecycleScope.launch(Dispatchers.IO) {
            // The loading indicator shown above is stopped in this callback in both the success
            // and the failure case.
            MediaUtils.saveBitmap(this@ImageEdit0126Activity, bitmap) { success, uri ->
                stopLoading()
                if (success) {
                    showToast("已保存到系统相册")
                } else {
                    showToast("保存失败")
                }
            }
        }
    }

    companion object {
        /**
         * A getter, so the system property is read again on each access, and the built-in base
         * path is used when the property is unset.
         */
        private val STICKER_URL get() = System.getProperty("lansadex.stickerUrl") ?: "https://ss.bscstorage.com/ios-web/resource/common/tiezhi2/"
        /**
         * A null context starts nothing; the mode is passed by name so that initBaseUI can restore
         * it with valueOf.
         */
        fun start(context: Context?, realPath: String, mode: ImageEdit0126ViewMode) {
            context?.goActivity<ImageEdit0126Activity> {
                putExtra("imageRealPath", realPath)
                putExtra("viewMode", mode.name)
            }
        }
    }

    /**
     * The client is built on the first sticker download, against the module base URL; calls pass
     * full URLs through getUrl.
     */
    private val service by lazy {
        RetrofitClient.build(ModuleConstants.baseUrl).build().create(BaseUrlService::class.java)
    }
}
