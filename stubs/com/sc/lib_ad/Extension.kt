// Stand-in for the ad SDK com.sc.lib_ad (feed ads), which is not rebuilt here: it loads and shows
// no ad, so each ad container stays empty. Only the functions the app calls are declared.
@file:JvmName("ExtensionKt")

package com.sc.lib_ad

import android.app.Activity
import android.view.ViewGroup
import androidx.fragment.app.Fragment

fun loadInformationFlowAd(activity: Activity, container: ViewGroup) {
}

fun loadInformationFlowAd(fragment: Fragment, container: ViewGroup) {
}

fun destroyInformationFlowAd(activity: Activity) {
}

fun destroyInformationFlowAd(fragment: Fragment) {
}

@JvmName("loadInformationFlowAdOn")
fun Activity.loadInformationFlowAd(container: ViewGroup) = loadInformationFlowAd(this, container)

@JvmName("loadInformationFlowAdOn")
fun Fragment.loadInformationFlowAd(container: ViewGroup) = loadInformationFlowAd(this, container)

@JvmName("destroyInformationFlowAdOn")
fun Activity.destroyInformationFlowAd() = destroyInformationFlowAd(this)

@JvmName("destroyInformationFlowAdOn")
fun Fragment.destroyInformationFlowAd() = destroyInformationFlowAd(this)
