/*
 * Base fragment for a widget's face, holding the application and its widget and library
 * repositories in late-initialized fields. WidgetInstance.initialize fills them before the
 * fragment is attached, so that onPreload can use them. onCreate fills them again from the
 * attached context. onPreload and onClick are empty hooks for subclasses.
 */
package com.beltazo.daijishou.daijishou_widget.abstract_widget_classes

import android.os.Bundle
import com.beltazo.daijishou.DaijishouApplication
import com.beltazo.daijishou.abstract_fragment_classes.DaijishouFragment
import com.beltazo.daijishou.repositories.DaijishouLibraryRepository
import com.beltazo.daijishou.repositories.DaijishouWidgetRepository

abstract class WidgetFaceFragment : DaijishouFragment() {
    protected lateinit var application: DaijishouApplication

    protected lateinit var daijishouWidgetRepository: DaijishouWidgetRepository

    lateinit var daijishouLibraryRepository: DaijishouLibraryRepository
        protected set

    fun initWidgetFaceDaijishouApplicationObjects(daijishouApplication: DaijishouApplication) {
        this.initDaijishouApplicationObjects(daijishouApplication)
        this.application = daijishouApplication
        this.daijishouWidgetRepository = daijishouApplication.daijishouWidgetRepository
        this.daijishouLibraryRepository = daijishouApplication.daijishouLibraryRepository
    }

    /**
     * requireContext throws if the fragment has no context, and the cast fails unless the
     * application class is DaijishouApplication.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.initWidgetFaceDaijishouApplicationObjects(requireContext().applicationContext as DaijishouApplication)
    }

    open fun onPreload() {

    }

    open fun onClick() {

    }

    /**
     * Set by WidgetInstance.initialize, and reading it before then throws.
     */
    lateinit var widgetInstance: WidgetInstance
}
