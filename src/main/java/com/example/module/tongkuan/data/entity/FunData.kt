/*
 * Gives each feature an Int code, numbered 1 to 29 with no gaps or repeats. Being const vals, they
 * are copied into every caller at compile time, so a changed value reaches callers only once they
 * are rebuilt.
 */
package com.example.module.tongkuan.data.entity

object FunData {
    const val FUN_TYPE_MAGIC_MATTING = 1;          //抠图
    const val FUN_TYPE_VIDEO_EDITOR = 2;            //视频编辑
    const val FUN_TYPE_BATCH_MAGIC_MATTING = 3;     //批量抠图
    const val FUN_TYPE_PAINT_CLEAR = 4;             //图片消除
    const val FUN_TYPE_PASSPORT = 5;                //证件照
    /**
     * Long image stitching; carries the same Chinese label as FUN_TYPE_LONG_PICTURE_SPLICING (29),
     * so the two can be told apart only by number.
     */
    const val FUN_TYPE_LONG_PHOTO_MERGE = 6;        //长图拼接
    const val FUN_TYPE_PHOTO_REPAIR = 7;            //照片修复
    const val FUN_TYPE_MASK_SHAPE = 8;              //花式蒙版
    const val FUN_TYPE_POSTER_WORKSHOP = 9;         //海报工坊
    const val FUN_TYPE_SMART_PHOTO = 10;            //智能照片
    const val FUN_TYPE_STICKER = 11;                //素材贴纸
    const val FUN_TYPE_TAICI_PINJIE = 12;           //台词拼接
    const val FUN_TYPE_SKY_REPLACE = 13;            //天空替换
    const val FUN_TYPE_FASHION_PHOTO_FRAMES = 14;   //时尚相框
    const val FUN_TYPE_HIGH_TIAOSE = 15;            //高级调色
    /**
     * Image removal again, beside FUN_TYPE_PAINT_CLEAR (4); the two labels match but the codes
     * stay distinct.
     */
    const val FUN_TYPE_PAINT_CLEAR_2 = 16;          //图片消除2
    const val FUN_TYPE_MEIYAN_MEIXING = 17;          //美颜美型
    const val FUN_TYPE_AUDIO_EDITOR = 18;          //音频编辑
    const val FUN_TYPE_STYLE_MOVE = 19;          //风格转移
    const val FUN_TYPE_PHOTO_CARTON = 20;          //图片漫画
    const val FUN_TYPE_CARTON_HEADER = 21;          //漫画头像
    const val FUN_TYPE_FACE_VIVID = 22;             //人脸对冲
    const val FUN_TYPE_ONE_KEY_BEAUTIFUL = 23;             //一键美化
    const val FUN_TYPE_REPLACE_HAIR = 24;            //虚拟试发
    const val FUN_TYPE_PHOTO_EDIT = 25;            // 照片编辑
    const val FUN_TYPE_PHOTO_MERGE = 26;            // 照片拼接
    const val FUN_TYPE_CUT_SAME_TEMPLATE = 27;            // 剪同款模版
    const val FUN_TYPE_ONEKEY_PUZZLE = 28;            // 一键虚拟拼图
    /**
     * Repeats the label of FUN_TYPE_LONG_PHOTO_MERGE (6); a new code would take 30 to keep every
     * value unique.
     */
    const val FUN_TYPE_LONG_PICTURE_SPLICING = 29;            // 长图拼接
}
