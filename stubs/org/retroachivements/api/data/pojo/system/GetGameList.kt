// Stand-in for the RetroAchievements Kotlin client (org.retroachivements.api, not served by the
// registries here): the JSON of API_GetGameList.php, the games of one console.
package org.retroachivements.api.data.pojo.system

import com.google.gson.annotations.SerializedName

class GetGameList {
    class Response : ArrayList<Game>()

    class Game {
        @SerializedName("ID") var id: Long = 0
        @SerializedName("Title") var title: String? = null
        @SerializedName("ConsoleID") var consoleId: Long = 0
        @SerializedName("ConsoleName") var consoleName: String? = null
        @SerializedName("ImageIcon") var imageIcon: String? = null
        @SerializedName("NumAchievements") var numAchievements: Int = 0
        @SerializedName("Points") var points: Long = 0
        @SerializedName("DateModified") var dateModified: String? = null
        @SerializedName("ForumTopicID") var forumTopicId: Long? = null
    }
}
