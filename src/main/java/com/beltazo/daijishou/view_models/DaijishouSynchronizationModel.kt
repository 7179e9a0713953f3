/*
 * Runs one synchronization cycle as a chain of stages published through statusLiveData. The stages
 * are: preparing; updating platforms, which fetches a remote platforms index and re-imports
 * platforms whose revision rose; syncing the library, where per-platform SynchronizationOfPlatform
 * managers run a few at a time; and backing up, which uploads module backups plus an index file to
 * Google Drive. Each stage starts the next from its callback or at its end, and
 * finishSynchronization returns the status to IS_NOT_SYNCING and may start another cycle. The
 * class also restores from a Drive index and imports names, descriptions, genres and preview
 * images for one platform's items from DAT XML, gamelist XML or an image folder, matching entries
 * to items by lowercased file name. The status, the manager list, the running-manager counter and
 * the manual-backup and update-every-platform flags are shared by all these paths; status is
 * written with setValue, so whoever writes it runs on the main thread.
 */
package com.beltazo.daijishou.view_models

import android.app.Application
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.util.Xml
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.beltazo.daijishou.DaijishouApplication
import com.beltazo.daijishou.R
import com.beltazo.daijishou.application_data.BooleanPreference
import com.beltazo.daijishou.application_data.Constants
import com.beltazo.daijishou.application_data.StringPreference
import com.beltazo.daijishou.backup_and_restore.BackupData
import com.beltazo.daijishou.daijishou_library_db.Genre
import com.beltazo.daijishou.daijishou_library_db.Genres
import com.beltazo.daijishou.daijishou_library_db.PlayableItemEntity
import com.beltazo.daijishou.daijishou_library_db.PlayableItemPreviewMediaIndex
import com.beltazo.daijishou.daijishou_library_db.PlayableItemToGenrePairEntity
import com.beltazo.daijishou.daijishou_library_db.portables.PlatformSharable
import com.beltazo.daijishou.daijishou_library_db.portables.PlatformsIndexJson
import com.beltazo.daijishou.repositories.DaijishouLibraryRepository
import com.beltazo.daijishou.scraper.getResizedBitmap
import com.beltazo.daijishou.scraper.hasAnyMedia
import com.beltazo.daijishou.utils.Utils
import com.beltazo.daijishou.view_models.abstract_view_models.DaijishouAndroidViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import org.apache.commons.io.IOUtils
import org.xmlpull.v1.XmlPullParser
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.OutputStreamWriter
import java.net.SocketTimeoutException
import java.nio.charset.StandardCharsets
import java.util.UUID
import kotlin.jvm.internal.Ref
import kotlin.math.max
import kotlin.math.min

class DaijishouSynchronizationModel(application: Application) : DaijishouAndroidViewModel(application) {

    /**
     * This is the model to hold the whole process of synchronization
     * From checking for platform updates to sync library to backing up
     */

    companion object {
        /**
         * Group 1 is everything before the last dot, because the greedy (.*) takes as much as it
         * can: "Super Game (USA).v2.png" gives "Super Game (USA).v2". A name with no dot has no
         * match, and find then returns null.
         */
        val filenameWithoutExtensionRegex = Regex("(.*)\\.[^.]+")
        /**
         * 15 × 60 × 1000 = 900,000 ms, which is 15 minutes; startBackingUp compares it against the
         * time since last_backup_timestamp.
         */
        const val BACKUP_INTERVAL_MS = 15 * 60 * 1000
        /**
         * Status codes are compared only by equality in this class, never by order, so their
         * numeric values carry no ranking. A new cycle or a restore starts only from
         * IS_NOT_SYNCING.
         */
        const val IS_NOT_SYNCING = 0
        const val IS_PREPARING_SYNCHRONIZATION = 1
        const val IS_UPDATING_PLATFORMS = 2
        const val IS_SYNCING_LIBRARY = 3
        const val IS_BACKING_UP = 4
        const val IS_GENERATING_BACKUP_DATA = 5
        const val IS_UPLOADING_BACKUP_DATA = 6
        /**
         * The restore path steps IS_RESTORING → IS_DOWNLOADING_BACKUP_DATA →
         * IS_RESTORING_FROM_BACKUP_DATA and then ends through finishSynchronization like a sync
         * cycle.
         */
        const val IS_RESTORING = 997
        const val IS_DOWNLOADING_BACKUP_DATA = 998
        const val IS_RESTORING_FROM_BACKUP_DATA = 999
        /**
         * IS_FINISHING is set and replaced by IS_NOT_SYNCING within the same finishSynchronization
         * call.
         */
        const val IS_FINISHING = 99

        /**
         * Data files are named "<signature>-<moduleId>-<contentHashMapKey>.backup". Because
         * ".backup" is also a substring of ".backup_index", the contains check in
         * getListOfBackupDataByIndexFromGoogleDrive relies on the signature query to keep index
         * files out, since index names start from the installation UUID.
         */
        const val BACKUP_DATA_EXTENSION = ".backup"
        /**
         * Index files are named "<daijishouUUID>.backup_index",
         * "<daijishouUUID>-older.backup_index" or "<daijishouUUID>-in-progress.backup_index" while
         * a backup is uploading.
         */
        const val BACKUP_DATA_INDEX_EXTENSION = ".backup_index"

        /**
         * JSON content of one index file on Drive. signature is a fresh random UUID that prefixes
         * every data file of that backup. The checksum is the Int sum of all modules'
         * moduleRandomInt; it wraps on overflow the same way on upload and on restore, so the two
         * sums still match. After each download, filename is overwritten with the Drive file's
         * current name, so the value stored inside the JSON is never used.
         */
        @Serializable
        data class IndexOfListOfBackupData(
            val daijishouUUID: String,
            val title: String = "Daijishou Backup Index",
            val timestamp: Long = 0L,
            val contentHashMapRandomIntChecksum: Int = 0,
            val signature: String,
            var filename: String? = null,
        )
    }

    val logger : DaijishouApplication.WrappedLogger = daijishouApplication.logger
    val scraper = daijishouApplication.scraperManager
    /**
     * May be null; every Drive helper below then returns empty or null, and startBackingUp ends
     * the cycle at once.
     */
    var googleDrive = daijishouApplication.googleDrive
    private val backupAndRestore = daijishouApplication.backupAndRestore
    internal val daijishouLibraryRepository = DaijishouLibraryRepository(application)
    /**
     * Number of managers started by refreshLibrarySynchronization and not yet reported finished.
     * It is capped by maxConcurrentSynchronizationOfPlatforms, and the finished listener
     * decrements it, never below 0.
     */
    private var currentConcurrentSynchronizationOfPlatforms = 0

    /**
     * Written with setValue on the main thread; coroutine code switches to Dispatchers.Main before
     * changing it.
     */
    internal val _statusLiveData = MutableLiveData<Int>(IS_NOT_SYNCING)
    val statusLiveData : LiveData<Int>  = _statusLiveData
    private val _onSynchronizationFinishedLiveData = MutableLiveData<Long>()
    val onSynchronizationFinishedLiveData : LiveData<Long> = _onSynchronizationFinishedLiveData // 抛出同步结束的事件
    /**
     * Holds at most one manager per platformId, because setupAndAcquireSynchronizationOfPlatform
     * reuses an existing entry. A non-empty list at finishSynchronization makes another cycle
     * start.
     */
    private val _synchronizationOfPlatformListLiveData = MutableLiveData<MutableList<SynchronizationOfPlatform>>()
    val synchronizationOfPlatformListLiveData : LiveData<MutableList<SynchronizationOfPlatform>> = _synchronizationOfPlatformListLiveData

