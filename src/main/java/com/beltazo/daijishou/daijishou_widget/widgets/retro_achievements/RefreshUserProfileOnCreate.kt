/*
 * Resets the credentials retry count, then refreshes the stored user's profile; with no stored
 * username only the reset runs.
 */
package com.beltazo.daijishou.daijishou_widget.widgets.retro_achievements

suspend fun RetroAchievementsNavFragment.refreshUserProfileOnCreate() {
        retroAchievementsManager.resetCredentialsRetriedCount()
        retroAchievementsManager.getMyRetroAchievementsUsername()?.let { username ->
            retroAchievementsManager.refreshRetroAchievementsUserProfileData(username)
        }
}
