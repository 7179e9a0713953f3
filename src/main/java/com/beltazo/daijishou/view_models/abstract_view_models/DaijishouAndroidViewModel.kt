package com.beltazo.daijishou.view_models.abstract_view_models

import android.app.Application
import android.content.SharedPreferences

import androidx.lifecycle.AndroidViewModel

import com.beltazo.daijishou.DaijishouApplication

import kotlinx.serialization.json.Json

abstract class DaijishouAndroidViewModel(application: Application) :
    AndroidViewModel(application) {
    /**
     * The application must be a DaijishouApplication, or this cast throws when the view model is
     * built.
     */
    val daijishouApplication: DaijishouApplication =
        application as DaijishouApplication
    val defaultSharedPreferences: SharedPreferences =
        daijishouApplication.defaultSharedPreferences
    val weakJson: Json = daijishouApplication.weakJson

    /**
     * The application as the subclasses read it. AndroidViewModel keeps its own application
     * private, and its getter has this property's JVM name, hence the renamed getter.
     */
    val application: DaijishouApplication
        @JvmName("getDaijishouApplicationAsApplication") get() = daijishouApplication
}
