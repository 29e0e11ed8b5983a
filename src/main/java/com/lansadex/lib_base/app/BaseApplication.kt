package com.lansadex.lib_base.app

import android.app.Application
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.kongzue.dialogx.DialogX

open class BaseApplication : Application() {

    companion object {
        var application: Application? = null

        // Route tables written by ARouter's route compiler; a Gradle build's register plugin
        // names them to LogisticsCenter, since there is no dex to scan for them here.
        private val ROUTE_TABLES = listOf(
            "com.alibaba.android.arouter.routes.ARouter\$\$Root\$\$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter\$\$Providers\$\$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter\$\$Root\$\$app",
            "com.alibaba.android.arouter.routes.ARouter\$\$Providers\$\$app"
        )
    }

    override fun onCreate() {
        super.onCreate()
        application = this
        // DialogX must be set up before any WaitDialog or TipDialog is shown.
        DialogX.init(this)
        val register = LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java)
        register.isAccessible = true
        // The route tables are registered before ARouter.init, so they are in place when it loads
        // routes. A missing class makes invoke throw and stops startup.
        ROUTE_TABLES.forEach { register.invoke(null, it) }
        ARouter.init(this)
    }
}