    // at least 3 and at most 5 concurrent synchronizations, depending on cpu cores
    private val maxConcurrentSynchronizationOfPlatforms = min(5,max(3,(Runtime.getRuntime().availableProcessors()*0.75f).toInt()))
    /**
     * Set by scheduleBackup. It lets startBackingUp run even when automatic backup is off or the
     * 15-minute interval has not passed.
     */
    private var backupScheduledManually = false

    /**
     * Set by scheduleEveryPlatformUpdate. It makes the next platform update ignore stored revision
     * numbers and the UPDATE_PLATFORMS_AUTOMATICALLY preference.
     */
    private var updateEveryPlatform = false

    /**
     * Only library sync is interrupted. In any other stage, running work is not cancelled here,
     * but the status still goes back to IS_NOT_SYNCING.
     */
    fun stopSyncing() {
        // interrupt library sync

        when (_statusLiveData.value){
            IS_SYNCING_LIBRARY -> {
                _synchronizationOfPlatformListLiveData.value?.forEach {
                    it.stopSyncing()
                }
                // Emptying the list before finishSynchronization is what keeps that call from
                // starting a new cycle for the stopped platforms.
                _synchronizationOfPlatformListLiveData.value = mutableListOf() // bye bye synchronization information~
            }
        }
        finishSynchronization()
    }
    /**
     * Guarded again here because startSyncingIfNot is not the only route that can lead into this
     * method.
     */
    private fun startSyncing() {
        val status = _statusLiveData.value!!
        if (status != IS_NOT_SYNCING) return
        logger.debug(this, "Starting synchronization.")
        android.widget.Toast.makeText(daijishouApplication, daijishouApplication.getString(R.string.syncing), android.widget.Toast.LENGTH_SHORT).show()
        startPreparingSynchronization()
    }
    fun startSyncingIfNot() {
        val status = _statusLiveData.value!!
        if (status == IS_NOT_SYNCING){
            startSyncing()
        }
    }
    /**
     * The preparing status is replaced almost at once by IS_UPDATING_PLATFORMS; observers on the
     * main thread still receive both values.
     */
    private fun startPreparingSynchronization () {
        _statusLiveData.value = IS_PREPARING_SYNCHRONIZATION
        startUpdatingPlatforms()
    }
    /**
     * The callback receives false when there is no network, when updates are disabled, on a socket
     * timeout, or when an error is thrown before the coroutine launches. It receives true after
     * every index entry has been checked. Once the coroutine is launched, other exceptions go to
     * UpdatePlatformsExceptionHandler, which is given the same callback.
     */
    fun updatePlatformsFromGitHub(callback: (Boolean) -> Unit) {
        // check if network is available
        if (!Utils.isNetworkAvailable(daijishouApplication)){
            // cannot check for platform updates
            callback(false)
            return
        }
        // check if index can be reached
        try {
            // check if scheduled every-platform update
            val updateEveryPlatformThisCycle = updateEveryPlatform

            // check if autoUpdatePlatforms is enabled
            val autoUpdatePlatformsEnabled = updateEveryPlatformThisCycle ||
                    defaultSharedPreferences.getBoolean(BooleanPreference.UPDATE_PLATFORMS_AUTOMATICALLY.key, BooleanPreference.UPDATE_PLATFORMS_AUTOMATICALLY.defaultValue)
            // The callback still runs on this path, so the caller's chain continues to library
            // sync.
            if (!autoUpdatePlatformsEnabled) {
                callback(false)
                return
            }

            val coroutineExceptionHandler = UpdatePlatformsExceptionHandler(this, callback)
            viewModelScope.launch(Dispatchers.IO+coroutineExceptionHandler) {
                try {
                    val weakJson = daijishouApplication.weakJson
                    // load index
                    val platformsIndexJson = weakJson.decodeFromString(
                        PlatformsIndexJson.serializer(),
                        Utils.readEntireTextFromURL(
                            defaultSharedPreferences.getString(
                                StringPreference.INDEX_URI.key,
                                StringPreference.INDEX_URI.defaultValue
                            )!!
                        )
                    )
                    val baseUri = platformsIndexJson.baseUri
                    val previousPlatformsIndexJsonInString =
                        defaultSharedPreferences.getString(
                            StringPreference.PREVIOUS_PLATFORMS_INDEX_JSON.key,
                            StringPreference.PREVIOUS_PLATFORMS_INDEX_JSON.defaultValue
                        )
                    // If nothing is stored or decoding fails, the previous index has an empty
                    // platform list. Every listed platform then counts as newer and is
                    // re-imported, provided it exists locally.
                    val previousPlatformsIndexJson = Ref.ObjectRef<PlatformsIndexJson>().apply { element = PlatformsIndexJson(baseUri, listOf()) }
                    if (previousPlatformsIndexJsonInString != null) {
                        try {
                            previousPlatformsIndexJson.element = weakJson.decodeFromString(
                                PlatformsIndexJson.serializer(),
                                previousPlatformsIndexJsonInString
                            )
                        } catch (e: Exception) {
                            logger.debug(this, e.stackTraceToString())
                        }
                    }

                    // compare index
                    val idx = Ref.IntRef().apply { element = -1 }
                    val updatedPlatforms = Ref.IntRef()
                    // Cleared only after the remote index has been fetched and decoded. If the
                    // fetch fails before this line, the every-platform request survives until the
                    // next cycle.
                    updateEveryPlatform = false

                    invokeSuspendCheckNextPlatform(
                        idx, platformsIndexJson, this@DaijishouSynchronizationModel, updatedPlatforms,
                        updateEveryPlatformThisCycle, previousPlatformsIndexJson, weakJson, baseUri,
                        this, callback, coroutineExceptionHandler
                    )
                }
                catch (e: SocketTimeoutException){
                    // A timeout is reported as false on the main thread, so the sync chain goes on
                    // without platform updates.
                    logger.warn(this, e.stackTraceToString())
                    withContext(Dispatchers.Main){
                        callback(false)
                    }
                }
            }
        }
        catch (e: Exception){
            // This catch covers only work done before launch returns; failures inside the
            // coroutine are not caught here.
            logger.error(this, e.stackTraceToString())
            callback(false)
        }
    }

    private fun startUpdatingPlatforms() {
        _statusLiveData.value = IS_UPDATING_PLATFORMS
        // The callback ignores its Boolean, so library sync starts whether the platform update
        // succeeded, failed or was skipped.
        updatePlatformsFromGitHub {
            startSyncingLibrary()
        }
    }

