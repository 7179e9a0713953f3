/*
 * Runs exactly one operation. After the command header, the stream carries a single operation
 * code, and that code is looked up in the shared map. The operation found there then reads and
 * writes the rest of the exchange.
 */
package com.beltazo.daijishou.daijishou_debug_service.passive_protocol.deprecated.client_command_definitions

import com.beltazo.daijishou.DaijishouApplication
import com.beltazo.daijishou.daijishou_debug_service.passive_protocol.ClientOperation
import com.beltazo.daijishou.daijishou_debug_service.passive_protocol.deprecated.ClientCommandDefinition
import java.io.DataInputStream
import java.io.DataOutputStream

class SingletonCommand(
    application: DaijishouApplication, private val operationCodeToInstanceHashMap: HashMap<Byte, ClientOperation>
): ClientCommandDefinition(application, operationCodeToInstanceHashMap) {
    override val headerByteCode: Byte = 0x01

    //defaults to false.
    override val isMainActivityRequired: Boolean = false

    override suspend fun handleDataStreams(dataInputStream: DataInputStream, dataOutputStream: DataOutputStream) {
        // Unlike the other commands, this one reads no separate header byte for the operation
        // before handing over the streams.
        val operationCode = dataInputStream.readByte()
        // A code that is not in the map throws a NullPointerException here, so nothing more is
        // read from the stream.
        val operationInstance = operationCodeToInstanceHashMap[operationCode]!!
        operationInstance.handleDataStreams(dataInputStream, dataOutputStream)
    }
}
