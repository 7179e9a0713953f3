/*
 * Lets DiffUtil compare old and new lists of game records, matching items by game id and then
 * comparing name, image URL and unlocked achievement count.
 */
package com.beltazo.daijishou.daijishou_widget.widgets.retro_achievements

import androidx.recyclerview.widget.DiffUtil
import com.beltazo.daijishou.retro_achievements.retro_achievements_db.RetroAchievementsGameRecordEntity

class RetroAchievementsGameRecordDiffUtilCallback(
    private val oldList: List<RetroAchievementsGameRecordEntity>,
    private val newList: List<RetroAchievementsGameRecordEntity>
) : DiffUtil.Callback() {
    override fun getOldListSize() = oldList.size
    override fun getNewListSize() = newList.size

    /**
     * Identity is the game id alone, so a renamed game is reported as changed in place, not
     * removed and re-added.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        newList[newItemPosition].gameId == oldList[oldItemPosition].gameId

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Any other field is ignored, so changing only that field triggers no item update.
        return newList[newItemPosition].gameId == oldList[oldItemPosition].gameId
                && newList[newItemPosition].name == oldList[oldItemPosition].name
                && newList[newItemPosition].imageUrl == oldList[oldItemPosition].imageUrl
                && newList[newItemPosition].unlockedAchievementsCount == oldList[oldItemPosition].unlockedAchievementsCount
    }
}
