/*
 * Sets up one Retrofit client for the app's content backend and wraps three list requests, for
 * categories, templates and banners, in a callback style. initRetrofit must be called once before
 * any request, because the client, the Retrofit instance and apiServices are lateinit and throw on
 * access until then. Each request calls onHandlerStart synchronously, then subscribes to the Rx
 * result with the given lifecycle owner. It forwards DefaultObserver's onSuccess or onError to the
 * listener's onSuccess or onFailed. A null listener still sends the request, but its outcome is
 * dropped.
 */
package com.example.module.tongkuan.utils

import androidx.lifecycle.LifecycleOwner
import com.lansadex.lib_net.interceptor.LoggingInterceptor
import com.lansadex.lib_net.old.common.DefaultObserver
import com.lansadex.lib_net.old.converter.GsonConverterFactory
import com.lansadex.lib_net.old.converter.StringConverterFactory
import com.lansadex.lib_net.old.observer.RxAndroidCallAdapterFactory
import com.example.module.tongkuan.data.entity.BannerInfoEntity
import com.example.module.tongkuan.data.entity.SecondFolder
import com.example.module.tongkuan.data.entity.TemplateInfoEntity
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

object RequestUtils {
    private lateinit var retrofit: Retrofit
    private lateinit var okHttpClient: OkHttpClient
    lateinit var apiServices: ApiServices
    /**
     * 初始化Retrofit
     */
    fun initRetrofit(baseUrl: String) {
        val httpLoggingInterceptor = HttpLoggingInterceptor(LoggingInterceptor()).apply { level = HttpLoggingInterceptor.Level.BODY }
        // Interceptors run in the order they are added, so the logging interceptor sees each
        // request before CommonParInterceptor is invoked on it.
        okHttpClient = OkHttpClient.Builder()
            .readTimeout(15000, TimeUnit.MILLISECONDS) // 设置读取超时时间为15秒
            .connectTimeout(15000, TimeUnit.MILLISECONDS) // 设置连接超时时间为15秒
            .addInterceptor(httpLoggingInterceptor) // 设置请求日志拦截器
            .addInterceptor(CommonParInterceptor()) // 设置公共参数拦截器
            .build()
        // Retrofit consults converter and call adapter factories in registration order and uses
        // the first one that accepts a type.
        retrofit = Retrofit.Builder()
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .addConverterFactory(StringConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addCallAdapterFactory(RxAndroidCallAdapterFactory.create())
            .baseUrl(baseUrl)
            .build()
        apiServices = retrofit.create(ApiServices::class.java)
    }

    /**
     * 一级分类
     */
    fun getCategory(lifecycleOwner: LifecycleOwner, categoryId: String, appid: String, baseCallbackListener: BaseCallbackListener<List<SecondFolder>>?) {
        // This fires before the request is made, so the listener sees a start even when the call
        // later fails.
        baseCallbackListener?.onHandlerStart()
        apiServices.getCategory(categoryId,appid)
            .with(lifecycleOwner)
            .subscribe(object : DefaultObserver<List<SecondFolder>?>() {
                override fun onSuccess(response: List<SecondFolder>) {
                    if (baseCallbackListener != null) {
                        baseCallbackListener.onSuccess(response)
                    }
                }

                // Only the message string reaches the listener; the original error is not passed
                // on.
                override fun onError(message: String) {
                    if (baseCallbackListener != null) {
                        baseCallbackListener.onFailed(message)
                    }
                }
            })
    }

    /**
     * 获得模板数据
     */
    fun getTemplateListById(lifecycleOwner: LifecycleOwner, categoryId: String, appid:String, page:Int, pageSize:Int,baseCallbackListener: BaseCallbackListener<List<TemplateInfoEntity>>?) {
        baseCallbackListener?.onHandlerStart()
        // page and pageSize are forwarded unchanged, and no bounds are checked here.
        apiServices.getTemplateList(categoryId, appid, page,pageSize)
            .with(lifecycleOwner)
            .subscribe(object : DefaultObserver<List<TemplateInfoEntity>?>() {
                override fun onSuccess(response: List<TemplateInfoEntity>) {
                    if (baseCallbackListener != null) {
                        baseCallbackListener.onSuccess(response)
                    }
                }

                override fun onError(message: String) {
                    if (baseCallbackListener != null) {
                        baseCallbackListener.onFailed(message)
                    }
                }

                // Returns false for DefaultObserver's isShowToast; getCategory leaves this at its
                // default.
                override fun isShowToast() = false
            })
    }

    /**
     * 获得banner数据
     *
     */
    fun getBannerListById(lifecycleOwner: LifecycleOwner, categoryId: String, appid:String, page:Int, pageSize:Int,baseCallbackListener: BaseCallbackListener<List<BannerInfoEntity>>?) {
        baseCallbackListener?.onHandlerStart()
        apiServices.getBannerList(categoryId, appid, page,pageSize)
            .with(lifecycleOwner)
            .subscribe(object : DefaultObserver<List<BannerInfoEntity>?>() {
                override fun onSuccess(response: List<BannerInfoEntity>) {
                    if (baseCallbackListener != null) {
                        baseCallbackListener.onSuccess(response)
                    }
                }

                override fun onError(message: String) {
                    if (baseCallbackListener != null) {
                        baseCallbackListener.onFailed(message)
                    }
                }

                // Handled the same way as the template request; only the endpoint and the result
                // type differ.
                override fun isShowToast() = false
            })
    }
}
