/*
 * Checks that each special-effect name in ConfigDataUtils maps, in order, to its own GL filter
 * class and an ffmpeg export expression no other effect shares, and that an unknown name falls
 * back to a plain GlFilter. It also runs every FilterType's ffmpegFilter string through ffmpeg on
 * a tiny clip.
 */
package com.zenvatro.modulefreevideoedit

import com.daasuu.epf.custfilter.Gl4SplitFilter
import com.daasuu.epf.custfilter.GlFlashFliter
import com.daasuu.epf.custfilter.GlHuanJueFliter
import com.daasuu.epf.custfilter.GlItchFilter
import com.daasuu.epf.custfilter.GlScaleFilter
import com.daasuu.epf.custfilter.GlShakeFilter
import com.daasuu.epf.custfilter.GlSoulOutFilter
import com.daasuu.epf.filter.GlFilter
import com.zenvatro.modulefreevideoedit.activity.VideoSpecialEffectActivity
import com.zenvatro.modulefreevideoedit.filter.FilterType
import com.zenvatro.modulefreevideoedit.utils.ConfigDataUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.lansadex.baseproject.exec

@RunWith(RobolectricTestRunner::class)
class RulesTest {

    @Test
    fun eachEffectNameHasItsOwnFilterAndExportFilter() {
        val names = ConfigDataUtils.getSpecialEffectEntities().map { it.effectName }
        val filters = names.map { ConfigDataUtils.getFilterWithName(it) }
        assertEquals(listOf(GlSoulOutFilter::class, GlHuanJueFliter::class, GlFlashFliter::class, GlItchFilter::class,
            GlScaleFilter::class, GlShakeFilter::class, Gl4SplitFilter::class), filters.map { it::class })
        // Seven distinct values mean no two effects export with the same ffmpeg expression.
        assertEquals(7, filters.map { VideoSpecialEffectActivity.ffmpegEffect(it) }.distinct().size)
        assertEquals(GlFilter::class, ConfigDataUtils.getFilterWithName("未知")::class)
    }

    @Test
    fun everyFilterOfTheListExports() {
        // One second at 64x96 with no audio keeps each of the many ffmpeg runs short.
        val video = testVideo("f.mp4", audio = false, seconds = 1, w = 64, h = 96)
        for (type in FilterType.createFilterList()) {
            // "-f null -" decodes and filters without writing output. The test has no assertion
            // and passes when exec returns for every filter.
            exec("ffmpeg", "-nostdin", "-i", video.path, "-vf", type.ffmpegFilter, "-f", "null", "-")
        }
    }
}
