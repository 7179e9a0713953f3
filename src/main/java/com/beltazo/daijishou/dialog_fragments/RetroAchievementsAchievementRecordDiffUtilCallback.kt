/*
 * Tells DiffUtil how two achievement lists differ, so the adapter can update only the rows that
 * changed.
 */
package com.beltazo.daijishou.dialog_fragments

import androidx.recyclerview.widget.DiffUtil
import com.beltazo.daijishou.retro_achievements.retro_achievements_db.RetroAchievementsAchievementRecordEntity

class RetroAchievementsAchievementRecordDiffUtilCallback(private val oldList: List<RetroAchievementsAchievementRecordEntity>, private val newList: List<RetroAchievementsAchievementRecordEntity>): DiffUtil.Callback() {
    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return newList[newItemPosition].achievementId == oldList[oldItemPosition].achievementId
    }

    /**
     * Rows with the same achievementId match. They count as changed only when gameId, name,
     * imageUrl or either unlock flag differs, so edits to other fields trigger no rebind. For
     * example, the same achievement going from isUnlocked false to true is reported as a change,
     * not as a removal plus an insert.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return (newList[newItemPosition].gameId == oldList[oldItemPosition].gameId)
                &&(newList[newItemPosition].name == oldList[oldItemPosition].name)
                &&(newList[newItemPosition].imageUrl == oldList[oldItemPosition].imageUrl)
                &&(newList[newItemPosition].isUnlocked == oldList[oldItemPosition].isUnlocked)
                &&(newList[newItemPosition].isHardcoreUnlocked == oldList[oldItemPosition].isHardcoreUnlocked)
    }
}
