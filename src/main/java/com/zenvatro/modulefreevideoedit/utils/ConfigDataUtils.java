/*
 * Builds the editor's picker data once and keeps it in static lists: emoji and "text_yinfu"
 * sticker drawables found by name, one CustomFilterEntity per FilterType, and seven special
 * effects. Each getter tests its field for null, builds the list on the first call and afterwards
 * returns the same list object, so a change one caller makes is seen by the next. The Chinese
 * labels given to each SpecialEffectEntity are the same strings getFilterWithName switches on. An
 * effect's label therefore selects its GL filter, and any other name falls back to a plain
 * GlFilter. Sticker getters need a Context, but getFilterWithName builds its filters with the
 * application from BaseApplication.
 */
package com.zenvatro.modulefreevideoedit.utils;

import android.content.Context;

import com.daasuu.epf.custfilter.Gl4SplitFilter;
import com.daasuu.epf.custfilter.GlFlashFliter;
import com.daasuu.epf.custfilter.GlHuanJueFliter;
import com.daasuu.epf.custfilter.GlItchFilter;
import com.daasuu.epf.custfilter.GlScaleFilter;
import com.daasuu.epf.custfilter.GlShakeFilter;
import com.daasuu.epf.custfilter.GlSoulOutFilter;
import com.daasuu.epf.filter.GlFilter;
import com.lansadex.lib_base.app.BaseApplication;
import com.zenvatro.modulefreevideoedit.R;
import com.zenvatro.modulefreevideoedit.entity.CustomFilterEntity;
import com.zenvatro.modulefreevideoedit.filter.FilterType;
import com.zenvatro.modulefreevideoedit.filter.gpufilter.helper.MagicFilterType;
import com.zenvatro.modulefreevideoedit.specialeffect.SpecialEffectEntity;
import com.zenvatro.modulefreevideoedit.videomodel.BackgroundBean;
import com.zenvatro.modulefreevideoedit.videomodel.FilterBean;
import com.zenvatro.modulefreevideoedit.videomodel.SpecialEffectsBean;
import com.zenvatro.modulefreevideoedit.videomodel.TransitionBean;

import java.util.ArrayList;
import java.util.List;

public class ConfigDataUtils {

    //通用滤镜类型
    private static MagicFilterType[] filterTypes = new MagicFilterType[]{
            MagicFilterType.NONE,
            MagicFilterType.WARM,
            MagicFilterType.ANTIQUE,
            MagicFilterType.INKWELL,
            MagicFilterType.BRANNAN,
            MagicFilterType.N1977,
            MagicFilterType.FREUD,
            MagicFilterType.HEFE,
            MagicFilterType.HUDSON,
            MagicFilterType.NASHVILLE,
            MagicFilterType.COOL
    };

    //动画特效
    private static List<TransitionBean> animationInList; //动画入场
    private static List<TransitionBean> animationOutList; //动画出场
    private static List<TransitionBean> animationPointList; //关键动画

    //背景
    private static List<BackgroundBean> backgroundBeans;
    //标准滤镜
    private static List<FilterBean> filterBeanList;
    //自定义滤镜
    private static List<CustomFilterEntity> customFilterEntityList;
    /**
     * Six JSON file names whose numbers are not consecutive (8 is absent), so iterate the array
     * rather than build names from an index.
     */
    public static String[] baseSpecialPath = {
            "basics_3.json",
            "basics_4.json",
            "basics_5.json",
            "basics_6.json",
            "basics_7.json",
            "basics_9.json",
    };
    //特效
    private static List<SpecialEffectsBean> baseSpecialEffectList;
    /**
     * Caches of SpecialEffectsBean lists, kept apart from the effect entities below.
     */
    private static List<SpecialEffectsBean> movieSpecialEffectList;
    //过渡转场
    private static List<TransitionBean> transitionBeans;

    /**
     * Filled once by getSpecialEffectEntities and shared by every caller after that.
     */
    private static List<SpecialEffectEntity> specialEffectEntities;

    /**
     * Drawable resource IDs, filled on first request by the two sticker getters below.
     */
    private static List<Integer> loveStickerList;
    private static List<Integer> emojiStickerList;

    public static List<Integer> getEmojiStickerList(Context context){
        // Later calls ignore their context argument and return the list built by the first call.
        if(emojiStickerList!=null){
            return emojiStickerList;
        }else{
            emojiStickerList = new ArrayList<>();
            // Looks up emoji_1 through emoji_145 (i + 1 starts at 1). getIdentifier returns 0 for
            // a missing name, and that 0 is still added, so the list always holds 145 entries.
            for (int i = 0; i < 145; i++) {
                emojiStickerList.add(context.getResources().getIdentifier("emoji_"+(i+1),"drawable",context.getPackageName()));
            }
            return emojiStickerList;
        }
    }

