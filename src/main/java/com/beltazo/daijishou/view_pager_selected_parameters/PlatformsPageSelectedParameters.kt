/*
 * Page-selection data for the platforms page; -1 marks no filter or platform.
 */
package com.beltazo.daijishou.view_pager_selected_parameters

data class PlatformsPageSelectedParameters(
  var filterMode: Int = -1,
  val platformId: Long
)