    /**
     * Acts only in IS_SYNCING_LIBRARY; in other states, requests wait in the list until a cycle
     * reaches this stage. It prunes idle managers, then starts waiting ones up to the cap. When
     * the list becomes empty, it moves on to backup.
     */
    private fun refreshLibrarySynchronization() {
        // start sync
        when (_statusLiveData.value!!) {
            IS_SYNCING_LIBRARY -> {
                val previousList = _synchronizationOfPlatformListLiveData.value ?: mutableListOf()

                // remove empty & no error position
                previousList.filter {
                    // Managers with no tasks and statusCode IS_NOT_SYNCING are dropped; ones with
                    // another statusCode stay listed.
                    !it.hasAnyTask() && it.statusCode == SynchronizationOfPlatform.IS_NOT_SYNCING
                }.map { it.platformId }.forEach { platformId->
                    previousList.removeAll {
                        it.platformId == platformId
                    }
                }

                previousList.forEach {
                    // The cap is min(5, max(3, floor(cores × 0.75))). For example, 8 cores give 6,
                    // capped to 5; 2 cores give 1, raised to 3. With a cap of 3, 2 running and
                    // four idle managers, only the first idle one starts now; the rest start as
                    // finished listeners call back here.
                    if(it.statusCode == SynchronizationOfPlatform.IS_NOT_SYNCING &&
                        maxConcurrentSynchronizationOfPlatforms-currentConcurrentSynchronizationOfPlatforms>0){
                        // one more synchronization can start
                        currentConcurrentSynchronizationOfPlatforms++
                        it.synchronize()
                    }
                }
                // notify view
                _synchronizationOfPlatformListLiveData.postValue(previousList)
                // Reached when every manager was idle with no tasks, so library sync is over.
                if (previousList.size == 0){
                    startBackingUp() // nothing more to sync
                }
            }
        }
    }

    /**
     * Returns the existing manager for platformId or creates one. In both cases it re-attaches the
     * activity and replaces both listeners, so the latest caller's activity is used. A new manager
     * is appended to the list; an existing one is not added twice.
     */
    private fun setupAndAcquireSynchronizationOfPlatform(activity: AppCompatActivity, platformId:Long): SynchronizationOfPlatform {
        // find previous manager
        val previousManager = _synchronizationOfPlatformListLiveData.value?.filter {
            it.platformId == platformId
        }?.getOrNull(0)?: SynchronizationOfPlatform(daijishouApplication, viewModelScope, platformId, daijishouLibraryRepository, scraper)

        previousManager.attachActivity(activity)
        // Runs when a manager ends, with a non-null throwable on error. Freeing a slot and then
        // refreshing is what starts the next waiting platform, or backup once nothing remains.
        previousManager.setOnFinishedListener {
            // prepare to start next
            if (it != null){
                daijishouApplication.logger.debug(this, "Platform with id \"$platformId\" occurred error.")
                daijishouApplication.logger.warn(this, it.stackTraceToString())
            }
            else{
                daijishouApplication.logger.debug(this, "Platform with id \"$platformId\" synced.")
            }
            // The clamp keeps the counter from going negative if a manager reports finishing
            // without having been counted as started.
            currentConcurrentSynchronizationOfPlatforms--
            currentConcurrentSynchronizationOfPlatforms = max(0, currentConcurrentSynchronizationOfPlatforms)
            // restart synchronization
            refreshLibrarySynchronization()
            _onSynchronizationFinishedLiveData.postValue(platformId)
        }
        // Re-posts the same list instance so observers redraw after a manager's status changes.
        previousManager.setOnStatusUpdatedListener {
            // notify view
            val previousList = _synchronizationOfPlatformListLiveData.value!!
            _synchronizationOfPlatformListLiveData.postValue(previousList)
        }
        // A first manager creates the list.
        if (_synchronizationOfPlatformListLiveData.value==null){
            _synchronizationOfPlatformListLiveData.value = mutableListOf(previousManager)
            return previousManager
        }
        // An early return here means the manager was already listed.
        _synchronizationOfPlatformListLiveData.value!!.forEach {
            if ((it.platformId == platformId)){
                return previousManager
            }
        }
        val previousList = _synchronizationOfPlatformListLiveData.value!!
        previousList.add(previousManager)
        _synchronizationOfPlatformListLiveData.value = previousList
        return previousManager
    }

    private fun startSyncingLibrary() {
        _statusLiveData.value = IS_SYNCING_LIBRARY
        val previousList = _synchronizationOfPlatformListLiveData.value
        // also start synchronization
        refreshLibrarySynchronization()
    }

    /**
     * Lists finished backups from every installation. In-progress indices are skipped so partial
     * uploads are never offered. A file that fails to download is skipped, but invalid JSON throws
     * out to the caller.
     */
    suspend fun getIndicesOfListOfBackupDataFromGoogleDrive(): List<IndexOfListOfBackupData> {
        val indicesOfListOfBackupData = mutableListOf<IndexOfListOfBackupData>()

        val googleDrive = googleDrive?:return indicesOfListOfBackupData

        val filesByFilename = googleDrive.getFilesByFilenameContainingSubstring(
            BACKUP_DATA_INDEX_EXTENSION // query files with name containing BACKUP_DATA_INDEX_EXTENSION
        )
        for (file in filesByFilename) {
            val filename = file.name
            // The in-progress name is used while data files are still uploading; see
            // startBackingUp.
            if (filename.endsWith("-in-progress$BACKUP_DATA_INDEX_EXTENSION")) {
                // index is currently uploading
                continue
            }
            val indexFileId = file.id
            val listOfBackupDataByteArray =
                googleDrive.downloadByteArrayFromFileId(indexFileId) ?: continue

            val indexOfListOfBackupData = weakJson.decodeFromString(
                IndexOfListOfBackupData.serializer(),
                listOfBackupDataByteArray.decodeToString()
            )
            indexOfListOfBackupData.filename = filename
            indicesOfListOfBackupData.add(indexOfListOfBackupData)
        }
        return indicesOfListOfBackupData
    }

    /**
     * Returns null when there is no Drive, or when the sum of the downloaded modules'
     * moduleRandomInt differs from the index checksum. A missing, unreadable or extra data file
     * therefore makes the whole backup unusable rather than partly restored.
     */
    private suspend fun getListOfBackupDataByIndexFromGoogleDrive(indexOfListOfBackupData: IndexOfListOfBackupData): List<BackupData>? {
        val listOfBackupData = mutableListOf<BackupData>()

        val googleDrive = googleDrive?:return null

        var calculatedContentHashMapChecksum = 0

        val filesByFilename = googleDrive.getFilesByFilenameContainingSubstring(
            indexOfListOfBackupData.signature // query files with name containing the signature
        )
        for (file in filesByFilename) {
            val filename = file.name
            // Only files carrying this signature reach this check, so index files are excluded
            // even though their extension also contains ".backup".
            if (filename.contains(BACKUP_DATA_EXTENSION)) {
                try {
                    val backupDataId = file.id
                    val backupDataByteArray =
                        googleDrive.downloadByteArrayFromFileId(backupDataId)
                            ?: continue
                    val backupData = BackupData.fromByteArray(backupDataByteArray)
                    listOfBackupData.add(backupData)
                    calculatedContentHashMapChecksum += backupData.moduleRandomInt
                }
                catch (e: Exception) {
                    logger.error(this, e.stackTraceToString())
                }
            }
        }

        // Example: modules with moduleRandomInt 5 and 7 must match a stored checksum of 12. If the
        // second file failed, the sum is 5 and null is returned.
        if (calculatedContentHashMapChecksum != indexOfListOfBackupData.contentHashMapRandomIntChecksum){
            return null
        }
        return listOfBackupData
    }

