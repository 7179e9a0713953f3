package com.beltazo.daijishou

import androidx.lifecycle.ViewModelProvider

/**
 * AndroidViewModelFactory keeps the application it was first made with in a static field, which
 * outlives the test that made it: tests whose screens make view models call this first.
 */
fun forgetEarlierViewModelFactory() {
    ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance")
        .apply { isAccessible = true }.set(null, null)
}
