// Stand-in for the RetroAchievements Kotlin client (org.retroachivements.api, not served by the
// registries here): the JSON of API_GetUserAwards.php.
package org.retroachivements.api.data.pojo.user

import com.google.gson.annotations.SerializedName

class GetUserAwards {
    /**
     * Only the award list; the library's response also carries award counts.
     */
    class Response {
        @SerializedName("VisibleUserAwards") var visibleUserAwards: List<Award> = emptyList()
    }

    class Award {
        @SerializedName("AwardedAt") var awardedAt: String = ""
        @SerializedName("AwardType") var awardType: String = ""
        @SerializedName("AwardData") var awardData: Long = 0
        @SerializedName("AwardDataExtra") var awardDataExtra: Int? = null
        @SerializedName("DisplayOrder") var displayOrder: Int = 0
        @SerializedName("Title") var title: String = ""
        @SerializedName("ConsoleID") var consoleId: Long? = null
        @SerializedName("ConsoleName") var consoleName: String? = null
        @SerializedName("Flags") var flags: Int? = null
        @SerializedName("ImageIcon") var imageIcon: String? = null
    }
}
