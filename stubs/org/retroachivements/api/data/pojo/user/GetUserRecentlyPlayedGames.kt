// Stand-in for the RetroAchievements Kotlin client (org.retroachivements.api, not served by the
// registries here): the JSON of API_GetUserRecentlyPlayedGames.php, a list of games.
package org.retroachivements.api.data.pojo.user

import com.google.gson.annotations.SerializedName

class GetUserRecentlyPlayedGames {
    class Response : ArrayList<Game>()

    class Game {
        @SerializedName("GameID") var gameId: Long = 0
        @SerializedName("ConsoleID") var consoleId: Long = 0
        @SerializedName("ConsoleName") var consoleName: String? = null
        @SerializedName("Title") var title: String? = null
        @SerializedName("ImageIcon") var imageIcon: String? = null
        @SerializedName("NumPossibleAchievements") var numPossibleAchievements: Long = 0
        @SerializedName("AchievementsTotal") private var achievementsTotalOrNull: Long? = null
        @SerializedName("NumAchievedHardcore") var numAchievedHardcore: Long = 0

        // Older responses carry only NumPossibleAchievements
        val achievementsTotal: Long get() = achievementsTotalOrNull ?: numPossibleAchievements
    }
}
