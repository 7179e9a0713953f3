/*
 * Holds the merged state of one item in a disjoint-set union-find: the set's primary item id, the
 * merge requests that primary made, and merged display and play data. It is Parcelable, so
 * writeToParcel and the Parcel constructor must handle the fields in the same order with the same
 * encodings. A nullable id is written as a presence flag, a list as its length followed by its
 * elements, booleans as 0 or 1 ints, and dates as Serializable objects.
 */
package com.beltazo.daijishou.daijishou_library_db

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

/**
 * 保存了该playableItem在disjointSetUnionFind中上进行节点的信息，包括
 *
 * ID：disjointSetPrimaryPlayableItemId
 * 该disjointSetPrimaryPlayableItem发起的merge请求: mergedDisjointSetPrimaryPlayableItemIds
 *
 * 该disjointSetPrimaryPlayableItem合并之后的信息：
 *
 * 合并后的名字
 * 合并后是否被标记为Favorite
 * 合并后是否可以被搜索
 * 合并后是否应该被显示在Ui上
 * 合并后的已游玩次数
 * 合并后的"最近游玩"时间
 * 合并后的"添加到库"时间
 */
data class PlayableItemEntityMergedInfo(
//    disjointSet的primaryPlayableItem的id，没有时为null
    var disjointSetPrimaryPlayableItemId: Long? = null,
//    该primaryPlayableItem发起的merge请求
    var mergedDisjointSetPrimaryPlayableItemIds: MutableList<Long> = mutableListOf(),
//    各种合并后的基本信息
    var mergedName: String = "Item name",
    var mergedIsFavorite: Boolean = true,
    val defaultMergedIsFavorite: Boolean = true,
    var mergedIsSearchable: Boolean = true,
    val defaultMergedIsSearchable: Boolean = true,
    var mergedIsVisible: Boolean = true,
    val defaultMergedIsVisible: Boolean = true,
    var mergedPlayedCount: Int = 0,
    var mergedLastPlayedTimestamp: Date? = null,
    var mergedAddedDateTimestamp: Date = Date(),
    ): Parcelable {
    /**
     * Reads the fields back in exactly the order writeToParcel writes them. Any change to one side
     * must be mirrored on the other, or every later field is misread.
     */
    constructor(parcel: Parcel) : this(
        parcel.let {
            // A flag of 0 means the id was null and no long follows, so nothing more is read for
            // this field.
            val isDisjointSetPrimaryPlayableItemIdNotNull = (it.readInt() != 0)
            if (isDisjointSetPrimaryPlayableItemIdNotNull) {
                parcel.readLong()
            } else null
        },
        //mergedDisjointSetPrimaryPlayableItemIds
        mutableListOf<Long>().also { dstArray: MutableList<Long> ->
            val readInt = parcel.readInt()
            // The stored count says how many longs follow. For example, a count of 2 followed by 3
            // and 5 rebuilds [3, 5], and a count of 0 gives an empty list.
            for (i in 0 until readInt) {
                dstArray.add(parcel.readLong())
            }
        },
        parcel.readString()!!,
        (parcel.readInt() != 0),
        (parcel.readInt() != 0),
        (parcel.readInt() != 0),
        (parcel.readInt() != 0),
        (parcel.readInt() != 0),
        (parcel.readInt() != 0),
        parcel.readInt(),
        parcel.readSerializable() as Date?,
        parcel.readSerializable() as Date
    )

    override fun describeContents(): Int {
        return 0
    }

//  disjointSetPrimaryPlayableItemId先写入一个是否为null的标记，再写入值
    override fun writeToParcel(parcel: Parcel, flags: Int) {
//        disjointSetPrimaryPlayableItemId
        disjointSetPrimaryPlayableItemId?.let {
            // The flag comes first so the reader knows a long follows. For example, an id of 7
            // writes 1 and then 7, while null writes only 0.
            parcel.writeInt(1)
            parcel.writeLong(it)
        }?: parcel.writeInt(0)
//        mergedDisjointSetPrimaryPlayableItemIds
        parcel.writeInt(mergedDisjointSetPrimaryPlayableItemIds.size)
        // Each id is written in list order, after its size, so the reader can rebuild the same
        // list in the same order.
        for (id in mergedDisjointSetPrimaryPlayableItemIds) {
            parcel.writeLong(id)
        }
        parcel.writeString(mergedName)
        // Each boolean is written as 1 or 0, and the reader turns any nonzero value back into
        // true.
        parcel.writeInt((if (mergedIsFavorite) 1 else 0))
        parcel.writeInt((if (defaultMergedIsFavorite) 1 else 0))
        parcel.writeInt((if (mergedIsSearchable) 1 else 0))
        parcel.writeInt((if (defaultMergedIsSearchable) 1 else 0))
        parcel.writeInt((if (mergedIsVisible) 1 else 0))
        parcel.writeInt((if (defaultMergedIsVisible) 1 else 0))
        parcel.writeInt(mergedPlayedCount)
        // The last-played date may be null, and the reader casts it to Date? so a null value is
        // kept; the added date is cast to a non-null Date.
        parcel.writeSerializable(mergedLastPlayedTimestamp)
        parcel.writeSerializable(mergedAddedDateTimestamp)
    }

    class Creator : Parcelable.Creator<PlayableItemEntityMergedInfo> {
        override fun createFromParcel(parcel: Parcel): PlayableItemEntityMergedInfo {
            return PlayableItemEntityMergedInfo(parcel)
        }

        override fun newArray(size: Int): Array<PlayableItemEntityMergedInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks for it when
         * rebuilding Parcelable objects.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PlayableItemEntityMergedInfo> = Creator()
    }
}
