/*
 * Stores and reads widget instances through one WidgetDatabase, using a DAO for the generic
 * instance table and one DAO for each of the image block, RSS, pin-and-play and app shortcut
 * tables. Most reads come in two forms: a LiveData form that callers observe, and a "Statically"
 * form that returns the current rows or null directly. Every update of a specialised entity sets
 * its lastUpdateTimestamp to the current time before writing it. Removing an image block,
 * pin-and-play or app shortcut instance first loads the row and deletes its image file or folder
 * on disk, then deletes the row.
 */
package com.beltazo.daijishou.repositories

import android.app.Application
import androidx.lifecycle.LiveData
import com.beltazo.daijishou.DaijishouApplication
import com.beltazo.daijishou.daijishou_widget.widget_db.AppShortcutWidgetInstanceDAO
import com.beltazo.daijishou.daijishou_widget.widget_db.AppShortcutWidgetInstanceEntity
import com.beltazo.daijishou.daijishou_widget.widget_db.ImageBlockWidgetInstanceDAO
import com.beltazo.daijishou.daijishou_widget.widget_db.ImageBlockWidgetInstanceEntity
import com.beltazo.daijishou.daijishou_widget.widget_db.PinAndPlayWidgetInstanceDAO
import com.beltazo.daijishou.daijishou_widget.widget_db.PinAndPlayWidgetInstanceEntity
import com.beltazo.daijishou.daijishou_widget.widget_db.RSSWidgetInstanceDAO
import com.beltazo.daijishou.daijishou_widget.widget_db.RSSWidgetInstanceEntity
import com.beltazo.daijishou.daijishou_widget.widget_db.WidgetDatabase
import com.beltazo.daijishou.daijishou_widget.widget_db.WidgetInstanceDAO
import com.beltazo.daijishou.daijishou_widget.widget_db.WidgetInstanceEntity
import java.io.File
import java.util.Date

/**
 * The databaseName, "Widget.db" unless given, is passed with the application to
 * WidgetDatabase.getInstance, so repositories built with different names ask for different
 * databases.
 */
class DaijishouWidgetRepository(application: Application, private val databaseName: String = "Widget.db") {
    /**
     * The cast throws ClassCastException at construction if the Application passed in is not a
     * DaijishouApplication.
     */
    private val application: DaijishouApplication = application as DaijishouApplication
    /**
     * Property initialisers run in declaration order, so the cast application must be set before
     * this line and the DAO fields below must come after it.
     */
    private val database = WidgetDatabase.getInstance(this.application, databaseName)

    private val widgetInstanceDAO = database.widgetInstanceDAO()
    private val imageBlockWidgetInstanceDAO = database.imageBlockWidgetInstanceDAO()
    private val pinAndPlayWidgetInstanceDAO = database.pinAndPlayWidgetInstanceDAO()
    private val appShortcutWidgetInstanceDAO = database.appShortcutWidgetInstanceDAO()
    private val rssWidgetInstanceDAO = database.rssWidgetInstanceDAO()

    /**
     * Clear all tables.
     */
    fun clearAll() {
        // Only the tables are emptied; image files that the remove methods would delete stay on
        // disk.
        database.clearAllTables()
    }

    /* --- Delete images when removing an instance --- */

    /**
     * Delete a [ImageBlockWidgetInstanceEntity]'s images.
     */
    private fun deleteImageBlockWidgetInstanceEntityImage(imageBlockWidgetInstanceEntity: ImageBlockWidgetInstanceEntity) {
        // Called only from removeImageBlockWidgetInstanceById. A null imagePath or a path that no
        // longer exists leaves the disk unchanged, and deleteRecursively also removes the path
        // when it is a directory; its Boolean result is ignored.
        imageBlockWidgetInstanceEntity.let {
            it.imagePath?.let { path ->
                File(path).let { file ->
                    if (file.exists()) {
                        file.deleteRecursively()
                    }
                }
            }
        }
    }

    /**
     * Delete a [PinAndPlayWidgetInstanceEntity]'s images.
     */
    fun deletePinAndPlayWidgetInstanceEntityImage(pinAndPlayWidgetInstanceEntity: PinAndPlayWidgetInstanceEntity) {
        // Public, so callers can delete the alternative image without removing the row; a null
        // alternativeImagePath or a missing file does nothing.
        pinAndPlayWidgetInstanceEntity.let {
            it.alternativeImagePath?.let { path ->
                File(path).let { file ->
                    if (file.exists()) {
                        file.deleteRecursively()
                    }
                }
            }
        }
    }

