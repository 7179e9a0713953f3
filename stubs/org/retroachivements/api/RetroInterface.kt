// Stand-in for the RetroAchievements Kotlin client (org.retroachivements.api, not served by the
// registries here): the web API calls the app makes, one per API_Get*.php endpoint.
package org.retroachivements.api

import com.haroldadmin.cnradapter.NetworkResponse
import org.retroachivements.api.data.pojo.ErrorResponse
import org.retroachivements.api.data.pojo.game.GetGameInfoAndUserProgress
import org.retroachivements.api.data.pojo.system.GetConsoleID
import org.retroachivements.api.data.pojo.system.GetGameList
import org.retroachivements.api.data.pojo.user.GetUserAwards
import org.retroachivements.api.data.pojo.user.GetUserCompletionProgress
import org.retroachivements.api.data.pojo.user.GetUserProfile
import org.retroachivements.api.data.pojo.user.GetUserRecentlyPlayedGames

/**
 * Declares only seven calls, while the library's interface covers many more web API endpoints.
 */
interface RetroInterface {
    suspend fun getConsoleIds(): NetworkResponse<GetConsoleID.Response, ErrorResponse>

    suspend fun getGameList(consoleId: Long): NetworkResponse<GetGameList.Response, ErrorResponse>

    suspend fun getGameInfoAndUserProgress(
        username: String,
        gameId: Long
    ): NetworkResponse<GetGameInfoAndUserProgress.Response, ErrorResponse>

    suspend fun getUserProfile(username: String): NetworkResponse<GetUserProfile.Response, ErrorResponse>

    suspend fun getUserAwards(username: String): NetworkResponse<GetUserAwards.Response, ErrorResponse>

    suspend fun getUserRecentlyPlayedGames(
        username: String,
        count: Int
    ): NetworkResponse<GetUserRecentlyPlayedGames.Response, ErrorResponse>

    suspend fun getUserCompletionProgress(
        username: String,
        count: Int
    ): NetworkResponse<GetUserCompletionProgress.Response, ErrorResponse>
}