    public static List<Integer> getLoveStickerList(Context context){
        if(loveStickerList!=null){
            return loveStickerList;
        }else{
            loveStickerList = new ArrayList<>();
            for (int i = 0; i < 65; i++) {
                // Names run text_yinfu1 to text_yinfu65 with no underscore before the number,
                // unlike the emoji names.
                loveStickerList.add(context.getResources().getIdentifier("text_yinfu"+(i+1),"drawable",context.getPackageName()));
            }
            return loveStickerList;
        }
    }

    public static List<CustomFilterEntity> getCustomFilterEntityList(){
        if(customFilterEntityList!=null){
            return customFilterEntityList;
        }else{
            customFilterEntityList = new ArrayList<>();
            // One entity per entry of FilterType.createFilterList, in that list's order.
            for (FilterType filterType : FilterType.createFilterList()) {
                CustomFilterEntity entity = new CustomFilterEntity(filterType);
                // Every custom filter gets the same preview image, whatever its type.
                entity.setPreviewImgId(R.mipmap.module_freevideoedit_bg_ljxz_nor);
                customFilterEntityList.add(entity);
            }
            return customFilterEntityList;
        }
    }

    public static List<SpecialEffectEntity> getSpecialEffectEntities() {
        if(specialEffectEntities!=null){
            return specialEffectEntities;
        } else{
            specialEffectEntities = new ArrayList<>();
            // Seven effects added in this order, all sharing one icon; each label must match a
            // case in getFilterWithName to get its own filter.
            SpecialEffectEntity specialEffectEntity_1 = new SpecialEffectEntity("灵魂出窍", R.drawable.ic_filter_qingliang);
            specialEffectEntities.add(specialEffectEntity_1);
            SpecialEffectEntity specialEffectEntity_2 = new SpecialEffectEntity("幻觉", R.drawable.ic_filter_qingliang);
            specialEffectEntities.add(specialEffectEntity_2);
            SpecialEffectEntity specialEffectEntity_3 = new SpecialEffectEntity("闪电", R.drawable.ic_filter_qingliang);
            specialEffectEntities.add(specialEffectEntity_3);
            SpecialEffectEntity specialEffectEntity_4= new SpecialEffectEntity("毛刺", R.drawable.ic_filter_qingliang);
            specialEffectEntities.add(specialEffectEntity_4);
            SpecialEffectEntity specialEffectEntity_5= new SpecialEffectEntity("缩放", R.drawable.ic_filter_qingliang);
            specialEffectEntities.add(specialEffectEntity_5);
            SpecialEffectEntity specialEffectEntity_6= new SpecialEffectEntity("抖动", R.drawable.ic_filter_qingliang);
            specialEffectEntities.add(specialEffectEntity_6);
            SpecialEffectEntity specialEffectEntity_7= new SpecialEffectEntity("四分镜", R.drawable.ic_filter_qingliang);
            specialEffectEntities.add(specialEffectEntity_7);
            return specialEffectEntities;
        }
    }

    public static GlFilter getFilterWithName(String name) {
        //进行判断 创建不同的滤镜
        GlFilter glFilter;
        // A switch on a String calls hashCode, so a null name throws NullPointerException before
        // any case is tested.
        switch (name){
            case "幻觉":
                // Each call builds a new filter instance; nothing is cached here, unlike the lists
                // above.
                glFilter = new GlHuanJueFliter(BaseApplication.Companion.getApplication());
                break;
            case "闪电":
                glFilter = new GlFlashFliter(BaseApplication.Companion.getApplication());
                break;
            case "毛刺":
                glFilter = new GlItchFilter(BaseApplication.Companion.getApplication());
                break;
            case "缩放":
                glFilter = new GlScaleFilter(BaseApplication.Companion.getApplication());
                break;
            case "抖动":
                glFilter = new GlShakeFilter(BaseApplication.Companion.getApplication());
                break;
            case "四分镜":
                glFilter = new Gl4SplitFilter(BaseApplication.Companion.getApplication());
                break;
            case "灵魂出窍":
                glFilter = new GlSoulOutFilter(BaseApplication.Companion.getApplication());
                break;
            default:
                // An unknown name, e.g. an empty string, yields a plain GlFilter rather than null.
                glFilter = new GlFilter();
                break;
        }
        return glFilter;
    }
}
