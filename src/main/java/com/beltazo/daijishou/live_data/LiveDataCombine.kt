/*
 * Extension shorthands that wrap this LiveData with one or two others into a PairLiveData or
 * TripleLiveData.
 */
package com.beltazo.daijishou.live_data

import androidx.lifecycle.LiveData

fun <A, B> LiveData<A>.combine(other: LiveData<B>): PairLiveData<A, B> =
    PairLiveData(this, other)

fun <A, B, C> LiveData<A>.combine(second: LiveData<B>, third: LiveData<C>): TripleLiveData<A, B, C> =
    TripleLiveData(this, second, third)
