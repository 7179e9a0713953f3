// Stand-in for the RetroAchievements Kotlin client (org.retroachivements.api, not served by the
// registries here): the JSON of API_GetGameInfoAndUserProgress.php, a game with the user's unlocks.
package org.retroachivements.api.data.pojo.game

import com.google.gson.annotations.SerializedName

class GetGameInfoAndUserProgress {
    /**
     * Holds only part of the fields the library's response class declares; Gson skips any other
     * JSON keys.
     */
    class Response {
        @SerializedName("ID") var id: Long = 0
        @SerializedName("Title") var title: String? = null
        @SerializedName("ConsoleID") var consoleId: Long = 0
        @SerializedName("ConsoleName") var consoleName: String? = null
        @SerializedName("ForumTopicID") var forumTopicId: Int? = null
        @SerializedName("ImageIcon") var imageIcon: String? = null
        @SerializedName("Released") var released: String? = null
        @SerializedName("GuideURL") var guideUrl: String? = null
        @SerializedName("NumAchievements") var numAchievements: Int = 0
        @SerializedName("NumDistinctPlayers") var numDistinctPlayers: Long = 0
        @SerializedName("NumDistinctPlayersCasual") var numDistinctPlayersCasual: Long = 0
        @SerializedName("NumDistinctPlayersHardcore") var numDistinctPlayersHardcore: Long = 0
        @SerializedName("PlayersTotal", alternate = ["players_total"]) var playersTotal: Int = 0
        // Keyed by achievement id; the API sends [] for a game without achievements.
        @SerializedName("Achievements") var achievements: Map<String, Achievement> = emptyMap()

        class Achievement {
            @SerializedName("ID") var id: Long = 0
            @SerializedName("Title") var title: String = ""
            @SerializedName("Description") var description: String? = null
            @SerializedName("Points") var points: Int = 0
            @SerializedName("BadgeName") var badgeName: String? = null
            @SerializedName("DisplayOrder") var displayOrder: Int = 0
            @SerializedName("NumAwarded") var numAwarded: Long = 0
            @SerializedName("NumAwardedHardcore") var numAwardedHardcore: Long = 0
            @SerializedName("DateEarned") var dateEarned: String? = null
            @SerializedName("DateEarnedHardcore") var dateEarnedHardcore: String? = null
        }
    }
}
