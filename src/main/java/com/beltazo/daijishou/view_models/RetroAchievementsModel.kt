/*
 * Keeps the application's retroAchievementsManager in a private field; the class has no other
 * members, so nothing reads it.
 */
package com.beltazo.daijishou.view_models

import android.app.Application
import com.beltazo.daijishou.DaijishouApplication
import com.beltazo.daijishou.view_models.abstract_view_models.DaijishouAndroidViewModel

class RetroAchievementsModel(application: Application) : DaijishouAndroidViewModel(application) {
    private val retroAchievementsManager = getApplication<DaijishouApplication>().retroAchievementsManager

}
