/*
 * Keeps one shared template list in memory; it is null until something assigns it.
 */
package com.example.module.tongkuan.utils

import com.example.module.tongkuan.data.entity.TemplateInfoEntity

object TempDataUtil {
    var templateDataList: List<TemplateInfoEntity>? = null
}
