/*
 * Answers a heartbeat by writing its header byte back, without reading any input.
 */
package com.beltazo.daijishou.daijishou_debug_service.passive_protocol.client_operations

import com.beltazo.daijishou.DaijishouApplication
import com.beltazo.daijishou.daijishou_debug_service.passive_protocol.ClientOperation

import java.io.DataInputStream
import java.io.DataOutputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HeartbeatOperation(application: DaijishouApplication) : ClientOperation(application) {
    /**
     * Nothing in this class assigns it, so the header and the single reply byte are always 0.
     */
    private var headerByteCode: Byte = 0

    override fun getHeaderByteCode(): Byte {
        return headerByteCode
    }

    /**
     * Required even though the handler never uses the activity.
     */
    override val isMainActivityRequired: Boolean
        get() = true

    override suspend fun handleDataStreams(
        dataInputStream: DataInputStream,
        dataOutputStream: DataOutputStream
    ) {
        withContext(Dispatchers.IO) {
            dataOutputStream.writeByte(getHeaderByteCode().toInt())
        }
    }

}
