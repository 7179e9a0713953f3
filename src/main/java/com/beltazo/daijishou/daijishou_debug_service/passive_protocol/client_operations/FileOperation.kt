/*
 * Serves a file-management sub-protocol over a pair of data streams. After the operation header,
 * one byte selects listing, deleting, pushing files in or pulling files out, and every reply
 * starts with header byte 4 followed by a status byte. Paths arrive as strings and go through
 * daijishouUriHandler when they are Daijishou file URIs; other strings are used as they are. A
 * push or pull carries each file as name, big-endian length, raw bytes and a trailing 32-byte
 * SHA-256, and the receiver answers each file so a failed one can be resent up to three times.
 * Exceptions raised in a branch become a status byte in the outer catch rather than propagating.
 */
package com.beltazo.daijishou.daijishou_debug_service.passive_protocol.client_operations

import com.beltazo.daijishou.DaijishouApplication
import com.beltazo.daijishou.daijishou_debug_service.passive_protocol.ClientOperation
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.nio.file.Files
import java.nio.file.NoSuchFileException
import java.nio.file.Path
import java.nio.file.Paths
import java.security.MessageDigest
import java.util.Arrays
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Holds no state between calls apart from the fixed header byte. Each handleDataStreams call reads
 * one sub-operation code and runs it to completion on the given streams.
 */
class FileOperation(application: DaijishouApplication) : ClientOperation(application) {
    companion object {
        /**
         * Values of the first byte read by handleDataStreams, matched in its when: listing is 1,
         * delete 2, push 3 and pull 4.
         */
        val LIST_FILES_SUB_OPERATION_BYTE_CODE = 1
        val DELETE_FILE_SUB_OPERATION_BYTE_CODE = 2
        val PUSH_FILE_SUB_OPERATION_BYTE_CODE = 3
        val PULL_FILE_SUB_OPERATION_BYTE_CODE = 4
        val MOVE_FILE_SUB_OPERATION_BYTE_CODE = null
        val MAKE_DIRECTORY_SUB_OPERATION_BYTE_CODE = null

        /**
         * 512 * 1024 = 524288 bytes. This is the size of every transfer buffer and the largest
         * single read or write in push, pull and discard.
         */
        val BYTES_CHUNK_SIZE = 512 * 1024
        /**
         * Push throws once three consecutive attempts at the same file have failed. Pull gives up
         * when the retry count returned for a file reaches three.
         */
        val MAX_RETRIED_COUNT = 3

        /**
         * Status values go in the second byte of a reply, after headerByteCode. In a pull, the
         * client's per-file acknowledgement is also checked against SUCCEED (0).
         */
        val SUCCEED_RESULT_STATUS_BYTE_CODE = 0
        val FAILED_RESULT_STATUS_BYTE_CODE = 1
        val NO_SUCH_FILE_RESULT_STATUS_BYTE_CODE = 2
        val ACCESS_DENIED_RESULT_STATUS_BYTE_CODE = 3
        val FILE_EXISTS_RESULT_STATUS_BYTE_CODE = 4
        val CHECKSUM_MISMATCHED_RESULT_STATUS_BYTE_CODE = 5
    }

    /**
     * Written as the first byte of every reply. In a pull, the client's acknowledgement must start
     * with this same value, or the file is resent.
     */
    private val headerByteCode: Byte = 4

    override fun getHeaderByteCode(): Byte = headerByteCode

    override var isMainActivityRequired = false
        private set

