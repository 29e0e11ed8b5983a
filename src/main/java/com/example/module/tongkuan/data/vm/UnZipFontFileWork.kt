/*
 * Unpacks one downloaded font archive and counts it toward downNum. Once downloadFontSize reaches
 * downNum, it posts fontTemplateFolder and stops loading. The counter grows even when unzipping
 * fails, so one bad archive does not stall completion.
 */
package com.example.module.tongkuan.data.vm

import android.text.TextUtils

import com.blankj.utilcode.util.LogUtils
import com.example.module.tongkuan.utils.CacheUtil

import java.io.File

fun TemplateEditModel.unZipFontFileWork(savePath: String, parentFolder: String){

    val name = CacheUtil.upZipCutSameDataToFolder(savePath, parentFolder)
    if(!TextUtils.equals(name,"NULL")){
        val realParent = if(TextUtils.isEmpty(name)){
            parentFolder
        }else{
            //真正的目录,有的带一层目录
            parentFolder + name + File.separator
        }
        LogUtils.d("已下载字体: $realParent")
    }
    //下载完一个累加一个
    downloadFontSize++
    if(downloadFontSize >= downNum){
        //下载完毕
        downloadMaterialSuccess.postValue(fontTemplateFolder)
        stopLoading()
    }
}
