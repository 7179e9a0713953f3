/*
 * Shows or hides the award icon from the latest list of user awards, ignoring the first emission.
 */
package com.beltazo.daijishou.dialog_fragments

import android.view.View
import com.beltazo.daijishou.retro_achievements.retro_achievements_db.RetroAchievementsUserAwardEntity
import kotlin.jvm.internal.Ref

private class AwardIconVisibilityFunction(
    val firstTimeAward: Ref.BooleanRef,
    val fragment: RetroAchievementsGameDialogFragment
) : Function1<List<RetroAchievementsUserAwardEntity>?, Unit> {
    override fun invoke(awards: List<RetroAchievementsUserAwardEntity>?){
        // The first call only clears the flag, whatever it receives. A null list also clears it
        // and leaves the icon as it is.
        if(firstTimeAward.element || awards == null){
            firstTimeAward.element = false
        }else{
            if (awards.isEmpty()){
                fragment.awardIcon.visibility = View.GONE
            } else {
                fragment.awardIcon.visibility = View.VISIBLE
            }
        }
    }
}