    /**
     * Runs on Dispatchers.IO because every step blocks on stream or file I/O. Exceptions thrown
     * outside the inner push loop reach the outer catch, which writes the header plus
     * ACCESS_DENIED, NO_SUCH_FILE or FAILED.
     */
    override suspend fun handleDataStreams(dataInputStream: DataInputStream, dataOutputStream: DataOutputStream): Unit = withContext(Dispatchers.IO) {
        // Sub-operation code. An unknown value is only logged, and nothing is written back.
        val byteCode: Byte = dataInputStream.readByte()
        logger.debug(this@FileOperation, "Byte code: ${byteCode.toInt()}")
        try {
            when (byteCode.toInt()) {
                LIST_FILES_SUB_OPERATION_BYTE_CODE -> {
                    // Format: (UTF: uri) -> (byte: result_status) -> (int: child_amount)
                    // -> (byte: is_directory) -> (big_endian_long: file_size) -> (UTF: display_name) -> (UTF: absolute_path)
                    val fileUri = readStringFromDataInputStream(dataInputStream)
                    // A Daijishou file URI is decoded to an absolute path, and any other string is
                    // taken as a path directly. Every branch opens with this same step.
                    val fileAbsolutePath = if (daijishouUriHandler.isDaijishouFileUri(fileUri)) {
                        daijishouUriHandler.decodeFromDaijishouFileUri(fileUri)
                    } else {
                        fileUri
                    }
                    logger.debug(this@FileOperation, fileAbsolutePath.toString())
                    val rootDirectory = Paths.get(fileAbsolutePath).toFile()
                    // These throws come before any output in the branch, so the client receives
                    // only the header plus NO_SUCH_FILE or ACCESS_DENIED from the outer catch.
                    if (!rootDirectory.exists()) {
                        throw NoSuchFileException("File not found.")
                    }
                    if (!rootDirectory.canRead()) {
                        throw AccessDeniedException(rootDirectory)
                    }
                    // listFiles returns null when the path is not a directory or cannot be listed.
                    // A regular file is therefore answered with SUCCEED and a child count of zero.
                    val fileChildren: Array<File>? = rootDirectory.listFiles()
                    dataOutputStream.write(headerByteCode.toInt())
                    dataOutputStream.write(SUCCEED_RESULT_STATUS_BYTE_CODE)
                    // Write child amount.
                    dataOutputStream.writeInt(fileChildren?.size ?: 0)

                    fileChildren?.forEach { child ->
                        // Is directory?
                        dataOutputStream.write(if (child.isDirectory) 1 else 0)
                        // File size.
                        // Kotlin's File#length()'s UNIT is Bytes.
                        dataOutputStream.writeLong(child.length())
                        // Write file display name.
                        writeStringToDataOutputStream(dataOutputStream, child.name)
                        // Write file absolute path.
                        writeStringToDataOutputStream(dataOutputStream, child.absolutePath)
                    }
                }
                DELETE_FILE_SUB_OPERATION_BYTE_CODE -> {
                    val fileUri = readStringFromDataInputStream(dataInputStream)
                    val deletingFileAbsolutePath = if (daijishouUriHandler.isDaijishouFileUri(fileUri)) {
                        daijishouUriHandler.decodeFromDaijishouFileUri(fileUri)
                    } else {
                        fileUri
                    }
                    // Existence, read access and write access are checked before deleting. A
                    // failed check ends in the outer catch with the matching status.
                    val toDeleteFile = Paths.get(deletingFileAbsolutePath).toFile()
                    if (!toDeleteFile.exists()) {
                        throw NoSuchFileException("File not found.")
                    }
                    if (!toDeleteFile.canRead()) {
                        throw AccessDeniedException(toDeleteFile)
                    }
                    if (!toDeleteFile.canWrite()) {
                        throw AccessDeniedException(toDeleteFile)
                    }
                    // Delete the file.
                    logger.debug(this@FileOperation, "delete")
                    // Plain files use delete. Anything else, such as a directory, goes through
                    // deleteRecursively, which also removes its contents. A false result is
                    // reported as ACCESS_DENIED, not FAILED.
                    val result = if (toDeleteFile.isFile) toDeleteFile.delete() else toDeleteFile.deleteRecursively()
                    // Format: (UTF: uri) -> (byte: result_status)
                    dataOutputStream.write(headerByteCode.toInt())
                    if (result) {
                        dataOutputStream.write(SUCCEED_RESULT_STATUS_BYTE_CODE)
                    } else {
                        dataOutputStream.write(ACCESS_DENIED_RESULT_STATUS_BYTE_CODE)
                    }
                }
                PUSH_FILE_SUB_OPERATION_BYTE_CODE -> {
                    // Format: (UTF: destination_directory_uri) -> (int: file_amount)
                    // -> (UTF: file_relative_path) -> (big_endian_long: file_size) -> File (Bytes) -> (32 bytes: SHA256) (multiple)

                    val fileUri = readStringFromDataInputStream(dataInputStream)
                    val destinationDirectoryAbsolutePath = if (daijishouUriHandler.isDaijishouFileUri(fileUri)) {
                        daijishouUriHandler.decodeFromDaijishouFileUri(fileUri)
                    } else {
                        fileUri
                    }

                    // The directory and any missing parents are created before access is checked,
                    // so pushing into a new path works. The file count is read first because it
                    // precedes the files on the stream.
                    val destinationDirectory: Path = Paths.get(destinationDirectoryAbsolutePath)
                    // Read file amount.
                    val fileAmount = dataInputStream.readInt()

                    Files.createDirectories(destinationDirectory)
                    val destinationDirectoryFile = destinationDirectory.toFile()
                    if (!destinationDirectoryFile.exists()) {
                        throw NoSuchFileException("File not found.")
                    }
                    if (!destinationDirectoryFile.canRead()) {
                        throw AccessDeniedException(destinationDirectoryFile)
                    }
                    if (!destinationDirectoryFile.canWrite()) {
                        throw AccessDeniedException(destinationDirectoryFile)
                    }
                    // Tell client that directory creation has been succeed.
                    dataOutputStream.write(headerByteCode.toInt())
                    // This first SUCCEED only confirms the destination. Each file then gets its
                    // own status, and one more SUCCEED follows the last file.
                    dataOutputStream.write(SUCCEED_RESULT_STATUS_BYTE_CODE)

                    // A file only counts as received once its checksum matches; otherwise the client sends it again.
                    var fileIndex = 0
                    // Counts consecutive failed attempts at the current file, and a success resets
                    // it to zero. Example: three mismatches raise it to 3, so the next pass throws
                    // and the outer catch writes FAILED.
                    var retiredCount = 0
                    while (fileIndex < fileAmount) {
                        if (retiredCount >= MAX_RETRIED_COUNT) {
                            throw Exception("Have retried $retiredCount times with failure.")
                        }
                        try {
                            // A fresh digest is made for each attempt, so a resent file is hashed
                            // from its first byte and not on top of the failed attempt.
                            val md = MessageDigest.getInstance("SHA-256")
                            val entryName: String = readStringFromDataInputStream(dataInputStream)
                            val destinationRoot = destinationDirectory.toAbsolutePath().normalize()
                            // The entry name is resolved under the destination and normalized. A
                            // name like "../x" therefore becomes a path outside destinationRoot
                            // and fails the startsWith check below.
                            val destinationPath = Paths.get(destinationDirectoryAbsolutePath, entryName).toAbsolutePath().normalize()
                            val fileSize = dataInputStream.readLong()
                            if (!destinationPath.startsWith(destinationRoot)) {
                                // The file body and its 32-byte checksum are still on the stream.
                                // Skipping fileSize + 32 bytes keeps the next read lined up on the
                                // following entry name.
                                discardBytes(dataInputStream, fileSize + 32)
                                throw AccessDeniedException(destinationPath.toFile())
                            }

                            logger.debug(this@FileOperation, "Downloading file \"${entryName}\" to \"$destinationDirectoryAbsolutePath\". In total $fileSize bytes.")
                            val fos = try {
                                // Creates parent directories for nested names such as "sub/b.txt".
                                // If that step or opening the file fails, the body and checksum
                                // are skipped the same way so the stream stays aligned.
                                Files.createDirectories(destinationPath.parent)
                                FileOutputStream(destinationPath.toString())
                            } catch (e: Exception) {
                                discardBytes(dataInputStream, fileSize + 32)
                                throw e
                            }

                            fos.use {
                                var totalBytesRead: Long = 0
                                val buffer = ByteArray(BYTES_CHUNK_SIZE)
                                while (totalBytesRead < fileSize) {
                                    val remaining = fileSize - totalBytesRead
                                    // The last partial chunk gets an array of exactly the
                                    // remaining size, so read cannot take bytes of the checksum
                                    // that follows. Example: for fileSize 600000, the first pass
                                    // reads up to 524288 into buffer, and the second uses a new
                                    // 75712-byte array.
                                    var bytes = if (remaining >= BYTES_CHUNK_SIZE) buffer else ByteArray(remaining.toInt())
                                    val bytesRead = dataInputStream.read(bytes)
                                    // read may return fewer bytes than asked for. The array is
                                    // trimmed to bytesRead so only received bytes are written and
                                    // hashed.
                                    if (bytesRead != BYTES_CHUNK_SIZE) {
                                        bytes = bytes.copyOf(bytesRead)
                                    }
                                    fos.write(bytes)
                                    md.update(bytes)
                                    totalBytesRead += bytesRead
                                }
                            }

                            // The 32 bytes after the body are the sender's SHA-256. They are
                            // compared with the digest of the bytes actually written.
                            val pushedFileChecksum = read32BytesFromDataInputStream(dataInputStream)
                            val localCalculatedChecksum = md.digest()
                            // On a mismatch, the written file is left in place and the client gets
                            // CHECKSUM_MISMATCHED. The loop stays on the same fileIndex and
                            // expects the same entry again.
                            if (!Arrays.equals(pushedFileChecksum, localCalculatedChecksum)) {
                                logger.debug(this@FileOperation, "Checksum mismatched. Retry download.")
                                dataOutputStream.write(headerByteCode.toInt())
                                dataOutputStream.write(CHECKSUM_MISMATCHED_RESULT_STATUS_BYTE_CODE)
                                retiredCount++
                                continue
                            }

                            dataOutputStream.write(headerByteCode.toInt())
                            dataOutputStream.write(SUCCEED_RESULT_STATUS_BYTE_CODE)
                            fileIndex++
                            retiredCount = 0
                        } catch (e: Exception) {
                            // Any failure in one attempt, including the path check above, is
                            // answered with FAILED and counted as a retry instead of ending the
                            // whole push.
                            logger.warn(this@FileOperation, e.stackTraceToString())
                            dataOutputStream.write(headerByteCode.toInt())
                            dataOutputStream.write(FAILED_RESULT_STATUS_BYTE_CODE)
                            retiredCount++
                            continue
                        }
                    }

                    // Sent once all fileAmount files have been acknowledged.
                    dataOutputStream.write(headerByteCode.toInt())
                    dataOutputStream.write(SUCCEED_RESULT_STATUS_BYTE_CODE)
                }
                PULL_FILE_SUB_OPERATION_BYTE_CODE -> {
                    // Format: (UTF: file_uri) -> (byte: result_status) -> (int: file_amount)
                    // -> (UTF: file_name) -> (big_endian_long: file_size) -> File (Bytes) -> (32 bytes: SHA256) (multiple)
                    val fileUri = readStringFromDataInputStream(dataInputStream)
                    val fileAbsolutePath = if (daijishouUriHandler.isDaijishouFileUri(fileUri)) {
                        daijishouUriHandler.decodeFromDaijishouFileUri(fileUri)
                    } else {
                        fileUri
                    }
                    // Unlike the other branches, a missing or unreadable target is answered
                    // directly here, and the coroutine returns.
                    val filePath = Paths.get(fileAbsolutePath)
                    val file = filePath.toFile()
                    if (!file.exists()) {
                        dataOutputStream.write(headerByteCode.toInt())
                        dataOutputStream.write(NO_SUCH_FILE_RESULT_STATUS_BYTE_CODE)
                        return@withContext
                    }
                    if (!file.canRead()) {
                        dataOutputStream.write(headerByteCode.toInt())
                        dataOutputStream.write(ACCESS_DENIED_RESULT_STATUS_BYTE_CODE)
                        return@withContext
                    }

                    if (file.exists()) {
                        dataOutputStream.write(headerByteCode.toInt())
                        dataOutputStream.write(SUCCEED_RESULT_STATUS_BYTE_CODE)
                        if (file.isDirectory) {
                            val entries: MutableList<Path> = ArrayList()
                            // Files.walk visits the root and every descendant, and dropping
                            // directories leaves only the files to send. Example: a root holding
                            // a.txt and sub/b.txt yields 2 entries, sent as "a.txt" and
                            // "sub/b.txt".
                            Files.walk(filePath).filter { p: Path? ->
                                !Files.isDirectory(
                                    p
                                )
                            }.forEach { e: Path -> entries.add(e) }
                            // The count comes before the entries so the client knows how many file
                            // records follow.
                            dataOutputStream.writeInt(entries.size)
                            entries.forEach { entry ->
                                val retiredCount = writeEntryToSocket(0, this@FileOperation, dataOutputStream, filePath, entry, dataInputStream)
                                if (retiredCount >= MAX_RETRIED_COUNT) {
                                    // After three failed attempts at one entry, both streams are
                                    // closed and no final status is sent. The client then sees the
                                    // connection end.
                                    dataOutputStream.close()
                                    dataInputStream.close()
                                    return@withContext
                                }
                            }

                            dataOutputStream.write(headerByteCode.toInt())
                            dataOutputStream.write(SUCCEED_RESULT_STATUS_BYTE_CODE)
                        } else {
                            // A single file is sent with a count of 1, so the client reads the
                            // same layout as for a directory.
                            dataOutputStream.writeInt(1)
                            val retiredCount = writeSingleFileToSocket(0, filePath, this@FileOperation, dataOutputStream, dataInputStream)
                            if (retiredCount >= MAX_RETRIED_COUNT) {
                                dataOutputStream.close()
                                dataInputStream.close()
                                return@withContext
                            }

                            dataOutputStream.write(headerByteCode.toInt())
                            dataOutputStream.write(SUCCEED_RESULT_STATUS_BYTE_CODE)
                        }
                    } else {
                        dataOutputStream.write(headerByteCode.toInt())
                        dataOutputStream.write(NO_SUCH_FILE_RESULT_STATUS_BYTE_CODE)
                        return@withContext
                    }
                }
                else -> {
                    logger.warn(this@FileOperation, "Unknown byte code: ${byteCode.toInt()}")
                }
            }
        } catch (e: AccessDeniedException) {
            // If we don't have access to the file.
            dataOutputStream.write(headerByteCode.toInt())
            dataOutputStream.write(ACCESS_DENIED_RESULT_STATUS_BYTE_CODE)
        } catch (e: NoSuchFileException) {
            // If we can't find the file.
            dataOutputStream.write(headerByteCode.toInt())
            dataOutputStream.write(NO_SUCH_FILE_RESULT_STATUS_BYTE_CODE)
        } catch (e: Exception) {
            logger.warn(this@FileOperation, e.stackTraceToString())
            dataOutputStream.write(headerByteCode.toInt())
            dataOutputStream.write(FAILED_RESULT_STATUS_BYTE_CODE)
        }
    }