    /**
     * Needs filename, which every index read by this class has set; without it nothing is deleted.
     * Data files go first, then every file with exactly the index's name.
     */
    suspend fun deleteListOfBackupDataByIndexFromGoogleDrive(indexOfListOfBackupData: IndexOfListOfBackupData) {

        val googleDrive = googleDrive?:return

        val backupDataIndexFilename = indexOfListOfBackupData.filename ?: return

        // delete list of backup data
        val filesByFilename = googleDrive.getFilesByFilenameContainingSubstring(
            indexOfListOfBackupData.signature // query files with name containing the signature
        )
        // Every file whose name contains the signature is deleted, whatever its extension.
        for (file in filesByFilename) {
            googleDrive.deleteFileByFileId(file.id)
        }

        // delete index of list of backup data
        val filesByBackupDataIndexFilename =
            googleDrive.getFilesByFilename(backupDataIndexFilename)
        for (file in filesByBackupDataIndexFilename) {
            googleDrive.deleteFileByFileId(file.id)
        }
    }

    /**
     * Deletes any index already at the target name, together with its data files, before renaming.
     * Renaming the current backup to "-older" therefore discards the previous older one, so at
     * most two finished backups per installation remain.
     */
    private suspend fun renameAndReplaceListOfBackupDataByIndexFromGoogleDrive(indexOfListOfBackupData: IndexOfListOfBackupData, indexFilename: String) {

        val googleDrive = googleDrive?:return

        // first, remove targetIndex if exists
        val targetIndex = getIndexByIndexFilenameFromGoogleDrive(indexFilename)
        if (targetIndex != null){
            deleteListOfBackupDataByIndexFromGoogleDrive(targetIndex)
        }

        // rename index of list of backup data
        val existingIndexFilename = indexOfListOfBackupData.filename!!
        val filesByBackupDataIndexFilename =
            googleDrive.getFilesByFilename(existingIndexFilename)
        // Every file with the old name is renamed, and filename is updated to match.
        for (file in filesByBackupDataIndexFilename) {
            val targetIndexFilename = indexFilename + BACKUP_DATA_INDEX_EXTENSION
            googleDrive.renameFileByFileId(file.id, targetIndexFilename)
            indexOfListOfBackupData.filename = targetIndexFilename
        }
    }

    /**
     * Takes a name without extension. Returns null when there is no Drive or no such file; JSON
     * errors are thrown to the caller.
     */
    private suspend fun getIndexByIndexFilenameFromGoogleDrive(indexFilename: String): IndexOfListOfBackupData? {

        val googleDrive = googleDrive?:return null
        // list of backup data
        val targetIndexFilename = indexFilename + BACKUP_DATA_INDEX_EXTENSION
        val listOfBackupDataByteArray =
            googleDrive.downloadByteArrayFromFilename(targetIndexFilename) ?: return null
        val indexOfListOfBackupData = weakJson.decodeFromString(
            IndexOfListOfBackupData.serializer(),
            listOfBackupDataByteArray.decodeToString()
        )
        indexOfListOfBackupData.filename = targetIndexFilename

        return indexOfListOfBackupData
    }

    fun getBackupAndRestoreModulesNameStringIdsByPolicy(policy: Int): List<Int> = backupAndRestore.getBackupAndRestoreModulesNameStringIdsByPolicy(policy)

    /**
     * Ignored unless idle. A null list, caused by a checksum mismatch or a missing Drive, is
     * turned into an exception and shown as a toast. finishSynchronization runs after both success
     * and failure.
     */
    fun restoreFromIndexOfListOfBackupDataFromGoogleDrive(indexOfListOfBackupData: IndexOfListOfBackupData, restorePolicy: Int = 0) {
        val status = _statusLiveData.value
        if (status != IS_NOT_SYNCING) return

        _statusLiveData.value = IS_RESTORING
        _statusLiveData.value = IS_DOWNLOADING_BACKUP_DATA

        viewModelScope.launch(Dispatchers.IO) {
            try {
                // download list of backup data from google drive
                val listOfBackupData = getListOfBackupDataByIndexFromGoogleDrive(indexOfListOfBackupData) ?: throw Exception("ListOfBackupData is null from \"$indexOfListOfBackupData\".")

                withContext(Dispatchers.Main) {
                    _statusLiveData.value = IS_RESTORING_FROM_BACKUP_DATA
                }

                // restore
                backupAndRestore.restoreFromListOfBackupData(listOfBackupData, restorePolicy)
            }
            catch (e: Exception){
                // restore failed
                logger.error(this, e.stackTraceToString())
                withContext(Dispatchers.Main) {
                    Toast.makeText(daijishouApplication, e.toString(), Toast.LENGTH_LONG).show()
                }
            }

            // restore finished
            withContext(Dispatchers.Main) {
                finishSynchronization()
            }
        }
    }

    /**
     * Builds a new index with a fresh signature and the sum of moduleRandomInt, then uploads it
     * under "<indexFilename>.backup_index". Returns null if there is no Drive or the upload
     * returns null, so the caller can stop before any data file is sent.
     */
    private suspend fun createAndUploadIndexForListOfBackupDataToGoogleDrive(indexFilename: String, listOfBackupData: List<BackupData>): IndexOfListOfBackupData? {

        val googleDrive = googleDrive?:return null

        var totalChecksum = 0
        listOfBackupData.forEach {
            totalChecksum += it.moduleRandomInt
        }

        val indexFilenameToUpload = indexFilename + BACKUP_DATA_INDEX_EXTENSION
        val indexOfListOfBackupData = IndexOfListOfBackupData(
            daijishouUUID = daijishouApplication.daijishouUUID,
            title = Build.MODEL,
            timestamp = System.currentTimeMillis(),
            contentHashMapRandomIntChecksum = totalChecksum,
            signature = UUID.randomUUID().toString(), // signature used to classify list of backup data with this
            filename = indexFilenameToUpload
        )
        val listOfBackupDataByteArray = weakJson.encodeToString(IndexOfListOfBackupData.serializer(), indexOfListOfBackupData).encodeToByteArray()
        val uploadedFileIndexOfListOfBackupData = googleDrive.uploadByteArrayToFilename(indexFilenameToUpload, listOfBackupDataByteArray)

        if (uploadedFileIndexOfListOfBackupData==null){
            return null // can't upload index
        }

        return indexOfListOfBackupData
    }

