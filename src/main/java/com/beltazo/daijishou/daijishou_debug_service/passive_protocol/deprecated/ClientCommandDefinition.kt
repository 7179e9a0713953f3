/*
 * Base contract for a command that reads its operations from a request stream and writes replies
 * to the response stream. Each subclass defines its own header byte, and its own rule for whether
 * the main activity must be present.
 */
package com.beltazo.daijishou.daijishou_debug_service.passive_protocol.deprecated

import com.beltazo.daijishou.DaijishouApplication
import com.beltazo.daijishou.daijishou_debug_service.passive_protocol.ClientOperation
import java.io.DataInputStream
import java.io.DataOutputStream

abstract class ClientCommandDefinition(
    val application: DaijishouApplication,
    operationCodeToInstanceHashMap: HashMap<Byte, ClientOperation>
){
    abstract val headerByteCode: Byte
    abstract val isMainActivityRequired: Boolean

    abstract suspend fun handleDataStreams(dataInputStream: DataInputStream, dataOutputStream: DataOutputStream)

    companion object{
        // Held as an Int so it can be compared against a byte masked to 0..255; a signed Byte
        // holding 0xFF reads as -1.
        val COMMAND_END_BYTE_CODE: Int = 0xFF
    }
}
