/*
 * Serializable app state: string ids marked as game or not game, and each id's last-opened
 * timestamp, all defaulting empty.
 */
package com.beltazo.daijishou.application_data

import kotlinx.serialization.Serializable

@Serializable
data class AppsStateJson(
    val resolveInfoFlagAsGameStringIds: MutableList<String> = ArrayList<String>(),
    val resolveInfoFlagAsNotGameStringIds: MutableList<String> = ArrayList<String>(),
    val resolveInfoStringIdToLastOpenedTimestamp: HashMap<String, Long> = HashMap()
)
