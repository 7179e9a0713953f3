/*
 * Pushes changed game records into the dialog fragment's views, skipping the first emission.
 */
package com.beltazo.daijishou.dialog_fragments

import android.view.View
import com.beltazo.daijishou.retro_achievements.retro_achievements_db.RetroAchievementsGameRecordEntity
import kotlin.jvm.internal.Ref

private class GameRecordChangedFunction(val firstTimeGameRecord: Ref.BooleanRef, val fragment: RetroAchievementsGameDialogFragment, val view: View) : Function1<RetroAchievementsGameRecordEntity?, Unit> {
    override fun invoke(gameRecord: RetroAchievementsGameRecordEntity?) {
        // The first call, and any null record, only clears the flag. Later non-null records go to
        // updateRetroAchievementsGameRecord along with the stored view.
        if(firstTimeGameRecord.element || gameRecord == null ){
            firstTimeGameRecord.element = false
        }else{
            fragment.updateRetroAchievementsGameRecord(fragment,view,gameRecord)
        }
    }
}
