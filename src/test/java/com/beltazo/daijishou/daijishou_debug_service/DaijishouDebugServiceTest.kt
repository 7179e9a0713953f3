package com.beltazo.daijishou.daijishou_debug_service

import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.beltazo.daijishou.forgetEarlierViewModelFactory
import com.beltazo.daijishou.DaijishouApplication
import com.beltazo.daijishou.activities.MainActivity
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import java.net.Socket
import java.security.MessageDigest
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.beltazo.stubs.ShadowGoogleApiAvailability
import com.beltazo.stubs.ShadowGoogleAuthUtil

/**
 * A client on 127.0.0.1 speaking the debug protocol to the service the app starts.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowGoogleApiAvailability::class, ShadowGoogleAuthUtil::class])
class DaijishouDebugServiceTest {
    /**
     * A getter, so each read returns the application Robolectric made for the current test.
     */
    private val application get() = RuntimeEnvironment.getApplication() as DaijishouApplication
    /**
     * Set in connect before every test. Closing it in close also ends both streams below.
     */
    private lateinit var socket: Socket
    private lateinit var input: DataInputStream
    private lateinit var output: DataOutputStream

    @Before
    fun connect() {
        forgetEarlierViewModelFactory()
        // The service is only read after the main looper has been idled, so work queued by this
        // call can run first. If no service was started, the !! below throws.
        application.notifyServicesUpgradeChance()
        shadowOf(Looper.getMainLooper()).idle()
        socket = Socket("127.0.0.1", application.daijishouDebugServiceLauncher.service!!.let { it as DaijishouDebugService }.port)
        // A read that waits 20 seconds throws SocketTimeoutException, so a silent service fails
        // the test instead of hanging it.
        socket.soTimeout = 20_000
        input = DataInputStream(socket.getInputStream())
        output = DataOutputStream(socket.getOutputStream())
    }

    @After
    fun close() = socket.close()

    /**
     * The prefix counts UTF-8 bytes, not characters. For example, "\\debug on" in source is the 9
     * characters backslash plus "debug on", so it is sent as int 9 and then 9 bytes.
     */
    private fun writeString(string: String) = string.encodeToByteArray().let { output.writeInt(it.size); output.write(it) }

    /**
     * readFully blocks until all the announced bytes arrive, or throws EOFException if the stream
     * ends first.
     */
    private fun readString() = ByteArray(input.readInt()).also { input.readFully(it) }.decodeToString()

    /**
     * SHA-256 yields 32 bytes, the same fixed width the pull loop reads as each file's checksum.
     */
    private fun sha256(bytes: ByteArray) = MessageDigest.getInstance("SHA-256").digest(bytes)

    /**
     * Reads the operation byte and the status byte of an answer, for comparison with lists such as
     * listOf(4, 0).
     */
    private fun reply() = listOf(input.readByte().toInt(), input.readByte().toInt())

    /**
     * Order matters: path, length, content, checksum. Passing a checksum other than the default
     * sends a deliberately wrong digest.
     */
    private fun sendFile(relativePath: String, bytes: ByteArray, checksum: ByteArray = sha256(bytes)) {
        writeString(relativePath)
        output.writeLong(bytes.size.toLong())
        output.write(bytes)
        output.write(checksum)
    }

    @Test
    fun heartbeatAndConsoleNeedTheMainActivity() {
        val mainActivity = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Operation 0x00 is answered by a single byte 0x00 and nothing else.
        output.write(0x00)
        assertEquals(0x00, input.readByte().toInt())

        output.write(0x02)
        writeString("\\debug on")
        assertEquals(0x02, input.readByte().toInt())
        // The console answer carries an int, here 0, before the text of the reply.
        assertEquals(0, input.readInt())
        assertEquals("Debug mode set to \"true\".", readString())

        mainActivity.pause().stop().destroy()
        output.write(0x00)
        // With the MainActivity destroyed, read() returns -1, meaning end of stream: the service
        // closes the connection instead of answering.
        assertEquals(-1, input.read())
    }

    @Test
    fun exceptionTestReachesTheUncaughtHandlerAndLaterClientsAreServed() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val uncaught = LinkedBlockingQueue<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        // The default handler is swapped for one that records throwables; finally puts the old one
        // back so later tests are unaffected.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> uncaught.add(e) }
        try {
            // Operation 0x01 is followed by a single length byte, here 4, and then that many bytes
            // of message.
            output.write(byteArrayOf(0x01, 4))
            output.write("boom".encodeToByteArray())
            // poll returns null after 20 seconds, and the null message then fails the assertion.
            assertEquals("ExceptionOperation: boom", uncaught.poll(20, TimeUnit.SECONDS)?.message)
            // A second connection to the same port proves that the service keeps accepting clients
            // after the exception.
            Socket("127.0.0.1", socket.port).use {
                it.soTimeout = 20_000
                it.getOutputStream().write(0x00)
                assertEquals(0x00, it.getInputStream().read())
            }
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
    }

    @Test
    fun listPushAndPullFilesWithChecksums() {
        val destination = File(application.filesDir, "pushed")
        val first = "first file".encodeToByteArray()
        val second = ByteArray(70_000) { it.toByte() }
        // A push (4, 3) sends the destination directory and the file count. The service
        // acknowledges this header with (4, 0) before any file is sent.
        output.write(byteArrayOf(0x04, 3))
        writeString(destination.path)
        output.writeInt(2)
        assertEquals(listOf(4, 0), reply())
        sendFile("a.txt", first)
        assertEquals(listOf(4, 0), reply())
        // A wrong checksum is answered with status 5, and the same file is sent again.
        sendFile("sub/b.bin", second, ByteArray(32))
        assertEquals(listOf(4, 5), reply())
        sendFile("sub/b.bin", second)
        assertEquals(listOf(4, 0), reply())
        // After the per-file answer for the last file, one more (4, 0) closes the whole push.
        assertEquals(listOf(4, 0), reply())
        // The nested relative path "sub/b.bin" lands under destination, so missing subdirectories
        // are created.
        assertArrayEquals(second, File(destination, "sub/b.bin").readBytes())

        output.write(byteArrayOf(0x04, 1))
        writeString("daijishou-file://files/pushed")
        assertEquals(listOf(4, 0), reply())
        assertEquals(2, input.readInt())
        // Each child arrives as a directory flag byte (1 for a directory), an 8-byte size, its
        // name and its full path. The children are sorted because the test does not rely on their
        // order.
        val children = (0 until 2).map {
            val isDirectory = input.readByte().toInt() == 1
            val size = input.readLong()
            Triple(readString(), isDirectory, size).also { assertEquals(File(destination, it.first).path, readString()) }
        }.sortedBy { it.first }
        // The directory's size is taken from the reply itself, so only the file size is checked.
        assertEquals(listOf(Triple("a.txt", false, first.size.toLong()), Triple("sub", true, children[1].third)), children)

        output.write(byteArrayOf(0x04, 4))
        writeString(destination.path)
        assertEquals(listOf(4, 0), reply())
        // A pull (4, 4) sends a count, then per file a relative name, length, bytes and checksum.
        // The client acknowledges each file with (4, 0), and a final (4, 0) follows the loop.
        val pulled = (0 until input.readInt()).associate {
            val name = readString()
            val bytes = ByteArray(input.readLong().toInt()).also { input.readFully(it) }
            val checksum = ByteArray(32).also { input.readFully(it) }
            assertArrayEquals(sha256(bytes), checksum)
            output.write(byteArrayOf(0x04, 0))
            name to bytes.decodeToString()
        }
        assertEquals(listOf(4, 0), reply())
        assertEquals(mapOf("a.txt" to "first file", "sub/b.bin" to second.decodeToString()), pulled)
    }

    @Test
    fun pushRefusesAPathOutsideTheDestination() {
        val destination = File(application.filesDir, "inbox")
        output.write(byteArrayOf(0x04, 3))
        writeString(destination.path)
        output.writeInt(1)
        assertEquals(listOf(4, 0), reply())
        sendFile("../escaped.txt", "x".encodeToByteArray())
        // A relative path that climbs out with ".." is answered with status 1, and nothing is
        // written beside the destination.
        assertEquals(listOf(4, 1), reply())
        assertFalse(File(application.filesDir, "escaped.txt").exists())
    }
}
