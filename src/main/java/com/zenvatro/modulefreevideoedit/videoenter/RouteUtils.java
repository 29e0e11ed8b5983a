/*
 * Static helpers that navigate through ARouter path strings. They lead to the VIP purchase screen
 * or the login screen, with optional int or string extras. routeDefaultVideoActivity picks a
 * video-edit destination from a VideoEditRoute.Action.
 */
package com.zenvatro.modulefreevideoedit.videoenter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lansadex.lib_route.VideoEditRoute;

public class RouteUtils {

    //跳转开通VIP
    public static void routeToOpenVip() {
        ARouter.getInstance().build("/usermodule/route/USER_OPEN_VIP_ACTIVITY").navigation();
    }

    /**
     * Extra key for the feature code, read by the VIP and login destinations.
     */
    public static final String PARAMETER_FUN_TYPE = "PARAMETER_FUN_TYPE";
    //    跳转开通VIP 携带功能参数

    public static void routeToOpenVip(int funType) {
        ARouter.getInstance().build("/usermodule/route/USER_OPEN_VIP_ACTIVITY").withInt(PARAMETER_FUN_TYPE, funType).navigation();
    }

    public static final String PARAMETER_FROM = "PARAMETER_FROM";
    /**
     * The constant's key is "type", not its own name; routeToLogin sends the value "needToVip"
     * under it.
     */
    public static final String PARAMETER_NEED_TO_VIP = "type";

    //    跳转登录之后直接开通VIP
    public static void routeLoginToOpenVip(int funType) {
        // Same route as routeToOpenVip(int), plus the fixed PARAMETER_FROM value 10_001.
        ARouter.getInstance().build("/usermodule/route/USER_OPEN_VIP_ACTIVITY").
                withInt(PARAMETER_FUN_TYPE, funType).
                withInt(PARAMETER_FROM, 10_001).navigation();
    }

    //跳转登录
    public static void routeToLogin() {
        ARouter.getInstance().build("/usermodule/route/USER_LOGIN").navigation();
    }

    //跳转开登录并告诉登录成功之后要开通VIP
    public static void routeToLogin(int funType) {
        ARouter.getInstance().build("/usermodule/route/USER_LOGIN").
                withInt(PARAMETER_FUN_TYPE, funType).
                withString(PARAMETER_NEED_TO_VIP, "needToVip").navigation();
    }


    /**
     * actionName must not be null, because the fallback branch calls name() on it. titleName is
     * only used in that fallback.
     */
    public static void routeDefaultVideoActivity(VideoEditRoute.Action actionName, String titleName) {
            // The filter, special-effect and MV actions go to their own fragment routes and send
            // no extras, so their titleName is dropped.
            if (actionName == VideoEditRoute.Action.TOOL_VIDEO_FILTER) {
            ARouter.getInstance().build("/videoedit/FRAGMENT_VIDEO_FILTER").navigation();
        } else if (actionName == VideoEditRoute.Action.SHORT_TEXIAO_VIDEO) {
            ARouter.getInstance().build("/videoedit/FRAGMENT_VIDEO_SPECIAL_EFFECT").navigation();
        } else if (actionName == VideoEditRoute.Action.SHORT_MV_VIDEO) {
            ARouter.getInstance().build("/videoedit/FRAGMENT_VIDEO_MV").navigation();
        } else {
            //兜底将所有视频编辑全部都路由到VideoEditActivity
            ARouter.getInstance().build("/videoedit/VideoEditActivity")
                    .withString("ACTION_NAME", actionName.name())
                    .withString("TITLE_NAME", titleName).navigation();
        }
    }
}
