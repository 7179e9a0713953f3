package com.beltazo.daijishou.live_data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * Each emission takes the latest values of the other two sources, which are null until those
 * sources have a value.
 */
class TripleLiveData<A, B, C>(first: LiveData<A>, second: LiveData<B>, third: LiveData<C>) :
    MediatorLiveData<Triple<A?, B?, C?>>() {
    init {
        addSource(first) { value = Triple(it, second.value, third.value) }
        addSource(second) { value = Triple(first.value, it, third.value) }
        addSource(third) { value = Triple(first.value, second.value, it) }
    }
}