    /**
     * Delete a [AppShortcutWidgetInstanceEntity]'s images.
     */
    fun deleteAppShortcutWidgetInstanceEntityImage(appShortcutWidgetInstanceEntity: AppShortcutWidgetInstanceEntity) {
        // Same steps as the pin-and-play helper, applied to the app shortcut's
        // alternativeImagePath; nothing happens for a null path or a missing file.
        appShortcutWidgetInstanceEntity.let {
            it.alternativeImagePath?.let { path ->
                File(path).let { file ->
                    if (file.exists()) {
                        file.deleteRecursively()
                    }
                }
            }
        }
    }

    /* === WidgetInstance === */

    fun addWidgetInstance(widgetInstanceEntity: WidgetInstanceEntity): Long {
        // Goes through the DAO's insert, while addWidgetInstanceWithoutPositionCorrection goes
        // through insertRaw; the returned Long is the DAO's result for the new row.
        return widgetInstanceDAO.insert(widgetInstanceEntity)
    }

    fun addWidgetInstances(vararg widgetInstanceEntities: WidgetInstanceEntity): List<Long> {
        // The spread operator passes the vararg array to the DAO unchanged, and the DAO's list of
        // ids is returned as is.
        return widgetInstanceDAO.insertAll(*widgetInstanceEntities)
    }

    fun addWidgetInstanceWithoutPositionCorrection(widgetInstanceEntity: WidgetInstanceEntity): Long {
        return widgetInstanceDAO.insertRaw(widgetInstanceEntity)
    }

    fun addWidgetInstancesWithoutPositionCorrection(vararg widgetInstanceEntities: WidgetInstanceEntity): List<Long> {
        return widgetInstanceDAO.insertAll(*widgetInstanceEntities)
    }

    fun updateWidgetInstance(widgetInstanceEntity: WidgetInstanceEntity) {
        widgetInstanceDAO.update(widgetInstanceEntity)
    }

    fun removeWidgetInstance(widgetInstanceEntity: WidgetInstanceEntity) {
        // Deletes only the generic row; specialised rows and image files for the same widget are
        // left alone.
        widgetInstanceDAO.delete(widgetInstanceEntity)
    }

    fun removeWidgetInstanceById(id: Long) {
        widgetInstanceDAO.deleteById(id)
    }

    /**
     * The caller supplies the current position as fromPosition together with the target; any
     * shifting of the other rows is left to the DAO.
     */
    fun movePosition(id: Long, fromPosition: Int, toPosition: Int) {
        widgetInstanceDAO.movePosition(id, fromPosition, toPosition)
    }

    /**
     * The LiveData is refreshed by the DAO, so observers get new lists after inserts, moves and
     * deletes.
     */
    fun getAllWidgetInstances(): LiveData<List<WidgetInstanceEntity>> {
        return widgetInstanceDAO.selectAll()
    }

    fun getAllWidgetInstanceIds(): LiveData<List<Long>> {
        return widgetInstanceDAO.selectAllIds()
    }

    /**
     * Returns a one-time snapshot, so later changes are not reflected in the returned list.
     */
    fun getAllWidgetInstanceIdsStatically(): List<Long> {
        return widgetInstanceDAO.selectAllIdsStatically()
    }

    fun getAllWidgetInstancesStatically(): List<WidgetInstanceEntity> {
        return widgetInstanceDAO.selectAllStatically()
    }

    /**
     * Returns null when no row has this id.
     */
    fun getWidgetInstanceByIdStatically(id: Long): WidgetInstanceEntity? {
        return widgetInstanceDAO.selectByIdStatically(id)
    }

    /**
     * Both keys must match the same row; null is returned otherwise.
     */
    fun getWidgetInstanceByWidgetIdAndWidgetInstanceIdStatically(widgetId: String, widgetInstanceId: Long): WidgetInstanceEntity? {
        return widgetInstanceDAO.selectByWidgetIdAndWidgetInstanceIdStatically(widgetId, widgetInstanceId)
    }

    /* === ImageBlockWidgetInstance === */

    fun addImageBlockWidgetInstance(imageBlockWidgetInstanceEntity: ImageBlockWidgetInstanceEntity): Long {
        return imageBlockWidgetInstanceDAO.insert(imageBlockWidgetInstanceEntity)
    }

    fun addImageBlockWidgetInstances(vararg imageBlockWidgetInstanceEntities: ImageBlockWidgetInstanceEntity): List<Long> {
        return imageBlockWidgetInstanceDAO.insertAll(*imageBlockWidgetInstanceEntities)
    }

    fun updateImageBlockWidgetInstance(imageBlockWidgetInstanceEntity: ImageBlockWidgetInstanceEntity) {
        // The stamp is written into the caller's object before the update, so the caller's copy
        // and the stored row both hold the time of this call.
        imageBlockWidgetInstanceEntity.lastUpdateTimestamp = Date()
        imageBlockWidgetInstanceDAO.update(imageBlockWidgetInstanceEntity)
    }

