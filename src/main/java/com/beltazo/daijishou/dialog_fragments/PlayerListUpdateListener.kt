/*
 * Refreshes the player lists when a full player list arrives. It refills four passed-in lists
 * (entities, "index - name" labels, names and ids), so position i in each list describes the same
 * player. It then rebuilds the fragment's selected-player adapter from the labels of players whose
 * id is in selectedPlayerIdList and notifies the search adapter.
 */
package com.beltazo.daijishou.dialog_fragments

import com.beltazo.daijishou.daijishou_library_db.PlayerEntity
import com.beltazo.daijishou.utils.AutoCompleteAdapter

class PlayerListUpdateListener(private val playerEntityList: MutableList<PlayerEntity>,
                               private val playerEntityNameListWithIndex: MutableList<String>,
                               private val playerEntityNameList: MutableList<String>,
                               private val playerEntityIdList: MutableList<Long>,
                               private val fragment: EditPlatformDialogFragment,
                               private val playerArraySearchAdapter: AutoCompleteAdapter,
                               private val selectedPlayerIdList: MutableList<Long>
)  : (List<PlayerEntity>) -> Unit {
    override fun invoke(allPlayerEntityList: List<PlayerEntity>) {
        // 存储所有模拟器
        playerEntityList.clear()
        playerEntityList.addAll(allPlayerEntityList)
        // 存储所有带Index的模拟器名
        playerEntityNameListWithIndex.clear()
        // The label uses the position in the incoming list, so a player named X at position 2
        // becomes "2 - X".
        playerEntityNameListWithIndex.addAll(allPlayerEntityList.mapIndexed { index, playerEntity ->
            "$index - ${ playerEntity.name}"
        })
        // 存储所有模拟器名
        playerEntityNameList.clear()
        playerEntityNameList.addAll(allPlayerEntityList.map { playerEntity ->
            playerEntity.name
        })
        // 存储所有模拟器的id
        playerEntityIdList.clear()
        playerEntityIdList.addAll(allPlayerEntityList.map { playerEntity ->
            playerEntity.id
        })
        // 让界面显示带Index的已选模拟器
        fragment.playerArrayAdapter!!.clear()
        // Each player maps to its index if selected and to -1 otherwise. The -1s are dropped and
        // the labels are looked up. For example, ids [5, 7] with selection {7} give ["1 - name"].
        // The order follows the player list, not the selection.
        fragment.playerArrayAdapter!!.addAll(playerEntityList.mapIndexed { index, playerEntity ->
            if (selectedPlayerIdList.contains(playerEntity.id)) {
                index
            } else {
                -1
            }
        }.filter { it >=0 }.map { playerEntityNameListWithIndex[it] })
        playerArraySearchAdapter.notifyDataSetChanged()
    }
}
