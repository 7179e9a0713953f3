/*
 * Converts RetroAchievements timestamp strings to java.util.Date through the formatter shared in
 * RetroAchievementsConfiguration; a date with no time maps to midnight.
 */
package com.beltazo.daijishou.utils

import com.beltazo.daijishou.retro_achievements.v2.RetroAchievementsConfiguration

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeParseException
import java.time.temporal.TemporalQuery
import java.util.Date

/**
 * Parses "yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd" in the device's default zone. Anything else,
 * including a year alone, gives null.
 */
fun String.toRetroAchievementsDate(): Date? {
    return try {
        // parseBest tries LocalDateTime first, then LocalDate, so a value with a time keeps it and
        // a bare date still parses.
        val time = RetroAchievementsConfiguration.achievementEarnedTimestampFormatter.parseBest(
            this,
            TemporalQuery<LocalDateTime> { LocalDateTime.from(it) },
            TemporalQuery<LocalDate> { LocalDate.from(it) })
        when (time) {
            is LocalDateTime -> Date.from(time.atZone(ZoneId.systemDefault()).toInstant())
            is LocalDate -> Date.from(time.atStartOfDay(ZoneId.systemDefault()).toInstant())
            else -> null
        }
    } catch (e: DateTimeParseException) {
        // Only parse failures become null; other exceptions pass through.
        null
    }
}
