// Stand-in for the RetroAchievements Kotlin client (org.retroachivements.api, not served by the
// registries here): the JSON of API_GetConsoleIDs.php, a list of consoles.
package org.retroachivements.api.data.pojo.system

import com.google.gson.annotations.SerializedName

class GetConsoleID {
    class Response : ArrayList<Console>()

    class Console {
        @SerializedName("ID") var id: Long = 0
        @SerializedName("Name") var name: String = ""
        @SerializedName("IconURL") var iconUrl: String = ""
    }
}
