/*
 * Immutable record of one RetroAchievements console's id, name, icon and flags.
 */
package com.beltazo.daijishou.retro_achievements

/**
 * Both flags default to false when omitted.
 */
class RetroAchievementsConsole(
    val id: Long,
    val name: String,
    val iconUrl: String,
    val active: Boolean = false,
    val isGameSystem: Boolean = false
)
