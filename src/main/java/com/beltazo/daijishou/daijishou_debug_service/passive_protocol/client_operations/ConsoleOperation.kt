/*
 * Handles console requests with header 0x02. It reads a command string, runs it through the main
 * activity's DaijishouConsoleViewModel, and replies with the header byte, an int status code and a
 * length-prefixed message. With no main activity it replies with the failed status code and an
 * empty message.
 */
package com.beltazo.daijishou.daijishou_debug_service.passive_protocol.client_operations

import androidx.activity.ComponentActivity
import androidx.activity.viewModels

import com.beltazo.daijishou.DaijishouApplication
import com.beltazo.daijishou.daijishou_debug_service.passive_protocol.ClientOperation
import com.beltazo.daijishou.view_models.DaijishouConsoleViewModel
import com.beltazo.daijishou.view_models.DaijishouConsoleViewModel.Companion.CommandResult

import java.io.DataInputStream
import java.io.DataOutputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ConsoleOperation(application: DaijishouApplication) : ClientOperation(application) {
    override fun getHeaderByteCode(): Byte {
        return 0x02
    }

    override val isMainActivityRequired: Boolean
        get() = true

    override suspend fun handleDataStreams(
        dataInputStream: DataInputStream,
        dataOutputStream: DataOutputStream
    ) {
        withContext(Dispatchers.IO) {
            val rawCommand = readStringFromDataInputStream(dataInputStream)
            // The activity may be absent once the command has been read. The reply still follows
            // the header, status, string layout, so the client can parse it.
            if (application.mainActivity == null) {
                dataOutputStream.write(getHeaderByteCode().toInt())
                dataOutputStream.writeInt(CommandResult.FAILED_STATUS_CODE)
                return@withContext writeStringToDataOutputStream(dataOutputStream, "")
            }
            val mainActivity = requireMainActivity()
            val daijishouConsoleViewModel by (mainActivity as ComponentActivity).viewModels<DaijishouConsoleViewModel>()
            val commandResult = daijishouConsoleViewModel
                .execute(mainActivity, rawCommand)
            dataOutputStream.write(getHeaderByteCode().toInt())
            dataOutputStream.writeInt(commandResult.statusCode)
            // A null message is sent as a zero length with no bytes after it.
            writeStringToDataOutputStream(dataOutputStream, commandResult.message ?: "")
        }
    }
}
