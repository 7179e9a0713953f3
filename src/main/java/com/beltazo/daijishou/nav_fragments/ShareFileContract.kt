/*
 * Opens a system share chooser for a file and returns that same file as the result. createIntent
 * stores the input, turns it into a content URI through FileProvider and grants readers access;
 * parseResult returns the stored file whatever the result code, so createIntent must have run
 * first on this instance.
 */
package com.beltazo.daijishou.nav_fragments

import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.content.FileProvider
import java.io.File

class ShareFileContract : ActivityResultContract<File, File>() {
    var file: File? = null
    var sharedFileDescription: String = "shared file."

    override fun createIntent(context: Context, input: File): Intent {
        this.file = input
        // For package com.example.app the authority is com.example.app.provider, which must match
        // a declared FileProvider.
        val authority = context.applicationContext.packageName + ".provider"
        val uriToSend: Uri = FileProvider.getUriForFile(context, authority, input)
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        shareIntent.setType("*/*")
        shareIntent.setClipData(
            ClipData(
                this.sharedFileDescription,
                Array<String>(1) { "*/*" },
                ClipData.Item(uriToSend)
            )
        )
        shareIntent.putExtra(Intent.EXTRA_STREAM, uriToSend)
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, this.sharedFileDescription)

        return Intent.createChooser(shareIntent, "Share file")
    }

    override fun parseResult(resultCode: Int, intent: Intent?): File {
        return this.file!!
    }
}
