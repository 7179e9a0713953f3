/*
 * Applies a new view mode and achievement list to the dialog fragment, ignoring the first
 * emission.
 */
package com.beltazo.daijishou.dialog_fragments

import com.beltazo.daijishou.retro_achievements.retro_achievements_db.RetroAchievementsAchievementRecordEntity
import kotlin.jvm.internal.Ref

private class ViewModeChangedFunction(
    val firstTime: Ref.BooleanRef,
    val fragment: RetroAchievementsGameDialogFragment
) : Function1<Pair<Int?, List<RetroAchievementsAchievementRecordEntity>>, Unit> {
    override fun invoke(pair: Pair<Int?, List<RetroAchievementsAchievementRecordEntity>>){
        if (firstTime.element) {
            firstTime.element = false
        }else{
            // After the first call the Int must be non-null, because !! throws otherwise. The mode
            // is set before the refresh uses it.
            fragment.viewMode = pair.first!!
            fragment.refreshViewType(pair.second)
        }
    }
}