    fun removeImageBlockWidgetInstanceById(id: Long) {
        // If no row has this id, nothing is deleted, neither the file nor the row. The file is
        // removed before the row, so a failing row delete still leaves the image gone.
        getImageBlockWidgetInstanceByIdStatically(id)?.let {
            deleteImageBlockWidgetInstanceEntityImage(it)
            // Deletes by the loaded entity, while the pin-and-play and app shortcut removals
            // delete by id.
            imageBlockWidgetInstanceDAO.delete(it)
        }
    }

    /**
     * Observers get the row for this id from the DAO and see its later updates.
     */
    fun getImageBlockWidgetInstanceById(id: Long): LiveData<ImageBlockWidgetInstanceEntity> {
        return imageBlockWidgetInstanceDAO.selectById(id)
    }

    fun getImageBlockWidgetInstanceByIdStatically(id: Long): ImageBlockWidgetInstanceEntity? {
        return imageBlockWidgetInstanceDAO.selectByIdStatically(id)
    }

    fun getAllImageBlockWidgetInstances(): LiveData<List<ImageBlockWidgetInstanceEntity>> {
        return imageBlockWidgetInstanceDAO.selectAll()
    }

    fun getAllImageBlockWidgetInstancesStatically(): List<ImageBlockWidgetInstanceEntity> {
        return imageBlockWidgetInstanceDAO.selectAllStatically()
    }

    /* === RSSWidgetInstance === */

    fun addRSSWidgetInstance(rssWidgetInstanceEntity: RSSWidgetInstanceEntity): Long {
        return rssWidgetInstanceDAO.insert(rssWidgetInstanceEntity)
    }

    fun addRSSWidgetInstances(vararg rssWidgetInstanceEntities: RSSWidgetInstanceEntity): List<Long> {
        return rssWidgetInstanceDAO.insertAll(*rssWidgetInstanceEntities)
    }

    fun updateRSSWidgetInstance(rssWidgetInstanceEntity: RSSWidgetInstanceEntity) {
        // Same stamping as the other update methods: the caller's entity is changed before the DAO
        // writes it.
        rssWidgetInstanceEntity.lastUpdateTimestamp = Date()
        rssWidgetInstanceDAO.update(rssWidgetInstanceEntity)
    }

    fun removeRSSWidgetInstanceById(id: Long) {
        // Deletes the row directly without loading it first; RSS entities have no image clean-up
        // step here.
        rssWidgetInstanceDAO.deleteById(id)
    }

    fun getRSSWidgetInstanceById(id: Long): LiveData<RSSWidgetInstanceEntity> {
        return rssWidgetInstanceDAO.selectById(id)
    }

    fun getRSSWidgetInstanceByIdStatically(id: Long): RSSWidgetInstanceEntity? {
        return rssWidgetInstanceDAO.selectByIdStatically(id)
    }

    fun getAllRSSWidgetInstances(): LiveData<List<RSSWidgetInstanceEntity>> {
        return rssWidgetInstanceDAO.selectAll()
    }

    fun getAllRSSWidgetInstancesStatically(): List<RSSWidgetInstanceEntity> {
        return rssWidgetInstanceDAO.selectAllStatically()
    }

    /* === PinAndPlayWidgetInstance === */

    fun addPinAndPlayWidgetInstance(pinAndPlayWidgetInstanceEntity: PinAndPlayWidgetInstanceEntity): Long {
        return pinAndPlayWidgetInstanceDAO.insert(pinAndPlayWidgetInstanceEntity)
    }

    /**
     * The vararg parameter has a singular name but carries any number of entities.
     */
    fun addPinAndPlayWidgetInstances(vararg pinAndPlayWidgetInstanceEntity: PinAndPlayWidgetInstanceEntity): List<Long> {
        return pinAndPlayWidgetInstanceDAO.insertAll(*pinAndPlayWidgetInstanceEntity)
    }

    fun updatePinAndPlayWidgetInstance(pinAndPlayWidgetInstanceEntity: PinAndPlayWidgetInstanceEntity) {
        // Stamped with the current Date before the write, like the other specialised updates.
        pinAndPlayWidgetInstanceEntity.lastUpdateTimestamp = Date()
        pinAndPlayWidgetInstanceDAO.update(pinAndPlayWidgetInstanceEntity)
    }

    fun removePinAndPlayWidgetInstanceById(id: Long) {
        getPinAndPlayWidgetInstanceByIdStatically(id)?.let {
            deletePinAndPlayWidgetInstanceEntityImage(it)
            // The row is deleted by the id argument after its image has been cleared; a missing
            // row skips both steps.
            pinAndPlayWidgetInstanceDAO.deleteById(id)
        }
    }

    fun getAllPinAndPlayWidgetInstances(): LiveData<List<PinAndPlayWidgetInstanceEntity>> {
        return pinAndPlayWidgetInstanceDAO.selectAll()
    }