    fun readFileFromDataInputStreamToFile(): Boolean {
        return false
    }

    fun writeFileToDataInputStreamFromFile(): Boolean {
        return false
    }

    /**
     * Reads and drops count bytes in chunks of at most BYTES_CHUNK_SIZE. Reaching the end of the
     * stream first throws EOFException, which the push loop counts as a failed attempt.
     */
    private fun discardBytes(inputStream: DataInputStream, count: Long) {
        val buffer = ByteArray(BYTES_CHUNK_SIZE)
        var remaining = count
        while (remaining > 0) {
            val read = inputStream.read(buffer, 0, minOf(remaining, BYTES_CHUNK_SIZE.toLong()).toInt())
            if (read < 0) throw java.io.EOFException()
            remaining -= read
        }
    }

    // Streams the first length bytes of the file to the socket in chunks, feeding each to md.
    private fun writeFileChunks(file: File, length: Long, md: MessageDigest, outputStream: DataOutputStream) {
        FileInputStream(file).use { fis ->
            val buffer = ByteArray(BYTES_CHUNK_SIZE)
            var totalBytesRead = 0L
            while (totalBytesRead < length) {
                // length is the size already sent in the record, so reading stops there even if
                // the file holds more bytes. This keeps the bytes sent equal to the declared size.
                val bytesRead = fis.read(buffer, 0, minOf(BYTES_CHUNK_SIZE.toLong(), length - totalBytesRead).toInt())
                md.update(buffer, 0, bytesRead)
                outputStream.write(buffer, 0, bytesRead)
                totalBytesRead += bytesRead
            }
        }
    }

