/*
 * Edit dialog fragment for the playlist widget, adding nothing to WidgetFaceFragment.
 */
package com.beltazo.daijishou.daijishou_widget.widgets.playlist

import com.beltazo.daijishou.daijishou_widget.abstract_widget_classes.WidgetFaceFragment

class PlaylistWidgetEditDialogFragment: WidgetFaceFragment()
