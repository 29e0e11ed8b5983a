/*
 * Lets Retrofit service methods declare AndroidObservable<T>. For such a return type it asks
 * RxJava 2's factory for the adapter of Observable<T>, and each Observable that adapter builds is
 * wrapped in an AndroidObservable.
 */
package com.lansadex.lib_net.old.observer

import com.google.gson.reflect.TypeToken
import io.reactivex.Observable
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/** Lets Retrofit methods return [AndroidObservable]: RxJava 2's Observable adapter, wrapped. */
class RxAndroidCallAdapterFactory private constructor() : CallAdapter.Factory() {

    companion object {
        fun create(): RxAndroidCallAdapterFactory = RxAndroidCallAdapterFactory()
    }

    private val rx = RxJava2CallAdapterFactory.create()

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Returning null tells Retrofit to try its next adapter factory.
        if (getRawType(returnType) != AndroidObservable::class.java) return null
        // For AndroidObservable<List<String>>, item is List<String>. The return type must carry
        // its type argument for this cast to hold.
        val item = getParameterUpperBound(0, returnType as ParameterizedType)
        @Suppress("UNCHECKED_CAST")
        val observable = rx.get(TypeToken.getParameterized(Observable::class.java, item).type, annotations, retrofit)
            as CallAdapter<Any, Observable<Any>>
        return object : CallAdapter<Any, AndroidObservable<Any>> {
            // Taken from the delegate, so the body is converted just as for a plain Observable
            // method.
            override fun responseType(): Type = observable.responseType()
            override fun adapt(call: Call<Any>) = AndroidObservable(observable.adapt(call))
        }
    }
}
