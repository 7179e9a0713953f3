/*
 * Shared constants for the RetroAchievements client: site address, preference keys for stored
 * credentials, retry limits, cache lifetimes in milliseconds and a parser for achievement earn
 * times.
 */
package com.beltazo.daijishou.retro_achievements.v2

import com.beltazo.daijishou.application_data.Constants
import java.time.format.DateTimeFormatter

object RetroAchievementsConfiguration
{
	const val BASE_URL = "https://retroachievements.org"
	
	const val ENFORCE_CREDENTIALS = true
	const val USERNAME_PREFERENCE_STRING = "username"
	const val WEB_API_KEY_PREFERENCE_STRING = "web_api_key"
	const val USER_ID_TRANSLATION_PREFERENCE_PREFIX = "user_id_translation_"
	
	const val MAX_CREDENTIALS_RETRY_COUNT = 3
	// 4 minutes
	const val CREDENTIALS_RETRIES_COOL_DOWN = 240000
	
	// 8 minutes
	const val AWARD_EXPIRE_DURATION_MS = 480000
	const val GAME_RECORD_EXPIRE_DURATION_MS = 480000
	const val USER_PROFILE_EXPIRE_DURATION_MS = 480000
	// 8 days
	const val USER_INDEPENDENT_GAME_RECORD_EXPIRE_DURATION_MS = 691200000
	// 7 days
	const val PLAYABLE_ITEM_ID_TO_GAME_ID_SURJECTION_EXPIRE_DURATION_MS = 604800000
	
	// Bracketed sections are optional, so it parses a year alone, a year with month and day, or
	// those plus a space and time.
	val achievementEarnedTimestampFormatter = DateTimeFormatter.ofPattern("yyyy[-MM-dd[' 'HH:mm:ss]]")
	val genericNameRegex = Constants.toGenericNameRegex
}