    /**
     * Exits straight to finishSynchronization when there is no Drive object or no network. The
     * automatic condition needs the preference to be on and more than 900,000 ms since the last
     * start: a start 10 minutes ago (600,000 ms) fails, one 20 minutes ago passes.
     */
    private fun startBackingUp() {
        val googleDrive = googleDrive
        if (googleDrive == null || !Utils.isNetworkAvailable(daijishouApplication.applicationContext)){
            finishSynchronization()
            return
        }
        val autoBackupEnabled = daijishouApplication.defaultSharedPreferences.getBoolean(
                BooleanPreference.AUTOMATICALLY_BACKUP_TO_GOOGLE_DRIVE.key,
                BooleanPreference.AUTOMATICALLY_BACKUP_TO_GOOGLE_DRIVE.defaultValue
            ) && System.currentTimeMillis() - defaultSharedPreferences.getLong("last_backup_timestamp", 0L) > BACKUP_INTERVAL_MS
        _statusLiveData.value = IS_BACKING_UP
        if ((!autoBackupEnabled && !backupScheduledManually) || !googleDrive.hasSignedIn){
            // A manual request that finds no sign-in is dropped, so the cycle ends.
            backupScheduledManually = false
            finishSynchronization()
            return
        }
        // The manual request is consumed once a backup starts or finds no sign-in. On the earlier
        // exits it stays set, and finishSynchronization starts another cycle while the network is
        // available.
        backupScheduledManually = false
        // Stored when the backup starts, not when it succeeds, so the 15-minute interval counts
        // from each attempt, including failed ones.
        daijishouApplication.defaultSharedPreferences.edit().putLong("last_backup_timestamp", System.currentTimeMillis()).apply()

        android.widget.Toast.makeText(daijishouApplication, daijishouApplication.getString(R.string.backing_up), android.widget.Toast.LENGTH_SHORT).show()

        // backing up
        val indexOfListOfBackupDataInProgress = Ref.ObjectRef<IndexOfListOfBackupData?>()
        // Logs the failure, deletes the in-progress index and its data files if it was created,
        // and ends the cycle on the main thread.
        val handler = BackingUpExceptionHandler(this, indexOfListOfBackupDataInProgress)
        // Backup data is generated on Dispatchers.IO; status changes from the coroutine switch to
        // Main first.
        _statusLiveData.value = IS_GENERATING_BACKUP_DATA
        viewModelScope.launch(Dispatchers.IO + handler) {
            // backup
            val listOfBackupData = backupAndRestore.backupToListOfBackupData()

            // check index if exists
            val indexFilenameInProgress = daijishouApplication.daijishouUUID + "-in-progress"
            // A leftover in-progress index from an earlier interrupted run is removed with its
            // data files, so its signature's files do not linger on Drive.
            val targetIndex = getIndexByIndexFilenameFromGoogleDrive(indexFilenameInProgress)
            if (targetIndex != null){
                // this should not exist
                // clear it
                deleteListOfBackupDataByIndexFromGoogleDrive(targetIndex)
            }

            // The index is uploaded before any data under the in-progress name. Listings skip that
            // name, and the Ref lets the exception handler find and delete the partial backup.
            indexOfListOfBackupDataInProgress.element = createAndUploadIndexForListOfBackupDataToGoogleDrive(indexFilenameInProgress, listOfBackupData)
            if (indexOfListOfBackupDataInProgress.element == null){
                withContext(Dispatchers.Main) {
                    finishSynchronization()
                }
                return@launch
            }

            logger.debug(this, "Backup data count: ${listOfBackupData.size}")

            withContext(Dispatchers.Main) {
                _statusLiveData.value = IS_UPLOADING_BACKUP_DATA
            }

            // upload list of backup data to google drive
            for (it in listOfBackupData) {
                val backupDataByteArray = it.toByteArray()
                // Example: signature "S", moduleId 3, key "k" give "S-3-k.backup".
                val backupDataFilename = indexOfListOfBackupDataInProgress.element!!.signature + "-${it.moduleId}-${it.contentHashMapKey}$BACKUP_DATA_EXTENSION"
                // Upload results are not checked here; a missing data file shows up later as a
                // checksum mismatch at restore.
                googleDrive.uploadByteArrayToFilename(backupDataFilename, backupDataByteArray)
            }

            // Rotation order: the current finished index becomes "-older", replacing any previous
            // older backup, and only then does the in-progress index take the plain UUID name.
            val originalIndex = getIndexByIndexFilenameFromGoogleDrive(daijishouApplication.daijishouUUID)
            if (originalIndex != null){
                // rename original index
                val backupDataIndexFilename = daijishouApplication.daijishouUUID + "-older"
                renameAndReplaceListOfBackupDataByIndexFromGoogleDrive(originalIndex, backupDataIndexFilename)
            }

            // rename index of list of backup data
            val backupDataIndexFilename = daijishouApplication.daijishouUUID
            // NOTE: status about index upload is ignored
            renameAndReplaceListOfBackupDataByIndexFromGoogleDrive(indexOfListOfBackupDataInProgress.element!!, backupDataIndexFilename)

            withContext(Dispatchers.Main) {
                finishSynchronization()
            }
        }
    }

    /**
     * Reads the list before resetting status. A non-empty list means platform requests are still
     * pending, so a new cycle starts immediately. The manual-backup flag also restarts a cycle,
     * but only while the network is available.
     */
    internal fun finishSynchronization() {
        _statusLiveData.value = IS_FINISHING
        val syncList = _synchronizationOfPlatformListLiveData.value
        _statusLiveData.value = IS_NOT_SYNCING
        logger.debug(this, "Synchronization finished.")
        if (syncList!=null && syncList.size>0){
            startSyncingIfNot()
            return
        }
        if (backupScheduledManually && Utils.isNetworkAvailable(daijishouApplication.applicationContext)) {
            // sync again if needed
            startSyncingIfNot()
        }
    }

    /**
     * Adds or reuses the platform's manager and requests a full sync. The refresh starts it now if
     * library sync is running; otherwise startSyncingIfNot begins a cycle that reaches it. If
     * another stage is busy, the non-empty list restarts a cycle at finishSynchronization.
     */
    fun scheduleSynchronizationOfPlatformByPlatformId(activity: AppCompatActivity, platformId: Long) {
        val synchronizationOfPlatform = setupAndAcquireSynchronizationOfPlatform(activity, platformId)
        // start specified platform sync
        synchronizationOfPlatform.requestFullSynchronization()

        refreshLibrarySynchronization()
        startSyncingIfNot()
    }

    /**
     * Queues every platform from the repository in the same way as
     * scheduleSynchronizationOfPlatformByPlatformId, then refreshes once.
     */
    fun scheduleSynchronizationOfAllPlatforms(activity: AppCompatActivity) {
        daijishouLibraryRepository.getAllPlatformsStatically().forEach { platformEntity ->
            val synchronizationOfPlatform = setupAndAcquireSynchronizationOfPlatform(activity, platformEntity.id)
            // request full synchronization of this platform
            synchronizationOfPlatform.requestFullSynchronization()
        }
        refreshLibrarySynchronization()
        startSyncingIfNot()
    }

    /**
     * Items with no attached platform are ignored, with no feedback.
     */
    fun scheduleScrapingOfPlayableItem(activity: AppCompatActivity, playableItemEntity: PlayableItemEntity) {
        val platformId = playableItemEntity.attachedPlatformId?:return
        val synchronizationOfPlatform = setupAndAcquireSynchronizationOfPlatform(activity, platformId)
        synchronizationOfPlatform.requestScrapingOfPlayableItem(playableItemEntity)
        refreshLibrarySynchronization()
        startSyncingIfNot()
    }

    /**
     * Unlinks the item from its file: the item keeps its records, and the next synchronization
     * finds the file as a new one.
     */
    fun removeUriFromPlayableItem(fragment: Fragment, playableItemEntity: PlayableItemEntity) {
        playableItemEntity.uri = Uri.EMPTY
        playableItemEntity.syncTreeUri = Uri.EMPTY
        daijishouLibraryRepository.updatePlayableItem(playableItemEntity)
        Toast.makeText(fragment.requireContext(), fragment.getString(R.string.removed), Toast.LENGTH_SHORT).show()
    }

    /**
     * Forces backup in the next cycle, or in a new one if idle; startBackingUp consumes the flag.
     */
    fun scheduleBackup() {
        backupScheduledManually = true
        startSyncingIfNot()
    }

    /**
     * Takes effect in the next cycle's platform update, which clears it once the index is fetched.
     */
    fun scheduleEveryPlatformUpdate() {
        updateEveryPlatform = true
        startSyncingIfNot()
    }

    /**
     * These three wrappers differ only in the type string, which picks the image size and file in
     * importPreviewMediaFromUriForPlatformId.
     */
    fun importBoxArtsFromUriForPlatformId(platformId: Long, uri: Uri, replace: Boolean = true, callback: ((Boolean) -> Unit)? = null) = importPreviewMediaFromUriForPlatformId(platformId, uri, replace, "box art", callback)

