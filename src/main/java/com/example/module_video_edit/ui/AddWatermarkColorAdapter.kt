/*
 * Builds a selectable RecyclerView adapter that shows a fixed palette of twenty hex colours as
 * swatches and marks the selected one, plus a helper that renders a View into a Bitmap.
 */
package com.example.module_video_edit.ui

import android.graphics.Bitmap
import android.view.View

import androidx.core.graphics.toColorInt
import androidx.core.view.drawToBitmap
import androidx.core.view.isGone

import com.lansadex.lib_base.adapter.AdapterUtils
import com.lansadex.lib_base.adapter.binding.BindingRvSelectAdapter
import com.lansadex.lib_base.utils.ShapeViewUtils
import com.zenvatro.modulefreevideoedit.databinding.ModuleFreevideoeditItemAddwatermaekColorBinding

fun getAddWatermarkColorAdapter(): BindingRvSelectAdapter<String, ModuleFreevideoeditItemAddwatermaekColorBinding> {

    // Each entry must parse with toColorInt, which throws on a malformed string, because onBind
    // converts it on every bind.
    val list = listOf(
        "#FFFFFF",
        "#000000",
        "#D0021B",
        "#DCDCDC",
        "#FFDAB9",
        "#F0FFF0",
        "#E6E6FA",
        "#FFE4E1",
        "#2F4F4F",
        "#708090",
        "#6495ED",
        "#8470FF",
        "#4169E1",
        "#00BFFF",
        "#ADD8E6",
        "#66CDAA",
        "#3CB371",
        "#6B8E23",
        "#CD5C5C",
        "#E9967A"
    )

    return AdapterUtils.getSelecterAdapter<String, ModuleFreevideoeditItemAddwatermaekColorBinding>{
        onBind { holder, item, viewBinding, selected ->
            ShapeViewUtils.setBackground(viewBinding.lColor, item.toColorInt())
            // Only pure white gets a light grey outline so its edge shows, and every other swatch
            // gets a fully transparent stroke.
            ShapeViewUtils.setStroke(viewBinding.lColor, if (item == "#FFFFFF") "#E5E8EA".toColorInt() else "#00000000".toColorInt())
            viewBinding.lSelected.isGone = !selected
        }
    }.apply {
        setNewData(list)
    }
}

/**
 * drawToBitmap throws if the view has not been laid out yet.
 */
fun getViewBitmap(view: View): Bitmap = view.drawToBitmap()
