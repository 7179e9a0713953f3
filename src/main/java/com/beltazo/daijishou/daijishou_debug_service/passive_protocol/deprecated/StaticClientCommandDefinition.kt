/*
 * Runs a fixed list of operations that a subclass names by code. The codes are resolved to
 * instances in the shared map on first use. The operations are then run in list order against the
 * same pair of streams. Before each operation runs, the stream must carry that operation's header
 * byte, so the client has to send the operations in exactly this order.
 */
package com.beltazo.daijishou.daijishou_debug_service.passive_protocol.deprecated

import com.beltazo.daijishou.DaijishouApplication
import com.beltazo.daijishou.daijishou_debug_service.passive_protocol.ClientOperation
import java.io.DataInputStream
import java.io.DataOutputStream

abstract class StaticClientCommandDefinition(
    application: DaijishouApplication,
    operationCodeToInstanceHashMap: HashMap<Byte, ClientOperation>
): ClientCommandDefinition(application, operationCodeToInstanceHashMap) {
    abstract override val headerByteCode: Byte

    abstract val definedOperations: List<Byte>

    /**
     * True if at least one listed operation needs the main activity, and false for an empty list.
     */
    override val isMainActivityRequired: Boolean by lazy {
        operationInstances.any { it.isMainActivityRequired }
    }

    /**
     * This is lazy, so the map is read on first access rather than during the base constructor,
     * which runs before a subclass's definedOperations is set; a code missing from the map throws
     * a NullPointerException there.
     */
    val operationInstances: List<ClientOperation> by lazy {
        definedOperations.indices.map { index ->
            operationCodeToInstanceHashMap[definedOperations[index]]!!
        }
    }

    override suspend fun handleDataStreams(dataInputStream: DataInputStream, dataOutputStream: DataOutputStream) {
        operationInstances.forEach { operation ->
            val headerByte = dataInputStream.readByte()
            // Any mismatch aborts the whole command, and operations that already ran are not
            // undone.
            if(headerByte != operation.getHeaderByteCode()){
                throw IllegalStateException("Header does not match.")
            }
            operation.handleDataStreams(dataInputStream, dataOutputStream)
        }
    }
}