    fun importSnapshotsFromUriForPlatformId(platformId: Long, uri: Uri, replace: Boolean = true, callback: ((Boolean) -> Unit)? = null) = importPreviewMediaFromUriForPlatformId(platformId, uri, replace, "snapshot", callback)

    fun importTitlesFromUriForPlatformId(platformId: Long, uri: Uri, replace: Boolean = true, callback: ((Boolean) -> Unit)? = null) = importPreviewMediaFromUriForPlatformId(platformId, uri, replace, "title", callback)

    /**
     * Precondition: the parser sits on a START_TAG. It returns positioned on the matching END_TAG.
     * For <a><b/></a>, depth goes 1 → 2 at <b>, 1 at </b>, and 0 at </a>.
     */
    private fun skipTagForXmlPullParser(parser: XmlPullParser){
        if (parser.eventType != XmlPullParser.START_TAG) {
            throw IllegalStateException()
        }
        var depth = 1
        while (depth != 0) {
            when (parser.next()) {
                XmlPullParser.END_TAG -> depth--
                XmlPullParser.START_TAG -> depth++
            }
        }
    }

    /**
     * If the element holds text, it returns that text and moves to the next tag. For an empty
     * element it returns "" and leaves the parser on the END_TAG. Either way the caller's END_TAG
     * require then passes, but a child element inside fails that require.
     */
    private fun readTextFromXmlPullParser(parser: XmlPullParser): String{
        var result = ""
        if (parser.next() == XmlPullParser.TEXT) {
            result = parser.text
            parser.nextTag()
        }
        return result
    }

    /**
     * Reads a <datafile> of <game name> entries with <description> and <rom name>, keyed by
     * lowercased rom name. It sets name and description on items whose file name matches. Any
     * parse error reaches the handler, which reports false; the callback is invoked on the main
     * thread.
     */
    fun importDatFilesFromUriForPlatformId(platformId: Long, uri: Uri, replace: Boolean = true, callback: ((Boolean) -> Unit)? = null) {
        val handler = CoroutineExceptionHandler { _, throwable ->
            logger.error(this, throwable.stackTraceToString())
            viewModelScope.launch(Dispatchers.Main) {
                callback?.invoke(false)
            }
        }
        viewModelScope.launch(Dispatchers.IO+handler) {
            // A game with several rom entries keeps only the last rom's name; a later game with
            // the same rom name replaces the earlier one.
            data class Game(var name: String? = null, var description: String? = null, var romName: String? = null)

            val platformEntity = daijishouLibraryRepository.getPlatformByIdStatically(platformId)
            // The whole file is copied into memory before the resolver stream is closed by use, so
            // parsing runs on the byte array.
            val ins = daijishouApplication.contentResolver.openInputStream(uri)?.use { it.readBytes().inputStream() }
            if (platformEntity == null || ins == null) {
                withContext(Dispatchers.Main) {
                    callback?.invoke(false)
                }
                return@launch
            }

            val parser = Xml.newPullParser()
            val datFilesMap = hashMapOf<String, Game>()

            parser.setFeature(
                XmlPullParser.FEATURE_PROCESS_NAMESPACES,
                false
            )
            parser.setInput(ins, null)
            parser.nextTag()
            // A root other than datafile throws, and the handler reports false.
            parser.require(XmlPullParser.START_TAG, null, "datafile")
            while (parser.next() != XmlPullParser.END_TAG) {
                if (parser.eventType != XmlPullParser.START_TAG) {
                    continue
                }
                when (parser.name) {
                    "game" -> {
                        parser.require(XmlPullParser.START_TAG, null, "game")

                        val datGame = Game()

                        datGame.name = parser.getAttributeValue(null, "name")

                        while (parser.next() != XmlPullParser.END_TAG) {
                            if (parser.eventType != XmlPullParser.START_TAG) {
                                continue
                            }
                            when (parser.name) {
                                "description" -> {
                                    parser.require(XmlPullParser.START_TAG, null, "description")
                                    datGame.description = readTextFromXmlPullParser(parser)
                                    parser.require(XmlPullParser.END_TAG, null, "description")
                                }
                                "rom" -> {
                                    parser.require(XmlPullParser.START_TAG, null, "rom")
                                    datGame.romName = parser.getAttributeValue(null, "name")
                                    parser.nextTag()
                                    parser.require(XmlPullParser.END_TAG, null, "rom")
                                }
                                else -> {
                                    skipTagForXmlPullParser(parser)
                                }
                            }
                        }

                        datGame.romName?.let {
                            datFilesMap[it.lowercase()] = datGame
                        }
                    }
                    else -> skipTagForXmlPullParser(parser)
                }
            }

            val playableItemsToUpdate = mutableListOf<PlayableItemEntity>()
            val playableItems = daijishouLibraryRepository.getPlayableItemsByAttachedPlatformIdStatically(platformId)
            for (playableItem in playableItems) {
                // The key includes the extension: an item at ".../Game (USA).zip" matches rom name
                // "GAME (USA).ZIP" through the key "game (usa).zip". An item whose Uri has no path
                // falls back to the platform name.
                val playableItemFilename = playableItem.uri.path?.let { File(it).name } ?: platformEntity.name
                val playableItemFilenameLower = playableItemFilename.lowercase()
                datFilesMap[playableItemFilenameLower]?.let {
                    val datGame = it
                    datGame.name?.let {
                        playableItem.name = it
                    }
                    datGame.description?.let {
                        playableItem.description = it
                    }
                    playableItemsToUpdate.add(playableItem)
                }
                // Updates are written in batches of 8; the remainder is written after the loop.
                if (playableItemsToUpdate.size>= 8){
                    // update database when enough playable items are found
                    daijishouLibraryRepository.updatePlayableItems(*playableItemsToUpdate.toTypedArray())
                    playableItemsToUpdate.clear()
                }
            }
            if (playableItemsToUpdate.isNotEmpty()){
                // update database
                daijishouLibraryRepository.updatePlayableItems(*playableItemsToUpdate.toTypedArray())
            }
            withContext(Dispatchers.Main) {
                callback?.invoke(true)
            }
        }
    }

