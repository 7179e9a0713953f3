/*
 * Holds one library item's stored fields and flattens them to and from an Android Parcel.
 * writeToParcel writes every field in a fixed order, and Creator.createFromParcel reads them back
 * in exactly that order, so a field added to one must go in at the same spot in the other.
 * Booleans travel as 0/1 ints, and each nullable Long id is written as a presence int followed by
 * the value only when it is present. copyAndResetDatabaseAndDeviceDependentValues returns a copy
 * with the id, disjoint-set links, paths, uris and foreign ids cleared.
 */
package com.beltazo.daijishou.daijishou_library_db

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class PlayableItemEntity(
    var id: Long = 0,
    var mergedInfo: PlayableItemEntityMergedInfo = PlayableItemEntityMergedInfo(),
    var isInSingletonDisjointSet: Boolean = true,
    var useDisjointSetPrimaryPlayableItem: Boolean = false,
    var disjointSetPrimaryPlayableItemId: Long? = null,
    var playableItemType: Int = FILE_PLAYABLE_ITEM,
    var name: String = "Item name",
    var doScrapeName: Boolean = true,
    var description: String? = null,
    var scraperKeywordList: MutableList<String> = mutableListOf(),
    var scrapeScraperKeywords: Boolean = true,
    var isFavorite: Boolean = false,
    var isSearchable: Boolean = true,
    var isVisible: Boolean = true,
    var previewMediaPath: String? = null,
    var attachedPlatformId: Long? = null,
    var uri: Uri = Uri.EMPTY,
    var syncTreeUri: Uri = Uri.EMPTY,
    var md5: String = "",
    var activityComponentString: String? = null,
    var useCustomPlayer: Boolean = false,
    var customPlayerId: Long? = null,
    var playCount: Int = 0,
    var lastPlayedTimestamp: Date? = null,
    var addedDateTimestamp: Date = Date(),
    var extra: String = "",
) : Parcelable {

    // If you include any new potentially null property in this class, please be sure to add a Boolean telling whether not the property is null beforehand

    class Creator : Parcelable.Creator<PlayableItemEntity> {
        /**
         * Each read mirrors the matching write in writeToParcel. For example, a null
         * attachedPlatformId is written as a single 0, so the reader sees 0 and skips readLong; a
         * value of 7 is written as 1 then 7. The `!!` reads (name, scraperKeywordList, uri,
         * syncTreeUri, md5, extra) throw if the parcel holds null at that point. customPlayerId
         * tests `!= 0` where the other ids test `== 0`, but it keeps the same 1-means-present
         * meaning.
         */
        override fun createFromParcel(parcel: Parcel): PlayableItemEntity {
            return PlayableItemEntity(
                id = parcel.readLong(),
                mergedInfo = PlayableItemEntityMergedInfo.CREATOR.createFromParcel(parcel),
                isInSingletonDisjointSet = parcel.readInt() != 0,
                useDisjointSetPrimaryPlayableItem = parcel.readInt() != 0,
                disjointSetPrimaryPlayableItemId = if (parcel.readInt() == 0) null else parcel.readLong(),
                playableItemType = parcel.readInt(),
                name = parcel.readString()!!,
                doScrapeName = parcel.readInt() != 0,
                description = parcel.readString(),
                scraperKeywordList = parcel.createStringArrayList()!!,
                scrapeScraperKeywords = parcel.readInt() != 0,
                isFavorite = parcel.readInt() != 0,
                isSearchable = parcel.readInt() != 0,
                isVisible = parcel.readInt() != 0,
                previewMediaPath = parcel.readString(),
                attachedPlatformId = if (parcel.readInt() == 0) null else parcel.readLong(),
                uri = parcel.readParcelable(PlayableItemEntity::class.java.classLoader)!!,
                syncTreeUri = parcel.readParcelable(PlayableItemEntity::class.java.classLoader)!!,
                md5 = parcel.readString()!!,
                activityComponentString = parcel.readString(),
                useCustomPlayer = parcel.readInt() != 0,
                customPlayerId = if (parcel.readInt() != 0) parcel.readLong() else null,
                playCount = parcel.readInt(),
                lastPlayedTimestamp = parcel.readSerializable() as Date?,
                addedDateTimestamp = parcel.readSerializable() as Date,
                extra = parcel.readString()!!,
            )
        }

        /**
         * Returns an array of `size` nulls for the Parcel framework to fill.
         */
        override fun newArray(size: Int): Array<PlayableItemEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlayableItemEntity> = Creator()

        /**
         * These are the values stored in playableItemType; the constructor default is
         * FILE_PLAYABLE_ITEM.
         */
        const val FILE_PLAYABLE_ITEM = 1
        const val ACTIVITY_PLAYABLE_ITEM = 2
        const val DAIJISHOU_PLAYER_TEMPLATE_PLAYABLE_ITEM = 3
    }

    /**
     * Zero means the flattened data carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        // mergedInfo writes its own fields inline with no length or marker.
        // PlayableItemEntityMergedInfo.CREATOR must therefore consume exactly these bytes before
        // isInSingletonDisjointSet is read.
        mergedInfo.writeToParcel(parcel, flags)
        parcel.writeInt(if (isInSingletonDisjointSet) 1 else 0)
        parcel.writeInt(if (useDisjointSetPrimaryPlayableItem) 1 else 0)
        // A 0 flag alone marks null, and a 1 flag is followed by the Long.
        if (disjointSetPrimaryPlayableItemId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(disjointSetPrimaryPlayableItemId!!)
        }
        parcel.writeInt(playableItemType)
        parcel.writeString(name)
        parcel.writeInt(if (doScrapeName) 1 else 0)
        parcel.writeString(description)
        parcel.writeStringList(scraperKeywordList)
        parcel.writeInt(if (scrapeScraperKeywords) 1 else 0)
        parcel.writeInt(if (isFavorite) 1 else 0)
        parcel.writeInt(if (isSearchable) 1 else 0)
        parcel.writeInt(if (isVisible) 1 else 0)
        parcel.writeString(previewMediaPath)
        if (attachedPlatformId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(attachedPlatformId!!)
        }
        parcel.writeParcelable(uri, flags)
        parcel.writeParcelable(syncTreeUri, flags)
        parcel.writeString(md5)
        parcel.writeString(activityComponentString)
        parcel.writeInt(if (useCustomPlayer) 1 else 0)
        if (customPlayerId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(customPlayerId!!)
        }
        parcel.writeInt(playCount)
        // A null lastPlayedTimestamp is allowed here, and the reader casts the result back to
        // Date?.
        parcel.writeSerializable(lastPlayedTimestamp)
        parcel.writeSerializable(addedDateTimestamp)
        parcel.writeString(extra)
    }

    /**
     * A data-class copy shares the same MutableList, so scraperKeywordList is rebuilt to let the
     * copy's keywords change independently. mergedInfo is not rebuilt, so both objects keep the
     * same instance. name, description, md5, playCount and the timestamps carry over unchanged,
     * while the fields tied to a database row or device go back to their defaults.
     */
    fun copyAndResetDatabaseAndDeviceDependentValues(): PlayableItemEntity {
        return this.copy(
            id = 0,
            isInSingletonDisjointSet = true,
            useDisjointSetPrimaryPlayableItem = false,
            disjointSetPrimaryPlayableItemId = null,
            scraperKeywordList = mutableListOf<String>().also { it.addAll(this.scraperKeywordList) },
            previewMediaPath = null,
            attachedPlatformId = null,
            uri = Uri.EMPTY,
            syncTreeUri = Uri.EMPTY,
            customPlayerId = null,
        )
    }
}
