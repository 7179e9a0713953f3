package com.beltazo.daijishou.logger

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import java.io.File
import java.util.SortedSet
import java.util.TreeSet

import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/**
 * The log store. Records are kept in memory in the order they were made, at most MAX_RECORDS of
 * them, and are written to and read from JSON files in the app's files directory.
 */
class Logger(private val context: Context) {

    /**
     * type is LOGGER (-1) for the logger's own records, then INFO (0), DEBUG (1), WARN (2) or
     * ERROR (3). fromComponent is the given String, or the simple class name of any other caller.
     */
    @Serializable
    data class LogRecord(
        val type: Int,
        val fromComponent: String,
        val message: String,
        val timestamp: Long
    )

    companion object {
        const val LOGGER = -1
        const val INFO = 0
        const val DEBUG = 1
        const val WARN = 2
        const val ERROR = 3
        const val MAX_RECORDS = 2048
        private const val LOGCAT_TAG = "daijishou_logging_service"
        private val logRecordListSerializer = ListSerializer(LogRecord.serializer())
        private val json = Json { ignoreUnknownKeys = true }
    }

    private val lock = Any()
    private val records = ArrayList<LogRecord>()
    private val componentSet = TreeSet<String>()
    private val _latestLogRecordLiveData = MutableLiveData<LogRecord>()

    /**
     * Posts each new record. After clear() it posts null, which tells observers to drop what they
     * show.
     */
    val latestLogRecordLiveData: LiveData<LogRecord>
        get() = _latestLogRecordLiveData

    /**
     * A copy, oldest first, so readers never see the list change under them.
     */
    val logs: List<LogRecord>
        get() = synchronized(lock) { ArrayList(records) }

    val components: SortedSet<String>
        get() = synchronized(lock) { TreeSet(componentSet) }

    fun debug(fromComponent: Any, message: String) = log(DEBUG, fromComponent, message)

    fun info(fromComponent: Any, message: String) = log(INFO, fromComponent, message)

    fun warn(fromComponent: Any, message: String) = log(WARN, fromComponent, message)

    fun error(fromComponent: Any, message: String) = log(ERROR, fromComponent, message)

    fun clear() {
        synchronized(lock) {
            records.clear()
            componentSet.clear()
        }
        _latestLogRecordLiveData.postValue(null)
    }

    fun saveLogsToFile(fileName: String) {
        val text = json.encodeToString(logRecordListSerializer, logs)
        try {
            File(context.filesDir, fileName).writeText(text)
        } catch (e: Exception) {
            Log.e(LOGCAT_TAG, "[Logger] Can not save logs to $fileName: $e")
        }
    }

    /**
     * The file's records come before the ones already held, as they were made in an earlier run.
     * A missing or unreadable file is logged as a logger record and adds nothing.
     */
    fun appendLogsFromFile(fileName: String) {
        val loaded = try {
            json.decodeFromString(logRecordListSerializer, File(context.filesDir, fileName).readText())
        } catch (e: Exception) {
            log(LOGGER, "Logger", "Can not load logs from $fileName: $e")
            return
        }
        synchronized(lock) {
            records.addAll(0, loaded)
            loaded.forEach { componentSet.add(it.fromComponent) }
            trim()
        }
        loaded.lastOrNull()?.let { _latestLogRecordLiveData.postValue(it) }
    }

    private fun log(type: Int, fromComponent: Any, message: String) {
        val componentName = if (fromComponent is String) fromComponent else fromComponent::class.java.simpleName
        val record = LogRecord(type, componentName, message, System.currentTimeMillis())
        when (type) {
            ERROR -> Log.e(LOGCAT_TAG, "[$componentName] $message")
            WARN -> Log.w(LOGCAT_TAG, "[$componentName] $message")
            DEBUG -> Log.d(LOGCAT_TAG, "[$componentName] $message")
            else -> Log.i(LOGCAT_TAG, "[$componentName] $message")
        }
        synchronized(lock) {
            records.add(record)
            componentSet.add(componentName)
            trim()
        }
        _latestLogRecordLiveData.postValue(record)
    }

    /**
     * Drops the oldest records beyond MAX_RECORDS. Their components stay listed.
     */
    private fun trim() {
        if (records.size > MAX_RECORDS) {
            records.subList(0, records.size - MAX_RECORDS).clear()
        }
    }
}
