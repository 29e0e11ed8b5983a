package com.lansadex.lib_net.old.observer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** A request's Observable that [with] binds to a screen. */
class AndroidObservable<T>(private val upstream: Observable<T>) : Observable<T>() {

    /**
     * Subscribing to this object directly skips [with], so there is no scheduler switch and no
     * lifecycle binding.
     */
    override fun subscribeActual(observer: Observer<in T>) = upstream.subscribe(observer)

    /**
     * Runs the request on the IO scheduler and delivers on the main thread, until [owner] is
     * destroyed: then the request is dropped and the stream just completes.
     */
    fun with(owner: LifecycleOwner): Observable<T> =
        subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .takeUntil(destroyed(owner))

    /**
     * Subscribed on the main thread, because a Lifecycle's observers and currentState are read
     * there.
     */
    private fun destroyed(owner: LifecycleOwner): Observable<Unit> = Observable.create<Unit> { emitter ->
        if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) {
            // If the owner is already destroyed, this emits at once so takeUntil ends the request
            // before it starts, and no observer is added.
            emitter.onNext(Unit)
            return@create
        }
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) emitter.onNext(Unit)
        }
        owner.lifecycle.addObserver(observer)
        // Removal is posted to the main thread, since disposal can come from another thread.
        emitter.setCancellable { AndroidSchedulers.mainThread().scheduleDirect { owner.lifecycle.removeObserver(observer) } }
    }.subscribeOn(AndroidSchedulers.mainThread())
}
