/*
 * Maps an integer flag from 0 to 6 to a GPUImage filter or filter group and installs it on either
 * an on-screen GPUImageView or a GPUImage, and the two setFilter overloads build the same filters
 * for each flag. Each call creates new filter objects, so no filter instance is shared between
 * targets. filterTitle has seven entries, the same count as the flags handled.
 */
package com.example.module_camera_filter.utils

import jp.co.cyberagent.android.gpuimage.GPUImage
import jp.co.cyberagent.android.gpuimage.GPUImageView
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter

object GpuFilterUtils {

    /**
     * With seven entries and both overloads handling 0..6, a position in this list can be passed
     * as the flag; adding a title needs a new branch in both overloads.
     */
    val filterTitle = listOf(
        "原图",
        "黑白",
        "复古",
        "清新",
        "鲜艳",
        "锐利",
        "美白",
    )

    /**
     * Any flag outside 0..6 leaves the view's current filter in place rather than
     * clearing it.
     */
    fun setFilter(filerFlag: Int, gpuImage: GPUImageView) {
        when (filerFlag) {
            // The base GPUImageFilter passes pixels through unchanged, so this resets any earlier
            // effect.
            0 -> gpuImage.filter = GPUImageFilter()
            1 -> gpuImage.filter = GPUImageGrayscaleFilter()
            2 -> gpuImage.filter = GPUImageSepiaToneFilter()
            3 -> {
                // A group runs its filters in the order added: brightness is raised by 0.1 first,
                // then saturation is scaled by 1.5.
                val group = GPUImageFilterGroup()
                group.addFilter(GPUImageBrightnessFilter(0.1f))
                group.addFilter(GPUImageSaturationFilter(1.5f))
                gpuImage.filter = group
            }
            4 -> gpuImage.filter = GPUImageSaturationFilter(2.0f)
            5 -> {
                val group = GPUImageFilterGroup()
                group.addFilter(GPUImageSharpenFilter(1.5f))
                group.addFilter(GPUImageContrastFilter(1.2f))
                gpuImage.filter = group
            }
            6 -> {
                val group = GPUImageFilterGroup()
                group.addFilter(GPUImageBrightnessFilter(0.1f))
                // White balance at temperature 5000 with tint 0, applied after the 0.1 brightness
                // lift.
                group.addFilter(GPUImageWhiteBalanceFilter(5000f, 0.0f))
                gpuImage.filter = group
            }
        }
    }

    /**
     * Keeps the same flag mapping as the GPUImageView overload, and an out-of-range flag again
     * changes nothing, so a change to any branch must be copied here for both targets to match.
     */
    fun setFilter(filerFlag: Int, gpuImage: GPUImage) {
        when (filerFlag) {
            0 -> gpuImage.setFilter(GPUImageFilter())
            1 -> gpuImage.setFilter(GPUImageGrayscaleFilter())
            2 -> gpuImage.setFilter(GPUImageSepiaToneFilter())

            3 -> {
                val group = GPUImageFilterGroup()
                group.addFilter(GPUImageBrightnessFilter(0.1f))
                group.addFilter(GPUImageSaturationFilter(1.5f))
                gpuImage.setFilter(group)
            }
            4 -> gpuImage.setFilter(GPUImageSaturationFilter(2.0f))
            5 -> {
                val group = GPUImageFilterGroup()
                group.addFilter(GPUImageSharpenFilter(1.5f))
                group.addFilter(GPUImageContrastFilter(1.2f))
                gpuImage.setFilter(group)
            }
            6 -> {
                val group = GPUImageFilterGroup()
                group.addFilter(GPUImageBrightnessFilter(0.1f))
                group.addFilter(GPUImageWhiteBalanceFilter(5000f, 0.0f))
                gpuImage.setFilter(group)
            }
        }
    }

}
