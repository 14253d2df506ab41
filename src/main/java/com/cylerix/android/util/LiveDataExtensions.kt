package com.cylerix.android.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import kotlin.jvm.internal.Ref

/**
 * Pairs the latest values of this and [other]; emits once both have a non-null value, then on
 * every change of either.
 */
fun <A, B> LiveData<A>.combineLatest(other: LiveData<B>): LiveData<Pair<A, B>> {
    val mediator = MediatorLiveData<Pair<Any?, Any?>>()
    val lastA = Ref.ObjectRef<Any?>()
    val lastB = Ref.ObjectRef<Any?>()
    val update = CombineLatestUpdate(mediator, lastA, lastB)
    mediator.addSource(this, CombineLatestFirstObserver<A>(lastA, update))
    mediator.addSource(other, CombineLatestSecondObserver<B>(lastB, update))
    @Suppress("UNCHECKED_CAST")
    return mediator as LiveData<Pair<A, B>>
}

/**
 * Passes on the values of this LiveData except nulls.
 */
fun <T> LiveData<T?>.nonNull(): NonNullMediatorLiveData<T> {
    val mediator: NonNullMediatorLiveData<T> = NonNullMediatorLiveData()
    // NonNullObserver takes nullable values and drops them.
    @Suppress("UNCHECKED_CAST")
    mediator.addSource(this, NonNullObserver(mediator) as Observer<in T?>)
    return mediator
}
