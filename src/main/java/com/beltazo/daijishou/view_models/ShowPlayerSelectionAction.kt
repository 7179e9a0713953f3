/*
 * Collects the platform's players whose launch package matches one of the given launcher entries
 * and shows their names in a selection dialog. Picking a name hands the player at that position to
 * PlayerSelectedAction. Cancelling runs PlayerCancelAction, which reports false to the callback.
 */
package com.beltazo.daijishou.view_models

import android.content.Context
import android.content.pm.ResolveInfo
import androidx.appcompat.app.AppCompatActivity
import com.beltazo.daijishou.R
import com.beltazo.daijishou.daijishou_library_db.PlatformEntity
import com.beltazo.daijishou.daijishou_library_db.PlayableItemEntity
import com.beltazo.daijishou.daijishou_library_db.PlayerEntity
import com.beltazo.daijishou.dialog_fragments.ListSelectDialogFragment
import java.util.ArrayList
import java.util.Locale
import kotlin.jvm.internal.Ref

class ShowPlayerSelectionAction(
    private val platformEntity: PlatformEntity,
    private val model: DaijishouLibraryModel,
    private val appCompatActivity: AppCompatActivity,
    private val launcherIntentResolveInfoList: List<ResolveInfo>,
    private val playableItemEntity: PlayableItemEntity,
    private val playerEntityToBeUsed: Ref.ObjectRef<PlayerEntity?>,
    private val packageNameToBeUsed: String,
    private val callback: ((Boolean) -> Unit)?,
    private val context: Context,
    private val isUriDaijishouPlayerTemplate: Boolean
) : () -> Unit {
    override fun invoke() {
        val availablePlayerIdList = platformEntity.playerIdList
        // The two lists always grow together, so position i in the names matches position i in the
        // players; PlayerSelectedAction relies on this when it indexes by the chosen position.
        val availablePlayerList = mutableListOf<PlayerEntity>()
        val availablePlayerNameList = ArrayList<String>()
        availablePlayerIdList.forEach { playerId ->
            val player = model.daijishouLibraryRepository.getPlayerByIdStatically(playerId)
            if (player != null) {
                val amStartArguments = player.amStartArguments
                // The package is derived from the player's am start arguments and compared with
                // each launcher entry's package in lowercase using the root locale, so case
                // differences still match.
                val packageName = model.convertAmStartArgumentsToPackageName(amStartArguments)
                launcherIntentResolveInfoList.forEach { resolveInfo ->
                    if (packageName?.lowercase(Locale.ROOT) == resolveInfo.activityInfo.packageName?.lowercase(
                            Locale.ROOT
                        )
                    ) {
                        // A player is added once for each launcher entry whose package matches, so
                        // two matching entries list it twice.
                        availablePlayerList.add(player)
                        availablePlayerNameList.add(player.name)
                    }
                }


            }
        }

        // The dialog is shown even when no player matched, and it is tagged with the fragment's
        // class name.
        ListSelectDialogFragment.newInstance(
            model.daijishouApplication.getString(R.string.available_players),
            availablePlayerNameList
        )
            .setOnSelectListener(
                PlayerSelectedAction(
                    availablePlayerList,
                    playableItemEntity,
                    model,
                    platformEntity,
                    playerEntityToBeUsed,
                    appCompatActivity,
                    packageNameToBeUsed,
                    callback,
                    context,
                    isUriDaijishouPlayerTemplate
                )
            )
            .setOnCancelListener(PlayerCancelAction(callback))
            .show(appCompatActivity.supportFragmentManager, ListSelectDialogFragment::class.java.name)
    }
}
