/*
 * Only when the stored username is in the list, sets the description to loading text and the motto
 * to no-motto text on the main thread.
 */
package com.beltazo.daijishou.daijishou_widget.widgets.retro_achievements

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun RetroAchievementsNavFragment.loadMottoForListedUser(list: List<String>) {
    retroAchievementsManager.getMyRetroAchievementsUsername()?.let { username ->
        if(list.contains(username)) {
            withContext(Dispatchers.Main) {
                description.text = loadingDataString
                motto.text = noMottoString
            }
        }
    }
}
