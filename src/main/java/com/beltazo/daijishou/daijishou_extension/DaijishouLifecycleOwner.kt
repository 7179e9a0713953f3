/*
 * Lets any LifecycleOwner observe LiveData through a wrapped listener, with registration bound to
 * that owner's lifecycle.
 */
package com.beltazo.daijishou.daijishou_extension

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

interface DaijishouLifecycleOwner : LifecycleOwner{
    fun observeLiveData(liveData: LiveData<Any>, listener: (Any)->Unit){
        val wrapper = LiveDataObserverWrapper(listener)
        (lifecycleScope).launch(Dispatchers.Main) {
            liveData.observe(this@DaijishouLifecycleOwner,wrapper)
        }
    }

}