    // Returns the retry count reached; MAX_RETRIED_COUNT or more means the transfer failed.
    private fun writeEntryToSocket(retiredCount: Int, operation: FileOperation, outputStream: DataOutputStream, filePath: Path, entry: Path, inputStream: DataInputStream): Int {
        // The recursion bounds the attempts. It starts at 0, each failed acknowledgement recurses
        // with one more, and a call at 3 returns at once without sending. An entry is thus sent at
        // most three times, returning 0, 1 or 2 on success and 3 on failure.
        if (retiredCount >= MAX_RETRIED_COUNT) {
            return retiredCount
        }
        // Write relative path.
        writeStringToDataOutputStream(outputStream, filePath.relativize(entry).toString())
        // Write file size.
        val entryFile = entry.toFile()
        val entryLength = entryFile.length()
        outputStream.writeLong(entryLength)
        // Note: We put checksum right after file, and we don't need to write it's length because it has fixed lnegth.
        val md = MessageDigest.getInstance("SHA-256")
        // Transfer files.
        writeFileChunks(entryFile, entryLength, md, outputStream)
        // Write to socket SHA256 check code.
        outputStream.write(md.digest())

        // Block until we receive client check code processing status.
        val byteCode: Byte = inputStream.readByte()
        val result: Int = inputStream.readByte().toInt()
        if (byteCode != operation.headerByteCode || result != SUCCEED_RESULT_STATUS_BYTE_CODE) {
            // If download failed, we retry.
            return writeEntryToSocket(retiredCount + 1, operation, outputStream, filePath, entry, inputStream)
        }
        return retiredCount
    }

