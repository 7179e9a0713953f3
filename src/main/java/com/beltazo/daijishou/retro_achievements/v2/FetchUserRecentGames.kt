/*
 * Fetches the user's 20 most recently played games from RetroAchievements, fills a stored or new
 * game record for each, and emits the whole set to the given flow collector instead of saving it.
 * Records are looked up by username and game id, so fields this code does not touch survive. On a
 * network error it throws IOException and emits nothing.
 */
package com.beltazo.daijishou.retro_achievements.v2

import com.haroldadmin.cnradapter.NetworkResponse
import com.beltazo.daijishou.retro_achievements.retro_achievements_db.RetroAchievementsGameRecordEntity

import java.io.IOException

import kotlinx.coroutines.flow.FlowCollector

import org.retroachivements.api.RetroInterface

@Throws(IOException::class)
internal suspend fun RetroAchievementsManager.fetchUserRecentGames(
    retroInterface: RetroInterface,
    username: String,
    flowCollector: FlowCollector<HashSet<RetroAchievementsGameRecordEntity>>
) {
    val retroAchievementsGameRecords: HashSet<RetroAchievementsGameRecordEntity> = hashSetOf()
    val userRecentGamesResponse = retroInterface.getUserRecentlyPlayedGames(
        username = username,
        count = 20
    )

    if (userRecentGamesResponse is NetworkResponse.Success) {
        val userGamesRecentlyPlayedResponseSuccessBody =
            userRecentGamesResponse.body

        // The success body is iterated directly as the list of games.
        for (game in userGamesRecentlyPlayedResponseSuccessBody) {
            val retroAchievementsGameRecordEntity =
                retroAchievementsRepository.getRetroAchievementsGameRecordByUserIdAndGameIdStatically(
                    userId = username,
                    gameId = game.gameId
                ) ?:
                RetroAchievementsGameRecordEntity(
                    userId = username,
                    gameId = game.gameId
                )

            retroAchievementsGameRecordEntity.name = game.title
            retroAchievementsGameRecordEntity.imageUrl = "https://retroachievements.org${game.imageIcon}"
            retroAchievementsGameRecordEntity.consoleId = game.consoleId
            retroAchievementsGameRecordEntity.consoleName = game.consoleName
            retroAchievementsGameRecordEntity.achievementsCount = game.achievementsTotal.toInt()
            // The unlocked count uses hardcore unlocks only, unlike the progress fetch, which uses
            // numAwarded.
            retroAchievementsGameRecordEntity.unlockedAchievementsCount = game.numAchievedHardcore.toInt()
            retroAchievementsGameRecords.add(retroAchievementsGameRecordEntity)
        }
    }

    // This throws before the emit, so collectors only receive successful results. It prefers the
    // server's message and otherwise makes the network error the cause.
    if (userRecentGamesResponse is NetworkResponse.Error) {
        throw if (userRecentGamesResponse.body != null)
            IOException(userRecentGamesResponse.body!!.message)
        else
            IOException(
                "There was an internal error fetching the user's recent games for `$username`",
                userRecentGamesResponse.error
            )
    }

    // Emits once, even when the response held no games, in which case the set is empty.
    flowCollector.emit(retroAchievementsGameRecords)
}