    /**
     * Same flow as importDatFilesFromUriForPlatformId, but for a <gameList> root with path, name,
     * desc and genre elements. Genre links are inserted for each matched item right away, while
     * name and description updates are batched.
     */
    fun importXMLFilesFromUriForPlatformId(platformId: Long, uri: Uri, replace: Boolean = true, callback: ((Boolean) -> Unit)? = null) {
        val handler = CoroutineExceptionHandler { _, throwable ->
            logger.error(this, throwable.stackTraceToString())
            viewModelScope.launch(Dispatchers.Main) {
                callback?.invoke(false)
            }
        }
        viewModelScope.launch(Dispatchers.IO+handler) {
            data class Game(var name: String? = null, var path: String? = null, var desc: String? = null, val genres: MutableList<Genre> = mutableListOf())

            val platformEntity = daijishouLibraryRepository.getPlatformByIdStatically(platformId)
            val ins = daijishouApplication.contentResolver.openInputStream(uri)?.use { it.readBytes().inputStream() }
            if (platformEntity == null || ins == null) {
                withContext(Dispatchers.Main) {
                    callback?.invoke(false)
                }
                return@launch
            }

            val parser = Xml.newPullParser()
            val xmlFilesMap = hashMapOf<String, Game>()

            parser.setFeature(
                XmlPullParser.FEATURE_PROCESS_NAMESPACES,
                false
            )
            parser.setInput(ins, null)
            parser.nextTag()
            parser.require(XmlPullParser.START_TAG, null, "gameList")
            while (parser.next() != XmlPullParser.END_TAG) {
                if (parser.eventType != XmlPullParser.START_TAG) {
                    continue
                }
                when (parser.name) {
                    "game" -> {
                        parser.require(XmlPullParser.START_TAG, null, "game")

                        val xmlGame = Game()

                        while (parser.next() != XmlPullParser.END_TAG) {
                            if (parser.eventType != XmlPullParser.START_TAG) {
                                continue
                            }
                            when (parser.name) {
                                "path" -> {
                                    parser.require(XmlPullParser.START_TAG, null, "path")
                                    xmlGame.path = readTextFromXmlPullParser(parser)
                                    parser.require(XmlPullParser.END_TAG, null, "path")
                                }
                                "name" -> {
                                    parser.require(XmlPullParser.START_TAG, null, "name")
                                    xmlGame.name = readTextFromXmlPullParser(parser)
                                    parser.require(XmlPullParser.END_TAG, null, "name")
                                }
                                "desc" -> {
                                    parser.require(XmlPullParser.START_TAG, null, "desc")
                                    xmlGame.desc = readTextFromXmlPullParser(parser)
                                    parser.require(XmlPullParser.END_TAG, null, "desc")
                                }
                                "genre" -> {
                                    parser.require(XmlPullParser.START_TAG, null, "genre")
                                    val genresAsString = readTextFromXmlPullParser(parser)
                                    // Several genre elements accumulate into one list.
                                    xmlGame.genres.addAll(Genres.extractGenresFromString(genresAsString))
                                    parser.require(XmlPullParser.END_TAG, null, "genre")
                                }
                                else -> {
                                    skipTagForXmlPullParser(parser)
                                }
                            }
                        }

                        xmlGame.path?.let {// do only when path is available
                            // Only the part after the last "/" is used, lowercased:
                            // "./roms/Game.zip" gives the key "game.zip". Games without a path are
                            // dropped.
                            val filename = it.substring(it.lastIndexOf("/") + 1).lowercase()
                            xmlFilesMap[filename] = xmlGame
                        }
                    }
                    else -> skipTagForXmlPullParser(parser)
                }
            }

            val playableItemsToUpdate = mutableListOf<PlayableItemEntity>()
            val playableItems = daijishouLibraryRepository.getPlayableItemsByAttachedPlatformIdStatically(platformId)
            for (playableItem in playableItems) {
                val playableItemFilename = playableItem.uri.path?.let {File(it).name} ?: platformEntity.name
                val playableItemFilenameLower = playableItemFilename.lowercase()
                xmlFilesMap[playableItemFilenameLower]?.let {
                    val xmlGame = it
                    xmlGame.name?.let {
                        playableItem.name = it
                    }
                    if (xmlGame.genres.isNotEmpty()){
                        // One pair is built for each parsed genre and added for the item's id;
                        // existing genres are not removed first.
                        val pairs = Array<PlayableItemToGenrePairEntity>(xmlGame.genres.size){
                            PlayableItemToGenrePairEntity(playableItemId = playableItem.id, genreId = xmlGame.genres[it].id)
                        }
                        daijishouLibraryRepository.addPlayableItemToGenrePairs(*pairs)
                    }
                    xmlGame.desc?.let {
                        playableItem.description = it
                    }
                    playableItemsToUpdate.add(playableItem)
                }
                if (playableItemsToUpdate.size>= 8){
                    // update database when enough playable items are found
                    daijishouLibraryRepository.updatePlayableItems(*playableItemsToUpdate.toTypedArray())
                    playableItemsToUpdate.clear()
                }
            }
            if (playableItemsToUpdate.isNotEmpty()){
                // update database
                daijishouLibraryRepository.updatePlayableItems(*playableItemsToUpdate.toTypedArray())
            }
            withContext(Dispatchers.Main) {
                callback?.invoke(true)
            }
        }
    }

    /**
     * Copies images from a directory tree into each matching item's preview folder and records
     * them in that folder's index.json. Matching ignores extension, case and spaces. Failures on
     * one item are logged and skip only that item, and the callback reports true once the loop
     * ends.
     */
    fun importPreviewMediaFromUriForPlatformId(platformId: Long, uri: Uri, replace: Boolean = true, type: String = "box art", callback: ((Boolean) -> Unit)? = null) {
        viewModelScope.launch (Dispatchers.IO){
            val platformEntity = daijishouLibraryRepository.getPlatformByIdStatically(platformId)
            if (platformEntity==null){
                withContext(Dispatchers.Main) {
                    callback?.invoke(false)
                }
                return@launch
            }
            val previewMediaMap = hashMapOf<String,Uri>()
            for (file in Utils.traverseDirectoryEntries(daijishouApplication.contentResolver, uri)){
                // Only entries whose third value contains "image" are kept; first is the file name
                // and second is the Uri that is opened later.
                if (!file.third.contains("image")){
                    continue
                }
                // Example: "Super Mario.png" is stored under "supermario". Names without a dot
                // have no match and are skipped.
                filenameWithoutExtensionRegex.find(file.first)?.let {
                    it.groupValues.getOrNull(1)?.let { filenameWithoutExtension ->
                        previewMediaMap[filenameWithoutExtension.lowercase().replace(" ","")] = file.second
                    }
                }
            }

            val playableItemToUpdate = mutableListOf<PlayableItemEntity>()

            // Each item gets its own folder "<preview_media_path><item id>/"; the default base is
            // preview_media under the app's files directory.
            val previewMediaPath = defaultSharedPreferences.getString("preview_media_path", "${daijishouApplication.applicationContext.filesDir}/preview_media/")

            val playableItems = daijishouLibraryRepository.getPlayableItemsByAttachedPlatformIdStatically(platformId)
            for (playableItem in playableItems){
                val playableItemFilename = playableItem.uri.path?.let {File(it).nameWithoutExtension} ?: platformEntity.name
                // Normalised the same way as the image keys, so "Super Mario.zip" finds
                // "supermario".
                val playableItemFilenameLower = playableItemFilename.lowercase().replace(" ","")
                val previewMediaUri = previewMediaMap[playableItemFilenameLower]?:continue
                logger.debug(this, previewMediaUri.toString())
                val playableItemPreviewMediaPath = "${previewMediaPath}${playableItem.id}/"
                val boxArtPath = "${playableItemPreviewMediaPath}box_art.png"
                val snapshotPath = "${playableItemPreviewMediaPath}snapshot.png"
                val titlePath = "${playableItemPreviewMediaPath}title.png"
                val indexPath = "${playableItemPreviewMediaPath}index.json"
                val dir = File(playableItemPreviewMediaPath)
                if (!dir.exists()){
                    dir.mkdirs()
                }
                scraper.getPlayableItemPreviewMediaIndexFromPath(playableItemPreviewMediaPath)
                val indexFile = File(indexPath)
                // An existing index is loaded so that importing one type keeps the paths already
                // recorded for the other two.
                val previewMediaIndex = if (indexFile.exists()) {
                    Json.decodeFromString(
                        PlayableItemPreviewMediaIndex.serializer(),
                        FileInputStream(indexPath).use { IOUtils.toString(it, StandardCharsets.UTF_8) }
                    )
                } else {
                    PlayableItemPreviewMediaIndex()
                }
                val result = try {
                    val bmp = daijishouApplication.contentResolver.openInputStream(previewMediaUri).use { BitmapFactory.decodeStream(it) }
                    // box art is resized with 240 and the other two types with 720. An unknown
                    // type string gives false, so the item is left untouched.
                    when (type) {
                        "box art" -> {
                            val resized = bmp.getResizedBitmap(240)!!
                            FileOutputStream(boxArtPath).use { resized.compress(Constants.scraperFormat, 100, it) }
                            previewMediaIndex.boxArtPath = "box_art.png"
                            true
                        }
                        "snapshot" -> {
                            val resized = bmp.getResizedBitmap(720)!!
                            FileOutputStream(snapshotPath).use { resized.compress(Constants.scraperFormat, 100, it) }
                            previewMediaIndex.snapshotPath = "snapshot.png"
                            true
                        }
                        "title" -> {
                            val resized = bmp.getResizedBitmap(720)!!
                            FileOutputStream(titlePath).use { resized.compress(Constants.scraperFormat, 100, it) }
                            previewMediaIndex.titlePath = "title.png"
                            true
                        }
                        else -> {
                            false
                        }
                    }
                } catch (e: Exception) {
                    logger.warn(this, e.stackTraceToString())
                    false
                }
                // Only successful imports update the item's previewMediaPath and queue it for the
                // batched database write.
                if (result){// save result
                    if (hasAnyMedia(previewMediaIndex)){
                        // index file
                        val jsonFormat = Json { prettyPrint = true }
                        val jsonString = jsonFormat.encodeToString(
                            PlayableItemPreviewMediaIndex.serializer(),
                            previewMediaIndex
                        )
                        val writer = OutputStreamWriter(FileOutputStream(indexPath))
                        writer.write(jsonString)
                        writer.close()
                    }
                    else{
                        // delete dir
                        if (dir.exists()){
                            dir.deleteRecursively()
                        }
                    }
                    playableItem.previewMediaPath = playableItemPreviewMediaPath
                    playableItemToUpdate.add(playableItem)
                }

                if (playableItemToUpdate.size>= 8){
                    // update database when enough playable items are found
                    daijishouLibraryRepository.updatePlayableItems(*playableItemToUpdate.toTypedArray())
                    playableItemToUpdate.clear()
                }
            }
            if (playableItemToUpdate.isNotEmpty()){
                daijishouLibraryRepository.updatePlayableItems(*playableItemToUpdate.toTypedArray())
            }
            withContext(Dispatchers.Main) {
                callback?.invoke(true)
            }
        }
    }
}

