/*
 * Fetches a JSON messages index from the URL stored in preferences and shows its eligible entries
 * one at a time as dialogs on the main thread. The local nextMessage function walks the list
 * through a shared index. An acknowledgment or neutral press advances to the next entry, and a
 * negative press ends the chain with false. Running past the end reports true. An offline device,
 * or a failure to fetch or parse, reports true at once.
 */
package com.beltazo.daijishou.upgrade_scripts

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources

import com.beltazo.daijishou.DaijishouApplication
import com.beltazo.daijishou.R
import com.beltazo.daijishou.application_data.StringPreference
import com.beltazo.daijishou.application_data.portables.MessagesIndexJson
import com.beltazo.daijishou.utils.Utils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

class ForeverUpgradeScript : UpgradeScript(){
  override val upgradeDescription = "Checking messages"
  override val toVersion: Int = 999999999
  override suspend fun upgrade(appCompatActivity: AppCompatActivity, callback: (Boolean) -> Unit) {
    // With no network there is nothing to fetch, so the step counts as done.
    if(!Utils.isNetworkAvailable(appCompatActivity)){
      callback(true)
      return
    }
    try{
      val messageUrl = (appCompatActivity.applicationContext as DaijishouApplication).defaultSharedPreferences
        .getString(StringPreference.MESSAGES_INDEX_URL.key, StringPreference.MESSAGES_INDEX_URL.defaultValue)!!
      val messagesIndexJsonText = Utils.readEntireTextFromURL(messageUrl)
      val messagesIndexJson = Json.decodeFromString<MessagesIndexJson>(messagesIndexJsonText)
      // This starts at -1 because nextMessage increments before reading, so the first call looks
      // at entry 0.
      var index = -1
      val version = 416

      fun nextMessage(){
        index++
        if(index >= messagesIndexJson.messages.size){
          return callback(true)
        }
        try {
          val messageIndexJson = messagesIndexJson.messages[index]
          val belowVersion = messageIndexJson.belowVersion
          val targetVersion = messageIndexJson.targetVersion
          // An entry shows when version is below belowVersion or equals targetVersion. For
          // example, belowVersion 420 shows it because 416 < 420, while targetVersion 415 with no
          // belowVersion does not.
          val isBelowVersion = belowVersion != null && version < belowVersion
          val isExactVersion = targetVersion != null && version == targetVersion
          val isAllowedToDisplay = isBelowVersion || isExactVersion

          if(!isAllowedToDisplay){
            return nextMessage()
          }

          val mbox = AlertDialog.Builder(appCompatActivity)
          mbox.setTitle(messageIndexJson.title)
            .setPositiveButton(messageIndexJson.acknowledgmentText) { _, _ ->
              messageIndexJson.acknowledgmentLink?.let{ appCompatActivity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
              nextMessage()
            }
            .setMessage(messageIndexJson.message)

          messageIndexJson.cancelText?.let{
            mbox.setNegativeButton(it) { _, _ ->
              messageIndexJson.cancelLink?.let{ appCompatActivity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
              // This ends the chain: later entries are never shown and the callback receives
              // false.
              return@setNegativeButton callback(false)
            }
          }

          messageIndexJson.neutralText?.let{
            mbox.setNeutralButton(it) { _, _ ->
              messageIndexJson.neutralLink?.let{ appCompatActivity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
              nextMessage()
            }
          }


          val dialog = mbox.create()
          dialog.window?.setBackgroundDrawable(
            AppCompatResources.getDrawable(appCompatActivity, R.drawable.dialog_background)
          )
          dialog.show()
        }
        catch (_:Exception){
          // A malformed entry or a dialog failure skips to the next entry instead of ending the
          // chain.
          nextMessage()
        }
      }

      // Dialogs need the main thread. The callback fires later from button handlers, not when this
      // block returns.
      withContext(Dispatchers.Main){
        nextMessage()
      }
    }
    catch (e: Exception){
      e.printStackTrace()
      callback(true)
    }

  }
}
