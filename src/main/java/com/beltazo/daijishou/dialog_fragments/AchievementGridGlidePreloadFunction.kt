/*
 * Builds the image request used when preloading an achievement's picture in the grid. It is a
 * Glide request with a cross-fade, or nothing when the record has no image URL.
 */
package com.beltazo.daijishou.dialog_fragments

import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.beltazo.daijishou.retro_achievements.retro_achievements_db.RetroAchievementsAchievementRecordEntity

private class AchievementGridGlidePreloadFunction(val fragment: RetroAchievementsGameDialogFragment) : Function1<RetroAchievementsAchievementRecordEntity, RequestBuilder<Drawable>?> {
    override fun invoke(item: RetroAchievementsAchievementRecordEntity): RequestBuilder<Drawable>? {
        // A null return means no request is built for this item.
        return if (item.imageUrl == null){
            null
        } else {
            Glide.with(fragment)
                .load(item.imageUrl)
                .transition(DrawableTransitionOptions.withCrossFade())
        }
    }
}
