// Stand-in for the RetroAchievements Kotlin client (org.retroachivements.api, not served by the
// registries here): the JSON of API_GetUserProfile.php.
package org.retroachivements.api.data.pojo.user

import com.google.gson.annotations.SerializedName

class GetUserProfile {
    class Response {
        @SerializedName("UserPic") var userPic: String? = null
        @SerializedName("RichPresenceMsg") var richPresenceMsg: String? = null
        @SerializedName("Motto") var motto: String? = null
        @SerializedName("TotalPoints") var totalPoints: Int = 0
        @SerializedName("TotalSoftcorePoints") var totalSoftcorePoints: Int = 0
    }
}