    // Returns the retry count reached; MAX_RETRIED_COUNT or more means the transfer failed.
    private fun writeSingleFileToSocket(retiredCount: Int, filePath: Path, operation: FileOperation, outputStream: DataOutputStream, inputStream: DataInputStream): Int {
        // Uses the same retry scheme as writeEntryToSocket, but the record carries only the file's
        // own name instead of a path relative to a root.
        if (retiredCount >= MAX_RETRIED_COUNT) {
            return retiredCount
        }

        // Write file name.
        val entryFile = filePath.toFile()
        writeStringToDataOutputStream(outputStream, entryFile.name)
        // Write file size.
        val entryLength = entryFile.length()
        outputStream.writeLong(entryLength)
        // Note: We put checksum right after file, and we don't need to write it's length because it has fixed lnegth.
        val md = MessageDigest.getInstance("SHA-256")
        // Transfer files.
        writeFileChunks(entryFile, entryLength, md, outputStream)
        // Write to socket SHA256 check code.
        outputStream.write(md.digest())

        // Block until we receive client check code processing status.
        val byteCode: Byte = inputStream.readByte()
        val result: Int = inputStream.readByte().toInt()
        if (byteCode != operation.headerByteCode || result != SUCCEED_RESULT_STATUS_BYTE_CODE) {
            // If download failed, we retry.
            return writeSingleFileToSocket(retiredCount + 1, filePath, operation, outputStream, inputStream)
        }
        return retiredCount
    }
}
