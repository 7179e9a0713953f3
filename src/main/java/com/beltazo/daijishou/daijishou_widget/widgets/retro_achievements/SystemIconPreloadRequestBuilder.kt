/*
 * Builds Glide preload requests for a game record's system icon. It looks up the console image URL
 * through the manager and loads it as a cross-fading Drawable.
 */
package com.beltazo.daijishou.daijishou_widget.widgets.retro_achievements

import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.beltazo.daijishou.retro_achievements.retro_achievements_db.RetroAchievementsGameRecordEntity

class SystemIconPreloadRequestBuilder(private val fragment: RetroAchievementsNavFragment) :
    (RetroAchievementsGameRecordEntity) -> RequestBuilder<Drawable>? {
    override fun invoke(item: RetroAchievementsGameRecordEntity): RequestBuilder<Drawable>? {
        // A console with no image URL gives null, so that record's icon is not preloaded.
        return fragment.retroAchievementsManager.getConsoleImageUrl(item.consoleId)?.let {
            return Glide.with(fragment).load(it)
                .transition(DrawableTransitionOptions.withCrossFade())
        }
    }
}
