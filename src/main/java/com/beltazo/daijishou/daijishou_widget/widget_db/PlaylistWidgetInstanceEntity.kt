/*
 * Room row describing one playlist widget's filters: keyword lists and playable item ids, each
 * kept as a whitelist and a blacklist, plus platform ids kept as a selected list and a blacklist.
 * The object is also Parcelable, and writeToParcel and createFromParcel must walk the same seven
 * fields in the same order. A Parcel holds no field names, so any mismatch would shift every value
 * read after it.
 */
package com.beltazo.daijishou.daijishou_widget.widget_db

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "playlist_widget_instance")
data class PlaylistWidgetInstanceEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,
    var whitelistedKeywordList: List<String> = arrayListOf(),
    var blacklistedKeywordList: List<String> = arrayListOf(),
    var selectedPlatformIdList: List<Long> = arrayListOf(),
    var blacklistedPlatformIdList: List<Long> = arrayListOf(),
    var whitelistedPlayableItemIdList: List<Long> = arrayListOf(),
    var blacklistedPlayableItemIdList: List<Long> = arrayListOf()
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeStringList(whitelistedKeywordList)
        out.writeStringList(blacklistedKeywordList)
        // Each Long list is written as its size and then its items, so [3, 7] becomes 2, 3, 7. The
        // reader uses that count to know how many longs belong to this list before the next one
        // starts.
        out.writeInt(selectedPlatformIdList.size)
        for (item in selectedPlatformIdList) {
            out.writeLong(item)
        }
        out.writeInt(blacklistedPlatformIdList.size)
        for (item in blacklistedPlatformIdList) {
            out.writeLong(item)
        }
        out.writeInt(whitelistedPlayableItemIdList.size)
        for (item in whitelistedPlayableItemIdList) {
            out.writeLong(item)
        }
        out.writeInt(blacklistedPlayableItemIdList.size)
        for (item in blacklistedPlayableItemIdList) {
            out.writeLong(item)
        }
    }

    companion object CREATOR : Parcelable.Creator<PlaylistWidgetInstanceEntity> {
        override fun createFromParcel(parcel: Parcel): PlaylistWidgetInstanceEntity {
            val id = parcel.readLong()
            // The !! holds because writeToParcel always writes a non-null list here, and an empty
            // list comes back as an empty ArrayList.
            val whitelistedKeywordList = parcel.createStringArrayList()!!
            val blacklistedKeywordList = parcel.createStringArrayList()!!
            val selectedPlatformIdListSize = parcel.readInt()
            val selectedPlatformIdList = arrayListOf<Long>()
            for (i in 0 until selectedPlatformIdListSize) {
                selectedPlatformIdList.add(parcel.readLong())
            }
            val blacklistedPlatformIdListSize = parcel.readInt()
            val blacklistedPlatformIdList = arrayListOf<Long>()
            for (i in 0 until blacklistedPlatformIdListSize) {
                blacklistedPlatformIdList.add(parcel.readLong())
            }
            val whitelistedPlayableItemIdListSize = parcel.readInt()
            val whitelistedPlayableItemIdList = arrayListOf<Long>()
            for (i in 0 until whitelistedPlayableItemIdListSize) {
                whitelistedPlayableItemIdList.add(parcel.readLong())
            }
            val blacklistedPlayableItemIdListSize = parcel.readInt()
            val blacklistedPlayableItemIdList = arrayListOf<Long>()
            for (i in 0 until blacklistedPlayableItemIdListSize) {
                blacklistedPlayableItemIdList.add(parcel.readLong())
            }
            // Arguments are positional, so they must stay in the order the constructor declares
            // its properties. Otherwise two lists of the same type would be swapped without any
            // error.
            return PlaylistWidgetInstanceEntity(
                id, whitelistedKeywordList, blacklistedKeywordList, selectedPlatformIdList,
                blacklistedPlatformIdList,
                whitelistedPlayableItemIdList, blacklistedPlayableItemIdList
            )
        }

        override fun newArray(size: Int): Array<PlaylistWidgetInstanceEntity?> {
            return arrayOfNulls(size)
        }
    }
}
