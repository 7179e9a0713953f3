/*
 * DiffUtil asks for both sizes, then matches rows by id and, only for matched pairs, compares
 * whole entities with ==, so an edited item rebinds in place instead of being removed and
 * inserted.
 */
package com.beltazo.daijishou.abstract_fragment_classes

import androidx.recyclerview.widget.DiffUtil
import com.beltazo.daijishou.daijishou_library_db.PlayableItemEntity

/**
 * Compares playable item lists so the adapter rebinds only rows that changed.
 */
class PlayableItemEntityDiffUtilCallback(private val oldList: List<PlayableItemEntity>, private val newList: List<PlayableItemEntity>): DiffUtil.Callback() {
    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    /**
     * Ids alone decide identity, so an item with the same id at another position is reported as
     * moved.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return newList[newItemPosition].id == oldList[oldItemPosition].id
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return newList[newItemPosition] == oldList[oldItemPosition]
    }
}
