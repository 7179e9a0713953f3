package com.beltazo.daijishou.daijishou_debug_service

import android.content.Intent
import android.os.IBinder
import com.beltazo.daijishou.DaijishouApplication
import com.beltazo.daijishou.activities.abstract_classes.DaijishouService
import com.beltazo.daijishou.daijishou_debug_service.passive_protocol.ClientOperation
import com.beltazo.daijishou.daijishou_debug_service.passive_protocol.client_operations.ConsoleOperation
import com.beltazo.daijishou.daijishou_debug_service.passive_protocol.client_operations.ExceptionOperation
import com.beltazo.daijishou.daijishou_debug_service.passive_protocol.client_operations.FileOperation
import com.beltazo.daijishou.daijishou_debug_service.passive_protocol.client_operations.HeartbeatOperation
import java.io.BufferedInputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.EOFException
import java.io.IOException
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Serves the debug protocol to clients on this device. Each message starts with one header byte
 * that picks the client operation, which then reads its payload and writes its reply on the same
 * connection.
 */
class DaijishouDebugService : DaijishouService() {
    private val binder = LocalBinder()
    private val serviceScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private lateinit var daijishouApplication: DaijishouApplication
    private lateinit var headerByteCodeToOperation: Map<Byte, ClientOperation>
    private var serverSocket: ServerSocket? = null
    private val clientSockets: MutableSet<Socket> = Collections.synchronizedSet(mutableSetOf<Socket>())

    /**
     * The port that the service listens on, or -1 before it listens.
     */
    val port: Int
        get() = serverSocket?.localPort ?: -1

    override fun onBind(intent: Intent?): IBinder {
        return binder
    }

    override fun onCreate() {
        super.onCreate()
        daijishouApplication = application as DaijishouApplication
        headerByteCodeToOperation = listOf(
            HeartbeatOperation(daijishouApplication),
            ExceptionOperation(daijishouApplication),
            ConsoleOperation(daijishouApplication),
            FileOperation(daijishouApplication),
        ).associateBy { it.getHeaderByteCode() }
        // Port 0 lets the system pick a free port; the log tells which one.
        val socket = ServerSocket(
            daijishouApplication.defaultSharedPreferences.getInt(PORT_PREFERENCE_KEY, 0),
            0,
            InetAddress.getLoopbackAddress()
        )
        serverSocket = socket
        daijishouApplication.logger.info(this, "Daijishou debug service listening on 127.0.0.1:${socket.localPort}.")
        serviceScope.launch {
            while (!socket.isClosed) {
                val client = try {
                    socket.accept()
                } catch (e: IOException) {
                    break
                }
                // A child of the service's supervisor, so a client's failure (such as the exception
                // test's) reaches the uncaught-exception handler and leaves the accept loop serving.
                clientSockets.add(client)
                serviceScope.launch {
                    try {
                        serveClient(client)
                    } finally {
                        clientSockets.remove(client)
                    }
                }
            }
        }
    }

    private suspend fun serveClient(client: Socket) {
        client.use {
            val dataInputStream = DataInputStream(BufferedInputStream(it.getInputStream()))
            // Unbuffered: push and pull wait for the other side's acknowledgement in the middle of
            // an operation, so every reply has to reach the client as soon as it is written.
            val dataOutputStream = DataOutputStream(it.getOutputStream())
            try {
                while (true) {
                    val headerByteCode = try {
                        dataInputStream.readByte()
                    } catch (e: EOFException) {
                        break
                    }
                    val operation = headerByteCodeToOperation[headerByteCode]
                    if (operation == null) {
                        daijishouApplication.logger.warn(this, "Unknown debug operation: $headerByteCode.")
                        break
                    }
                    if (!operation.isMainActivitySatisfied()) {
                        daijishouApplication.logger.warn(this, "Debug operation $headerByteCode requires the main activity.")
                        break
                    }
                    operation.handleDataStreams(dataInputStream, dataOutputStream)
                    dataOutputStream.flush()
                }
            } catch (e: IOException) {
                daijishouApplication.logger.warn(this, e.stackTraceToString())
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        serverSocket?.close()
        synchronized(clientSockets) { clientSockets.toList() }.forEach {
            try {
                it.close()
            } catch (e: IOException) {
            }
        }
        serviceScope.cancel()
    }

    companion object {
        const val PORT_PREFERENCE_KEY = "debug_service_port"
    }
}