// checks platforms one by one, continuing after each import has finished
suspend fun invokeSuspendCheckNextPlatform(
    index: Ref.IntRef,
    platformsIndexJson: PlatformsIndexJson,
    model: DaijishouSynchronizationModel,
    platformUpdatedCount: Ref.IntRef,
    updateEveryPlatformThisCycle: Boolean,
    previousPlatformsIndexJson: Ref.ObjectRef<PlatformsIndexJson>,
    weakJson: Json,
    baseUri: String,
    launchScope: CoroutineScope,
    callback: (Boolean) -> Unit,
    coroutineExceptionHandler: CoroutineExceptionHandler,
) {
    // Increments first, so the initial -1 becomes 0. Reaching the list size means every entry is
    // done.
    index.element++
    if (index.element == platformsIndexJson.platformList.size) {
        // all platforms checked, remember this index
        model.defaultSharedPreferences.edit().putString(
            StringPreference.PREVIOUS_PLATFORMS_INDEX_JSON.key,
            kotlinx.serialization.json.Json.encodeToString(
                PlatformsIndexJson.serializer(),
                platformsIndexJson
            )
        ).apply()
        // The index is stored only after the last entry, so an interrupted run checks everything
        // again next time. The count counts platforms whose update was started.
        if (platformUpdatedCount.element>0){
            withContext(Dispatchers.Main) {
                Toast.makeText(model.daijishouApplication, "Updated ${platformUpdatedCount.element} platform(s).", Toast.LENGTH_SHORT).show()
            }
        }
        withContext(Dispatchers.Main) {
            callback(true)
        }
        return
    }
    val platformsIndexPlatformListItemJson = platformsIndexJson.platformList[index.element]
    val platformUniqueId = platformsIndexPlatformListItemJson.platformUniqueId
    // Entries without a revision number are skipped.
    val platformRevisionNo =
        platformsIndexPlatformListItemJson.revisionNumber ?: return invokeSuspendCheckNextPlatform(index, platformsIndexJson, model, platformUpdatedCount, updateEveryPlatformThisCycle, previousPlatformsIndexJson, weakJson, baseUri, launchScope, callback, coroutineExceptionHandler)
    // Only platforms already present locally are updated; the index never adds new ones.
    model.daijishouLibraryRepository.getPlatformByUniqueIdStatically(platformUniqueId)
        ?: return invokeSuspendCheckNextPlatform(index, platformsIndexJson, model, platformUpdatedCount, updateEveryPlatformThisCycle, previousPlatformsIndexJson, weakJson, baseUri, launchScope, callback, coroutineExceptionHandler)

    // check if update everything
    if (!updateEveryPlatformThisCycle) {// update every platform if revision number is less than remote version
        // skip updating when revision number is latest
        val shouldStopUpdate = previousPlatformsIndexJson.element.platformList.filter {
            it.platformUniqueId == platformUniqueId
        }.any {// do after filtering
            // Skips when the stored index has the same platform at an equal or higher revision:
            // stored 5 and remote 5 skip, stored 4 and remote 5 update, and a stored null revision
            // never skips.
            it.revisionNumber != null && it.revisionNumber!! >= platformRevisionNo
        }
        if (shouldStopUpdate) return invokeSuspendCheckNextPlatform(index, platformsIndexJson, model, platformUpdatedCount, updateEveryPlatformThisCycle, previousPlatformsIndexJson, weakJson, baseUri, launchScope, callback, coroutineExceptionHandler)
    }

    // Counted before the download, so a later failure still counts toward the toast figure.
    platformUpdatedCount.element++
    /**
     * remote version is later than current version, need to update
     */
    // download PlatformSharable from GitHub
    val platformSharableFromGitHub =
        weakJson.decodeFromString(
            PlatformSharable.serializer(),
            Utils.readEntireTextFromURL("${baseUri}${platformsIndexPlatformListItemJson.filename}")
        )
    // and then import
    try {
        // The next entry is checked from the import's completion callback, not here, so platforms
        // are imported one at a time.
        model.daijishouLibraryRepository.importPlatform(
            platformSharableFromGitHub, false, true, null,
            // onFinished, continue with the next platform
            CheckNextPlatformCallback(
                model, launchScope, platformUniqueId, coroutineExceptionHandler, index,
                platformsIndexJson, platformUpdatedCount, updateEveryPlatformThisCycle,
                previousPlatformsIndexJson, weakJson, baseUri, callback
            )
        )
    } catch (e: Exception) {
        model.daijishouApplication.logger.error(
            launchScope,
            e.stackTraceToString()
        )
        // If importPlatform throws, the error is logged and the walk continues with the next
        // entry.
        invokeSuspendCheckNextPlatform(index, platformsIndexJson, model, platformUpdatedCount, updateEveryPlatformThisCycle, previousPlatformsIndexJson, weakJson, baseUri, launchScope, callback, coroutineExceptionHandler)
    }
}
