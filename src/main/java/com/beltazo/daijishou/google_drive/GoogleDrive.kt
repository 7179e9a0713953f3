/*
 * Wraps Google Sign-In and the Drive v3 client so the app can store, find, download and delete
 * files in the Drive appDataFolder space. An activity first calls bindActivity, which sets the
 * logger and the sign-in result launcher and tries a silent sign-in from the cached account.
 * requestSignIn falls back to the interactive sign-in screen, and a successful result reaches
 * setupGoogleSignInAccount, which builds the Drive client in a background coroutine. Every public
 * suspend operation runs inside driveOperationMutex unless called with withLock false. Helpers
 * that call other helpers always pass false, because the kotlinx Mutex is not reentrant and taking
 * it twice would suspend forever.
 */
package com.beltazo.daijishou.google_drive

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.Scope
import com.google.api.client.googleapis.batch.json.JsonBatchCallback
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential
import com.google.api.client.googleapis.json.GoogleJsonError
import com.google.api.client.http.HttpHeaders
import com.google.api.client.http.InputStreamContent
import com.google.api.client.http.javanet.NetHttpTransport
import com.google.api.client.json.gson.GsonFactory
import com.google.api.services.drive.Drive
import com.google.api.services.drive.DriveScopes
import com.google.api.services.drive.model.File
import com.beltazo.daijishou.DaijishouApplication
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class GoogleDrive(val application: DaijishouApplication) {
    companion object {
        /**
         * Scopes checked against the cached account. The same two scopes are requested in
         * signInOptions and in the credential built by setupGoogleSignInAccount.
         */
        val scopes = arrayOf(
            Scope(DriveScopes.DRIVE_FILE),
            Scope(DriveScopes.DRIVE_APPDATA),
        )
        val signInOptions: GoogleSignInOptions =
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestScopes(
                    Scope(DriveScopes.DRIVE_FILE),
                    Scope(DriveScopes.DRIVE_APPDATA),
                )
                .build()
        /**
         * Drive's hidden per-app storage space. Every listing is confined to it, and every created
         * file is parented in it.
         */
        const val DEFAULT_SPACE = "appDataFolder"
        /**
         * Files requested per page. listAllFiles keeps fetching pages until no token remains, so
         * this bounds the size of each request, not the size of the result.
         */
        const val DEFAULT_PAGE_SIZE = 128
        /**
         * Default preference holding the Drive API root URL; Drive.DEFAULT_ROOT_URL when unset.
         */
        const val ROOT_URL_PREFERENCE_STRING = "google_drive_root_url"
    }

    /**
     * requestSignIn returns early when this is true, and requestSignOut returns early when it is
     * false. requestSignOut resets it to false.
     */
    var hasSignedIn = false

    /**
     * Copied into the LiveData each time that LiveData becomes active. Cleared by requestSignOut.
     */
    internal var googleSignInAccount: GoogleSignInAccount? = null
    /**
     * Null until the coroutine in setupGoogleSignInAccount assigns it, and null again after
     * sign-out. Operations that reach it through !! throw NullPointerException while it is null.
     * Those that use ?. return without doing anything.
     */
    private var googleDriveService: Drive? = null

    inner class GoogleSignInAccountLiveData : MutableLiveData<GoogleSignInAccount>() {
        /**
         * Runs when the first observer becomes active and copies the current account into the
         * LiveData, so a screen that starts observing later still receives it.
         */
        override fun onActive() {
            value = this@GoogleDrive.googleSignInAccount
        }

        override fun onInactive() {
            super.onInactive()
        }
    }

    /**
     * Writable backing instance. requestSignOut sets it to null, while googleSignInAccountLiveData
     * exposes it read-only.
     */
    internal val _googleSignInAccountLiveData: GoogleSignInAccountLiveData =
        GoogleSignInAccountLiveData()

    val googleSignInAccountLiveData: LiveData<GoogleSignInAccount>
        get() = _googleSignInAccountLiveData

    /**
     * Assigned in bindActivity. Any method that logs before bindActivity has run throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var logger: DaijishouApplication.WrappedLogger
    /**
     * Registered in bindActivity and dropped in unbindActivity, so requestSignIn can show the
     * sign-in screen only in between. Otherwise its !! throws and its catch logs the error.
     */
    private var signInIntentLauncher: ActivityResultLauncher<Intent>? = null

    fun checkGooglePlayService(): Boolean {
        // Any status other than SUCCESS, such as services missing, disabled or needing an update,
        // counts as unavailable. Both sign-in paths stop early on false.
        val availability = GoogleApiAvailability.getInstance()
        val result = availability.isGooglePlayServicesAvailable(application)
        return result == ConnectionResult.SUCCESS
    }

    /**
     * Silent sign-in used by bindActivity. It never shows UI and simply returns when services are
     * unavailable, no account is cached, or the cached account lacks either Drive scope. Only a
     * cached account holding both scopes reaches setupGoogleSignInAccount. Any exception is
     * logged, not thrown.
     */
    private fun requestSignInExisted() {
        if (hasSignedIn) {
            logger.debug(this, "Already signed in, ignored request.")
            return
        }
        if (!checkGooglePlayService()) {
            return
        }
        try {
            val lastSigned = GoogleSignIn.getLastSignedInAccount(application)
            if (lastSigned == null) {
                return
            }
            val hasPermission = GoogleSignIn.hasPermissions(lastSigned, *scopes)
            if (!hasPermission) {
                return
            }
            setupGoogleSignInAccount(lastSigned)
        } catch (e: Exception) {
            logger.error(this, "Google Drive sign in via LastSignedInAccount error. [requestSignInExisted]")
            logger.error(this, e.stackTraceToString())
        }
    }

    /**
     * Held for one whole sign-in attempt, so concurrent requestSignIn calls do not launch the
     * sign-in screen twice.
     */
    private val requestSignInMutex = Mutex()
    /**
     * Serializes Drive operations, sign-in and sign-out. Because it is not reentrant, nested calls
     * use the withLock false variants.
     */
    private val driveOperationMutex = Mutex()
    /**
     * Lets callers see whether a locked operation is running without suspending.
     */
    val isLocked: Boolean
        get() {
            return driveOperationMutex.isLocked
        }

    /**
     * Reuses the cached account when it already holds both scopes. Otherwise it launches the
     * interactive screen, whose result reaches handleSignInIntent through the launcher from
     * bindActivity. If setting up the cached account throws, it also falls back to the screen.
     * withLock false skips driveOperationMutex for callers that already hold it.
     */
    suspend fun requestSignIn(withLock: Boolean = true) {
        if (hasSignedIn) {
            logger.debug(this, "Already signed in, ignored request.")
            return
        }
        val block: suspend () -> Unit = runIt@{
            if (!checkGooglePlayService()) {
                return@runIt
            }
            // After waiting, the caller returns without making its own attempt and relies on the
            // outcome of the one already running.
            if (requestSignInMutex.isLocked) {
                // Another sign-in is in progress; wait for it to finish.
                requestSignInMutex.lock()
                requestSignInMutex.unlock()
                return@runIt
            }
            requestSignInMutex.withLock {
                val client = GoogleSignIn.getClient(application, signInOptions)
                try {
                    // Launching only starts the activity. Its result arrives later in the
                    // bindActivity callback, after requestSignInMutex has already been released.
                    val signInViaGooglePlay: () -> Unit = {
                        signInIntentLauncher!!.launch(client.signInIntent)
                    }
                    val lastSigned = GoogleSignIn.getLastSignedInAccount(application)
                    if (lastSigned == null) {
                        signInViaGooglePlay()
                        return@withLock
                    }
                    val hasPermission = GoogleSignIn.hasPermissions(lastSigned, *scopes)
                    if (!hasPermission) {
                        signInViaGooglePlay()
                        return@withLock
                    }
                    try {
                        setupGoogleSignInAccount(lastSigned)
                    } catch (e: Exception) {
                        logger.warn(this, "Google Drive sign in via LastSignedInAccount error.")
                        logger.error(this, e.stackTraceToString())
                        signInViaGooglePlay()
                    }
                } catch (e: Exception) {
                    logger.warn(this, "Google Drive sign in error.")
                    logger.error(this, e.stackTraceToString())
                }
            }
        }
        if (!withLock) {
            block()
        } else {
            driveOperationMutex.withLock {
                block()
            }
        }
    }

    /**
     * Clears the local account, LiveData and Drive client immediately. The signOut and
     * revokeAccess tasks are started but not awaited.
     */
    suspend fun requestSignOut(withLock: Boolean = true) {
        if (!hasSignedIn) {
            logger.warn(this, "Requested sign out but isSignedIn is false.")
            return
        }
        val block: suspend () -> Unit = {
            hasSignedIn = false
            val client = GoogleSignIn.getClient(application, signInOptions)
            client.signOut()
            client.revokeAccess()
            googleSignInAccount = null
            _googleSignInAccountLiveData.value = null
            googleDriveService = null
        }
        if (!withLock) {
            block()
        } else {
            driveOperationMutex.withLock {
                block()
            }
        }
    }

    /**
     * Must run while the activity is being created, because AndroidX only allows
     * registerForActivityResult before the activity reaches STARTED. The logger is set first
     * because both the callback and requestSignInExisted use it. A RESULT_OK with an intent goes
     * to handleSignInIntent. A missing intent or any other result code, such as a cancel, is only
     * logged.
     */
    fun bindActivity(activity: AppCompatActivity) {
        logger = application.logger
        signInIntentLauncher =
            activity.registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    val intent = result.data
                    if (intent != null) {
                        handleSignInIntent(intent)
                    } else {
                        logger.warn(this, "Google Drive sign-in results with empty data.")
                    }
                } else {
                    logger.warn(
                        this,
                        "Google Drive sign-in has a bad result code: ${result.resultCode}.\nresult:{$result.}\ndata:${result.data}\ndata extra:${result.data?.extras}"
                    )
                }
            }
        requestSignInExisted()
    }

    /**
     * After this, requestSignIn cannot show the sign-in screen until bindActivity runs again.
     */
    fun unbindActivity() {
        signInIntentLauncher = null
    }

    /**
     * Sends all deletions as one HTTP batch instead of one request per file. Per-file outcomes go
     * to the callbacks, which only print to stdout or stderr, so a failed deletion does not throw
     * here. An empty list returns before googleDriveService is touched.
     */
    private suspend fun batchDeleteFiles(fileIds: List<String>, withLock: Boolean = true) {
        if (fileIds.isEmpty()) {
            return
        }
        // Created before any lock is taken, so googleDriveService must already be set even while
        // the caller would still wait for the mutex.
        val batchRequest =
            googleDriveService!!.batch()
        val block: suspend () -> Unit = {
            for (fileId in fileIds) {
                googleDriveService!!.files().delete(fileId)
                    .queue(batchRequest, object : JsonBatchCallback<Void?>() {
                        override fun onSuccess(aVoid: Void?, httpHeaders: HttpHeaders?) {
                            println("Successfully deleted file with ID: $fileId")
                        }

                        override fun onFailure(error: GoogleJsonError?, httpHeaders: HttpHeaders?) {
                            System.err.println("Failed to delete file with ID: $fileId")
                        }
                    })
            }
            batchRequest.execute()
        }
        if (!withLock) {
            block()
        } else {
            driveOperationMutex.withLock {
                block()
            }
        }
    }

    /**
     * Lists every file in appDataFolder with the default fields and deletes them by id in a single
     * batch. It returns without doing anything while the Drive client is absent.
     */
    suspend fun deleteAllFiles(withLock: Boolean = true) {
        val block: suspend () -> Unit = runIt@{
            googleDriveService?.files() ?: return@runIt
            val result = listAllFiles(null, null, false)
            val fileIds = result.map { it.id }
            batchDeleteFiles(fileIds, false)
        }
        if (!withLock) {
            block()
        } else {
            driveOperationMutex.withLock {
                block()
            }
        }
    }

    /**
     * Deletes one file with its own request. Errors from the Drive client, for example for an
     * unknown id, propagate to the caller.
     */
    suspend fun deleteFileByFileId(fileId: String, withLock: Boolean = true) {
        val block: suspend () -> Unit = runIt@{
            val files = googleDriveService?.files() ?: return@runIt
            files.delete(fileId).execute()
        }
        if (!withLock) {
            block()
        } else {
            driveOperationMutex.withLock {
                block()
            }
        }
    }

    suspend fun renameFileByFileId(
        fileId: String, name: String, withLock: Boolean = true
    ) {
        val block: suspend () -> Unit = runIt@{
            val files = googleDriveService?.files() ?: return@runIt
            // Fetches the current metadata, changes only the name, and sends it back as the update
            // body. The id is cleared because the target is already given by fileId.
            val file = files.get(fileId).execute()
            file.name = name
            file.id = null
            files.update(fileId, file).execute()
        }
        if (!withLock) {
            block()
        } else {
            driveOperationMutex.withLock {
                block()
            }
        }
    }

    /**
     * @param customFields If null, the default fields "id, name, createdTime, modifiedTime, size, md5Checksum" will be used.
     * */
    suspend fun listAllFiles(
        query: String? = null,
        customFields: String? = null,
        withLock: Boolean = true
    ): List<File> {
        // Requests the first page, then follows nextPageToken until the server returns none. For
        // example, with full pages of 128 and 300 matching files, the calls return 128, 128 and 44
        // files, and the third has no token, so 300 files are returned. A null query lists
        // everything in appDataFolder.
        val block: suspend () -> List<File> = {
            val allFiles: MutableList<File> = ArrayList()
            val files = googleDriveService!!.files()
            val result = files.list()
                .setSpaces(DEFAULT_SPACE)
                .setQ(query)
                .setFields(
                    "nextPageToken, files(" +
                            (customFields ?: "id, name, createdTime, modifiedTime, size, md5Checksum") +
                            ")"
                )
                .setPageSize(DEFAULT_PAGE_SIZE)
                .execute()
            allFiles.addAll(result.files)
            var nextPageToken = result.nextPageToken
            while (nextPageToken != null) {
                // Repeats the first request's space, query, fields and page size, adding only the
                // token.
                val nextPageRequest = files.list()
                    .setSpaces(DEFAULT_SPACE)
                    .setQ(query)
                    .setFields(
                        "nextPageToken, files(" +
                                (customFields ?: "id, name, createdTime, modifiedTime, size, md5Checksum") +
                                ")"
                    )
                    .setPageSize(DEFAULT_PAGE_SIZE)
                    .setPageToken(nextPageToken)
                val nextPageResult = nextPageRequest.execute()
                allFiles.addAll(nextPageResult.files)
                nextPageToken = nextPageResult.nextPageToken
                if (nextPageToken != null) {
                    logger.debug(this, "$nextPageToken")
                }
            }
            for (file in allFiles) {
                // Overwrites parents on every result with appDataFolder, whatever fields were
                // requested. createOrUpdateFileByInputStreamContent compares its own parents list
                // against this value.
                file.parents = Collections.singletonList(DEFAULT_SPACE)
            }
            allFiles
        }
        return if (!withLock) {
            block()
        } else {
            driveOperationMutex.withLock {
                block()
            }
        }
    }

    /**
     * Builds one multi-line string with one line per file and logs it as a single debug entry.
     * Values absent from the response print as null.
     */
    suspend fun logAllFiles(withLock: Boolean = true) {
        val block: suspend () -> Unit = runIt@{
            val allFiles = listAllFiles(null, null, false)
            var log = "All files in your Google Drive:\n";
            for (file in allFiles) {
                val name = file.name
                val id = file.id
                val createdTime = file.createdTime
                val modifiedTime = file.modifiedTime
                val size: Long? = file.getSize()
                val md5 = file.md5Checksum
                log += "> $name [$id] createdTime: $createdTime, modifiedTime: $modifiedTime, size: $size, md5: $md5\n"
            }
            logger.debug(this, log)
        }
        if (!withLock) {
            block()
        } else {
            driveOperationMutex.withLock {
                block()
            }
        }
    }

    /**
     * Upserts by name. It lists files whose name equals filename and updates the first one whose
     * name matches ignoring case and whose parents equal appDataFolder; otherwise it creates a new
     * file there. Because listAllFiles sets parents on every result, any listed match passes the
     * parents check. The content stream is consumed by whichever single request is sent.
     */
    suspend fun createOrUpdateFileByInputStreamContent(
        filename: String,
        inputStreamContent: InputStreamContent,
        withLock: Boolean = true
    ): File {
        val block: suspend () -> File = runIt@{
            val files = googleDriveService!!.files()
            val fileMetadata = File()
            fileMetadata.name = filename
            fileMetadata.parents = Collections.singletonList(DEFAULT_SPACE)
            // Backslashes are escaped before quotes, so the backslash added for each quote is not
            // doubled again. For example, O'Brien becomes name='O\'Brien' and a\b becomes
            // name='a\\b'.
            val escapedFilename = filename.replace("\\", "\\\\").replace("'", "\\'")
            val queryString: String = "name='$escapedFilename'"
            val allFiles = listAllFiles(queryString, null, false)
            for (file in allFiles) {
                if (file.name.lowercase() == fileMetadata.name.lowercase()) {
                    if (fileMetadata.parents == file.parents) {
                        // Clearing parents makes the update change only the name and content,
                        // leaving the file where it is.
                        fileMetadata.parents = null
                        val update = files.update(file.id, fileMetadata, inputStreamContent)
                        val theFile = update.execute()
                        return@runIt theFile
                    }
                }
            }
            // Only id is requested back, so a newly created File carries just its id, while the
            // update branch returns the default fields.
            val create = files.create(fileMetadata, inputStreamContent).setFields("id")
            val theFile = create.execute()
            theFile
        }
        return if (!withLock) {
            block()
        } else {
            driveOperationMutex.withLock {
                block()
            }
        }
    }

    /**
     * Wraps the stream as generic binary content with no type detection, then delegates to the
     * upsert without retaking the lock.
     */
    suspend fun createOrUpdateFileByFilenameAndInputStream(
        filename: String, inputStream: ByteArrayInputStream, withLock: Boolean = true
    ): File {
        val block: suspend () -> File = runIt@{
            createOrUpdateFileByInputStreamContent(
                filename,
                InputStreamContent("application/octet-stream", inputStream),
                false
            )
        }
        return if (!withLock) {
            block()
        } else {
            driveOperationMutex.withLock {
                block()
            }
        }
    }

    /**
     * Takes the first exact-name match in the order Drive returned it and downloads its whole
     * content into memory. Null means no file has that name. When several files share the name,
     * only one is read.
     */
    suspend fun getFileOutputStreamByFilename(
        filename: String, withLock: Boolean = true
    ): ByteArrayOutputStream? {
        val block: suspend () -> ByteArrayOutputStream? = runIt@{
            val escapedFilename = filename.replace("\\", "\\\\").replace("'", "\\'")
            val queryString: String = "name='$escapedFilename'"
            val allFiles = listAllFiles(queryString, null, false)
            val theFile = allFiles.getOrNull(0)
            if (theFile == null) {
                return@runIt null
            }
            val outputStream = ByteArrayOutputStream()
            googleDriveService!!.files().get(theFile.id).executeMediaAndDownloadTo(outputStream)
            outputStream
        }
        return if (!withLock) {
            block()
        } else {
            driveOperationMutex.withLock {
                block()
            }
        }
    }

    /**
     * Uses the same quote escaping as the exact-name lookups, with a contains clause instead of
     * equality.
     */
    suspend fun getFilesByFilenameContainingSubstring(
        substring: String, withLock: Boolean = true
    ): List<File> {
        val block: suspend () -> List<File> = runIt@{
            val escapedSubstring = substring.replace("\\", "\\\\").replace("'", "\\'")
            val queryString: String = "name contains '$escapedSubstring'"
            listAllFiles(queryString, null, false)
        }
        return if (!withLock) {
            block()
        } else {
            driveOperationMutex.withLock {
                block()
            }
        }
    }

    /**
     * Returns every file whose name equals filename, or an empty list when none exists.
     */
    suspend fun getFilesByFilename(filename: String, withLock: Boolean = true): List<File> {
        val block: suspend () -> List<File> = runIt@{
            val escapedFilename = filename.replace("\\", "\\\\").replace("'", "\\'")
            val queryString: String = "name='$escapedFilename'"
            listAllFiles(queryString, null, false)
        }
        return if (!withLock) {
            block()
        } else {
            driveOperationMutex.withLock {
                block()
            }
        }
    }

    // Upload a bytearray.
    suspend fun uploadByteArrayToFilename(
        filename: String,
        byteArray: ByteArray,
        withLock: Boolean = true
    ): File {
        val block: suspend () -> File = runIt@{
            return@runIt createOrUpdateFileByFilenameAndInputStream(
                filename, byteArray.inputStream(), false
            )
        }
        return if (!withLock) {
            block()
        } else {
            driveOperationMutex.withLock {
                block()
            }
        }
    }

    // Download a bytearray by filename.
    suspend fun downloadByteArrayFromFilename(
        filename: String, withLock: Boolean = true
    ): ByteArray? {
        // A null stream from the lookup means no such file and is passed through. Otherwise the
        // buffered bytes are copied out.
        val block: suspend () -> ByteArray? = runIt@{
            val outputStream = getFileOutputStreamByFilename(filename, false)
            if (outputStream == null) {
                return@runIt null
            }
            val byteArray = outputStream.toByteArray()
            byteArray
        }
        return if (!withLock) {
            block()
        } else {
            driveOperationMutex.withLock {
                block()
            }
        }
    }

    // Download a bytearray by file ID.
    suspend fun downloadByteArrayFromFileId(
        id: String, withLock: Boolean = true
    ): ByteArray {
        // Downloads by id with no name lookup. Drive errors such as an unknown id propagate
        // instead of yielding null.
        val block: suspend () -> ByteArray = runIt@{
            val outputStream = ByteArrayOutputStream()
            googleDriveService!!.files().get(id).executeMediaAndDownloadTo(outputStream)
            val byteArray = outputStream.toByteArray()
            byteArray
        }
        return if (!withLock) {
            block()
        } else {
            driveOperationMutex.withLock {
                block()
            }
        }
    }

    /**
     * Builds an OAuth2 credential for the two Drive scopes on the chosen account, then creates the
     * Drive client in a coroutine on the IO dispatcher, so this returns before googleDriveService
     * is assigned. The root URL comes from the default preferences and falls back to
     * Drive.DEFAULT_ROOT_URL. The outer catch covers credential setup, and failures inside the
     * coroutine, including network errors, are logged by the inner catch.
     */
    private fun setupGoogleSignInAccount(googleSignInAccount: GoogleSignInAccount) {
        try {
            val credential = GoogleAccountCredential.usingOAuth2(
                application, listOf(DriveScopes.DRIVE_FILE, DriveScopes.DRIVE_APPDATA)
            )
            credential.selectedAccount = googleSignInAccount.account
            MainScope().launch(Dispatchers.IO) {
                try {
                    googleDriveService = Drive.Builder(
                        NetHttpTransport(), GsonFactory.getDefaultInstance(), credential
                    ).setApplicationName("Daijishou").setRootUrl(
                        application.defaultSharedPreferences.getString(ROOT_URL_PREFERENCE_STRING, Drive.DEFAULT_ROOT_URL)
                    ).build()
                    // Writes upload_test.txt containing the installation UUID, reads it back, and
                    // logs its size and text, then logs the full file list. These nested calls
                    // pass withLock false, and this coroutine does not take driveOperationMutex
                    // itself.
                    val inputStream = "[upload_test]\n".plus("daijishou_uuid: ").plus(application.daijishouUUID).toByteArray()
                    val file = uploadByteArrayToFilename("upload_test.txt", inputStream, false)
                    if (file != null) {
                        val newInputStream = downloadByteArrayFromFilename("upload_test.txt", false)
                        if (newInputStream != null) {
                            logger.debug(
                                this, "upload_test.txt, size: ${newInputStream.size}, content below: \n${newInputStream.decodeToString()}"
                            )
                        }
                    }
                    logAllFiles(false)
                    // Switches to the main thread only to log the signed-in account.
                    withContext(Dispatchers.Main) {
                        logSignedInAccount(this, googleSignInAccount)
                    }
                } catch (e: Exception) {
                    logger.error(this@GoogleDrive, "Google Drive setupGoogleSignInAccount error.")
                    logger.error(this@GoogleDrive, e.stackTraceToString())
                }
            }
        } catch (e: Exception) {
            logger.error(this, "Google Drive setupGoogleSignInAccount error.")
            logger.error(this, e.stackTraceToString())
        }
    }

    /**
     * Resolves the sign-in screen's result into an account asynchronously. Success goes to
     * setupGoogleSignInAccount, and failure is only logged.
     */
    private fun handleSignInIntent(data: Intent) {
        val task = GoogleSignIn.getSignedInAccountFromIntent(data)
        task.addOnSuccessListener { signedInAccount: GoogleSignInAccount ->
            try {
                setupGoogleSignInAccount(signedInAccount)
            } catch (e: Exception) {
                logger.error(this, "Google Drive addOnSuccessListener error.")
                logger.error(this, e.stackTraceToString())
            }
        }.addOnFailureListener { exception: Exception ->
            logger.error(this, "Google Drive getSignedInAccountFromIntent error.")
            logger.error(this, exception.stackTraceToString())
        }
    }

    fun setItem(key: String, data: String) {
    }

    fun getItem(key: String): String? {
        return null
    }

}
