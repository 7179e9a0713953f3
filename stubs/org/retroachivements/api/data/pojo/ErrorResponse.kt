// Stand-in for the RetroAchievements Kotlin client (org.retroachivements.api, not served by the
// registries here): the JSON error body the web API sends with a non-2xx status.
package org.retroachivements.api.data.pojo

import com.google.gson.annotations.SerializedName

class ErrorResponse {
    @SerializedName("message") var message: String? = null
    @SerializedName("errors") var errors: List<Error>? = null

    class Error {
        @SerializedName("status") var status: Int = 0
    }
}
