/*
 * Emits a Pair of the latest values of two sources; when either source changes, its new value is
 * paired with the other's current value, which may be null.
 */
package com.beltazo.daijishou.live_data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

class PairLiveData<A, B>(first: LiveData<A>, second: LiveData<B>): MediatorLiveData<Pair<A?, B?>>() {
    init {
        addSource(first) { value = it to second.value }
        addSource(second) { value = first.value to it }
    }
}
