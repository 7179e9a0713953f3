/*
 * Serializable message data: a title, optional body, an acknowledgment button, optional cancel and
 * neutral buttons with optional links, and two optional integer version fields.
 */
package com.beltazo.daijishou.application_data.portables

import kotlinx.serialization.Serializable

/**
 * Fields missing from decoded input take these defaults, so title and acknowledgment text are
 * never null.
 */
@Serializable
data class MessageJson (
    // Message related variables
    var title : String = "Message title",
    var message : String? = "message",
    var acknowledgmentText : String = "OK",
    var acknowledgmentLink : String? = null,
    var cancelText : String? = "Cancel",
    var cancelLink : String? = null,
    var neutralText : String? = null,
    var neutralLink : String? = null,
    // Message-target related variables
    var targetVersion : Int? = null,
    var belowVersion : Int? = null
)
