/*
 * A cached achievement with the signed-in user's unlock state, keyed by id and linked to its game
 * record through gameRecordId.
 */
package com.beltazo.daijishou.retro_achievements.retro_achievements_db

import androidx.room.Entity
import java.util.Date

@Entity(
    primaryKeys = ["id"],
)
/**
 * refreshMyRetroAchievementsGameRecordByGameId does not set unlockRate, so it keeps the 1.0
 * default.
 */
data class RetroAchievementsAchievementRecordEntity(
    var id: Long = 0,
    var gameRecordId: Long = 0,
    var achievementId: Long = 0,
    var gameId: Long? = null,
    var userId: String? = null,
    var orderingIndex: Int = 0,
    var name: String = "Achievement",
    var description: String? = null,
    var url: String? = null,
    var imageUrl: String? = null,
    var unlockRate: Float = 1.0f,
    var points: Int = 0,
    var unlockedPlayerCount: Long = 0,
    var unlockedHardcorePlayerCount: Long = 0,
    var isHardcoreUnlocked: Boolean = false,
    var isUnlocked: Boolean = false,
    var unlockedTimestamp: Date? = null,
)
