/*
 * Defines one logged event row, linked by nullable ids to a platform, a player and a playable
 * item, and makes it Parcelable so it can be passed between Android components. Deleting any
 * linked parent row removes its events through the cascading foreign keys. writeToParcel and
 * CREATOR must handle the fields in the same order, with each nullable id preceded by a 0/1
 * presence flag.
 */
package com.beltazo.daijishou.daijishou_library_db

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import java.util.Date

/**
 * Each foreign-key column has its own index so cascading deletes and the DAO's delete-by-parent
 * queries avoid full scans. timestamp is indexed for the newest-first queries.
 */
@Entity(
    tableName = "event",
    foreignKeys = [
        ForeignKey(
            entity = PlatformEntity::class,
            parentColumns = ["id"],
            childColumns = ["platformId"],
            onDelete = ForeignKey.CASCADE
        ),
        ForeignKey(
            entity = PlayerEntity::class,
            parentColumns = ["id"],
            childColumns = ["play_record_playerId"],
            onDelete = ForeignKey.CASCADE
        ),
        ForeignKey(
            entity = PlayableItemEntity::class,
            parentColumns = ["id"],
            childColumns = ["play_record_playableItemId"],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [
        Index(value = ["platformId"]),
        Index(value = ["play_record_playableItemId"]),
        Index(value = ["play_record_playerId"]),
        Index(value = ["timestamp"])
    ]
)
data class EventEntity(
    @PrimaryKey(autoGenerate =  true)
    var id:Long = 0L,
    @ColumnInfo(name = "event")
    var event:Int = EMPTY_EVENT,
    @ColumnInfo(name = "timestamp")
    var timestamp:Date = Date(),
    @ColumnInfo(name = "play_record_playableItemId")
    var playableItemId:Long? = null,
    @ColumnInfo(name = "platformId")
    var platformId:Long? = null,
    @ColumnInfo(name = "play_record_playerId")
    var playerId:Long? = null,
    @ColumnInfo(name = "parcelable")
    var parcelable: Parcelable? = null,
    @ColumnInfo(name = "extra")
    var extra:String = "",
):Parcelable{
    companion object{
        /**
         * -1 is the event code of a newly constructed entity until one of the other codes is
         * assigned.
         */
        const val EMPTY_EVENT = -1
        const val PLAYABLE_ITEM_PLAYED_EVENT = 1
        const val PLAYABLE_ITEM_VIEWED_EVENT = 2
        @JvmField
        val CREATOR = object : Parcelable.Creator<EventEntity> {
            override fun createFromParcel(parcel: Parcel) = EventEntity(
                parcel.readLong(),
                parcel.readInt(),
                parcel.readSerializable()!! as Date,
                if(parcel.readInt() == 0) null else parcel.readLong(),
                if(parcel.readInt() == 0) null else parcel.readLong(),
                if(parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readParcelable(EventEntity:: class.java.classLoader),
                parcel.readString()!!
            )

            override fun newArray(size: Int): Array<EventEntity?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * Returns a shallow copy with id set to 0, so inserting it generates a new id, and with all
     * three links cleared so it points at no rows of this database. event, timestamp, parcelable
     * and extra are kept, and the parcelable is shared by reference.
     */
    fun copyAndResetDatabaseAndDeviceDependentValues(): EventEntity {
        return this.copy().also{
            it.id = 0L
            it.platformId = null
            it.playableItemId = null
            it.playerId = null
        }
    }


    override fun describeContents(): Int {
        return 0
    }



    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeInt(event)
        // timestamp goes through Java serialization and has to be read back with readSerializable
        // in the same position.
        parcel.writeSerializable(timestamp)
        if(playableItemId == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeLong(playableItemId!!)
        }
        if(platformId == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeLong(platformId!!)
        }
        if(playerId == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeLong(playerId!!)
        }
        parcel.writeParcelable(parcelable, flags)
        parcel.writeString(extra)
    }
}
