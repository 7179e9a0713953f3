// Stand-in for the RetroAchievements Kotlin client (org.retroachivements.api, not served by the
// registries here): the JSON of API_GetUserCompletionProgress.php.
package org.retroachivements.api.data.pojo.user

import com.google.gson.annotations.SerializedName

class GetUserCompletionProgress {
    class Response {
        @SerializedName("Results") var results: List<Progress> = emptyList()
    }

    class Progress {
        @SerializedName("GameID") var gameId: Long = 0
        @SerializedName("Title") var title: String? = null
        @SerializedName("ImageIcon") var imageIcon: String? = null
        @SerializedName("ConsoleID") var consoleId: Long = 0
        @SerializedName("ConsoleName") var consoleName: String? = null
        @SerializedName("MaxPossible") var maxPossible: Long = 0
        @SerializedName("NumAwarded") var numAwarded: Long = 0
    }
}
