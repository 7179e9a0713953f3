/*
 * A serializable wrapper that holds a list of MessageJson entries as one index object.
 */
package com.beltazo.daijishou.application_data.portables

import kotlinx.serialization.Serializable

@Serializable
data class MessagesIndexJson(
        val messages: List<MessageJson>
)
