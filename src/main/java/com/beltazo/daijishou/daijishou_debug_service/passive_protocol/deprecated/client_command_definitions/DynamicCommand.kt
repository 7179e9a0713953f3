/*
 * Runs operations whose list is sent by the client. First it reads a count byte, then that many
 * operation codes, which it resolves through the shared map. Then, for each queued operation in
 * turn, it checks a header byte and lets the operation handle the streams. The command always
 * needs the main activity.
 */
package com.beltazo.daijishou.daijishou_debug_service.passive_protocol.deprecated.client_command_definitions

import com.beltazo.daijishou.DaijishouApplication
import com.beltazo.daijishou.daijishou_debug_service.passive_protocol.ClientOperation
import com.beltazo.daijishou.daijishou_debug_service.passive_protocol.deprecated.ClientCommandDefinition
import java.io.DataInputStream
import java.io.DataOutputStream

class DynamicCommand(
    application: DaijishouApplication, private val operationCodeToInstanceHashMap: HashMap<Byte, ClientOperation>
): ClientCommandDefinition(application, operationCodeToInstanceHashMap) {
    override val headerByteCode: Byte = 0x02

    override val isMainActivityRequired = true

    override suspend fun handleDataStreams(dataInputStream: DataInputStream, dataOutputStream: DataOutputStream) {
        val operationQueue = ArrayList<ClientOperation>()

        // This is read as a signed byte, so counts above 127 come out negative, and repeat then
        // runs zero times, giving an empty queue.
        val definedOperations = dataInputStream.readByte()

        repeat(definedOperations.toInt()){
            val operationCode = dataInputStream.readByte()
            // An unknown code throws a NullPointerException before any operation runs.
            operationQueue.add(operationCodeToInstanceHashMap[operationCode]!!)
        }

        operationQueue.forEach{
            val headerByte = dataInputStream.readByte()
            if(headerByte != it.getHeaderByteCode()){
                throw IllegalStateException("Header does not match.")
            }
            // The end check only runs after the header matched, so reading stops early only when
            // the queued operation's own header is 0xFF; the operations that follow in the queue
            // are skipped.
            if((headerByte.toInt() and 0xFF) == COMMAND_END_BYTE_CODE){
                return
            }
            it.handleDataStreams(dataInputStream, dataOutputStream)
        }
    }
}
