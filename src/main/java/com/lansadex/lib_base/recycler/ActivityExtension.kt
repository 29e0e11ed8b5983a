package com.lansadex.lib_base.recycler

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment

/** Starts [cls] from [context]; [block] fills the intent. */
fun goActivity(context: Context, cls: Class<out Activity>, block: Intent.() -> Unit = {}) {
    // block runs first, and addFlags then ORs NEW_TASK in, so flags that block sets are kept.
    val intent = Intent(context, cls).apply(block)
    // Started from a context that is not an activity, the new screen needs a task of its own.
    if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(intent)
}

/**
 * The extension would compile to the same JVM signature as goActivity(Context, Class, Function1),
 * so it needs another JVM name.
 */
@JvmName("goActivityFrom")
fun Context.goActivity(cls: Class<out Activity>, block: Intent.() -> Unit = {}) = goActivity(this, cls, block)

inline fun <reified A : Activity> Context.goActivity(noinline block: Intent.() -> Unit = {}) =
    goActivity(this, A::class.java, block)

/**
 * requireContext throws IllegalStateException while the fragment is not attached.
 */
fun Fragment.goActivity(cls: Class<out Activity>, block: Intent.() -> Unit = {}) =
    goActivity(requireContext(), cls, block)

/** Sets this fragment's arguments from [block] and returns the fragment. */
fun <F : Fragment> F.putData(block: Bundle.() -> Unit): F = apply {
    // Adds to any existing arguments instead of replacing the bundle.
    arguments = (arguments ?: Bundle()).apply(block)
}
