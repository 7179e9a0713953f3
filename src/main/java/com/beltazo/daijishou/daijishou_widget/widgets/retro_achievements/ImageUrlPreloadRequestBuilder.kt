/*
 * Builds Glide preload requests for game records. Each request loads the record's image URL with a
 * cross-fade, or is null when the record has no URL.
 */
package com.beltazo.daijishou.daijishou_widget.widgets.retro_achievements

import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.beltazo.daijishou.retro_achievements.retro_achievements_db.RetroAchievementsGameRecordEntity

class ImageUrlPreloadRequestBuilder(private val fragment: RetroAchievementsNavFragment) :
    (RetroAchievementsGameRecordEntity) -> RequestBuilder<Drawable>? {
    override fun invoke(item: RetroAchievementsGameRecordEntity): RequestBuilder<Drawable>? {
        // A null imageUrl yields null, so that record gets no preload.
        return item.imageUrl?.let {
            return Glide.with(fragment).load(it)
                .transition(DrawableTransitionOptions.withCrossFade())
        }
    }
}
