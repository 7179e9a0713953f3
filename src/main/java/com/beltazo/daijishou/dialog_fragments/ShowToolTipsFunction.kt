/*
 * Clears the given grid view holder's isBalloonShown flag each time it is invoked, taking no
 * input.
 */
package com.beltazo.daijishou.dialog_fragments

private class ShowToolTipsFunction(val holder: RetroAchievementsGameDialogFragment.AchievementGridAdapter.ViewHolder): Function0<Unit> {
    override fun invoke() {
        holder.isBalloonShown = false
    }
}
