/*
 * Builds a Robolectric test library: a ROM file on disk, a files player and an activities player
 * added to the repository, one platform listing both with the files player as default, and three
 * playable items attached to it. Fields are initialized top to bottom, so each entity is added
 * before the next one that refers to its id, and the shadow package manager then gets the emulator
 * package with a launcher activity. Tests start MainActivity, idle the main looper and read the
 * next started intent.
 */
package com.beltazo.daijishou

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.net.Uri
import com.beltazo.daijishou.activities.MainActivity
import com.beltazo.daijishou.daijishou_library_db.PlatformEntity
import com.beltazo.daijishou.daijishou_library_db.PlayableItemEntity
import com.beltazo.daijishou.daijishou_library_db.PlayerEntity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** A library of one platform with a file player and an app player, started in MainActivity. */
class LibraryFixture {
    val app = RuntimeEnvironment.getApplication() as DaijishouApplication

    init {
        // The application's onTerminate closed the earlier test's library database.
        forgetEarlierViewModelFactory()
    }

    val repository get() = app.daijishouLibraryRepository
    val romFile = File(app.filesDir, "Alpha Quest.rom").apply { writeText("rom") }
    /**
     * The stored player takes the id returned by addPlayer, so later entities refer to the saved
     * row.
     */
    val filePlayer = PlayerEntity(
        name = "Emu", player = PlayerEntity.FILES_PLAYER,
        amStartArguments = "-a android.intent.action.VIEW\\n-n org.example.emu/.Main\\n-d {file.path}",
    ).let { it.copy(id = repository.addPlayer(it)) }
    val appPlayer = PlayerEntity(name = "Apps", player = PlayerEntity.ACTIVITIES_PLAYER, amStartArguments = "-n {android.activity}")
        .let { it.copy(id = repository.addPlayer(it)) }
    val platform = PlatformEntity(
        name = "Test Console", shortname = "tc", defaultPlayerId = filePlayer.id,
        playerIdList = mutableListOf(filePlayer.id, appPlayer.id),
    ).let { it.copy(id = repository.addPlatform(it)) }
    val fileItem = item(PlayableItemEntity(name = "Alpha Quest", uri = Uri.fromFile(romFile), isFavorite = true))
    /**
     * Beta Racer's ROM file is never written, unlike Alpha Quest's.
     */
    val otherItem = item(PlayableItemEntity(name = "Beta Racer", uri = Uri.fromFile(File(app.filesDir, "Beta Racer.rom"))))
    val appItem = item(
        PlayableItemEntity(
            name = "Gamma App", playableItemType = PlayerEntity.ACTIVITIES_PLAYER, useCustomPlayer = true,
            customPlayerId = appPlayer.id, activityComponentString = "org.example.game/.GameActivity",
        )
    )

    init {
        // The file player's app is installed with a launcher entry, as the installed check asks.
        val emu = ComponentName("org.example.emu", "org.example.emu.Main")
        shadowOf(app.packageManager).apply {
            installPackage(PackageInfo().apply { packageName = emu.packageName })
            addActivityIfNotPresent(emu)
            addIntentFilterForActivity(emu, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }
    }

    /**
     * Reads platform.id, so it works only for items declared after platform; the field order above
     * keeps that.
     */
    private fun item(entity: PlayableItemEntity) =
        entity.apply { attachedPlatformId = platform.id }.let { it.copy(id = repository.addPlayableItem(it)) }

    /**
     * setup() drives the activity through create, start and resume before idle lets background
     * work return.
     */
    fun startMainActivity(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }

    /** Runs the main looper until the background work the screens start has come back. */
    fun idle(millis: Long = 500) = StartApp.idleMainLooper(millis)

    fun nextStartedIntent(): Intent? = shadowOf(app).nextStartedActivity
}
