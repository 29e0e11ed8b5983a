/*
 * Unpacks a downloaded template archive into parentFolder, records the folder that holds its
 * content on the entity, and then moves on to the font check. The unzip helper returns "NULL" for
 * a bad archive, an empty name when the files sit at the top level, or a folder name when the
 * archive wraps them in one directory.
 */
package com.example.module.tongkuan.data.vm

import android.text.TextUtils

import com.blankj.utilcode.util.LogUtils
import com.example.module.tongkuan.data.entity.TemplateInfoEntity
import com.example.module.tongkuan.utils.CacheUtil

import java.io.File

/**
 * 解压缩文件并解析
 *
 * @param savePath 文件路径
 * @param parentFolder 文件的父目录建议uuid作唯一区别
 * @param templateInfoEntity json数据对象
 */
fun TemplateEditModel.unZipFileWork(
    savePath: String,
    parentFolder: String,
    templateInfoEntity: TemplateInfoEntity
) {
    val name = CacheUtil.upZipCutSameDataToFolder(savePath, parentFolder)

    //格式错误名称则为NULL
    if(!TextUtils.equals(name,"NULL")){
        val realParent = if(TextUtils.isEmpty(name)){
            parentFolder
        }else{
            //真正的目录,有的带一层目录
            parentFolder + name + File.separator
        }

        //添加父目录防止混乱
        templateInfoEntity.parentFolder = realParent
        LogUtils.d("unZipFile: $realParent")
        //如果没有 该字体则去下载
        checkDownloadFont(templateInfoEntity)
    }else {
        showToast("文件解析失败！")
        stopLoading()
    }
}
