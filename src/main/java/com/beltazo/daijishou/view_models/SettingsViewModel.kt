package com.beltazo.daijishou.view_models

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.beltazo.daijishou.view_models.abstract_view_models.DaijishouAndroidViewModel

class SettingsViewModel(application: Application) : DaijishouAndroidViewModel(application) {
    // Define a MutableLiveData to hold the title
    private val _titleLiveData = MutableLiveData<String>()

    // Expose the LiveData to be observed
    val titleLiveData: LiveData<String> get() = _titleLiveData

    // Method to update the title value
    fun setTitle(newTitle: String?) {
        // Uses setValue, so this must run on the main thread. A null title reaches observers as
        // null.
        _titleLiveData.value = newTitle
    }
}