    fun getAllPinAndPlayWidgetInstancesStatically(): List<PinAndPlayWidgetInstanceEntity> {
        return pinAndPlayWidgetInstanceDAO.selectAllStatically()
    }

    fun getPinAndPlayWidgetInstanceById(id: Long): LiveData<PinAndPlayWidgetInstanceEntity> {
        return pinAndPlayWidgetInstanceDAO.selectById(id)
    }

    fun getPinAndPlayWidgetInstanceByIdStatically(id: Long): PinAndPlayWidgetInstanceEntity? {
        return pinAndPlayWidgetInstanceDAO.selectByIdStatically(id)
    }

    /**
     * Looks the instance up by the id of its playable item, not by the instance's own id.
     */
    fun getPinAndPlayWidgetInstanceByPlayableItemId(id: Long): LiveData<PinAndPlayWidgetInstanceEntity> {
        return pinAndPlayWidgetInstanceDAO.selectByPlayableItemId(id)
    }

    fun getPinAndPlayWidgetInstanceByPlayableItemIdStatically(id: Long): PinAndPlayWidgetInstanceEntity? {
        return pinAndPlayWidgetInstanceDAO.selectByPlayableItemIdStatically(id)
    }

    /**
     * A vararg Long parameter is a LongArray, which is spread into the DAO's own vararg.
     */
    fun getPinAndPlayWidgetInstanceByPlayableItemIds(vararg ids: Long): LiveData<List<PinAndPlayWidgetInstanceEntity>> {
        return pinAndPlayWidgetInstanceDAO.selectByPlayableItemIds(*ids)
    }

    /**
     * Returns the current matching rows directly instead of LiveData.
     */
    fun getPinAndPlayWidgetInstanceByPlayableItemIdsStatically(vararg ids: Long): List<PinAndPlayWidgetInstanceEntity> {
        return pinAndPlayWidgetInstanceDAO.selectByPlayableItemIdsStatically(*ids)
    }

    /* === AppShortcutWidgetInstance === */

    fun countAllAppShortcutWidgetInstances(): LiveData<Int> {
        // The count is wrapped in LiveData so observers see it change as instances are added or
        // removed.
        return appShortcutWidgetInstanceDAO.countAll()
    }

    /**
     * Returns the current count directly.
     */
    fun countAllAppShortcutWidgetInstancesStatically(): Int {
        return appShortcutWidgetInstanceDAO.countAllStatically()
    }

    fun getAllAppShortcutWidgetInstances(): LiveData<List<AppShortcutWidgetInstanceEntity>> {
        return appShortcutWidgetInstanceDAO.selectAll()
    }

    fun getAllAppShortcutWidgetInstancesStatically(): List<AppShortcutWidgetInstanceEntity> {
        return appShortcutWidgetInstanceDAO.selectAllStatically()
    }

    fun addAppShortcutWidgetInstance(appShortcutWidgetInstanceEntity: AppShortcutWidgetInstanceEntity): Long {
        return appShortcutWidgetInstanceDAO.insert(appShortcutWidgetInstanceEntity)
    }

    fun addAppShortcutWidgetInstances(vararg appShortcutWidgetInstanceEntities: AppShortcutWidgetInstanceEntity): List<Long> {
        return appShortcutWidgetInstanceDAO.insertAll(*appShortcutWidgetInstanceEntities)
    }

    fun updateAppShortcutWidgetInstance(appShortcutWidgetInstanceEntity: AppShortcutWidgetInstanceEntity) {
        // The timestamp is set on the passed entity before the DAO update, so the stored value is
        // the time of this call.
        appShortcutWidgetInstanceEntity.lastUpdateTimestamp = Date()
        appShortcutWidgetInstanceDAO.update(appShortcutWidgetInstanceEntity)
    }

    fun removeAppShortcutWidgetInstanceById(id: Long) {
        // Uses the lookup below; when it returns null the method does nothing, otherwise the
        // alternative image goes first and the row second.
        getAppShortcutWidgetInstanceByIdStatically(id)?.let {
            deleteAppShortcutWidgetInstanceEntityImage(it)
            appShortcutWidgetInstanceDAO.deleteById(id)
        }
    }

    fun getAppShortcutWidgetInstanceById(id: Long): LiveData<AppShortcutWidgetInstanceEntity> {
        return appShortcutWidgetInstanceDAO.selectById(id)
    }

    /**
     * Returns null when no row matches; the remove method above relies on this to skip both
     * deletions.
     */
    fun getAppShortcutWidgetInstanceByIdStatically(id: Long): AppShortcutWidgetInstanceEntity? {
        return appShortcutWidgetInstanceDAO.selectByIdStatically(id)
    }

}
