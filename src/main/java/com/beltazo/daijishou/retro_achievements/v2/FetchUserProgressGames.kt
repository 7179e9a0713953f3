/*
 * Fetches up to 128 completion-progress entries for a user from RetroAchievements, fills a stored
 * or new game record for each, and saves them all through the repository in one call. Records are
 * looked up by username and game id, so an existing row is updated rather than duplicated. On a
 * network error it throws IOException and saves nothing.
 */
package com.beltazo.daijishou.retro_achievements.v2

import com.haroldadmin.cnradapter.NetworkResponse
import com.beltazo.daijishou.retro_achievements.retro_achievements_db.RetroAchievementsGameRecordEntity

import java.io.IOException

import org.retroachivements.api.RetroInterface

@Throws(IOException::class)
internal suspend fun RetroAchievementsManager.fetchUserProgressGames(retroInterface: RetroInterface, username: String) {
    val retroAchievementsGameRecords: MutableSet<RetroAchievementsGameRecordEntity> = hashSetOf()
    val userCompletionProgressResponse = retroInterface.getUserCompletionProgress(
        username = username,
        count = 128
    )

    if (userCompletionProgressResponse is NetworkResponse.Success) {
        val userCompletionProgressResponseSuccessBody =
            userCompletionProgressResponse.body

        // Ranks games by unlocked fraction, highest first: 3 of 12 (0.25) comes before 1 of 10
        // (0.1).
        for (result in userCompletionProgressResponseSuccessBody.results.sortedByDescending { it.numAwarded.toDouble() / it.maxPossible.toDouble() }) {
            // Reusing the stored entity keeps any fields this loop does not set.
            val retroAchievementsGameRecordEntity =
                retroAchievementsRepository.getRetroAchievementsGameRecordByUserIdAndGameIdStatically(
                    userId = username,
                    gameId = result.gameId
                ) ?:
                RetroAchievementsGameRecordEntity(
                    userId = username,
                    gameId = result.gameId
                )

            retroAchievementsGameRecordEntity.name = result.title
            retroAchievementsGameRecordEntity.consoleId = result.consoleId
            retroAchievementsGameRecordEntity.consoleName = result.consoleName
            // imageIcon is joined onto the site host to form a full image URL.
            retroAchievementsGameRecordEntity.imageUrl = "https://retroachievements.org${result.imageIcon}"
            retroAchievementsGameRecordEntity.achievementsCount = result.maxPossible.toInt()
            retroAchievementsGameRecordEntity.unlockedAchievementsCount = result.numAwarded.toInt()
            retroAchievementsGameRecords.add(retroAchievementsGameRecordEntity)
        }
    }

    // An error response skips the loop, so this throws before anything is saved. It uses the
    // server's message when a body exists and otherwise attaches the underlying error as the
    // cause.
    if (userCompletionProgressResponse is NetworkResponse.Error) {
        throw if (userCompletionProgressResponse.body != null)
            IOException(userCompletionProgressResponse.body!!.message)
        else
            IOException(
                "There was an internal error fetching the user's game completion progress for `$username`",
                userCompletionProgressResponse.error
            )
    }

    // Spread into varargs so every collected record goes to the repository in a single call.
    retroAchievementsRepository.addRetroAchievementsGameRecords(
        *(retroAchievementsGameRecords.toTypedArray())
    )
}
