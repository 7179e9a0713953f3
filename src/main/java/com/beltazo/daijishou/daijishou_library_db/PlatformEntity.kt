/*
 * PlatformEntity holds one platform's display, player, scraping, sync and achievement settings and
 * can be written to and rebuilt from an Android Parcel. writeToParcel and CREATOR.createFromParcel
 * form a matched pair: they must handle every field in the same order with the same encoding, or
 * every later field is read from the wrong position. Nullable ints carry a presence flag before
 * the value, and lists carry their size before their elements.
 * copyAndResetDatabaseAndDeviceDependentValues makes a copy with the row id, wallpaper path,
 * player choices and sync URIs cleared, and with its own list instances.
 */
package com.beltazo.daijishou.daijishou_library_db

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

/**
 * All properties are mutable vars with defaults, so a PlatformEntity() with no arguments is valid.
 * The generated copy() is shallow, so a copy shares its list objects with the original unless they
 * are replaced.
 */
data class PlatformEntity(
    var id: Long = 0,

    // Unique identifier for the platform
    var uniqueId: String? = null,

    // Name
    var name: String = "Platform name",

    // Short name (or alias)
    var shortname: String = "name",

    // Description
    var description: String? = null,

    // ---------------------------------------------------------------
    // Visibility and behavior settings
    // ---------------------------------------------------------------

    // Whether the platform will be visible to the user
    var isVisible: Boolean = true,

    // Whether preview media is scraped
    var scrapePreviewMedia: Boolean = true,

    // ---------------------------------------------------------------
    // File paths
    // ---------------------------------------------------------------

    // Platform preview image paths
    var wallpaperPath: String? = null,
    var thumbnailPath: String? = null,

    // Theme colors
    var colorTheme: Int? = null,
    var colorOnTheme: Int? = null,

    // Accepted ROM filename Regex
    var acceptedFilenameRegex: String = "^(?!(?:\\._|\\.).*).*$",

    // ---------------------------------------------------------------
    // Players
    // ---------------------------------------------------------------

    // Default player for this platform
    var defaultPlayerId: Long = 0,

    // Player candidates for this platform
    var playerIdList: MutableList<Long> = mutableListOf(),

    // ---------------------------------------------------------------
    // Scraping
    // ---------------------------------------------------------------

    // Scraping source candidates for this platform
    var scraperSourceList: MutableList<String> = mutableListOf(),

    // ---------------------------------------------------------------
    // Media and display
    // ---------------------------------------------------------------

    // Box art aspect ratio identifier
    var boxArtAspectRatioId: Int = 0,

    // Use custom ratio instead of the ratio identifier
    var useCustomBoxArtAspectRatio: Boolean = false,

    // Custom box art ratio
    var customBoxArtAspectRatio: String? = null,

    var screenAspectRatioId: Int = 0,

    var useCustomScreenAspectRatio: Boolean = false,
    var customScreenAspectRatio: String? = null,

    // ---------------------------------------------------------------
    // Item sync
    // ---------------------------------------------------------------

    // Tree URIs of the directories items are synced from
    var itemsSyncTreeUriList: MutableList<Uri> = mutableListOf(),

    // ---------------------------------------------------------------
    // Achievements
    // ---------------------------------------------------------------

    // Retro Achievements Ids
    var retroAchievementsConsoleIdList: MutableList<Long> = mutableListOf(),

    // ---------------------------------------------------------------
    // Extra fields
    // ---------------------------------------------------------------

    var extra: String = "",
) : Parcelable {

    /**
     * Returns 0 because nothing written by writeToParcel needs special marshalling flags.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Any field added here must also be read at the same position in createFromParcel and passed
     * to the constructor there.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(uniqueId)
        parcel.writeString(name)
        parcel.writeString(shortname)
        parcel.writeString(description)
        // Booleans are stored as ints; the reader treats any nonzero value as true.
        parcel.writeInt(if (isVisible) 1 else 0)
        parcel.writeInt(if (scrapePreviewMedia) 1 else 0)
        parcel.writeString(wallpaperPath)
        parcel.writeString(thumbnailPath)

        // Write color values
        colorTheme?.let {
            // A present value writes two ints, for example 5 becomes 1 then 5, while null writes a
            // single 0. The reader checks the flag before deciding whether to read a second int.
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        colorOnTheme?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)

        parcel.writeString(acceptedFilenameRegex)
        parcel.writeLong(defaultPlayerId)

        // Write list of longs
        parcel.writeInt(playerIdList.size)
        // The size is written first so the reader knows how many longs to consume; an empty list
        // writes only 0.
        for (item in playerIdList) {
            parcel.writeLong(item)
        }
        // This is read back with createStringArrayList, which produces an ArrayList of the same
        // strings.
        parcel.writeStringList(scraperSourceList)

        parcel.writeInt(boxArtAspectRatioId)
        parcel.writeInt(if (useCustomBoxArtAspectRatio) 1 else 0)
        parcel.writeString(customBoxArtAspectRatio)
        parcel.writeInt(screenAspectRatioId)
        parcel.writeInt(if (useCustomScreenAspectRatio) 1 else 0)
        parcel.writeString(customScreenAspectRatio)

        // Write list of uris
        parcel.writeInt(itemsSyncTreeUriList.size)
        for (item in itemsSyncTreeUriList) {
            // writeParcelable also records the Uri's class name, which is why the reader must
            // supply a class loader.
            parcel.writeParcelable(item, flags)
        }

        // Write list of retro achievements console ids
        parcel.writeInt(retroAchievementsConsoleIdList.size)
        for (item in retroAchievementsConsoleIdList) {
            parcel.writeLong(item)
        }

        // This is the last field written, and it must remain the last field read.
        parcel.writeString(extra)
    }

    companion object {
        const val THUMBNAIL_PREVIEW_MEDIA = 1
        const val WALLPAPER_PREVIEW_MEDIA = 0
        const val ICON_PREVIEW_MEDIA = 2

        @JvmField
        val CREATOR = object : Parcelable.Creator<PlatformEntity> {
            override fun createFromParcel(parcel: Parcel): PlatformEntity {
                val id = parcel.readLong()
                val uniqueId = parcel.readString()
                // This non-null assertion throws a NullPointerException if the parcel holds a null
                // string at this position; the same applies to the other !! reads.
                val name = parcel.readString()!!
                val shortname = parcel.readString()!!
                val description = parcel.readString()
                val isVisible = parcel.readInt() != 0
                val scrapePreviewMedia = parcel.readInt() != 0
                val wallpaperPath = parcel.readString()
                val thumbnailPath = parcel.readString()
                // The flag is read first, and the value is read only when the flag is nonzero.
                // This mirrors the one-int or two-int layout written for nullable colors.
                val colorTheme = if (parcel.readInt() == 0) null else parcel.readInt()
                val colorOnTheme = if (parcel.readInt() == 0) null else parcel.readInt()
                val acceptedFilenameRegex = parcel.readString()!!
                val defaultPlayerId = parcel.readLong()

                // Read list of longs
                val playerIdListSize = parcel.readInt()
                val playerIdList = mutableListOf<Long>()
                // The loop runs size times. A size of 0 yields an empty list without consuming any
                // further data.
                for (i in 0 until playerIdListSize) {
                    playerIdList.add(parcel.readLong())
                }

                val scraperSourceList = parcel.createStringArrayList()!!
                val boxArtAspectRatioId = parcel.readInt()
                val useCustomBoxArtAspectRatio = parcel.readInt() != 0
                val customBoxArtAspectRatio = parcel.readString()
                val screenAspectRatioId = parcel.readInt()
                val useCustomScreenAspectRatio = parcel.readInt() != 0
                val customScreenAspectRatio = parcel.readString()

                // Read list of Uris
                val itemsSyncTreeUriListSize = parcel.readInt()
                val itemsSyncTreeUriList = mutableListOf<Uri>()
                for (i in 0 until itemsSyncTreeUriListSize) {
                    // The class loader of PlatformEntity is used to resolve the Uri class. A null
                    // entry would fail the !! assertion.
                    itemsSyncTreeUriList.add(parcel.readParcelable(PlatformEntity::class.java.classLoader)!!)
                }

                // Read list of retro achievements console ids
                val retroAchievementsConsoleIdListSize = parcel.readInt()
                val retroAchievementsConsoleIdList = mutableListOf<Long>()
                for (i in 0 until retroAchievementsConsoleIdListSize) {
                    retroAchievementsConsoleIdList.add(parcel.readLong())
                }

                val extra = parcel.readString()!!

                // Arguments are passed by position, so their order must match the constructor's
                // parameter list exactly.
                return PlatformEntity(
                    id, uniqueId, name, shortname, description, isVisible, scrapePreviewMedia,
                    wallpaperPath, thumbnailPath, colorTheme, colorOnTheme,
                    acceptedFilenameRegex, defaultPlayerId, playerIdList, scraperSourceList,
                    boxArtAspectRatioId, useCustomBoxArtAspectRatio, customBoxArtAspectRatio,
                    screenAspectRatioId, useCustomScreenAspectRatio, customScreenAspectRatio,
                    itemsSyncTreeUriList, retroAchievementsConsoleIdList, extra
                )
            }

            // Returns an array of nulls of the requested size, as Parcelable.Creator expects.
            override fun newArray(size: Int): Array<PlatformEntity?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The returned copy keeps the name, regex, aspect ratios, colors and thumbnail path. It clears
     * the id, the wallpaper path, the player selections and the sync tree URIs.
     */
    fun copyAndResetDatabaseAndDeviceDependentValues(): PlatformEntity {
        return this.copy().also {
            it.id = 0
            it.wallpaperPath = null
            it.defaultPlayerId = 0
            // Assigning new empty lists, rather than clearing the shared ones, leaves the original
            // entity's lists untouched.
            it.playerIdList = mutableListOf()
            // The copy gets a new list containing the same source strings, so later edits to
            // either entity's list do not affect the other.
            it.scraperSourceList = mutableListOf<String>().also { it.addAll(scraperSourceList) }
            it.itemsSyncTreeUriList = mutableListOf()
            // toMutableList also creates a separate list, so the copy keeps the achievement
            // console ids without sharing the original's list.
            it.retroAchievementsConsoleIdList = retroAchievementsConsoleIdList.toMutableList()
        }
    }
}
