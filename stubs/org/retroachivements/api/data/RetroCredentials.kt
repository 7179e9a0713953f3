// Stand-in for the RetroAchievements Kotlin client (org.retroachivements.api, not served by the
// registries here): the user name and web API key sent with every request (z and y).
package org.retroachivements.api.data

data class RetroCredentials(val userName: String, val webApiKey: String)
