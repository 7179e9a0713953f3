/*
 * Base view model for widgets that gives subclasses the application and its widget repository.
 */
package com.beltazo.daijishou.daijishou_widget.abstract_widget_classes

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.beltazo.daijishou.DaijishouApplication
import com.beltazo.daijishou.repositories.DaijishouWidgetRepository

abstract class WidgetViewModel(application: Application): AndroidViewModel(application) {
    /**
     * The cast throws ClassCastException unless the application class is DaijishouApplication.
     */
    protected val daijishouApplication: DaijishouApplication = application as DaijishouApplication
    protected val daijishouWidgetRepository: DaijishouWidgetRepository = daijishouApplication.daijishouWidgetRepository
}
